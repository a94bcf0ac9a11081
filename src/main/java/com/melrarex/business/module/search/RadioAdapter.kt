/*
 * Shows a list of RadioBean items, with one row marked selected and one row given a leading
 * margin. getItemView inflates each row with data binding and stores the binding as a view tag.
 * DataBindingViewHolder reads that tag back, and convert pushes the item into it. notifySelect
 * rewrites every item's isSelect flag, which convert then copies onto the row view.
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
import com.ralnozo.core.bean.search.RadioBean
import com.ralnozo.core.utils.ResUtils

/**
 * 频道
 */
class RadioAdapter(layoutResId: Int, data: MutableList<RadioBean>?) : BaseQuickAdapter<RadioBean, RadioAdapter.DataBindingViewHolder>(layoutResId, data) {

    var isShowDot: Boolean = false

    /**
     * Compared against each item's radio_id only inside convert, so a new value reaches only rows
     * bound afterwards, for example after notifySelect.
     */
    var isFirstId: String = ""

    override fun convert(helper: RadioAdapter.DataBindingViewHolder?, item: RadioBean?) {
        if (helper == null || item == null || helper.binding == null)
            return

        // Only the row whose radio_id equals isFirstId gets the extra left margin; any other row, a
        // recycled first row too, gets none. The params copy keeps
        // the view's current width and height.
        val params = RelativeLayout.LayoutParams(helper.itemView.layoutParams)
        params.leftMargin = if (item.radio_id == isFirstId) ResUtils.getDimensionPixelSize(R.dimen.dp_20) else 0
        helper.itemView.layoutParams = params
        // 28 is the generated BR id of the layout's item variable
        helper.binding.setVariable(28, item)
        helper.binding.executePendingBindings()
        helper.itemView.isSelected = item.isSelect

    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        // A null binding means the layout is not a data-binding layout, so the base inflation is
        // used and no tag is stored.
        var binding: ViewDataBinding? = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false)
        if (binding == null) {
            return super.getItemView(layoutResId, parent)
        }
        val view = binding.root
        // The empty-view layout keeps its binding under its own tag key, so it is read through
        // emptyBinding, not binding.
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
     * Selects every item whose radio_id equals id and clears all others, then rebinds every row.
     * Example: with ids a, b, c, notifySelect("b") leaves only b selected, and an id that matches
     * nothing clears every selection.
     */
    fun notifySelect(id: String) {
        for (item in mData) {
            item.isSelect = item.radio_id == id
        }
        notifyDataSetChanged()
    }

}
