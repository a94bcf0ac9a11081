/*
 * Binds the second-level industry rows shown inside each ChangeIndustryAdapter row. It inflates
 * and tags data bindings the same way as the parent adapter. On bind it sets the name, bolds it
 * when isMyIndustry is true, and restores full opacity and the enabled state.
 */
package com.melrarex.business.module.mine

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrarex.business.R
import com.ralnozo.core.bean.app.IndustryBean

/**
 * 更换行业的RecycleView的2级节点的Adapter(第二层)
 */
class ChangeIndustryChildAdapter(layoutResId: Int, data: List<IndustryBean>?, var isMyIndustry: Boolean = false) : BaseQuickAdapter<IndustryBean, ChangeIndustryChildAdapter.DataBindingViewHolder>(layoutResId, data) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

    class DataBindingViewHolder(view: View) : BaseViewHolder(view) {
        fun getBinding(): ViewDataBinding {
            return itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
        }

        fun getEmptyBinding(): ViewDataBinding {
            return itemView.getTag(R.id.BaseQuickAdapter_viewholder_support) as ViewDataBinding
        }
    }

    /**
     * isMyIndustry is fixed per adapter, so every row of one group is either bold or plain.
     */
    override fun convert(helper: DataBindingViewHolder?, item: IndustryBean?) {
        if (null != helper && item != null) {
            if (helper.getBinding() != null) {
                // 28: 布局中绑定行业数据的变量id
                helper.getBinding().setVariable(28, item)
                helper.getBinding().executePendingBindings()

                helper.setText(R.id.tv_name, item.industry_name)
                //加粗
                val builder: TextView = helper.getView(R.id.tv_name)
                val paint = builder.paint
                // The flag is written on every bind, whether true or false, so a recycled view
                // never keeps bold text from an earlier item.
                paint.isFakeBoldText = isMyIndustry

                // Each bind forces full opacity and an enabled root view, so a recycled row always
                // appears active and clickable.
                helper.setAlpha(R.id.tv_name, 1f)
                val parent: View = helper.getBinding().root
                parent.isEnabled = true

            }
        }
    }

    /**
     * Uses the same tag ids as ChangeIndustryAdapter.getItemView, which this adapter's
     * DataBindingViewHolder reads back.
     */
    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, layoutResId, parent, false)
        if (binding != null) {
            val view = binding.root
            if (layoutResId == R.layout.layout_empty_view) {
                view.setTag(R.id.BaseQuickAdapter_viewholder_support, binding)
            } else {
                view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            }
            return view
        }
        return super.getItemView(layoutResId, parent)
    }
}
