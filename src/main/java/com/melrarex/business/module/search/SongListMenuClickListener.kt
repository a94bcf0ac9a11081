/*
 * Opens the song list's menu popup and wires up its delete and update actions. Delete shows a
 * progress dialog and asks the view model to remove the list. On success it shows a toast, posts a
 * list-changed event and triggers the title bar's back button; on failure it only shows a toast.
 * Update reuses a single Popup_CreateSongList per fragment, and after a rename it posts the same
 * event and shows the new name.
 */
package com.melrarex.business.module.search

import android.app.Activity
import android.view.View
import com.melrarex.business.dialog.Popup_CreateSongList
import com.melrarex.business.dialog.Popup_songlist_deital_menu
import com.melrarex.business.message.MeNewSongListOperateMessage
import com.ralnozo.core.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

internal class SongListMenuClickListener(private val fragment: OpenSongListDetailFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.menuDialog = Popup_songlist_deital_menu(fragment.activity as Activity)
        fragment.menuDialog!!.setDeleteClick(View.OnClickListener {
            fragment.showProgreessDialog()
            // program_id must parse as an integer, because Integer.parseInt throws
            // NumberFormatException otherwise.
            fragment.openSongListDetialVm.delSelfBuildProgram(Integer.parseInt(fragment.program_id), {
                fragment.dismissProgressDialog()
                ToastUtils.showLongToast("删除成功")
                EventBus.getDefault().post(MeNewSongListOperateMessage())
                fragment.mBinding.titleBar.ivPlayBack.performClick()
            }, {
                fragment.dismissProgressDialog()
                ToastUtils.showLongToast("删除失败")
            })
        })
        fragment.menuDialog!!.setUpdateClick(View.OnClickListener {
            // The update popup is created once and kept on the fragment, but its update listener
            // is replaced on every menu click.
            if (fragment.updateDialog == null) {
                fragment.updateDialog =
                    Popup_CreateSongList(fragment.activity as Activity, Integer.parseInt(fragment.program_id))
            }
            fragment.updateDialog!!.setUpdateListener(object : Popup_CreateSongList.UpdateListener {
                override fun updateSuccess(program_name: String) {
                    EventBus.getDefault().post(MeNewSongListOperateMessage())
                    fragment.layoutSonglistDetailContentBinding.tvIndustryName.text = program_name
                }
            })
            fragment.updateDialog!!.showAsDropDown()
        })
        fragment.menuDialog!!.showAsDropDown()
    }
}
