/*
 * Turns taps and queue edits on the playing screen into commands for the media session, and turns
 * session callbacks back into updates on the PlayingFragment it was built with. Each command
 * method gets a fresh MediaControllerCompat from the fragment's activity and reads its playback
 * state. It sends a standard transport call or a named custom action with a Bundle argument only
 * while the state is PLAYING or PAUSED. mCallback carries state, progress, program and metadata
 * changes the other way into the fragment. Every command clears MainActivity.isClockClose,
 * unconditionally or when the caller passes isPlayUpdate.
 */
package com.melrarex.business.module.playing.vm

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcel
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View

import com.melrarex.business.R
import com.melrarex.business.application.LavaApplication
import com.melrarex.business.message.MeNewSongListOperateMessage
import com.melrarex.business.module.main.activity.MainActivity
import com.melrarex.business.module.playing.PlayingUtil
import com.melrarex.business.module.playing.ui.PlayingFragment
import com.melrarex.business.viewmodel.BaseViewModel
import com.telredor.radio.playerlib.utils.MusicPlayerLibConstant
import com.ralnozo.core.bean.db.PlanInfoDB
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.CollectAccess
import com.ralnozo.core.net.exception.ApiException
import com.ralnozo.core.utils.ExceptionUtil
import com.ralnozo.core.utils.LogUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil

import org.greenrobot.eventbus.EventBus

/**
 * The view model is bound to one PlayingFragment at construction, and every fragment call casts
 * mFragment back to that type.
 */
@SuppressLint("ParcelCreator")
class PlayingViewModel(playingFragment: PlayingFragment) : BaseViewModel() {


    /**
     * Time in milliseconds of the last accepted play/pause tap; a second tap within 1000 ms of it
     * is ignored.
     */
    private var mActionTime = 0L
    /**
     * Shared throttle timestamp for next, jump-to-position and remove; removeToPosi sets it
     * without checking it, so a next or jump within one second after a removal is dropped.
     */
    var mNextTime = 0L
    /**
     * Read once when the view model is created; a later change in the user's status does not
     * affect whether the like list is refreshed on metadata changes.
     */
    var isHDL = UserInfoUtil.isHDL()

    /**
     * Fragment and context are stored before any event method runs, because every method reaches
     * the activity through mFragment.
     */
    init {
        setFragment(playingFragment)
        setmContext(playingFragment.context)

    }

    override fun describeContents(): Int {
        TODO("not implemented")
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        TODO("not implemented")
    }

