/*
 * Base player model that drives a MediaSessionCompat queue and a Playback object, leaving song
 * start, completion and program switching to subclasses. The queue lives in the session
 * controller, and each queue edit copies it, changes the copy and writes it back with setQueue.
 * The current position is not a field but the session queue title, stored as decimal text.
 * savePlay snapshots the playing song so that a later resumePlay can restore it.
 */
package com.telredor.radio.playerlib.playback.model

import android.os.Bundle
import android.os.Handler
import android.support.v4.media.session.MediaSessionCompat
import com.telredor.radio.playerlib.playback.Playback
import com.telredor.radio.playerlib.utils.MusicPlayerLibConstant
import com.ralnozo.core.bean.music.Music
import com.ralnozo.core.utils.JsonUtil

open class ModelPlay(var mSession: MediaSessionCompat?,
                     var mThreadHandler: Handler?,
                     var mLocalPlayback: Playback?) {


    /**
     * Id passed to Playback on pause and start, copied by savePlay and reset to empty by
     * clearPlayer.
     */
    var main_id = ""

    /**
     * 保存的主播
     */
    var saveMainId = ""

    /**
     * 是否保存了播放，切换的时候使用
     */
    var isSave = false
    /**
     * 保存的歌曲
     */
    var saveLastMusic: Music? = null
    /**
     * 保存的进度
     */
    var saveLastPosition = 0

    /**
     * 是否已经结束销毁
     */
    var isDestroy = false

    /**
     * 是否显示了4g提醒
     */
    var is4GAlertDialog = false

    /**
     * 是否需要继续播放上一次播放的节目
     */
    var isResumePlay = false

    /**
     * 音乐是否准备好
     */
    var isMusicPrepare = false


    /**
     * 播放节目
     */
    open fun startPlay(bundle: Bundle?) {
        isDestroy = false
    }

    /**
     * 暂停播放
     */
    open fun onPause(isUpdateLog: Boolean) {
        mLocalPlayback?.pause(isUpdateLog, main_id)
    }

    open fun onStop() {
        mLocalPlayback?.stop()
    }

    /**
     * 按下了切换到下一个
     */
    open fun onSkipToNext() {
        // Skipping reuses the completion hook, so the subclass's onCompleted decides what plays
        // next.
        onCompleted()
    }

    /**
     * 继续播放
     */
    open fun onPlay() {
        mLocalPlayback?.start(main_id)
    }

    /**
     * 播放完成
     */
    open fun onCompleted() {}

    /**
     * 播放歌曲
     */
    open fun onSkipToQueueItem(position: Int) {
        // 正在准备歌曲信息 点击没用 等他准备好吧 不然一堆错乱
        if (isMusicPrepare) {
            // On success this method leaves isMusicPrepare true after handing off to
            // startPlayToQueueItem; only the failure branches below reset it here, so later taps
            // return at this guard until something clears it.
            return
        }
        // 会话不存在 直接结束
        if (mSession == null || mSession?.controller == null) {
            isMusicPrepare = false
            onCompleted()
            return
        }
        // 会话列表需要做判断  不然很容易出现问题
        val queue = mSession?.controller?.queue
        // A missing or empty queue is handled like the end of playback.
        if (queue == null || (mSession != null && mSession?.controller != null && queue.size == 0))  {
            isMusicPrepare = false
            onCompleted()
            return
        }

        // 准备下首歌信息
        isMusicPrepare = true
        // getOrNull gives null for a position outside the queue, such as 5 in a five-item queue.
        val item = getQueueItemByIndex(position)
        if (item == null) {
            isMusicPrepare  = false
            onCompleted()
            return
        }
        val extras = item.description?.extras
        val jsonString = extras?.getString(MusicPlayerLibConstant.ARGS_SONG_BEAN)
        // The song is stored as JSON text in the item extras under ARGS_SONG_BEAN; a missing
        // string or a failed parse ends playback like an empty queue.
        val music = JsonUtil.fromJson(jsonString, Music::class.java)
        if (music == null) {
            isMusicPrepare  = false
            onCompleted()
            return
        }
        startPlayToQueueItem(music, position, item)
    }

    /**
     * 播放歌曲
     */
    open fun startPlayToQueueItem(music: Music?, position: Int, queueItem: MediaSessionCompat.QueueItem) {}


    /**
     * 处理换台功能
     */
    open fun startPlayProgram(index: Int) {}


    /**
     * 检查是不是最后一个音乐了
     */
    fun isLastPosition() : Boolean {
        // Example: index 2 in a five-item queue gives 2 < 4, which is true; index 4 gives false.
        // An empty queue compares against -1.
        return getCurrentIndex() < (mSession?.controller?.queue?.size ?: 0) - 1
    }

    /**
     * 预加载下一首
     */
    open fun onPreLoadNext() {}

    /**
     * 获取当前的index
     */
    fun getCurrentIndex() : Int {
        // A missing title counts as index 0; a title that is not a number makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(mSession?.controller?.queueTitle?.toString() ?: "0")
    }

    /**
     * 获取当前队列的item
     */
    fun getQueueItemByIndex(index: Int): MediaSessionCompat.QueueItem? {
        return mSession?.controller?.queue?.getOrNull(index)
    }


    /**
     * 是否存在缓存
     */
    fun isUrlCache(path: String): Boolean {
        return mLocalPlayback?.checkUrlCache(path) ?: false
    }

    /**
     * 添加队列
     */
    fun addItemToSessionQueue(index: Int, music: Music, item: MediaSessionCompat.QueueItem): Boolean {
        val queue = mSession?.controller?.queue ?: return false
        // Inserting the new item at index and then removing index + 1 replaces the item in place:
        // [A,B,C] with index 1 becomes [A,N,B,C] and then [A,N,C]. The new item keeps the old
        // title, description and picture URL, and its id is the index.
        queue.add(index, ModelPlayUtil.createQueueItem(music, "${item.description.title}", "${item.description.description}", item.description.extras?.getString(MusicPlayerLibConstant.ARGS_PIC_URL), index))
        queue.removeAt(index + 1)
        mSession?.setQueue(queue)
        return true
    }

    /**
     * 删除列表歌曲
     */
    fun removeQueueByIndex(index: Int): Boolean {
        val queue = mSession?.controller?.queue ?: return false
        // After the removal, the song that slid into this index starts playing; removing the last
        // item leaves nothing there, so onCompleted runs.
        onPause(true)
        queue.removeAt(index)
        mSession?.setQueue(queue)
        onSkipToQueueItem(index)
        return true
    }



    /**
     * 删除列表歌曲 不跳转下一首
     */
    fun removeQueueByIndexDontJump(index: Int): Boolean {
        val queue = mSession?.controller?.queue ?: return false
        queue.removeAt(index)
        mSession?.setQueue(queue)
        return true
    }

    /**
     * 更新当前的index
     */
    fun updateCurrentIndex(index: Long): Boolean {
        // The index is written only when a queue title already exists, as the text that
        // getCurrentIndex parses.
        mSession?.controller?.queueTitle ?: return false
        mSession?.setQueueTitle("$index")
        return true
    }

    /**
     * 清空播放队列
     */
    fun clearQueue(): Boolean {
        val queue = mSession?.controller?.queue ?: return false
        queue.clear()
        mSession?.setQueue(queue)
        return true
    }

    /**
     * 销毁
     */
    fun onDestroy() {
        isDestroy = true
    }

    /**
     * 保存播放
     */
    fun savePlay() {
        if (mLocalPlayback == null) {
            return
        }
        // Records song, position and main_id so that resumePlay can return to this point.
        isSave = true
        this.saveLastMusic = mLocalPlayback?.currentMusic
        this.saveLastPosition = mLocalPlayback?.currentPosition ?: 0
        this.saveMainId = main_id
    }





    fun resumePlay() {
        if (mLocalPlayback == null) {
            return
        }
        // With a saved song, play resumes at the saved position; without a save, isResumePlay is
        // set and the session is asked to skip to the next item. isSave is cleared either way, so
        // a second call takes the skip path.
        if (isSave) {
            if (saveLastMusic != null) {
                this.mLocalPlayback?.play(saveLastMusic!!, saveMainId, saveLastPosition)
            }
        }else {
            isResumePlay = true
            mSession?.controller?.transportControls?.skipToNext()
        }
        isSave = false
    }



    companion object {
        val TYPE_START_WAIT = 1
        val TYPE_NEXT_WAIT = 2
    }

    /**
     * 清除播放内容
     */
    open fun clearPlayer() {
        // Program keys in the session extras are blanked and the event is sent so session
        // listeners see the change.
        val extras = mSession?.controller?.extras
        extras?.putString("args_program_detail", null)
        main_id = ""
        extras?.putString("args_program_id", "")
        extras?.putString(MusicPlayerLibConstant.ARGS_B_DJ_ID, "")
        extras?.putString("args_play_type", "")
        extras?.putString("args_b_brand_id", "")
        extras?.putInt("args_program_type", -1)
        mSession?.setExtras(extras)
        mSession?.sendSessionEvent("event_changed_program", null)
    }
}
