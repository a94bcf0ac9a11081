/*
 * Gates a request to stop playback behind two checks and reports the outcome through callbacks the
 * caller supplies. A create overload first checks for an intercut that is playing. If the user's
 * set_intercut is 1, it asks for confirmation, logs the stop to the server and posts
 * StopInterruptMsg on EventBus; otherwise it only shows a toast. After that, or at once when no
 * intercut plays, checkPlan reads the media controller and, during a scheduled plan, asks again
 * when set_playplan is 1. The two overloads differ in whether logging comes before or after
 * checkPlan, and in which callback runs when no plan is active.
 */
package com.melrarex.business.widget.dialog

import android.app.Activity
import android.content.DialogInterface
import com.melrarex.business.R
import com.melrarex.business.message.StopInterruptMsg
import com.melrarex.business.module.playing.PlayingUtil
import com.melrarex.business.widget.LavaDialog
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.AppAccess
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

object StopPlanDialog {

    /**
     * 创建暂停
     */
    @JvmStatic
    fun create(activity: Activity, onOkClick : () -> Unit, onCancelClick: () -> Unit) {
        // When Constants.isPlayInterrupt is false, no intercut dialog appears and the plan check
        // runs straight away.
        if (Constants.isPlayInterrupt) {
            val user = UserInfoUtil.getUser()
            // A null user makes this comparison false, so it gets the toast, as does any
            // set_intercut value other than 1.
            if (user?.set_intercut == 1) {
                LavaDialog.getInstance()
                        .setActivity(activity)
                        .setTitle("提示")
                        .setMessage("确定跳过此语音插播吗？")
                        .setOkText("确定")
                        .setCancelText("取消")
                        .setNegativeButton { dialog: DialogInterface, which: Int ->

                        }
                        .setPositiveButton { dialog: DialogInterface, which: Int ->
                            checkPlan(activity, onOkClick, onCancelClick)
                            // checkPlan only shows a dialog or toast and returns, so the log
                            // upload and the event follow it at once, whatever the user later
                            // picks in the plan dialog.
                            updateInterruptLog()
                            EventBus.getDefault().post(StopInterruptMsg(true))
                        }
                        .show()
            } else {
                ToastUtils.showLongToast("插播不能跳过哦亲～")
            }
        } else {
            checkPlan(activity, onOkClick, onCancelClick)
        }
    }

    /**
     * Runs onOkClick at once when no scheduled plan is playing. During a plan it shows a confirm
     * dialog whose buttons map to onOkClick and onCancelClick, or a toast when set_playplan is not
     * 1. If getMediaControllerCompat returns null, no callback and no message happen.
     */
    private fun checkPlan(activity: Activity, onOkClick : () -> Unit, onCancelClick: () -> Unit) {
        PlayingUtil.getMediaControllerCompat(activity)?.let {
            if (PlayingUtil.isStartPlayingPlan(it)) {  // 是否是定时播放
                val user = UserInfoUtil.getUser()
                if (user?.set_playplan == 1) {
                    LavaDialog.getInstance()
                            .setActivity(activity)
                            .setTitle("打断定时播放")
                            .setMessage(ResUtils.getStringFromRes(R.string.StopPlan))
                            .setPositiveButton { dialog: DialogInterface, which: Int ->
                                onOkClick.invoke()
                            }
                            .setNegativeButton { dialog: DialogInterface, which: Int ->
                                onCancelClick.invoke()
                            }
                            .show()
                } else {
                    // Neither callback is called in this branch.
                    ToastUtils.showLongToast("定时播放不能打断哦亲～")
                }
            } else {
                onOkClick()
            }

        }
    }

    /**
     * Same as the three-callback checkPlan, except that with no plan playing, onNoPlanOkClick runs
     * instead of onOkClick, so the caller gets separate callbacks for a plain stop and a stop that
     * cuts into a plan.
     */
    private fun checkPlan(activity: Activity, onOkClick : () -> Unit, onNoPlanOkClick: () -> Unit, onCancelClick: () -> Unit) {
        PlayingUtil.getMediaControllerCompat(activity)?.let {
            if (PlayingUtil.isStartPlayingPlan(it)) {  // 是否是定时播放
                val user = UserInfoUtil.getUser()
                if (user?.set_playplan == 1) {
                    LavaDialog.getInstance()
                            .setActivity(activity)
                            .setTitle("打断定时播放")
                            .setMessage(ResUtils.getStringFromRes(R.string.StopPlan))
                            .setPositiveButton { dialog: DialogInterface, which: Int ->
                                onOkClick.invoke()
                            }
                            .setNegativeButton { dialog: DialogInterface, which: Int ->
                                onCancelClick.invoke()
                            }
                            .show()
                } else {
                    ToastUtils.showLongToast("定时播放不能打断哦亲～")
                }
            } else {
                onNoPlanOkClick()
            }
        }
    }

    /**
     * 创建暂停
     */
    @JvmStatic
    fun create(activity: Activity, onOkClick : () -> Unit, onNoPlanOkClick: () -> Unit, onCancelClick: () -> Unit) {
        // Unlike the three-callback create, the confirm path here logs and posts StopInterruptMsg
        // before calling checkPlan, and its message asks about closing rather than skipping the
        // intercut.
        if (Constants.isPlayInterrupt) {
            val user = UserInfoUtil.getUser()
            if (user?.set_intercut == 1) {
                LavaDialog.getInstance()
                        .setActivity(activity)
                        .setTitle("提示")
                        .setMessage("确定关闭此语音插播吗？")
                        .setOkText("确定")
                        .setCancelText("取消")
                        .setNegativeButton { dialog: DialogInterface, which: Int ->

                        }
                        .setPositiveButton { dialog: DialogInterface, which: Int ->
                            updateInterruptLog()
                            EventBus.getDefault().post(StopInterruptMsg(true))
                            checkPlan(activity, onOkClick, onNoPlanOkClick, onCancelClick)
                        }
                        .show()
            } else {
                ToastUtils.showLongToast("插播不能打断哦亲～")
            }
        } else {
            checkPlan(activity, onOkClick, onNoPlanOkClick, onCancelClick)
        }
    }


    /**
     * Reports a stopInsertion action for Constants.playingInterruptId, read at the time of the
     * call; the other arguments are empty strings.
     */
    @JvmStatic
    fun updateInterruptLog() {
        AppAccess
                .uploadActionLog("", "stopInsertion", Constants.playingInterruptId, "", "")
                .subscribe(object : ApiSubscribe<String>() {
                    // Only errors are overridden: they go to the base handler with the endpoint
                    // path and false, while success is left to ApiSubscribe's own handling.
                    override fun onError(e: Throwable) {
                        super.onError(e, "/common/Common/uploadActionLog", false)
                    }
                })

    }


}
