package com.melrarex.business.module.playing.ui

import android.view.View
import com.melrarex.business.R
import com.melrarex.business.module.playing.PlayingUtil
import com.melrarex.business.widget.LavaDialog
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.bean.music.Music

internal class ClearPlaylistClickListener(val fragment: PlayingFragment, val playList: MutableList<Music>) : View.OnClickListener {
    override fun onClick(view: View) {
        // activity!! throws if the fragment is detached when the click arrives.
        val mediaControllerCompat = PlayingUtil.getMediaControllerCompat(fragment.activity!!)
        // While a scheduled play plan runs, clearing is refused with a warning. A null controller
        // skips this check.
        if (mediaControllerCompat != null && PlayingUtil.isStartPlayingPlan(mediaControllerCompat)) {
            ToastUtils.getInstance().showShortToast("正在执行定时播放，暂时不能操作", ToastType.Warn)
            return
        }
        // The list is cleared only after the user confirms, in ClearPlaylistConfirmListener.
        LavaDialog.getInstance().setActivity(fragment.activity).setTitle(ResUtils.getStringFromRes(R.string.notice))
                .setMessage("确定清空吗？").setCancelText("取消").setPositiveButton("确定", ClearPlaylistConfirmListener(this)).setNegativeButton(NoOpClickListener).show()
    }
}
