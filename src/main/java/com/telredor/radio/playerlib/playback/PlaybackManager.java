/*
 * Routes media-session commands and custom actions to the active play model, and reports player
 * state back to the hosting service. It runs its own looper thread. Custom actions and
 * skip-to-next are posted to that thread's handler, which is also passed to every model and
 * interrupt player it creates. Play, pause, stop and player callbacks run on the calling thread.
 * Each start request either replaces the current model at once or, while something plays and the
 * switch setting isn't 1, is parked in nextBundle and nextPlayType until action_start_play_next
 * replays it. The static currentBundle holds the running request: plan requests in it make play,
 * active pause, stop and model switches upload start or stop logs, and Constants.isPlayInterrupt
 * empties the advertised actions and sends completions to the interrupt player too.
 */
package com.telredor.radio.playerlib.playback;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import com.PlayType;
import com.telredor.radio.playerlib.ClearPlayListMsg;
import com.telredor.radio.playerlib.StopInterrupeMsg;
import com.telredor.radio.playerlib.playback.model.BrandOnlineModel;
import com.telredor.radio.playerlib.playback.model.BrandsModel;
import com.telredor.radio.playerlib.playback.model.CollectModel;
import com.telredor.radio.playerlib.playback.model.DJOnlineModel;
import com.telredor.radio.playerlib.playback.model.GenreOnlineModel;
import com.telredor.radio.playerlib.playback.model.InterruptPlay;
import com.telredor.radio.playerlib.playback.model.LocalPlayListModel;
import com.telredor.radio.playerlib.playback.model.ModelPlay;
import com.telredor.radio.playerlib.playback.model.OnlineIndustryModel;
import com.telredor.radio.playerlib.playback.model.PlanModel;
import com.telredor.radio.playerlib.playback.model.PlayListModel;
import com.telredor.radio.playerlib.playback.model.SceneOnlineModel;
import com.ralnozo.core.bean.db.InterruptInfoDB;
import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.AppAccess;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Manage the interactions among the container service, the play models and the actual playback.
 */
public class PlaybackManager extends HandlerThread implements Playback.Callback {
    /**
     * Also used as the name of the looper thread started in the constructor and as the log tag in
     * onCustomAction.
     */
    public static final String TAG = "PlaybackManager";
    /**
     * Hooks of the hosting service: told of start, stop, state changes, notification needs and
     * progress requests.
     */
    private PlaybackServiceCallback mServiceCallback;
    public final static int CURRENT_MUSIC_NULL = -1;
    private MediaSessionCallback mediaSessionCallback;
    private Playback mPlayback;
    private Handler threadHandler;
    MediaSessionCompat mSession;
    /**
     * Static, so shared by every instance: the extras of the request whose model is now playing.
     * Plan extras here drive the plan start and stop log uploads, and the session's stop sets it
     * back to null.
     */
    public static Bundle currentBundle;
    /**
     * A start request held back because something was playing when it arrived; paired with
     * nextPlayType and replayed by actionStartPlayNext.
     */
    private Bundle nextBundle;
    /**
     * The active play model; null until the first start request, so nearly every handler checks it
     * before use.
     */
    private ModelPlay modelPlay;
    /**
     * Picks which starter actionStartPlayNext calls for nextBundle; null until a request is first
     * deferred.
     */
    private PlayType nextPlayType;
    /**
     * Player for the current interrupt; replaced by each action_play_interrupt and stopped by the
     * session's pause.
     */
    private InterruptPlay interruptPlay;
    /**
     * Set by action_delay_stop; every deferred start request clears it, and so does every plan
     * start, whichever branch it takes.
     */
    public static boolean isDelayStop = false;
    /**
     * Set true whenever a start request is deferred instead of played.
     */
    public static boolean isDelayNextPlay = false;

    /**
     * 构造函数，初始化playback  mediaSessionCallback  threadhandler
     *
     * @param playback
     * @param serviceCallback
     * @param param
     */
    public PlaybackManager(Playback playback, PlaybackServiceCallback serviceCallback, MediaSessionCompat param) {
        // super(TAG) names the thread. start() must run before getLooper(), which returns null for
        // a thread that isn't started and otherwise waits until the looper exists.
        super(TAG);
        start();
        // Handler bound to this thread's looper; it is also given to every model and interrupt
        // player created below.
        threadHandler = new Handler(getLooper());
        mPlayback = playback;
        // Registers this manager so status, completion, error and preload events from the player
        // reach the Callback methods below.
        mPlayback.setCallback(this);
        mediaSessionCallback = new MediaSessionCallback();
        mServiceCallback = serviceCallback;
        this.mSession = param;
    }

    /**
     * Get player core
     * 获取当前的播放器
     *
     * @return
     */
    public Playback getPlayback() {
        return mPlayback;
    }

    /**
     * Receive calls from control panel
     *
     * @return
     */
    public MediaSessionCallback getMediaSessionCallback() {
        return mediaSessionCallback;
    }

