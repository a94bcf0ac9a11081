/*
 * Shows the programs in one collection as data-bound rows. As in the folder adapter, getItemView
 * tags each root with its binding and DataBindingViewHolder reads it back. convert binds the
 * program, then sets the operating button, a playing tag and a download-complete label. notifyPlay
 * and notifyStop rewrite isPlaying across the list and redraw every row.
 */
package com.melrarex.business.module.mine

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrarex.business.R
import com.ralnozo.core.bean.program.CollectProgramBean
import com.ralnozo.core.db.DownProgramInfoDaoUtil
import com.ralnozo.core.utils.UserInfoUtil

class CollectDetailAdapter(layoutResId: Int, data: List<CollectProgramBean>) :
        BaseQuickAdapter<CollectProgramBean, CollectDetailAdapter.DataBindingViewHolder>(
                layoutResId, data) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun convert(helper: DataBindingViewHolder?, item: CollectProgramBean?) {
        if (helper == null || item == null) {
            return
        }
        if (helper?.binding == null) {
            return
        }
        // 28 is the layout's data binding variable id for the item
        helper.binding.setVariable(28, item)
        helper.binding.executePendingBindings()
        val loginbean=UserInfoUtil.getUser()
        // The operating button is hidden for a logged-in user whose set_content is not 1 when the
        // program has is_self_build 1. In every other case, including no user, it is shown and its
        // clicks go to the child-click listener.
        if(loginbean!=null&&loginbean!!.set_content!=1&&item.is_self_build==1){
            helper.setGone(R.id.tv_program_operating,false)
        }
        else{
            helper.setVisible(R.id.tv_program_operating,true)
            helper.addOnClickListener(R.id.tv_program_operating)
        }


        if (!item.isPlaying) {
            // The rl_layout view carries isPlaying as a Boolean tag.
            helper.setTag(R.id.rl_layout, false);
        } else {
            helper.setTag(R.id.rl_layout, true);
        }
        // The complete label follows the local download database: it is shown when the download
        // for program_id is done and hidden otherwise.
        if (DownProgramInfoDaoUtil.getInstance().queryDownloadStateDone(item.program_id)) {
            helper.setVisible(R.id.tv_download_complete, true)
        } else {
            helper.setGone(R.id.tv_download_complete, false)
        }



    }

    class DataBindingViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ViewDataBinding
            get() = itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding

        val emptyBinding: ViewDataBinding
            get() = itemView.getTag(R.id.BaseQuickAdapter_viewholder_support) as ViewDataBinding
    }


    /**
     * binding数据用于绑定item布局view的数据.
     */
    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        // Tags the root under the viewholder-support id for the empty-view layout and the
        // databinding-support id otherwise, matching the holder's getters.
        DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, layoutResId, parent, false)?.let {
            val view = it.root
            if (layoutResId == R.layout.layout_empty_view) {
                view.setTag(R.id.BaseQuickAdapter_viewholder_support, it)
            } else {
                view.setTag(R.id.BaseQuickAdapter_databinding_support, it)
            }
            return view
        }
        //没有binding时使用基类创建的view
        return super.getItemView(layoutResId, parent)
    }

    /**
     * Marks isPlaying only on programs whose program_id equals the argument exactly and clears it
     * on all others, then redraws every row; when nothing matches, all flags end up cleared.
     */
    fun notifyPlay(string: String) {
        if (data != null) {
            var size = data.size
            for (i in 0..size - 1) {
                data[i].isPlaying = false;
                if (data[i].program_id == string) {
                    data[i].isPlaying = true
                }
            }
            notifyDataSetChanged()
        }
    }

    fun notifyStop() {
        if (data != null) {
            var size = data.size
            for (i in 0..size - 1) {
                data[i].isPlaying = false;

            }
            notifyDataSetChanged()
        }
    }

}
