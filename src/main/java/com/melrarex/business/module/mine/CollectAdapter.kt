/*
 * Shows collection folders as square tiles bound through data binding. getItemView stores each
 * row's binding as a tag on its root view, DataBindingViewHolder reads it back, and convert pushes
 * the folder into it before adjusting the cover, mask, push icon and operate button by hand.
 * notifyCollectPlay and updateCollectStopAdapter rewrite isPlaying across the list and then redraw
 * every row.
 */
package com.melrarex.business.module.mine

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrarex.business.R
import com.melrarex.business.application.LavaApplication
import com.ralnozo.core.application.BaseApplication
import com.ralnozo.core.bean.program.CollectFolderBean
import com.ralnozo.core.extra.glide.ImageLoader
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ScreenUtils
import com.ralnozo.core.utils.UserInfoUtil

class CollectAdapter(layoutResId: Int, data: List<CollectFolderBean>) :
        BaseQuickAdapter<CollectFolderBean, CollectAdapter.DataBindingViewHolder>(layoutResId, data) {
    /**
     * Tile side in pixels: screen width minus two dp_35 margins, halved; a 1080 px screen with
     * dp_35 at 105 px gives (1080 - 210) / 2 = 435.
     */
    var width: Int

    init {
         width = (ScreenUtils.getScreenWidth(BaseApplication.getContext())-2*BaseApplication.getContext().resources.getDimensionPixelSize(R.dimen.dp_35))/2
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun convert(helper: DataBindingViewHolder?, item: CollectFolderBean?) {
        if (helper == null || item == null) {
            return
        }
        if (helper?.binding == null) {
            return
        }
        // 28 is the layout's data binding variable id for the item
        helper.binding.setVariable(28, item)
        // Runs the binding at once so its values are in place before the manual view changes
        // below.
        helper.binding.executePendingBindings()

        // Play and operate clicks go to the adapter's child-click listener rather than being
        // handled here.
        helper.addOnClickListener(R.id.action_play_iv)

        helper.addOnClickListener(R.id.action_oprate)

        // Folder id "0" gets a plain blue cover and no mask, operate button or push icon.
        if (TextUtils.equals(item.favorites_folder_id, "0")) {
            helper.setImageDrawable(R.id.iv_collect_programe_cover, ColorDrawable(ResUtils.getColor(R.color.bg_blue_2266FF)))
            helper.getView<View>(R.id.vv_mask).visibility = View.GONE
            helper.getView<View>(R.id.action_oprate).visibility = View.GONE
            helper.getView<View>(R.id.push_icon).visibility = View.GONE
        } else {
            // The operate button is only made visible here, and only when UserInfoUtil.isSuser()
            // is false.
            if(!UserInfoUtil.isSuser()){
                helper.getView<View>(R.id.action_oprate).visibility = View.VISIBLE
            }
            helper.getView<View>(R.id.vv_mask).visibility = View.VISIBLE
            helper.getView<View>(R.id.push_icon).visibility = if (item.is_push == 1) View.VISIBLE else View.GONE
            // The cover URL gets "!d<width>x<width>" appended, e.g. "!d435x435" for the tile
            // above, and default_bg_color is passed for both drawable arguments.
            ImageLoader.loadImageWithView(LavaApplication.getContext(), item.firstPiclist+"!d${width}x$width",
                    helper.getView(R.id.iv_collect_programe_cover), ResUtils.getDrawable(R.drawable.default_bg_color), ResUtils.getDrawable(R.drawable.default_bg_color))
        }
    }


    class DataBindingViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ViewDataBinding
            get() = itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding

        val emptyBinding: ViewDataBinding
            get() = itemView.getTag(R.id.BaseQuickAdapter_viewholder_support) as ViewDataBinding
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        // Tags the root with its binding, under the viewholder-support id for the empty-view
        // layout and the databinding-support id otherwise, which is where the holder's getters
        // read it; a null inflate result falls back to the base class.
        DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, layoutResId, parent, false)?.let {
            val view = it.root
            if (layoutResId == R.layout.layout_empty_view) {
                view.setTag(R.id.BaseQuickAdapter_viewholder_support, it)
            } else {
                view.setTag(R.id.BaseQuickAdapter_databinding_support, it)
            }
            return view
        }
        return super.getItemView(layoutResId, parent)
    }

    /**
     * Sets isPlaying only on folders whose id, as a string, equals the argument and clears it on
     * all others; a null or empty argument changes nothing and triggers no redraw.
     */
    fun notifyCollectPlay(string: String?) {
        if (!string.isNullOrEmpty()) {
            if (data != null) {
                var size = data.size
                for (i in 0..size - 1) {
                    data[i].isPlaying = false;
                    if (data[i].favorites_folder_id.toString() == string) {
                        data[i].isPlaying = true
                    }
                }
                notifyDataSetChanged()
            }
        }
    }


    fun updateCollectStopAdapter() {
        if (data != null) {
            val size = data.size
            for (i in 0..size - 1) {
                data[i].isPlaying = false
            }
            notifyDataSetChanged()
        }
    }
}