    /**
     * Handle a request to play music
     * 开始播放的逻辑处理
     * 先调用服务的方法，更改播放状态
     * 再调用 模型的播放方法
     */
    public void handlePlayRequest() {
        // The service is told first, even when no model exists yet; only then does the model play
        // and a plan in currentBundle get its start log.
        mServiceCallback.onPlaybackStart();
        if (modelPlay != null) {
            modelPlay.onPlay();
            // startPlan uploads only when currentBundle holds a plan request, so resuming a paused
            // plan sends a fresh start log.
            startPlan();
        }
    }

    /**
     * 暂停，默认是主动暂停
     *
     * @param isActivePause
     */
    public void handlePauseRequest(boolean isActivePause) {
        // Nothing happens unless the player is playing, so pausing an already paused player sends
        // no second stop log and doesn't reach the model.
        if (mPlayback.isPlaying()) {
            if (modelPlay != null) {
                modelPlay.onPause(isActivePause);
                // Only an active pause closes a plan's log; passive pauses, such as the one before
                // skip-to-next, leave it open.
                if (isActivePause && currentBundle != null) {
                    if (currentBundle.getInt("args_program_type") == DownProgramType.Plan.getType()) {
                        //如果当前正在播放计划
                        pausePlan();
                    }
                }
            }
        }
    }

    /**
     * 停止计划，上传停止埋点
     */
    private void pausePlan() {
        //停止计划
        Bundle bundle = currentBundle;
        // Reads the static currentBundle once; a missing or non-plan bundle uploads nothing. The
        // starters call this before replacing currentBundle, so the stop log carries the outgoing
        // plan's id.
        if (bundle != null && bundle.getInt("args_program_type") == DownProgramType.Plan.getType()) {
            String planStr = bundle.getString("args_play_planbean");
            // A null parse result, such as from a missing plan string, skips the upload.
            PlanInfoDB params = JsonUtil.fromJson(planStr, PlanInfoDB.class);
            if (params != null) {
                updateEndPlanLog(params.getPlan_id());
            }
        }
    }

    /**
     * 启动计划，上传开始埋点
     */
    private void startPlan() {
        //开始计划
        if (currentBundle != null && currentBundle.getInt("args_program_type") == DownProgramType.Plan.getType()) {
            // Gives the bundle PlanInfoDB's class loader before the plan string is read and
            // parsed.
            currentBundle.setClassLoader(PlanInfoDB.class.getClassLoader());
            String planStr = currentBundle.getString("args_play_planbean");
            PlanInfoDB params = JsonUtil.fromJson(planStr, PlanInfoDB.class);
            if (params != null) {
                updateStartPlanLog(params.getPlan_id());
            }
        }
    }

    /**
     * 停止播放，调用播放模块的停止方法
     */
    public void handleStopRequest() {
        // With no model, stop does nothing at all, and the service isn't told either.
        if (modelPlay != null) {
            // The active pause runs first so a running plan uploads its stop log while
            // currentBundle still holds it; inside, the pause is skipped if the player isn't
            // playing.
            handlePauseRequest(true);
            modelPlay.onStop();
            mServiceCallback.onPlaybackStop();
        }
    }

    /**
     * Update the current media player state, optionally showing an error message.
     *
     * @param state        The current player state as specified in {@link PlaybackStateCompat}.
     * @param errorMessage The error message in case the state has been changed with an error.
     */
    public void updatePlaybackState(int state, String errorMessage) {

        // The position passed on is a fixed value, -1 without a player and 1 with one, rather than
        // a time offset.
        long position = mPlayback == null ? -1 : 1;

        // Actions come from the current flags, so a state built during an interrupt carries none.
        PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder().setActions(getAvailableActions());

        // Any error message overrides the given state with STATE_ERROR; for example
        // updatePlaybackState(STATE_PLAYING, "x") publishes an error state and requests no
        // notification.
        if (errorMessage != null) {
            stateBuilder.setErrorMessage(errorMessage);
            state = PlaybackStateCompat.STATE_ERROR;
        }
        // Speed 1.0 and the current elapsed-realtime clock stamp the update.
        stateBuilder.setState(state, position, 1.0f, SystemClock.elapsedRealtime());

        // With no current track the active queue item id is -1, marking no active item.
        if (getPlayback().getCurrentMusic() == null) {
            stateBuilder.setActiveQueueItemId(-1);
        }
        // Send the state to the client.
        mServiceCallback.onPlaybackStateUpdated(stateBuilder.build());

        if (state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_PAUSED) {
            // A notification is requested only for playing or paused; stopped, buffering, error
            // and other states just publish the state.
            mServiceCallback.onNotificationRequired();
        }
    }

    /**
     * 根据当前的播放状态，返回此状态可用的操作
     *
     * @return
     */
    private long getAvailableActions() {
        // No actions while an interrupt is playing
        if (Constants.isPlayInterrupt) {
            // Returning 0 means the session advertises no transport actions while an interrupt
            // plays.
            return 0;
        }
        // Outside an interrupt, play/pause, previous and next are always offered; one of PAUSE or
        // PLAY is added by player state, so a playing player gets the three plus ACTION_PAUSE.
        long actions = PlaybackStateCompat.ACTION_PLAY_PAUSE
                | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                | PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
        if (mPlayback != null) {
            // Depending on the play state act on the relevant action
            actions |= mPlayback.isPlaying() ? PlaybackStateCompat.ACTION_PAUSE : PlaybackStateCompat.ACTION_PLAY;
        }
        return actions;
    }

