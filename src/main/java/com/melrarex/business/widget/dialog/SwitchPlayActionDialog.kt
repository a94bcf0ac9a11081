/*
 * Asks whether a newly chosen song list should play at once or after the current song, and stores
 * the answer in SharedPreferences. KEY_SWITCH_PLAY_ACTION holds the choice, 1 for play now and 2
 * for after the next song. KEY_IS_SHOW_SWITCH_PLAY_ACTION decides whether the dialog appears again
 * and is driven by a tick row inside it. When that flag is false, create skips the dialog, may
 * show a toast based on the stored choice, and calls onOkClick.
 */
package com.melrarex.business.widget.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import com.melrarex.business.R
import com.melrarex.business.widget.LavaDialog
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.utils.SharedPreferencesUtils
import com.ralnozo.core.utils.ToastUtils

object SwitchPlayActionDialog {

    fun create(activity: Activity, isShowNextToast: Boolean, onOkClick : () -> Unit, onCancelClick: () -> Unit) {
        // The flag defaults to true, so the dialog shows on first use.
        if (SharedPreferencesUtils.getInstance().getBoolean(SharedPreferencesUtils.KEY_IS_SHOW_SWITCH_PLAY_ACTION, true)) {
            LavaDialog.getInstance()
                    .setActivity(activity)
                    .setTitle("播放设置")
                    .setMessage("点击「立即播放」将中断当前歌单的播放；\n点击「下一首再播」将播放完此单曲后进行新歌单的播放。")
                    .setOkText("立即播放")
                    .setCancelText("下一首再播")
                    .also {
                        // The tick row starts ticked; the view's tag holds its Boolean state, and
                        // the click listener below reads it back with a cast.
                        it.binding.llSelect.visibility = View.VISIBLE
                        val selectView = it.binding.ivSelect
                        selectView.tag = true
                        it.setNotCancel()
                    }
                    .apply {
                        // These writes run while the dialog is built, before any button press, and
                        // match the ticked start state, so an exit that skips both buttons still
                        // leaves play-now stored and the dialog hidden next time.
                        SharedPreferencesUtils.getInstance().setInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION, 1)
                        SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.KEY_IS_SHOW_SWITCH_PLAY_ACTION, false)
                        binding.llSelect.setOnClickListener {
                            val selectView = binding.ivSelect
                            // Ticked means do not show again: unticking writes true, ticking
                            // writes false, and the icon swaps to match.
                            val select = selectView.tag as Boolean
                            if (select) {
                                SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.KEY_IS_SHOW_SWITCH_PLAY_ACTION, true)
                                selectView.tag = false
                                binding.ivSelect.setImageResource(R.drawable.download_icon_stop_default)
                            } else {
                                SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.KEY_IS_SHOW_SWITCH_PLAY_ACTION, false)
                                selectView.tag = true
                                binding.ivSelect.setImageResource(R.drawable.download_icon_stop_select)
                            }
                        }
                        alertDialog.setOnKeyListener { _, keyCode, event -> // 按返回键时清除稍后播放的歌单名
                            if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
                                Constants.later_play_name = null
                            }
                            // Returning false leaves the key unconsumed, so the dialog's own Back
                            // handling still runs.
                            false
                        }
                    }
                    .setPositiveButton { dialog: DialogInterface, which: Int ->
                        SharedPreferencesUtils.getInstance().setInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION, 1)
                        // Only this button clears later_play_name; the after-next button keeps it.
                        Constants.later_play_name = null
                        if (!SharedPreferencesUtils.getInstance().getBoolean(SharedPreferencesUtils.KEY_IS_SHOW_SWITCH_PLAY_ACTION, true)) {
                            ToastUtils.getInstance().showSuccess(activity.getString(R.string.dialog_switch_action_no_show))
                        }
                        onOkClick()
                    }
                    .setNegativeButton { dialog: DialogInterface, which: Int ->
                        SharedPreferencesUtils.getInstance().setInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION, 2)
                        // With the box unticked, the added-to-list toast shows only if
                        // isShowNextToast; with it ticked, the no-show toast shows instead,
                        // whatever isShowNextToast is.
                        if (SharedPreferencesUtils.getInstance().getBoolean(SharedPreferencesUtils.KEY_IS_SHOW_SWITCH_PLAY_ACTION, true)) {
                            if (isShowNextToast) {
                                ToastUtils.getInstance().showSuccess(activity.getString(R.string.AddSongListSucceed))
                            }
                        } else {
                            ToastUtils.getInstance().showSuccess(activity.getString(R.string.dialog_switch_action_no_show))
                        }
                        onCancelClick()
                    }
                    .show()
        } else {
            // onOkClick runs whatever the stored choice; a stored 2 only adds the toast, when
            // isShowNextToast allows it.
            if (SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION) == 2) {
                if (isShowNextToast) {
                    ToastUtils.getInstance().showSuccess(activity.getString(R.string.AddSongListSucceed))
                }
            }
            onOkClick()
        }
    }
}
