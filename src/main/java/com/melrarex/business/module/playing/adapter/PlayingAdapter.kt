/*
 * Shows a list of Music items through data binding and marks which one is playing. getItemView
 * inflates each row with DataBindingUtil and stores the binding as a tag on the root view, and
 * DataBindingViewHolder reads it back through the same tag id. convert then binds the item as
 * BR.bean and wires the click targets. notifyPlayList sets the isPlaying flags from a tsid, and
 * getCurrentPlay reads them back as a position.
 */
package com.melrarex.business.module.playing.adapter

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrarex.business.BR
import com.melrarex.business.R
import com.ralnozo.core.bean.music.Music
import com.ralnozo.core.utils.UserInfoUtil

class PlayingAdapter(layoutResId: Int, data: List<Music>) :
        BaseQuickAdapter<Music, PlayingAdapter.DataBindingViewHolder>(layoutResId, data) {
    /**
     * Read once when the adapter is built, so the delete button follows the user state at that
     * moment.
     */
    var isHDL = UserInfoUtil.isHDL()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }


    override fun convert(helper: DataBindingViewHolder?, item: Music?) {
        if (helper != null) {
            if (item != null) {
                if (helper.binding != null) {
                    helper.binding.setVariable(BR.bean, item)

                    // When isHDL is true each row shows a clickable delete view. Otherwise setGone
                    // with false makes the view gone, so it keeps no space.
                    if (isHDL) {
                        helper.addOnClickListener(R.id.delete)
                        helper.setVisible(R.id.delete, true)
                    } else {
                        helper.setGone(R.id.delete, false)
                    }
                    // cv_layout is clickable on every row, so its clicks reach the adapter's child
                    // click listener.
                    helper.addOnClickListener(R.id.cv_layout)
                    // Applies the binding at once, so the row's views hold the new item before the
                    // list lays it out.
                    helper.binding.executePendingBindings()
                }
            }
        }
    }


    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, layoutResId, parent, false)
        if (binding != null) {
            val view = binding.root
            // The empty-view layout keeps its binding under a separate tag id, read by
            // emptyBinding; every other layout uses the tag that binding reads.
            if (layoutResId == R.layout.layout_empty_view)
                view.setTag(R.id.BaseQuickAdapter_viewholder_support, binding)
            else
                view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            return view
        }
        // If inflation yields no binding, the base adapter inflates the view in its usual way.
        return super.getItemView(layoutResId, parent)
    }

    fun getCurrentPlay(): Long {
        // Returns the index of the first playing item as a Long, or -1 when none is playing; with
        // items A, B, C and only B playing it gives 1.
        for (i in 0..(mData.size-1)) {
            if (mData[i].isPlaying)
                return i.toLong()
        }

        return -1L
    }

    /**
     * Every flag is cleared first, then every item whose own tsid equals tsid is marked. An empty or
     * null tsid leaves no item playing.
     */
    fun notifyPlayList(tsid: String?,isBrands: Boolean) {
        for (i in 0..(mData.size-1)) {

            mData[i].isPlaying = false;
            if (!TextUtils.isEmpty(tsid) && mData[i] != null && !TextUtils.isEmpty(mData[i].tsid) && mData[i].tsid.equals(tsid))
                mData[i].isPlaying = true

        }
        notifyDataSetChanged()
        if (!isBrands)
        notifyDataSetChanged()
    }

    /**
     * Both properties read the tag again on each access and cast it without a null check, so they
     * need a view made by getItemView with a binding.
     */
    class DataBindingViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ViewDataBinding
            get() = itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding

        val emptyBinding: ViewDataBinding
            get() = itemView.getTag(R.id.BaseQuickAdapter_viewholder_support) as ViewDataBinding
    }
}