    @Override
    public void onPlaybackStatusChanged(final int state) {
        // Status changes from the player are republished unchanged, with no error message.
        updatePlaybackState(state, null);
    }

    @Override
    public void onCompleted() {
        // The model is told first; the interrupt player is told as well only while the interrupt
        // flag is set, so both see the same end of track.
        if (modelPlay != null) {
            modelPlay.onCompleted();
        }
        if (Constants.isPlayInterrupt) {
            if (interruptPlay != null) {
                interruptPlay.onCompleted();
            }
        }
    }

    /**
     * 获取播放方式
     *
     * @return
     */
    private String getPlayType() {
        // Reads the session controller's extras; action_delay_stop sets this key to an empty
        // string.
        if (mSession.getController().getExtras() != null) {
            // The PlayType name; null when the session has no extras or no play type.
            return mSession.getController().getExtras().getString("args_play_type");
        }
        return null;
    }

    @Override
    public void onError() {
        // A player error is handled as an end of track, so the model and interrupt player react as
        // they would on completion.
        this.onCompleted();
    }

    @Override
    public void onPreLoadNext() {
        // Forwarded when the player asks for the next item ahead of time; with no model nothing is
        // preloaded.
        if (modelPlay != null) {
            modelPlay.onPreLoadNext();
        }
    }

    /**
     * Releases the player first, then the active model; each is skipped when null.
     */
    public void onDestroy() {
        if (mPlayback != null) {
            mPlayback.onDestroy();
        }
        if (modelPlay != null) {
            modelPlay.onDestroy();
        }
    }

    /**
     * *******************************************************************************************
     * ********************************默认的处理播放事件的类*********************************************
     * *******************************************************************************************
     */
    public class MediaSessionCallback extends MediaSessionCompat.Callback {

        @Override
        public void onPause() {
            // If the model is showing its 4G alert dialog, the pause becomes a completion and
            // returns before any interrupt is stopped or KEY_PAUSE is stored.
            super.onPause();
            if ((modelPlay != null && modelPlay.is4GAlertDialog())) {
                modelPlay.onCompleted();
                return;
            }
            if (interruptPlay != null) {
                // Stops any interrupt player before the normal pause; actionPlayInterrupt calls
                // this method too, so the previous interrupt is stopped before a new one is
                // created.
                interruptPlay.onStop();
            }
            // KEY_PAUSE records a requested pause in shared preferences; the session's stop writes
            // it as well.
            SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.KEY_PAUSE, true);
            handlePauseRequest(true);
        }

