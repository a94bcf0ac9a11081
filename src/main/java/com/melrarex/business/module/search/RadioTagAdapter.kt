/*
 * Shows a list of Brand_program_tag items, with one tag marked selected and one tag given a
 * leading margin. getItemView inflates each row with data binding and keeps the binding as a view
 * tag. DataBindingViewHolder exposes that tag, and convert binds the item through it. notifySelect
 * rewrites every item's isSelect flag, and convert mirrors it into the view's selected state.
 */
package com.melrarex.business.module.search

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrarex.business.R
import com.ralnozo.core.bean.user.Brand_program_tag
import com.ralnozo.core.utils.ResUtils

/**
 * 频道标签
 */
class RadioTagAdapter(layoutResId: Int, data: MutableList<Brand_program_tag>?) : BaseQuickAdapter<Brand_program_tag, RadioTagAdapter.DataBindingViewHolder>(layoutResId, data) {

    var isShowDot: Boolean = false

    /**
     * Matched against tag_id inside convert. With the default of -1, only a tag whose tag_id is -1
     * gets the margin. A change shows only on rows bound afterwards.
     */
    var isFirstId: Int = -1

    override fun convert(helper: DataBindingViewHolder?, item: Brand_program_tag?) {
        if (helper == null || item == null || helper.binding == null)
            return

        // Only the tag whose tag_id equals isFirstId gets the extra left margin; any other tag, a
        // recycled first tag too, gets none. The params copy keeps
        // the view's current width and height.
        val params = RelativeLayout.LayoutParams(helper.itemView.layoutParams)
        params.leftMargin = if (item.tag_id == isFirstId) ResUtils.getDimensionPixelSize(R.dimen.dp_5) else 0
        helper.itemView.layoutParams = params
        // 28 is the generated BR id of the layout's item variable
        helper.binding.setVariable(28, item)
        helper.binding.executePendingBindings()
        helper.itemView.isSelected = item.isSelect

    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        // When inflation yields no binding, the base adapter's view is used and no binding tag is
        // set.
        var binding: ViewDataBinding? = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false)
        if (binding == null) {
            return super.getItemView(layoutResId, parent)
        }
        val view = binding.root
        // The empty-view layout stores its binding under a separate key, so it is reached through
        // emptyBinding.
        if (layoutResId == R.layout.layout_empty_view) {
            view.setTag(R.id.BaseQuickAdapter_viewholder_support, binding)
        } else {
            view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
        }
        return view
    }

    class DataBindingViewHolder(view: View) : BaseViewHolder(view) {

        val binding: ViewDataBinding
            get() {
                return itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
            }

        val emptyBinding: ViewDataBinding
            get() {
                return itemView.getTag(R.id.BaseQuickAdapter_viewholder_support) as ViewDataBinding
            }
    }


    /**
     * Sets isSelect on every tag whose tag_id equals id and clears it on the rest, then redraws
     * the whole list. Example: ids 3, 7, 9 with notifySelect(7) leave only 7 selected, and
     * notifySelect(5) clears every selection.
     */
    fun notifySelect(id: Int) {
        for (item in mData) {
            item.isSelect = item.tag_id == id
        }
        notifyDataSetChanged()
    }

}
