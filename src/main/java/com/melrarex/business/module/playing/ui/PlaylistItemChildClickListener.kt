package com.melrarex.business.module.playing.ui

import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrarex.business.R
import com.melrarex.business.module.playing.PlayingUtil
import com.melrarex.business.widget.LavaDialog
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.bean.music.Music

/**
 * Handles taps on playlist row children: cv_layout selects a song, and delete asks to confirm
 * removal.
 */
internal class PlaylistItemChildClickListener(val fragment: PlayingFragment, val playList: MutableList<Music>) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Same scheduled-plan guard as clearing: no selecting or deleting while a play plan runs.
        // A null controller skips it.
        val mediaControllerCompat = PlayingUtil.getMediaControllerCompat(fragment.activity!!)
        if (mediaControllerCompat != null && PlayingUtil.isStartPlayingPlan(mediaControllerCompat)) {
            ToastUtils.getInstance().showShortToast("正在执行定时播放，暂时不能操作", ToastType.Warn)
            return
        }

        if (view.id == R.id.cv_layout) {
            // Tapping the song already marked current does nothing.
            if (fragment.mPlayingAdapter.getCurrentPlay() != position.toLong()) {
                // 选择播放其它的曲目
                fragment.mPlayingViewModel.skipToPosi(position.toLong())
            }
        } else if (view.id == R.id.delete) {
            // Delete only acts when isHDL is set; otherwise the tap is ignored.
            if (fragment.isHDL) {
                // The delete cases compare position against currentPlay, so a value of -1 is
                // refused with a "preparing" toast.
                if (fragment.mPlayingAdapter.getCurrentPlay() == -1L) {
                    ToastUtils.getInstance().showShortToast("歌曲准备中，请稍后再试", ToastType.Warn)
                    return
                } else {
                    val controller = fragment.mPlayingViewModel.mediaController
                    // With no controller, the tap is silently ignored.
                    if (controller != null) {
                        Log.d("controller.playbackS", "controller.playbackState.state=" + controller.playbackState.state)
                        // Deleting is allowed only while playing or paused; every other state gets
                        // the "preparing" warning.
                        if (controller.playbackState.state == PlaybackStateCompat.STATE_PLAYING
                                || controller.playbackState.state == PlaybackStateCompat.STATE_PAUSED) {

                            LavaDialog.getInstance().setActivity(fragment.activity).setTitle(ResUtils.getStringFromRes(R.string.notice))
                                    .setMessage("确定删除吗？").setCancelText("取消").setPositiveButton("确定", DeleteSongConfirmListener(this, position)).setNegativeButton(NoOpDialogListener).show()
                        } else {
                            ToastUtils.getInstance().showShortToast("歌曲准备中，请稍后再试", ToastType.Warn)
                            return
                        }
                    }
                }
            }
        }
    }
}
