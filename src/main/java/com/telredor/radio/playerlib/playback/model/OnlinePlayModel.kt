/*
 * Plays a list of programs in order, turning each program into a media-session queue of songs,
 * then moving from song to song, from program to program, and back to the first program after the
 * last. startPlayProgram loads a program's songs from the local database or from the network. It
 * publishes them as the session queue through generateProgramPlayList and starts item 0.
 * startPlayToQueueItem plays each song from a completed download, a cached URL or a fetched URL.
 * onCompleted runs after each song ends and after every failure, and decides whether to skip to
 * the next item, load the next program or loop. The session's queue title holds the current queue
 * index as a decimal string; playOnline and the failure paths write it and onCompleted reads it.
 */
package com.telredor.radio.playerlib.playback.model

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.MediaSessionCompat.QueueItem

import com.PlayType
import com.telredor.radio.playerlib.R
import com.telredor.radio.playerlib.log.PlayLogModelImp
import com.telredor.radio.playerlib.playback.Playback
import com.telredor.radio.playerlib.playback.PlaybackManager
import com.telredor.radio.playerlib.utils.MusicPlayerLibConstant
import com.ralnozo.core.application.BaseApplication
import com.ralnozo.core.bean.ApiResponse
import com.ralnozo.core.bean.music.Music
import com.ralnozo.core.bean.program.ProgramDetailBean
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.db.MusicDaoUtil
import com.ralnozo.core.db.ProgramInfoDBDaoUtil
import com.ralnozo.core.db.SongBelongedDBDaoUtil
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.MusicAccess
import com.ralnozo.core.net.access.api.ProgramAccess
import com.ralnozo.core.utils.JsonUtil
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.LogUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.SharedPreferencesUtils
import com.ralnozo.core.utils.StringUtils
import com.ralnozo.core.utils.TimeUtilsV2
import com.ralnozo.core.utils.ToastUtils

import java.util.ArrayList
import java.util.Collections

/**
 * Description: 在线播放
 */