    /**
     * 播放、暂停
     */
    fun onActionPlayOrPauseEvent(view: View) {
        // The null check runs before the throttle, so a tap with nothing loaded shows the warning
        // without consuming the one-second window.
        if (PlayingUtil.getCurrentMusic(mFragment.activity!!) == null) {
            ToastUtils.getInstance().showWarn("当前没有播放内容")
            return
        }
        // Example: taps at 10 000 ms and 10 800 ms: the second gives 800, not above 1000, so it
        // does nothing; a tap at 11 001 ms is accepted.
        if (System.currentTimeMillis() - mActionTime > 1000) {
            mActionTime = System.currentTimeMillis()
            try {
                val controller = mediaController
                if (controller != null) {
                    val stateObj = controller.playbackState
                    // A missing playback state counts as STATE_NONE, which falls into the warning
                    // branch below.
                    val state = stateObj?.state ?: PlaybackStateCompat.STATE_NONE

                    // Only PAUSED and PLAYING toggle; buffering, stopped, none and every other
                    // state show the stopped-plan hint instead.
                    when (state) {
                        PlaybackStateCompat.STATE_PAUSED -> {
                            controller.transportControls.play()
                            MainActivity.isClockClose = false
                        }
                        PlaybackStateCompat.STATE_PLAYING -> {
                            controller.transportControls.pause()
                            MainActivity.isClockClose = false
                        }
                        else -> ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.play_plan_stop_hint), ToastType.Warn)
                    }
                }

            } catch (e: Exception) {
                ExceptionUtil.printExceptionStackTrace(e)
            }
        }
    }

    /**
     * 关闭
     */
    fun onCloseEvent(view: View) {
        mFragment.pop()
    }

    /**
     * 下一首
     */
    fun onActionNextEvent(view: View) {
        // Same empty-content guard as play/pause; it returns before later_play_name is cleared or
        // the throttle is touched.
        if (PlayingUtil.getCurrentMusic(mFragment.activity!!) == null) {
            ToastUtils.getInstance().showWarn("当前没有播放内容")
            return
        }
        if (System.currentTimeMillis() - mNextTime > 1000) {
            // Cleared inside the throttle, so a rejected double tap leaves later_play_name as it
            // was.
            Constants.later_play_name = null

            mNextTime = System.currentTimeMillis()
            try {
                val controller = mediaController
                if (controller != null) {
                    val stateObj = controller.playbackState
                    val state = stateObj?.state ?: PlaybackStateCompat.STATE_NONE
                    // Skipping is allowed from a paused state too, not only while playing.
                    if (state== PlaybackStateCompat.STATE_PLAYING || state== PlaybackStateCompat.STATE_PAUSED){
                        controller.transportControls.skipToNext()
                        MainActivity.isClockClose = false
                    }else{
                        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.play_plan_stop_hint), ToastType.Warn)
                    }
                }
            } catch (e: Exception) {
                ExceptionUtil.printExceptionStackTrace(e)

            }
        }
    }

    /**
     * 在播放队列中删除歌曲后，直接切换到位置
     */
    fun removeAndSkipToPosi(posi: Long) {
        // No throttle here: the removal already happened in the caller, so the jump must not be
        // dropped by a recent next tap.
        Constants.later_play_name = null
        try {
            val controller = mediaController
            if (controller != null) {
                val stateObj = controller.playbackState
                val state = stateObj?.state ?: PlaybackStateCompat.STATE_NONE
                if (state== PlaybackStateCompat.STATE_PLAYING || state== PlaybackStateCompat.STATE_PAUSED) {
                    val args = Bundle()
                    // The Long position is narrowed with toInt(), so the session receives an Int
                    // under the same key as the action name.
                    args.putInt("REMOVE_JUMP_CURRENT_PLAY_INDEX", posi.toInt())
                    controller.transportControls?.sendCustomAction("REMOVE_JUMP_CURRENT_PLAY_INDEX", args)
                    MainActivity.isClockClose = false
                }else{
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.play_plan_stop_hint), ToastType.Warn)
                }
            }
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }

    }

    /**
     * 跳到播放的对应歌曲单元
     */
    fun skipToPosi(posi: Long) {
        // Shares mNextTime with onActionNextEvent, so a next tap followed by a jump within one
        // second sends only the first.
        if (System.currentTimeMillis() - mNextTime > 1000) {
            Constants.later_play_name = null
            mNextTime = System.currentTimeMillis()
            try {
                val controller = mediaController
                if (controller != null) {
                    val stateObj = controller.playbackState
                    val state = stateObj?.state ?: PlaybackStateCompat.STATE_NONE
                    if (state== PlaybackStateCompat.STATE_PLAYING || state== PlaybackStateCompat.STATE_PAUSED) {
                        val args = Bundle()
                        args.putInt("JUMP_CURRENT_PLAY_INDEX", posi.toInt())
                        controller.transportControls?.sendCustomAction("JUMP_CURRENT_PLAY_INDEX", args)
                        MainActivity.isClockClose = false
                    }else{
                        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.play_plan_stop_hint), ToastType.Warn)
                    }
                }
            } catch (e: Exception) {
                ExceptionUtil.printExceptionStackTrace(e)
            }
        }
    }

    /**
     * 删除播放列表中的歌曲
     */
    fun removeToPosi(posi: Long, isPlayUpdate: Boolean) {
        // The timestamp is written but not compared, so removals are never throttled yet they
        // block the next or jump that follows within a second.
        Constants.later_play_name = null
        mNextTime = System.currentTimeMillis()
        try {
            val controller = mediaController
            if (controller != null) {
                val stateObj = controller.playbackState
                val state = stateObj?.state ?: PlaybackStateCompat.STATE_NONE
                if (state== PlaybackStateCompat.STATE_PLAYING || state== PlaybackStateCompat.STATE_PAUSED) {
                    val args = Bundle()
                    args.putInt("REMOVE_QUEUEITEM_BY_INDEX", posi.toInt())
                    controller.transportControls?.sendCustomAction("REMOVE_QUEUEITEM_BY_INDEX", args)

                    // The clock flag is cleared only when the caller says the removal affects what
                    // is playing.
                    if (isPlayUpdate) {
                        MainActivity.isClockClose = false
                    }
                }else{
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.play_plan_stop_hint), ToastType.Warn)
                }

            }
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }

    }

    /**
     * 更新当前播放歌曲位置
     */
    fun removeAndUpdatePlayCurrent(posi: Long, isPlayUpdate: Boolean) {
        // Unlike the removal methods above, this neither clears later_play_name nor shows a hint
        // when playback is stopped; in that case it silently does nothing.
        try {
            val controller = mediaController
            if (controller != null) {
                val stateObj = controller.playbackState
                val state = stateObj?.state ?: PlaybackStateCompat.STATE_NONE
                if (state== PlaybackStateCompat.STATE_PLAYING || state== PlaybackStateCompat.STATE_PAUSED) {
                    val args = Bundle()
                    // The index goes as a Long here, while the jump and remove actions send an
                    // Int.
                    args.putLong("UPDATE_CURRENT_PLAY_INDEX", posi)
                    controller.transportControls?.sendCustomAction("UPDATE_CURRENT_PLAY_INDEX", args)


                    if (isPlayUpdate) {
                        MainActivity.isClockClose = false
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }

    }


    /**
     * Same contract as removeAndUpdatePlayCurrent: a Long argument, no hint and no throttle, and
     * it acts only while playing or paused.
     */
    fun removeCurrentLastSong(posi: Long, isPlayUpdate: Boolean) {
        try {
            val controller = mediaController
            if (controller != null) {
                val stateObj = controller.playbackState
                val state = stateObj?.state ?: PlaybackStateCompat.STATE_NONE
                if (state== PlaybackStateCompat.STATE_PLAYING || state== PlaybackStateCompat.STATE_PAUSED) {
                    val args = Bundle()
                    args.putLong("REMOVE_CURRENT_LAST_SONG", posi)
                    controller.transportControls?.sendCustomAction("REMOVE_CURRENT_LAST_SONG", args)
                    if (isPlayUpdate) {
                        MainActivity.isClockClose = false
                    }
                }
            }
        } catch (e: java.lang.Exception) {

            ExceptionUtil.printExceptionStackTrace(e)
        }
    }

    /**
     * Looked up again on each read, so it follows the current activity and is null once the
     * fragment is detached.
     */
    val mediaController: MediaControllerCompat?
        get() = if (mFragment.activity != null) MediaControllerCompat.getMediaController(mFragment.activity!!) else null


    /**
     * Splits whole seconds into hours, minutes and seconds for the short duration format; for
     * example 3725 gives 1, 2 and 5.
     */
    private fun makeShortTimeString(secs: Long): String {
        val durationformat: String
        val hours = secs / 3600
        val minutes = secs / 60 % 60
        val seconds = secs % 60

        // The format comes from the application context rather than the fragment, so it works even
        // without an attached activity.
        durationformat = LavaApplication.getContext().resources.getString(
                R.string.durationformatshort)

        /*
     * Provide multiple arguments so the format can be changed easily by
     * modifying the xml.
     */
        return String.format(durationformat, hours, minutes, seconds)
    }

    /**
     * Time left in the current plan: day_end minus now, in milliseconds, divided down to seconds;
     * for example 5 400 000 ms left gives 5400 seconds, that is 1, 30 and 0.
     */
    fun makePlanTimeString(): String {
        val currentPlanItem: PlanInfoDB = MainActivity.mCurrentPlanItem
        val secs: Long = (currentPlanItem.day_end-System.currentTimeMillis()) / 1000
        val hours = secs / 3600
        val minutes = secs / 60 % 60
        val seconds = secs % 60

        val durationformat = LavaApplication.getContext().resources.getString(
                R.string.durationformatlong)

        /*
     * Provide multiple arguments so the format can be changed easily by
     * modifying the xml.
     */
        return String.format(durationformat, hours, minutes, seconds)
    }

    /**
     * STATE_PLAYING shows the playing icon; paused, stopped, buffering and every other state show
     * the pause UI.
     */
    fun onPlaybackStateChangedEvent(state: PlaybackStateCompat) {
        LogUtils.d("播放状态:$state")
        // State changes that arrive after the fragment has left its activity are ignored.
        if (mFragment == null || mFragment.activity == null) {
            return
        }
        when (state.state) {
            PlaybackStateCompat.STATE_PLAYING -> (mFragment as PlayingFragment).setPlayingUI()//更新播放按钮图标
            else -> (mFragment as PlayingFragment).setPauseUI()
        }
    }


    /**
     * Once registered on a controller, it forwards session changes to the fragment; a null
     * playback state is dropped before reaching onPlaybackStateChangedEvent.
     */
    val mCallback: MediaControllerCompat.Callback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            super.onPlaybackStateChanged(state)
            if (state != null) {
                onPlaybackStateChangedEvent(state)//更新播放按钮图标
            }

        }

        override fun onSessionEvent(event: String?, extras: Bundle?) {
            super.onSessionEvent(event, extras)
            // Null or empty event names return before the branches below, so they do not clear
            // later_play_name.
            if (event == null || event.isEmpty()) {
                return
            }
            when (event) {
                "event_current_position" -> {//设置进度
                    if (extras == null) {
                        return
                    }
                    // Both values are read as milliseconds; a missing key yields 0 from
                    // Bundle.getInt.
                    val positionFromServer: Int = extras.getInt("args_current_position")
                    val durationFromServer: Int = extras.getInt("args_current_duration")
                    // Milliseconds are rounded to whole seconds before formatting; for example 30
                    // 400 ms becomes 30 s, shown as 0 min 30 s.
                    val timeString = makeShortTimeString(Math.round((positionFromServer.toFloat()) / 1000).toLong())
                    // The divisor reduces to the duration itself, so progress is position /
                    // duration × 100 + 1; for example 30 000 of 120 000 ms gives 25 + 1 = 26.
                    val progress = (positionFromServer.toFloat()) / (durationFromServer / 100f * 100) * 100 + 1
                    (mFragment as PlayingFragment).setProgress(timeString, progress)
                }
                "event_changed_program" -> {
                    // Every event except the position tick clears later_play_name, so a pending
                    // play-next name lasts only until the session reports a program change, stop
                    // or plan event.
                    Constants.later_play_name = null
                    (mFragment as PlayingFragment).setProgramUI()//切歌时更新界面
                }
                MusicPlayerLibConstant.EVENT_PLAY_STOP -> {
                    Constants.later_play_name = null
                    (mFragment as PlayingFragment).setPauseUI()
                }
                MusicPlayerLibConstant.EVENT_PLAY_PLAN_STOP -> {
                    Constants.later_play_name = null
                }
                "event_play_plan" -> {
                    Constants.later_play_name = null
                    if (MainActivity.mCurrentPlanItem != null) {
                    }
                }
                "event_play_brands" -> {
                    Constants.later_play_name = null
                    if (MainActivity.mCurrentPlanItem != null) {
                    }
                }
                "event_play_collect" -> {
                    Constants.later_play_name = null
                    if (MainActivity.mCurrentPlanItem != null) {
                    }
                }
                "event_play_playlist" -> {//播放歌单
                    Constants.later_play_name = null
                    if (MainActivity.mCurrentPlanItem != null) {
                    }
                }
                else -> Constants.later_play_name = null
            }
        }

        // Every metadata change refreshes the song name and the play list, and the like list too
        // when isHDL was true at construction.
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            super.onMetadataChanged(metadata)

            (mFragment as PlayingFragment).setMusicName()
            (mFragment as PlayingFragment).updatePlayList()
            if (isHDL) {
                (mFragment as PlayingFragment).getLikeList()
            }
        }
    }

    /**
     * 从我喜欢中删除
     */
    fun deleteSongToLike(songId: String,tsid: String) {
        // Removes the song from the liked program; on success the other screens are notified
        // before the fragment shows the unliked state.
        CollectAccess.deleteSongToProgram(songId,tsid,"0")
            .subscribe(object : ApiSubscribe<String>(){
                override fun onError(e: Throwable) {
                    // The error is reported through the base subscriber with this path before the
                    // fragment is told the like action failed.
                    if(e is ApiException){
                        e.errorMessage = e.errorMessage
                    }
                    // The base handler is given the request path and true before the fragment
                    // shows its error state.
                    super.onError(e, "/client/program/delSongForSelfBuildProgram", true)
                    (mFragment as PlayingFragment).likeError()
                }

                override fun onNext(msg: String) {
                    super.onNext(msg)
                    EventBus.getDefault().post(MeNewSongListOperateMessage())
                    (mFragment as PlayingFragment).likeSuccess(false)
                }
            })
    }
    /**
     * Success marks the song as liked in the fragment first and then posts the same refresh
     * message that deleteSongToLike posts.
     */
    fun addToMyLikeList(songId: Int,tsid: String) {
        CollectAccess.addToMyLikeList(songId,tsid).subscribe(object :
                ApiSubscribe<String>() {
            override fun onNext(msg: String) {
                super.onNext(msg)
                (mFragment as PlayingFragment).likeSuccess(true)
                EventBus.getDefault().post(MeNewSongListOperateMessage())
            }

            // Failures go to the base subscriber's default handling, then the fragment shows its
            // like error.
            override fun onError(e: Throwable?) {
                super.onError(e)
                (mFragment as PlayingFragment).likeError()
            }

        })
    }
}
