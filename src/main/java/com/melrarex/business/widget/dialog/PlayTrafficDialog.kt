package com.melrarex.business.widget.dialog

import android.app.Activity
import android.content.DialogInterface
import com.melrarex.business.widget.LavaDialog
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.SharedPreferencesUtils
import kotlin.jvm.JvmStatic

/**
 * Mobile-data prompts before something is played or downloaded online.
 *
 * type: 4 asks whether mobile data may be used at all (for when the user switched it off for
 * playing, KEY_NETWORK_IS_MOBILE_PLAY, or downloading, KEY_NETWORK_IS_MOBILE_DOWNLOAD); 3 warns
 * that going on uses traffic (shown while KEY_TRAFFIC_ALERT is on).
 * action: 1 playing, 2 downloading.
 */
object PlayTrafficDialog {

    const val TYPE_ALLOW_MOBILE = 4
    const val TYPE_TRAFFIC_ALERT = 3
    const val ACTION_PLAY = 1
    const val ACTION_DOWNLOAD = 2

    /**
     * The prompt for type and action, not shown yet: the caller adds its buttons and shows it.
     */
    @JvmStatic
    fun create(activity: Activity, type: Int, action: Int): LavaDialog {
        val what = if (action == ACTION_DOWNLOAD) "下载" else "播放"
        val dialog = LavaDialog.getInstance().setActivity(activity).setTitle("提示")
        return if (type == TYPE_ALLOW_MOBILE) {
            dialog.setMessage("当前为移动网络，您已关闭移动网络${what}，是否允许使用移动网络${what}？")
                    .setOkText("允许")
                    .setCancelText("取消")
        } else {
            dialog.setMessage("当前为移动网络，继续${what}将消耗手机流量，是否继续？")
                    .setOkText("继续$what")
                    .setCancelText("取消")
        }
    }

    /**
     * Runs onOkClick when the network may be used: at once on Wi-Fi, otherwise after the prompts
     * the settings call for (type 4 starts with the allow-mobile-data question when that use is
     * switched off, then the traffic alert). onRefuseClick runs when there is no network or the
     * user keeps mobile data off, so the caller can fall back to what is cached; onCancelClick
     * when the user declines the traffic alert.
     */
    @JvmStatic
    fun create(activity: Activity, type: Int, action: Int, onOkClick: () -> Unit, onCancelClick: () -> Unit, onRefuseClick: () -> Unit) {
        if (!NetWorkUtils.isConnected()) {
            onRefuseClick()
            return
        }
        if (!NetWorkUtils.checkNetWorkIsMobile()) {
            onOkClick()
            return
        }
        val sp = SharedPreferencesUtils.getInstance()
        val allowKey = if (action == ACTION_DOWNLOAD) SharedPreferencesUtils.KEY_NETWORK_IS_MOBILE_DOWNLOAD else SharedPreferencesUtils.KEY_NETWORK_IS_MOBILE_PLAY
        if (type == TYPE_ALLOW_MOBILE && !sp.getBoolean(allowKey, true)) {
            create(activity, TYPE_ALLOW_MOBILE, action)
                    .setNegativeButton { _: DialogInterface, _: Int -> onRefuseClick() }
                    .setPositiveButton { _: DialogInterface, _: Int ->
                        sp.setBoolean(allowKey, true)
                        create(activity, TYPE_TRAFFIC_ALERT, action, onOkClick, onCancelClick, onRefuseClick)
                    }
                    .show()
            return
        }
        if (sp.getBoolean(SharedPreferencesUtils.KEY_TRAFFIC_ALERT, true)) {
            create(activity, TYPE_TRAFFIC_ALERT, action)
                    .setNegativeButton { _: DialogInterface, _: Int -> onCancelClick() }
                    .setPositiveButton { _: DialogInterface, _: Int -> onOkClick() }
                    .show()
        } else {
            onOkClick()
        }
    }
}