        @Override
        public void onStop() {
            super.onStop();
            SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.KEY_PAUSE, true);
            // currentBundle is cleared only after the stop, because the stop's active pause reads
            // it to upload a plan's stop log.
            handleStopRequest();
            currentBundle = null;
        }

        public void onRemoveQueueItemByIndex(Bundle extras) {
            if (modelPlay != null) {
                // Removes the item at this int index without jumping playback; a missing key reads
                // as 0 under Bundle.getInt's default.
                int index = extras.getInt("REMOVE_QUEUEITEM_BY_INDEX");
                modelPlay.removeQueueByIndexDontJump(index);
            }
        }

        //删除的是当前播放的最后一首节目
        public void onRemoveCurrentLastPlayFirst(Bundle extras) {
            if (modelPlay != null) {
                // This key is read as a long and narrowed to int, unlike the int keys read by the
                // other removal handlers.
                int index = (int) extras.getLong("REMOVE_CURRENT_LAST_SONG");
                modelPlay.removeQueueByIndexDontJump(index);
                // After removing the item, playback moves to the head of the queue: skip to item
                // 0, then set the current index to 0.
                modelPlay.onSkipToQueueItem(0);
                modelPlay.updateCurrentIndex(0);
            }
        }

        public void removeSkipCurrentIndex(Bundle extras) {
            if (modelPlay != null) {
                int index = extras.getInt("REMOVE_JUMP_CURRENT_PLAY_INDEX");
                // Uses removeQueueByIndex rather than the DontJump variant used by the two removal
                // handlers above.
                modelPlay.removeQueueByIndex(index);
            }
        }

        public void skipCurrentIndex(Bundle extras) {
            if (modelPlay != null) {
                int index = extras.getInt("JUMP_CURRENT_PLAY_INDEX");
                // Sets the index one below the target and then asks for the next item; for example
                // JUMP_CURRENT_PLAY_INDEX 5 sets index 4 before the skip. The skip is posted to
                // the looper and only acts while the player is playing or paused.
                modelPlay.updateCurrentIndex(index - 1);
                onSkipToNext();
            }
        }

        @Override
        public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
            // Media buttons are left to the base class, which maps them onto onPlay, onPause,
            // onSkipToNext and the other callbacks.
            return super.onMediaButtonEvent(mediaButtonEvent);
        }

        @Override
        public void onPlay() {
            super.onPlay();
            // As in onPause, a model showing its 4G alert dialog gets a completion instead of a
            // play request.
            if ((modelPlay != null && modelPlay.is4GAlertDialog())) {
                modelPlay.onCompleted();
                return;
            }
            handlePlayRequest();
        }

        @Override
        public void onCustomAction(final String action, final Bundle extras) {
            Log.d(TAG, "onCustomAction: " + action);
            super.onCustomAction(action, extras);
            // The switch runs on this manager's looper thread, so custom actions run one at a time
            // in arrival order.
            threadHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Unknown action strings fall to default and are ignored. Cases such as
                    // action_start_play_next, action_delay_stop and action_resume_play read no
                    // extras.
                    switch (action) {
                        case "action_b_play_search_industry":
                            actionPlaySearchIndustry(extras);
                            break;
                        case "action_b_play_collect":
                            actionPlayCollect(extras);
                            break;
                        case "ACTION_PLAY_BRANDS":
                            actionPlayBrands(extras);
                            break;
                        case "action_play_wait_end":
                            actionPlayWaitEnd(extras);
                            break;
                        case "action_play_plan":
                            actionPlayPlan(extras);
                            break;
                        case "action_b_play_playlist":
                            actionPlayPlayList(extras);
                            break;
                        case "action_start_play_next":
                            actionStartPlayNext();
                            break;
                        case "action_delay_stop":
                            actionDelayStop();
                            break;
                        case "action_pause_get_progress":
                            actionPauseGetProgress();
                            break;
                        case "action_play_local_playlist":
                            actionPlayLocalPlayList(extras);
                            break;
                        case "action_b_play_search_brand":
                            actionPlaySearchBrand(extras);
                            break;
                        case "action_b_search_dj":
                            actionPlaySearchDJ(extras);
                            break;
                        case "action_b_search_scene":
                            actionPlaySearchScene(extras);
                            break;
                        case "action_b_search_genre":
                            actionPlaySearchGenre(extras);
                            break;
                        case "action_online_4g_alert_dialog_end":
                            // The 4G alert dialog has ended; the model completes as it would at
                            // the end of a track.
                            if (modelPlay != null) {
                                modelPlay.onCompleted();
                            }
                            break;
                        case "action_play_interrupt"://插播播放
                            actionPlayInterrupt(extras);
                            break;
                        case "action_resume_play":
                            // Asks the model to resume; with no model nothing happens.
                            actionResumePlay();

                            break;
                        case "UPDATE_CURRENT_PLAY_INDEX"://更新播放节目的索引

                            updateCurrentIndex(extras);
                            break;
                        case "REMOVE_JUMP_CURRENT_PLAY_INDEX":
                            removeSkipCurrentIndex(extras);
                            break;
                        case "JUMP_CURRENT_PLAY_INDEX":
                            skipCurrentIndex(extras);
                            break;
                        case "event_clear_playing_list":
                            clearPlayList();
                            break;

                        case "REMOVE_QUEUEITEM_BY_INDEX":
                            onRemoveQueueItemByIndex(extras);
                            break;
                        case "REMOVE_CURRENT_LAST_SONG":
                            onRemoveCurrentLastPlayFirst(extras);
                            break;
                        case "action_play_program_by_position":


                        default:
                            break;
                    }
                }
            });
        }


        /**
         * 更新播放节目的索引
         *
         * @param extras
         */
        public void updateCurrentIndex(Bundle extras) {
            if (modelPlay != null) {
                // The index arrives as a long and is converted through its decimal string, so a
                // value outside int range makes parseInt throw.
                Long index = extras.getLong("UPDATE_CURRENT_PLAY_INDEX");
                // Removes that item, then steps the current index back by one whatever index was
                // removed; for example current index 3 and removal of item 1 leaves index 2.
                modelPlay.removeQueueByIndex(Integer.parseInt(index.toString()));
                modelPlay.updateCurrentIndex(modelPlay.getCurrentIndex() - 1);
            }
        }

        public void clearPlayList() {
            if (modelPlay != null) {
                // Empties the queue, stops, then clears the player; the two events are posted only
                // when a model existed.
                modelPlay.clearQueue();
                modelPlay.onStop();
                modelPlay.clearPlayer();
                // Posted on EventBus's default bus, so every subscriber registered for these
                // message types is told of the clear.
                EventBus.getDefault().post(new StopInterrupeMsg());
                EventBus.getDefault().post(new ClearPlayListMsg());
            }
        }


        /**
         * Skip to the next item in the queue.
         *
         * @see # onSkipToQueueItem(long)
         */
        @Override
        public void onSkipToNext() {
            super.onSkipToNext();
            // Reset at once on the caller's thread, before the posted skip runs.
            Constants.later_play_name = null;
            threadHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The skip happens only while the player reports playing or paused; in other
                    // states, such as stopped, the request is dropped. The passive pause first
                    // leaves a plan's log open.
                    if (modelPlay != null && (getPlayback().getState() == PlaybackStateCompat.STATE_PLAYING || getPlayback().getState() == PlaybackStateCompat.STATE_PAUSED)) {
                        modelPlay.onPause(false);
                        modelPlay.onSkipToNext();
                    }
                }
            });
        }

        @Override
        public void onSkipToQueueItem(long queueId) {
            super.onSkipToQueueItem(queueId);
            if (modelPlay != null) {
                // The queue id is narrowed to int and handed to the model at once on the caller's
                // thread, with no state check unlike onSkipToNext.
                modelPlay.onSkipToQueueItem((int) queueId);
            }
        }
    }

    /**
     * *******************************************************************************************
     * *****************************************动作处理*********************************************
     * ********************************************************************************************
     */

    /**
     * 恢复播放
     */
    private void actionResumePlay() {
        if (modelPlay != null) {
            // Nothing happens without a model.
            modelPlay.resumePlay();
        }
    }

    /**
     * 插播播放
     */
    private void actionPlayInterrupt(Bundle extras) {
        if (modelPlay != null) {
            // A missing JSON string yields an empty InterruptInfoDB instead of a parsed one.
            String interruptInfoBean = extras.getString("args_interrupt_bean");
            InterruptInfoDB bean;
            if (interruptInfoBean != null) {
                bean = JsonUtil.fromJson(interruptInfoBean, InterruptInfoDB.class);
            } else {
                bean = new InterruptInfoDB();
            }
            // Count-type spots never save the current program; other spots save it only when no
            // interrupt is already running, so a second interrupt doesn't overwrite what the first
            // one saved.
            if (!bean.getSpot_type().equals(Constants.Spot_Type.Count.getType())) {
                if (!Constants.isPlayInterrupt) {
                    modelPlay.savePlay();
                }
            }

            // Pauses through the session callback, which also stops the previous interrupt player
            // and stores KEY_PAUSE.
            getMediaSessionCallback().onPause();
        }

        // The flag and the new interrupt player are set up even without a model; while the flag is
        // set, no actions are advertised and completions also reach the interrupt player.
        Constants.isPlayInterrupt = true;
        interruptPlay = new InterruptPlay(mSession, threadHandler, getPlayback());
        interruptPlay.startPlay(extras);
    }


    /**
     * 暂停时获取播放进度
     */
    private void actionPauseGetProgress() {
        // Forwarded only when both the service callback and the player exist.
        if (mServiceCallback != null && getPlayback() != null) {
            mServiceCallback.onPauseGetProgress();
        }
    }

    /**
     * 延迟停止，做一些功能上的预处理
     */
    private void actionDelayStop() {
        // Marks a pending delayed stop; any start request deferred later clears it again, as does
        // any plan start.
        isDelayStop = true;
        MediaControllerCompat controller = mSession.getController();
        // The controller's extras may be null; then null is written back by setExtras below.
        Bundle bundle = controller.getExtras();
        if (bundle != null) {
            // These markers go into the session controller's extras, not into currentBundle.
            bundle.putInt("args_program_type", -1);
            bundle.putString("args_play_type", "");
        }
        // Writing the bundle back publishes the changed markers to the session; currentBundle
        // itself is untouched.
        mSession.setExtras(bundle);
    }

    /**
     * 等待结束的时候，根据 模式，下一首，或者重新开始
     *
     * @param extras
     */
    private void actionPlayWaitEnd(Bundle extras) {
        int type = extras.getInt("args_play_wait_type");
        // The wait type is read first, but with no model nothing happens.
        if (modelPlay == null) {
            return;
        }
        // TYPE_NEXT_WAIT completes the current item; TYPE_START_WAIT restarts the model with
        // currentBundle; any other type is ignored.
        if (type == ModelPlay.Companion.getTYPE_NEXT_WAIT()) {
            modelPlay.onCompleted();
        } else if (type == ModelPlay.Companion.getTYPE_START_WAIT()) {
            modelPlay.startPlay(currentBundle);
        }
    }

    /**
     * 1、如果现在没有在播放，直接重置action，启动收藏播放器
     * 2、如果正在播放，根据action的值，判断是否进行下首播放
     * 3、如果不启动下首播放，则启动收藏播放器
     * 4、启动下首播放，存储要播放的节目，然后设置是否要下首的状态值，最后会由播放器进行下首播放
     */
    private void actionPlayCollect(Bundle bundleParams) {
        // Three outcomes: with no current track, or with one that isn't playing, the collect model
        // replaces the old one at once. While playing, a KEY_SWITCH_PLAY_ACTION of 1 also switches
        // at once, and any other value parks the request; for example 0 while playing stores
        // nextBundle with nextPlayType Collect and leaves playback unchanged.
        if (mPlayback.getCurrentMusic() == null) {
            Constants.later_play_name = null;
            // pausePlan runs before currentBundle is replaced, so a running plan logs its stop
            // under its own id.
            pausePlan();
            currentBundle = bundleParams;
            modelPlay = new CollectModel(mSession, threadHandler, getPlayback());
            modelPlay.startPlay(bundleParams);
        } else {
            if (getPlayback().isPlaying()) {
                // Read from shared preferences on every request, so a changed setting applies to
                // the next request.
                int actionType = SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION);
                if (actionType == 1) {
                    Constants.later_play_name = null;
                    pausePlan();
                    currentBundle = bundleParams;
                    modelPlay = new CollectModel(mSession, threadHandler, getPlayback());
                    modelPlay.startPlay(bundleParams);
                } else {
                    // Deferring a request clears any pending delayed stop.
                    if (isDelayStop) {
                        isDelayStop = false;
                    }
                    isDelayNextPlay = true;
                    nextBundle = bundleParams;
                    nextPlayType = PlayType.Collect;
                }
            } else {
                Constants.later_play_name = null;
                pausePlan();
                modelPlay = new CollectModel(mSession, threadHandler, getPlayback());
                currentBundle = bundleParams;
                modelPlay.startPlay(bundleParams);
            }
        }
    }


    /**
     * Same three-way choice as actionPlayCollect, with OnlineIndustryModel and
     * PlayType.Search_Industry.
     */
    private void actionPlaySearchIndustry(Bundle bundleParams) {
        if (mPlayback.getCurrentMusic() == null) {
            pausePlan();
            Constants.later_play_name = null;
            currentBundle = bundleParams;
            modelPlay = new OnlineIndustryModel(mSession, threadHandler, getPlayback());
            modelPlay.startPlay(bundleParams);
        } else {
            if (getPlayback().isPlaying()) {
                int actionType = SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION);
                if (actionType == 1) {
                    pausePlan();
                    Constants.later_play_name = null;
                    currentBundle = bundleParams;
                    modelPlay = new OnlineIndustryModel(mSession, threadHandler, getPlayback());
                    modelPlay.startPlay(bundleParams);
                } else {
                    if (isDelayStop) {
                        isDelayStop = false;
                    }
                    isDelayNextPlay = true;
                    nextBundle = bundleParams;
                    nextPlayType = PlayType.Search_Industry;
                }
            } else {
                pausePlan();
                Constants.later_play_name = null;
                modelPlay = new OnlineIndustryModel(mSession, threadHandler, getPlayback());
                currentBundle = bundleParams;
                modelPlay.startPlay(bundleParams);
            }
        }
    }

    /**
     * Same three-way choice as actionPlayCollect, with BrandOnlineModel and PlayType.Search_Brand.
     */
    private void actionPlaySearchBrand(Bundle bundleParams) {
        if (mPlayback.getCurrentMusic() == null) {
            pausePlan();
            Constants.later_play_name = null;
            currentBundle = bundleParams;
            modelPlay = new BrandOnlineModel(mSession, threadHandler, getPlayback());
            modelPlay.startPlay(bundleParams);
        } else {
            if (getPlayback().isPlaying()) {
                int actionType = SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION);
                if (actionType == 1) {
                    pausePlan();
                    Constants.later_play_name = null;
                    currentBundle = bundleParams;
                    modelPlay = new BrandOnlineModel(mSession, threadHandler, getPlayback());
                    modelPlay.startPlay(bundleParams);
                } else {
                    if (isDelayStop) {
                        isDelayStop = false;
                    }
                    isDelayNextPlay = true;
                    nextBundle = bundleParams;
                    nextPlayType = PlayType.Search_Brand;
                }
            } else {
                pausePlan();
                Constants.later_play_name = null;
                modelPlay = new BrandOnlineModel(mSession, threadHandler, getPlayback());
                currentBundle = bundleParams;
                modelPlay.startPlay(bundleParams);
            }
        }
    }

    /**
     * Same three-way choice as actionPlayCollect, with DJOnlineModel and PlayType.Search_dj.
     */
    private void actionPlaySearchDJ(Bundle bundleParams) {
        if (mPlayback.getCurrentMusic() == null) {
            pausePlan();
            Constants.later_play_name = null;
            currentBundle = bundleParams;
            modelPlay = new DJOnlineModel(mSession, threadHandler, getPlayback());
            modelPlay.startPlay(bundleParams);
        } else {
            if (getPlayback().isPlaying()) {
                int actionType = SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION);
                if (actionType == 1) {
                    pausePlan();
                    Constants.later_play_name = null;
                    currentBundle = bundleParams;
                    modelPlay = new DJOnlineModel(mSession, threadHandler, getPlayback());
                    modelPlay.startPlay(bundleParams);
                } else {
                    if (isDelayStop) {
                        isDelayStop = false;
                    }
                    isDelayNextPlay = true;
                    nextBundle = bundleParams;
                    nextPlayType = PlayType.Search_dj;
                }
            } else {
                pausePlan();
                Constants.later_play_name = null;
                modelPlay = new DJOnlineModel(mSession, threadHandler, getPlayback());
                currentBundle = bundleParams;
                modelPlay.startPlay(bundleParams);
            }
        }
    }

    /**
     * Same three-way choice as actionPlayCollect, with SceneOnlineModel and PlayType.Search_Scene.
     */
    private void actionPlaySearchScene(Bundle bundleParams) {
        if (mPlayback.getCurrentMusic() == null) {
            pausePlan();
            Constants.later_play_name = null;
            currentBundle = bundleParams;
            modelPlay = new SceneOnlineModel(mSession, threadHandler, getPlayback());
            modelPlay.startPlay(bundleParams);
        } else {
            if (getPlayback().isPlaying()) {
                int actionType = SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION);
                if (actionType == 1) {
                    pausePlan();
                    Constants.later_play_name = null;
                    currentBundle = bundleParams;
                    modelPlay = new SceneOnlineModel(mSession, threadHandler, getPlayback());
                    modelPlay.startPlay(bundleParams);
                } else {
                    if (isDelayStop) {
                        isDelayStop = false;
                    }
                    isDelayNextPlay = true;
                    nextBundle = bundleParams;
                    nextPlayType = PlayType.Search_Scene;
                }
            } else {
                pausePlan();
                Constants.later_play_name = null;
                modelPlay = new SceneOnlineModel(mSession, threadHandler, getPlayback());
                currentBundle = bundleParams;
                modelPlay.startPlay(bundleParams);
            }
        }
    }

    /**
     * Same three-way choice as actionPlayCollect, with GenreOnlineModel and PlayType.Search_Genre.
     */
    private void actionPlaySearchGenre(Bundle bundleParams) {
        if (mPlayback.getCurrentMusic() == null) {
            pausePlan();
            Constants.later_play_name = null;
            currentBundle = bundleParams;
            modelPlay = new GenreOnlineModel(mSession, threadHandler, getPlayback());
            modelPlay.startPlay(bundleParams);
        } else {
            if (getPlayback().isPlaying()) {
                int actionType = SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION);
                if (actionType == 1) {
                    pausePlan();
                    Constants.later_play_name = null;
                    currentBundle = bundleParams;
                    modelPlay = new GenreOnlineModel(mSession, threadHandler, getPlayback());
                    modelPlay.startPlay(bundleParams);
                } else {
                    if (isDelayStop) {
                        isDelayStop = false;
                    }
                    isDelayNextPlay = true;
                    nextBundle = bundleParams;
                    nextPlayType = PlayType.Search_Genre;
                }
            } else {
                pausePlan();
                Constants.later_play_name = null;
                modelPlay = new GenreOnlineModel(mSession, threadHandler, getPlayback());
                currentBundle = bundleParams;
                modelPlay.startPlay(bundleParams);
            }
        }
    }


    /**
     * Same three-way choice as actionPlayCollect, with BrandsModel and PlayType.Brands, except
     * that only the paused branch resets Constants.later_play_name; the first two leave it as is.
     */
    private void actionPlayBrands(Bundle bundleParams) {
        if (mPlayback.getCurrentMusic() == null) {
            pausePlan();
            modelPlay = new BrandsModel(mSession, threadHandler, getPlayback());
            currentBundle = bundleParams;
            modelPlay.startPlay(bundleParams);
        } else {
            if (getPlayback().isPlaying()) {
                int actionType = SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION);
                if (actionType == 1) {
                    pausePlan();
                    modelPlay = new BrandsModel(mSession, threadHandler, getPlayback());
                    currentBundle = bundleParams;
                    modelPlay.startPlay(bundleParams);
                } else {
                    if (isDelayStop) {
                        isDelayStop = false;
                    }
                    isDelayNextPlay = true;
                    nextBundle = bundleParams;
                    nextPlayType = PlayType.Brands;
                }
            } else {
                pausePlan();
                Constants.later_play_name = null;
                currentBundle = bundleParams;
                modelPlay = new BrandsModel(mSession, threadHandler, getPlayback());
                modelPlay.startPlay(bundleParams);
            }
        }
    }


    /**
     * Plan starter: clears isDelayStop in all three branches and, instead of pausePlan, uploads a
     * start log for the incoming plan via updatePlanLog, so no stop log for the outgoing item is
     * sent here.
     */
    private void actionPlayPlan(Bundle bundleParams) {
        if (mPlayback.getCurrentMusic() == null) {
            if (isDelayStop) {
                isDelayStop = false;
            }
            Constants.later_play_name = null;
            // The start log uses the incoming extras and is sent before currentBundle and the
            // model change.
            updatePlanLog(bundleParams);
            currentBundle = bundleParams;
            modelPlay = new PlanModel(mSession, threadHandler, getPlayback());
            modelPlay.startPlay(bundleParams);
        } else {
            if (getPlayback().isPlaying()) {
                int actionType = SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION);
                if (actionType == 1) {
                    if (isDelayStop) {
                        isDelayStop = false;
                    }
                    updatePlanLog(bundleParams);
                    Constants.later_play_name = null;
                    currentBundle = bundleParams;
                    modelPlay = new PlanModel(mSession, threadHandler, getPlayback());
                    modelPlay.startPlay(bundleParams);
                } else {
                    if (isDelayStop) {
                        isDelayStop = false;
                    }
                    isDelayNextPlay = true;
                    nextBundle = bundleParams;
                    nextPlayType = PlayType.Plan;
                }
            } else {
                if (isDelayStop) {
                    isDelayStop = false;
                }
                Constants.later_play_name = null;
                updatePlanLog(bundleParams);
                currentBundle = bundleParams;
                modelPlay = new PlanModel(mSession, threadHandler, getPlayback());
                modelPlay.startPlay(bundleParams);
            }
        }
    }

    private void updatePlanLog(Bundle bundleParams) {
        // Reads the plan string from the given extras rather than currentBundle; if nothing
        // parses, nothing is uploaded.
        String planStr = bundleParams.getString("args_play_planbean");
        PlanInfoDB params = JsonUtil.fromJson(planStr, PlanInfoDB.class);
        if (params != null) {
            updateStartPlanLog(params.getPlan_id());
        }
    }

    /**
     * 开始节目单埋点
     *
     * @param planId
     */
    private void updateStartPlanLog(String planId) {
        LogUtils.d("计划埋点：开始");
        // The upload is subscribed to and not awaited; the result goes to the base class, and
        // errors are passed on with the upload path and false. The other arguments are empty
        // strings.
        AppAccess.uploadActionLog("", "startPlan", planId, "", "").subscribe(new ApiSubscribe<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/common/Common/uploadActionLog", false);
            }
        });
    }

    /**
     * 停止节目单埋点
     *
     * @param planId
     */
    private void updateEndPlanLog(String planId) {
        LogUtils.d("计划埋点：停止");
        // Same upload as the start log, with the action name stopPlan.
        AppAccess.uploadActionLog("", "stopPlan", planId, "", "").subscribe(new ApiSubscribe<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/common/Common/uploadActionLog", false);
            }
        });
    }

    /**
     * Same three-way choice as actionPlayCollect, with PlayListModel and PlayType.PlayList.
     */
    private void actionPlayPlayList(Bundle bundleParams) {
        if (mPlayback.getCurrentMusic() == null) {
            pausePlan();
            Constants.later_play_name = null;
            modelPlay = new PlayListModel(mSession, threadHandler, getPlayback());
            currentBundle = bundleParams;
            modelPlay.startPlay(bundleParams);
        } else {
            if (getPlayback().isPlaying()) {
                int actionType = SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION);
                if (actionType == 1) {
                    pausePlan();
                    Constants.later_play_name = null;
                    modelPlay = new PlayListModel(mSession, threadHandler, getPlayback());
                    currentBundle = bundleParams;
                    modelPlay.startPlay(bundleParams);
                } else {
                    if (isDelayStop) {
                        isDelayStop = false;
                    }
                    isDelayNextPlay = true;
                    nextBundle = bundleParams;
                    nextPlayType = PlayType.PlayList;
                }
            } else {
                pausePlan();
                Constants.later_play_name = null;
                currentBundle = bundleParams;
                modelPlay = new PlayListModel(mSession, threadHandler, getPlayback());
                modelPlay.startPlay(bundleParams);
            }
        }
    }

    /**
     * Same three-way choice as actionPlayCollect, with LocalPlayListModel and
     * PlayType.LocalPlayList.
     */
    private void actionPlayLocalPlayList(Bundle bundleParams) {
        if (mPlayback.getCurrentMusic() == null) {
            pausePlan();
            Constants.later_play_name = null;
            modelPlay = new LocalPlayListModel(mSession, threadHandler, getPlayback());
            currentBundle = bundleParams;
            modelPlay.startPlay(bundleParams);
        } else {
            if (getPlayback().isPlaying()) {
                int actionType = SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION);
                if (actionType == 1) {
                    pausePlan();
                    Constants.later_play_name = null;
                    modelPlay = new LocalPlayListModel(mSession, threadHandler, getPlayback());
                    currentBundle = bundleParams;
                    modelPlay.startPlay(bundleParams);
                } else {
                    if (isDelayStop) {
                        isDelayStop = false;
                    }
                    isDelayNextPlay = true;
                    nextBundle = bundleParams;
                    nextPlayType = PlayType.LocalPlayList;
                }
            } else {
                pausePlan();
                Constants.later_play_name = null;
                currentBundle = bundleParams;
                modelPlay = new LocalPlayListModel(mSession, threadHandler, getPlayback());
                modelPlay.startPlay(bundleParams);
            }
        }
    }

    /**
     * 开始播放下首节目
     */
    private void actionStartPlayNext() {
        // Nothing to replay when no request has been deferred yet.
        if (nextPlayType == null) {
            return;
        }
        Constants.later_play_name = null;
        // Replays through the normal starter, so its checks run again: if the player is still
        // playing and the switch setting isn't 1, the request is parked again. nextPlayType and
        // nextBundle stay set after the call.
        switch (nextPlayType) {
            case Plan:
                actionPlayPlan(nextBundle);
                break;
            case Search_Industry:
                actionPlaySearchIndustry(nextBundle);
                break;
            case Collect:
                actionPlayCollect(nextBundle);
                break;
            case Brands:
                actionPlayBrands(nextBundle);
                break;
            case PlayList:
                actionPlayPlayList(nextBundle);
                break;
            case LocalPlayList:
                actionPlayLocalPlayList(nextBundle);
                break;
            case Search_Brand:
                actionPlaySearchBrand(nextBundle);
                break;
            case Search_dj:
                actionPlaySearchDJ(nextBundle);
                break;
            case Search_Scene:
                actionPlaySearchScene(nextBundle);
                break;
            case Search_Genre:
                actionPlaySearchGenre(nextBundle);
                break;
            default:
                break;
        }
    }


    /**
     * Implemented by the hosting service; its calls come from the manager on the thread that runs
     * the triggering method, and onPauseGetProgress comes only from action_pause_get_progress.
     */
    public interface PlaybackServiceCallback {
        void onPlaybackStart();

        void onNotificationRequired();

        void onPlaybackStop();

        void onPlaybackStateUpdated(PlaybackStateCompat newState);

        void onPauseGetProgress();
    }

}