abstract class OnlinePlayModel
    (session: MediaSessionCompat?, threadHandler: Handler?, localPlayback: Playback?): ModelPlay(session, threadHandler, localPlayback) {
    // Programs in play order, indexed by mProgramPosition. When this is null or empty, onCompleted
    // shows a warning toast and calls uploadActionLogError instead of advancing.
    var mProgramDetailBeanArrayList: ArrayList<ProgramDetailBean>? = null


    // Index of the current program. startPlayProgram sets it before the detail loads, so a failed
    // load still makes onCompleted advance from this program.
    var mProgramPosition: Int = 0

    // Set true when the program at position 0 yields no songs. Cleared whenever any program detail
    // with songs is applied.
    var isError = false

    // Counts programs whose detail failed or came back empty, or whose whole queue failed. When it
    // equals the program list size at the end of the list, onCompleted stops instead of looping.
    var isProgramError = 0

    // Counts song failures in the current program and is reset by startPlayProgram. onCompleted
    // compares it with the session queue size to find a program in which no song played.
    var isMusicError = 0


    // True from startPlay until the first loop back to program 0. While it is set,
    // generateProgramPlayList shuffles each new queue; later passes keep the program's own order.
    var isFirst = false

    // Media id to keep at the head of the first shuffled queue when the saved play type is
    // recently.
    var mFirstTsid: String = ""

    var isGetUrlErrorCopyright = false

    // Runs the superclass first, then resets both error counters and sets isFirst so that the
    // first queue built is shuffled.
    override fun startPlay(bundle: Bundle?) {
        super.startPlay(bundle)

        isProgramError = 0
        isMusicError = 0
        isFirst = true

    }


    override fun onPause(isUpdateLog: Boolean) {
        super.onPause(isUpdateLog)

    }

    // Checks run in this order: a destroyed model or the global interrupt flag returns at once. An
    // interrupt record stops advancing. The one-shot delay-stop and delay-next flags each consume
    // themselves and return before any move to the next song or program.
    @SuppressLint("RestrictedApi")
    override fun onCompleted() {
        if (isDestroy) return
        if (Constants.isPlayInterrupt) return
        // Checked only when not resuming. A non-null record from checkPlayInterrupt halts here,
        // and the record is sent to the session as JSON.
        if (!isResumePlay && mLocalPlayback != null) {
            val interruptDBBean =
                ModelPlayUtil.checkPlayInterrupt(mLocalPlayback!!.getCurrentPosition())
            interruptDBBean?.let {
                val bundle = Bundle()
                bundle.putString("args_interrupt_bean", JsonUtil.toJson(it))
                mSession!!.sendSessionEvent("event_play_interrupt_count", bundle)
                return
            }
        }
        // Cleared so that the next completion checks for an interrupt again.
        isResumePlay = false
        super.onCompleted()
        // A completion caused by the 4G alert does not record lastCompletedTime; the alert flag is
        // consumed instead.
        if (!is4GAlertDialog) {
            PlayLogModelImp.lastCompletedTime = TimeUtilsV2.getServiceTime()
        } else {
            is4GAlertDialog = false
        }
        if (PlaybackManager.isDelayStop) {
            // One-shot: pause through the transport controls and tell the session the planned stop
            // fired.
            PlaybackManager.isDelayStop = false
            if (mSession != null) {
                mSession!!.controller.transportControls.pause()
                mSession!!.sendSessionEvent(MusicPlayerLibConstant.EVENT_PLAY_PLAN_STOP, null)
            }
            return
        } else if (PlaybackManager.isDelayNextPlay) {
            // One-shot: the start-play event is sent and the method returns without advancing on
            // its own.
            PlaybackManager.isDelayNextPlay = false
            if (mSession != null) {
                mSession?.sendSessionEvent("event_start_play", null)
            }
            return
        }
        if (mProgramDetailBeanArrayList.isNullOrEmpty()) {
            ToastUtils.getInstance().showShortToast("此歌单中无可播放内容", ToastType.Warn)
            uploadActionLogError()
            return
        }
        // Without a session queue there is no song index to advance, so only program-level
        // stepping happens below.
        val queue = if (mSession == null) null else mSession?.controller?.queue
        if (null == queue) {
            try {
                // At the last program, either stop with a toast or loop. For example, with 3
                // programs and isProgramError at 3, every program failed, so looping is refused.
                if (mProgramPosition == mProgramDetailBeanArrayList!!.size - 1) {  //整个节目列表播放完毕，循环播放
                    LogUtils.d("整个节目列表播放完毕，开始循环播放")
                    if (isGetUrlErrorCopyright) {
                        ToastUtils.getInstance().showShortToast("播放失败，版权限制", ToastType.Warn)
                        uploadActionLogErrorCopyright()
                    } else if (isProgramError == mProgramDetailBeanArrayList!!.size) {
                        ToastUtils.getInstance().showShortToast(
                            "此歌单中无可播放内容",
                            ToastType.Warn
                        )
                        uploadActionLogError()
                    } else if (mProgramDetailBeanArrayList != null && mProgramDetailBeanArrayList!!.size == 1 && isMusicError == mSession?.controller?.queue?.size) {
                        ToastUtils.getInstance().showShortToast(
                            "此歌单中无可播放内容",
                            ToastType.Warn
                        )
                        uploadActionLogError()
                    } else {
                        // Looping clears the counters and isFirst, so the second pass is not
                        // reshuffled, then restarts at program 0.
                        isFirst = false
                        isMusicError = 0
                        isProgramError = 0
                        startPlayProgram(0)
                    }
                    return
                }
                if (mProgramPosition < mProgramDetailBeanArrayList!!.size - 1) {
                    startPlayProgram(mProgramPosition + 1)
                }
                return
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //判断队列是否已经播放完
        val queueTitle = mSession?.controller?.queueTitle
        // The queue title is read as the current index; a missing or non-numeric title counts as
        // 0. For example, title "2" in a 5-item queue skips to item 3.
        val queueTitleNum = queueTitle?.toString()?.toIntOrNull() ?: 0
        val maxSongListSize = mSession?.controller?.queue?.size ?: 0
        if (queueTitleNum < maxSongListSize - 1) {
            LogUtils.d("当前歌曲播放完毕，开始下一首播放")
            if (mSession != null) {
                mSession?.controller?.transportControls?.skipToQueueItem(queueTitleNum + 1L)
            }
        } else if (mProgramPosition < mProgramDetailBeanArrayList!!.size - 1) {
            LogUtils.d("当前节目播放完毕，开始下一个节目")
            // The queue is used up but programs remain. If the song failures equal the queue size,
            // no song in this program played, so the program counts as failed before the next one
            // loads.
            if (isMusicError == mSession?.controller?.queue?.size) {
                isProgramError += 1
            }
            startPlayProgram(mProgramPosition + 1)
        } else if (mProgramPosition == mProgramDetailBeanArrayList!!.size - 1) {  //整个节目列表播放完毕，循环播放
            LogUtils.d("整个节目列表播放完毕，开始循环播放")
            if (isGetUrlErrorCopyright) {
                ToastUtils.getInstance().showShortToast("播放失败，版权限制", ToastType.Warn)
                uploadActionLogErrorCopyright()
            }else{
                // The all-failed checks run only when a queue exists; otherwise the method loops
                // straight to program 0.
                if (mSession?.controller?.queue != null) {
                    if (isProgramError == mProgramDetailBeanArrayList!!.size) {
                        ToastUtils.getInstance().showShortToast(
                            "此歌单中无可播放内容",
                            ToastType.Warn
                        )
                        uploadActionLogError()
                        return
                    } else if (mProgramDetailBeanArrayList != null && mProgramDetailBeanArrayList!!.size == 1 && isMusicError == mSession?.controller?.queue!!.size) {
                        ToastUtils.getInstance().showShortToast(
                            "此歌单中无可播放内容",
                            ToastType.Warn
                        )
                        uploadActionLogError()
                        return
                    }
                }
                isFirst = false
                isMusicError = 0
                isProgramError = 0
                startPlayProgram(0)
            }
        }
    }


    // Loads the program at rvPosition and starts its first song. A cached detail in ProgramInfoDB
    // with songs is used first; otherwise the detail is fetched through ProgramAccess. Both paths
    // store the program in the session extras, build the queue, save its id under both preference
    // keys and skip to item 0. Empty or failed details go to onCompleted, which moves on to the
    // next program.
    override fun startPlayProgram(rvPosition: Int) {
        if (isDestroy) return
        super.startPlayProgram(rvPosition)
        // Runs after the destroy check and the superclass call: song failures restart at zero for
        // each program, and the position is stored before loading.
        isMusicError = 0
        mProgramPosition = rvPosition
        val programDB =
            ProgramInfoDBDaoUtil.getInstance().queryItem_PId(mProgramDetailBeanArrayList?.get(rvPosition)?.program_id)
        var hasDBDetail = false
        var programDetailBean: ProgramDetailBean? = null
        if (programDB != null) {
            // A null or blank stored JSON becomes "", so no parse is attempted.
            val programJson = programDB.program_json?.run {
                if (isBlank())
                    ""
                else
                    this
            } ?: ""

            if (programJson.isNotBlank()) {
                programDetailBean = JsonUtil.fromJson(
                    programJson,
                    ProgramDetailBean::class.java
                )
                // The database copy counts only if it parses and has at least one song; otherwise
                // the network path runs.
                hasDBDetail = programDetailBean != null && !ListUtils.isEmpty(programDetailBean.list)
            }
        }
        val lastPlayId = SharedPreferencesUtils.getInstance().getString("key_play_program_id", "")
        val maxSongListSize = mSession?.controller?.queue?.size ?: 0
        val queueTitle = mSession?.controller?.queueTitle
        val queueTitleNum =
            if (queueTitle == null) 0 else mSession?.controller?.queueTitle?.toString()?.toInt() ?: 0
        val currentProgramId = mProgramDetailBeanArrayList?.get(mProgramPosition)?.program_id ?: ""
        // Replaying a one-program list: if the queue sits on its last item and the saved program
        // id matches, the existing queue restarts at item 0 without being rebuilt or reloaded.
        if (mProgramDetailBeanArrayList!!.size == 1 &&
            maxSongListSize != 0 &&
            maxSongListSize - 1 == queueTitleNum &&
            StringUtils.equals(lastPlayId, currentProgramId)
        ) {
            onSkipToQueueItem(0)
            return
        }
        if (hasDBDetail) {
            if (programDetailBean?.list.isNullOrEmpty()) {
                if (mProgramPosition == 0) {
                    isError = true
                }
                onCompleted()
                return
            }
            programDetailBean?.let {
                isError = false
                setSessionProgramBean(it)
                generateProgramPlayList(it)
                SharedPreferencesUtils.getInstance()
                    .setString("key_play_program_id", it.program_id)
                SharedPreferencesUtils.getInstance()
                    .setString("key_current_play_program_id", it.program_id)
                onSkipToQueueItem(0)
            }
        } else {
            // Offline, or on mobile data with IS_PAUSE set, the method shows the network toast and
            // returns without calling onCompleted, so playback stops at this program.
            if (NetWorkUtils.isConnected() == false || (NetWorkUtils.checkNetWorkIsMobile() && SharedPreferencesUtils.getInstance()
                    .getBoolean(SharedPreferencesUtils.IS_PAUSE, false))
            ) {
                ToastUtils.getInstance().showShortToast(
                    BaseApplication.getContext().resources.getString(R.string.network_disconnect),
                    ToastType.NetFailur
                )
                return
            }
            val programId = mProgramDetailBeanArrayList?.get(mProgramPosition)?.program_id ?: ""
            // A blank program id is treated like an empty program: isError is set for the first
            // program and the method moves on.
            if (programId.isBlank()) {
                if (mProgramPosition == 0) {
                    isError = true
                }
                onCompleted()
                return
            }
            ProgramAccess.getProgramDetail(
                programId,
            ).subscribe(object : ApiSubscribe<ProgramDetailBean>() {
                // A detail with songs is applied in the same way as the database path. A null or
                // empty detail counts as a program failure and advances.
                override fun onNext(detailBean: ProgramDetailBean?) {
                    super.onNext(detailBean)
                    if (detailBean != null && !detailBean.list.isEmpty()) {
                        isError = false
                        setSessionProgramBean(detailBean)
                        generateProgramPlayList(detailBean)
                        SharedPreferencesUtils.getInstance()
                            .setString("key_play_program_id", detailBean.program_id)
                        SharedPreferencesUtils.getInstance()
                            .setString("key_current_play_program_id", detailBean.program_id)
                        onSkipToQueueItem(0)
                    } else {
                        isProgramError += 1
                        if (mProgramPosition == 0) {
                            isError = true
                        }
                        this@OnlinePlayModel.onCompleted()
                    }
                }

                // A request failure also counts toward isProgramError, so the end-of-list check
                // can stop looping once every program has failed.
                override fun onError(e: Throwable) {
                    super.onError(e, "/client/GetAudioContent/getProgramDetail", false)
                    isProgramError += 1
                    if (mProgramPosition == 0) {
                        isError = true
                    }
                    this@OnlinePlayModel.onCompleted()
                }

            })
        }
    }

    // Called whenever onCompleted stops because nothing in the list can be played.
    abstract fun uploadActionLogError()

    // Called instead of looping when isGetUrlErrorCopyright is set at the end of the list.
    abstract fun uploadActionLogErrorCopyright()

    // Builds the session queue from the program's songs and skips entries with a blank tsid. Each
    // item uses the stored Music row when one exists, otherwise a minimal Music built from the
    // entry. The entry's original index i is passed on, so skipped entries leave gaps: 4 entries
    // with the second blank give items built with 0, 2 and 3.
    fun generateProgramPlayList(programDetailBean: ProgramDetailBean) {
        val songList = ArrayList<QueueItem>()
        for (i in 0..programDetailBean.list.size - 1) {
            //判断是否是可播放音乐
            if (!programDetailBean.list[i].tsid.isBlank()) {
                val localMusicDb = MusicDaoUtil.getInstance()
                    .queryMusicByTsid(programDetailBean.list[i].tsid)
                val music =
                    localMusicDb ?: Music().apply {
                        tsid = programDetailBean.list[i].tsid
                        name = programDetailBean.list[i].song_name
                        title = programDetailBean.list[i].song_name
                        duration = programDetailBean.list[i].duration
                        artistName = programDetailBean.list[i].artists_name
                    }
                songList.add(
                    ModelPlayUtil.createQueueItem(
                        music,
                        programDetailBean.program_name,
                        programDetailBean.program_id,
                        programDetailBean.picsrc, i
                    )
                )
            }
        }
        // Shuffles only on the first pass. With play type recently, the item whose media id equals
        // mFirstTsid is taken out, the rest are shuffled, and it goes back in at index 0; if no
        // item matches, the whole queue is shuffled.
        if (isFirst) {
            val playType = SharedPreferencesUtils.getInstance()
                .getString("key_program_play_type", "")
            if (playType == PlayType.recently.name) {  //保持当前歌曲排在第一位，其余歌曲随机排序
                var firstQueueItem: QueueItem? = null
                for (queueItem in songList) {
                    if (mFirstTsid == queueItem.description.mediaId) {
                        if (songList.remove(queueItem)) {
                            firstQueueItem = queueItem
                        }
                        break
                    }
                }
                if (firstQueueItem == null) {
                    Collections.shuffle(songList)
                } else {
                    Collections.shuffle(songList)
                    songList.add(0, firstQueueItem)
                }
            } else {
                Collections.shuffle(songList)
            }
        }

        // Replaces the whole session queue; the queue title is not reset here.
        mSession?.setQueue(songList)
    }

    // Adds the program detail as JSON under args_program_detail to the session's current extras,
    // then sends the program-changed event.
    private fun setSessionProgramBean(programDetailBean: ProgramDetailBean) {
        val extras = mSession?.controller?.extras
        extras?.putString("args_program_detail", JsonUtil.toJson(programDetailBean))
        mSession?.setExtras(extras)
        mSession?.sendSessionEvent("event_changed_program", null)
    }


    override fun onSkipToQueueItem(position: Int) {
        if (isDestroy) return
        super.onSkipToQueueItem(position)

    }


    // Chooses a source for one song. A completed download is played from its stored path after
    // being added to the queue. Otherwise a cached URL plays directly. Offline shows a toast and
    // stops. Mobile data with mobile play disabled raises the 4G alert event and sets
    // is4GAlertDialog. In every other case the URL is fetched asynchronously by
    // StartPlayToQueueItemSubscriber.
    override fun startPlayToQueueItem(music: Music?, index: Int, queueItem: QueueItem) {
        if (isDestroy) return
        val downloaded =
            SongBelongedDBDaoUtil.getInstance().queryMusicByTsidAndDownloadStatus(
                music?.tsid,
                "completed"
            );
        if (downloaded == null) {
            if (isUrlCache(music?.downloadPath ?: "")) {
                playOnline(index, music, queueItem)
                return
            } else if (NetWorkUtils.isConnected() == false) {
                ToastUtils.getInstance().showShortToast(
                    BaseApplication.getContext().resources.getString(R.string.network_disconnect),
                    ToastType.NetFailur
                )
                // isMusicPrepare is cleared on every exit that does not reach playOnline.
                isMusicPrepare = false
                return
            } else if (NetWorkUtils.checkNetWorkIsMobile() && !SharedPreferencesUtils.getInstance()
                    .getBoolean(SharedPreferencesUtils.KEY_NETWORK_IS_MOBILE_PLAY, true)
            ) {
                mSession?.sendSessionEvent("event_online_4g_alert_dialog", null)
                is4GAlertDialog = true
                isMusicPrepare = false
                return
            }
            try {
                MusicAccess.getUrl(queueItem.description.mediaId).subscribe(
                    StartPlayToQueueItemSubscriber(this, index, queueItem)
                )
            } catch (e: Exception) {
                // A synchronous failure counts as a song failure. The queue title is set to this
                // index so that onCompleted advances to index + 1.
                e.printStackTrace()
                isMusicError += 1
                isMusicPrepare = false
                mSession?.setQueueTitle("" + index.toString())
                onCompleted()
                return
            }
        } else {
            try {
                isGetUrlErrorCopyright = false
                val dbMusic = MusicDaoUtil.getInstance().queryMusicByTsid(downloaded.song_tsid)
                dbMusic?.run {
                    downloadPath = downloaded.download_path;
                }
                // Failures on the downloaded path do not add to isMusicError. They set the queue
                // title and advance in the same way.
                if (dbMusic == null) {
                    isMusicPrepare = false
                    mSession?.setQueueTitle("" + index.toString())
                    onCompleted()
                    return
                }
                if (!addItemToSessionQueue(index, dbMusic, queueItem)) {
                    isMusicPrepare = false
                    mSession?.setQueueTitle("" + index.toString())
                    onCompleted()
                    return
                }
                playOnline(index, dbMusic, queueItem)
            } catch (e: Exception) {
                isMusicPrepare = false
                mSession?.setQueueTitle("" + index.toString())
                onCompleted()
                e.printStackTrace()
            }
        }
    }

    // Work is posted to mThreadHandler, so if the handler is null nothing runs. It sets the queue
    // title that onCompleted later reads, updates the metadata, makes the session active and plays
    // with main_id. A null music updates the session but plays nothing.
    fun playOnline(
        index: Int,
        music: Music?,
        queueItem: QueueItem?
    ) {
        mThreadHandler?.post(object : Runnable {
            override fun run() {
                isMusicPrepare = false
                mSession?.setQueueTitle("" + index.toString())
                mSession?.setMetadata(ModelPlayUtil.createMetadata(queueItem))
                if (music != null) {
                    if (!mSession!!.isActive) {
                        mSession!!.isActive = true
                    }
                    mLocalPlayback?.play(music, this@OnlinePlayModel.main_id)
                }
            }
        })
    }


    // On Wi-Fi only, and only when isLastPosition() returns true, fetches the URL of the next
    // queue item ahead of time and passes it to preLoad.
    override fun onPreLoadNext() {
        if (!NetWorkUtils.isWifiConnected()) return
        if (isLastPosition()) {
            val tempIndex = getCurrentIndex() + 1
            val queueItem = getQueueItemByIndex(tempIndex)
            queueItem?.run {
                val music = JsonUtil.fromJson(
                    description?.extras?.getString(MusicPlayerLibConstant.ARGS_SONG_BEAN),
                    Music::class.java
                )

                val downloaded =
                    SongBelongedDBDaoUtil.getInstance().queryMusicByTsidAndDownloadStatus(
                        music?.tsid,
                        "completed"
                    );
                // A completed download or a cached URL needs no preload.
                if (downloaded != null) {
                    return
                }
                if (isUrlCache(music?.downloadPath ?: ""))
                    return
                // The network toast here is shown without changing any playback state.
                if (NetWorkUtils.isConnected() == false || (NetWorkUtils.checkNetWorkIsMobile() && SharedPreferencesUtils.getInstance()
                        .getBoolean(SharedPreferencesUtils.IS_PAUSE, false))
                ) {
                    ToastUtils.getInstance().showShortToast(
                        BaseApplication.getContext().resources.getString(R.string.network_disconnect),
                        ToastType.NetFailur
                    )
                    return
                }
                try {
                    MusicAccess.getUrl(description.mediaId)
                        .subscribe(object : ApiSubscribe<ApiResponse<Music>>() {
                            override fun onNext(apiResponse: ApiResponse<Music>) {
                                super.onNext(apiResponse)
                                // A response counts only if it has a non-blank tsid. The server
                                // path becomes downloadPath, and preloading happens only if the
                                // item was added to the session queue.
                                if (apiResponse.data != null && !apiResponse.data!!.tsid.isNullOrBlank()) {
                                    apiResponse.data!!.downloadPath = apiResponse.data!!.path
                                    if (addItemToSessionQueue(tempIndex, apiResponse.data, queueItem)) {  //如果获取播放链接成功并且加入待播放列表成功
                                        mLocalPlayback?.preLoad(apiResponse.data)
                                    }
                                }
                            }

                            // A preload failure is only reported through the base subscriber; it
                            // does not touch the error counters or advance playback.
                            override fun onError(e: Throwable) {
                                super.onError(e, "/SelectUrl/getUrl", false)
                            }
                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
            }
        }

    }

}
