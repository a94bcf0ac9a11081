/*
 * Binds PlanBean rows through data binding on top of BaseQuickAdapter. getItemView inflates each
 * layout as a binding and keeps it in the root view's tag, the holder reads it back through that
 * tag, and convert pushes the item into it. So getItemView must tag the view before any holder's
 * binding property is read.
 */
package com.melrarex.business.module.mine

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrarex.business.R
import com.ralnozo.core.bean.program.PlanBean

class CleanCacheAdapter : BaseQuickAdapter<PlanBean,
        CleanCacheAdapter.DataBindingViewHolder> {


    constructor(layoutResId: Int, data: List<PlanBean>) : super(layoutResId, data)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun convert(helper: DataBindingViewHolder?, item: PlanBean?) {
        if (helper != null && item != null && helper.binding != null) {
            // 28 为条目数据的绑定变量 id
            helper.binding.setVariable(28, item)
            // Binding runs now instead of on the next frame, so a recycled row shows the new item
            // at once.
            helper.binding.executePendingBindings()
        }
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding: ViewDataBinding? = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false)
        if (binding != null) {
            val view = binding.getRoot()
            // The empty-view layout stores its binding under a separate tag id, so emptyBinding
            // and binding each read their own object.
            if (layoutResId == R.layout.layout_empty_view) {
                view.setTag(R.id.BaseQuickAdapter_viewholder_support, binding)
            } else {
                view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            }
            return view
        }
        // Layouts that inflate without a binding fall back to plain inflation.
        return super.getItemView(layoutResId, parent)
    }

    class DataBindingViewHolder : BaseViewHolder {
        constructor(view: View) : super(view)

        val binding: ViewDataBinding
            get() = itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding

        val emptyBinding: ViewDataBinding
            get() = itemView.getTag(R.id.BaseQuickAdapter_viewholder_support) as ViewDataBinding

    }
}
