/*
 * Plays a plan: the comma-separated program ids of a PlanInfoDB passed as JSON in the start
 * bundle, shuffled, with each program's songs loaded from the local database into the media
 * session queue. startPlay builds the id list or, when songs or download records are still
 * missing, sends a wait event. startPlayProgram turns one program into a queue and asks
 * onSkipToQueueItem to play item 0. onSkipToQueueItem checks that song's download state after a
 * 100 ms delay and either plays it or calls onCompleted. onCompleted steps to the next queue item,
 * then to the next program, and after the last program reshuffles and loops unless isError is set.
 * The session queue title holds the current item index as a decimal string, written and read
 * across these methods.
 */
package com.telredor.radio.playerlib.playback.model;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import com.PlayType;
import com.telredor.radio.playerlib.ClearPlayListMsg;
import com.telredor.radio.playerlib.StopInterrupeMsg;
import com.telredor.radio.playerlib.StopPlanMsg;
import com.telredor.radio.playerlib.log.PlayLogModelImp;
import com.telredor.radio.playerlib.playback.Playback;
import com.telredor.radio.playerlib.playback.PlaybackManager;
import com.telredor.radio.playerlib.utils.MusicPlayerLibConstant;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.InterruptInfoDB;
import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.bean.db.ProgramInfoDB;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.db.ProgramInfoDBDaoUtil;
import com.ralnozo.core.db.SongBelongedDBDaoUtil;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.AppAccess;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.SharedPreferencesUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.TimeUtilsV2;
import com.ralnozo.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlanModel extends ModelPlay {

    public final static String ACTION_STOP = "stopPlan";
    public final static String ACTION_START = "startPlan";
    /**
     * Set when startPlay takes the wait path; while true, onCompleted returns before advancing to
     * another song or program. Cleared only when startPlay builds the id list.
     */
    private boolean isStartWait;
    private PlanInfoDB mPlanInfoDB;//选择的计划
    private ArrayList<String> mProgramIdList;//要播放的节目id列表
    private int mProgramPosition;//节目序号(列表中的位置)
    private int programType;//节目类型
    private boolean isMusicPrepare;//是否正在处理当前歌曲状态确认（防止频繁调用）
    /**
     * True when the program at position 0 yielded no song and no program with songs has been
     * reached since. At the end of the list it decides between reporting failure and looping.
     * Reset by startPlay and by any program that has songs.
     */
    private boolean isError = false;
    /**
     * Created without a looper argument, so it posts to the looper of the thread that builds this
     * model; onSkipToQueueItem uses it for its 100 ms delay.
     */
    Handler handler = new Handler();

    public PlanModel(MediaSessionCompat session, Handler serviceHandler, Playback mCurrentPlayback) {
        super(session, serviceHandler, mCurrentPlayback);
    }

    @Override
    public void startPlay(Bundle bundle) {
        if (getMSession() == null) return;
        if (bundle == null) return;

        isError = false;
        // A pending delayed stop is consumed here instead of starting: the flag is cleared,
        // playback paused and the plan-stop event sent.
        if (PlaybackManager.isDelayStop) {
            PlaybackManager.isDelayStop = false;
            getMSession().getController().getTransportControls().pause();
            getMSession().sendSessionEvent(MusicPlayerLibConstant.EVENT_PLAY_PLAN_STOP, null);
            return;
        }
        PlaybackManager.isDelayStop = false;

        // The old queue is dropped and the index title reset to 0 before anything is parsed, so an
        // early return on bad JSON still leaves an empty queue.
        getMSession().setQueue(null);
        mProgramPosition = 0;
        getMSession().setQueueTitle("0");

        mProgramIdList = new ArrayList<>();
        String stringPlan = bundle.getString("args_play_planbean");
        mPlanInfoDB = JsonUtil.fromJson(stringPlan, PlanInfoDB.class);
        if (mPlanInfoDB == null) return;
        // The main id, used by every song lookup here and in the other methods, is empty when
        // PlaybackManager holds no current bundle and the plan id otherwise.
        if (PlaybackManager.currentBundle == null) {
            setMain_id("");
        } else {
            setMain_id(mPlanInfoDB.getPlan_id());
        }

        programType = DownProgramType.Plan.getType();
        List<SongBelongedDB> songBelongedDBArrayList = SongBelongedDBDaoUtil.getInstance().q_list_mid_ptype(mPlanInfoDB.getPlan_id(), String.valueOf(DownProgramType.Plan.getType()));
        List<DownProgramInfo> downProgramInfoList = DownProgramInfoDaoUtil.getInstance().queryList_MID_type(mPlanInfoDB.getPlan_id(), DownProgramType.Plan.getType());

        LogUtils.e("xxx_play", " songBelongedDBArrayList=  " + songBelongedDBArrayList.size() + "   downProgramInfoList= " + downProgramInfoList.size());
        // Songs or download records are missing, so downloads may still be in progress. After one
        // second, completed download records are counted across all program ids. If the count
        // equals the id count, the plan plays if its songs and download records have come
        // meanwhile; without songs it is
        // treated as having none and everything is stopped. Otherwise the wait path below is taken.
        if (ListUtils.isEmpty(songBelongedDBArrayList) || ListUtils.isEmpty(downProgramInfoList)) {
            // Blocks the calling thread for one second before rechecking.
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            int completeNum = 0;
            String program = mPlanInfoDB.getProgram();
            // Completed download records are counted over all ids and must match the id count
            // exactly, so three ids with four completed records (two for one id, say) do not count
            // as ready and lead to the wait path.
            String[] ids = program.split(",");
            for (String id : ids) {
                List<DownProgramInfo> downProgramInfos = DownProgramInfoDaoUtil.getInstance().queryList_PID(id);
                for (DownProgramInfo downProgramInfo : downProgramInfos) {
                    if (StringUtils.equals(downProgramInfo.getDownState(), "completed")) {
                        completeNum++;
                    }
                }
            }

            if (completeNum == ids.length) {
                if (!ListUtils.isEmpty(SongBelongedDBDaoUtil.getInstance().q_list_mid_ptype(mPlanInfoDB.getPlan_id(), String.valueOf(DownProgramType.Plan.getType())))) {
                    if (!ListUtils.isEmpty(DownProgramInfoDaoUtil.getInstance().queryList_MID_type(mPlanInfoDB.getPlan_id(), DownProgramType.Plan.getType()))) {
                        // The recursive call re-runs every check, including the delayed-stop flag,
                        // against fresh queries.
                        startPlay(bundle);
                        return;
                    }
                } else {
                    LogUtils.d("planoutput", "isZeroSong-------");
                    clearQueue();
                    onPause(false);
                    clearPlayer();
                    EventBus.getDefault().post(new StopInterrupeMsg());
                    EventBus.getDefault().post(new ClearPlayListMsg());
                    EventBus.getDefault().post(new StopPlanMsg());
                    return;
                }
            }
        } else {
            isStartWait = false;
            // Ids come from getProgram, yet are added only when the plan JSON is non-empty;
            // otherwise the list stays empty and onCompleted below reports that nothing can be
            // played.
            if (!TextUtils.isEmpty(mPlanInfoDB.getPlan_json())) {
                String program = mPlanInfoDB.getProgram();
                String[] ids = program.split(",");
                Collections.addAll(mProgramIdList, ids);
            }

            // Program order is random on every start, and onCompleted shuffles the list again each
            // time it is played through.
            Collections.shuffle(mProgramIdList);

            mProgramPosition = 0;
            // The stored play type follows the same current-bundle test as the main id.
            if (PlaybackManager.currentBundle == null) {
                SharedPreferencesUtils.getInstance().setString(SharedPreferencesUtils.KEY_PLAY_TYPE, PlayType.Player.name());
            } else {
                SharedPreferencesUtils.getInstance().setString(SharedPreferencesUtils.KEY_PLAY_TYPE, PlayType.Plan.name());
            }
            bundle.putInt("args_program_type", DownProgramType.Plan.getType());
            bundle.putString("args_play_type", PlayType.Plan.name());
            // These extras are what startPlayProgram later reads back from the controller and
            // extends with the program detail.
            getMSession().setExtras(bundle);
            if (mProgramIdList.isEmpty()) {
                onCompleted();
            } else {
                startPlayProgram(mProgramPosition);
            }
            getMSession().sendSessionEvent("event_play_plan", null);
            return;
        }
        // Wait path: the plan id and start-wait type are published so a listener can start again
        // once downloads finish; mProgramIdList stays empty here.
        isStartWait = true;
        bundle.putString("args_main_id", mPlanInfoDB.getPlan_id());
        bundle.putInt("args_play_wait_type", ModelPlay.Companion.getTYPE_START_WAIT());
        bundle.putInt("args_program_type", DownProgramType.Plan.getType());
        bundle.putString("args_play_type", PlayType.Plan.name());
        getMSession().setExtras(bundle);
        getMSession().sendSessionEvent("event_play_wait", bundle);

        // The plan event is sent on both the play and the wait path.
        getMSession().sendSessionEvent("event_play_plan", null);
    }

    @Override
    public void startPlayProgram(int programPosition) {
        if (isDestroy()) return;
        if (getMSession() == null) return;
        // The queue is cleared first so that, after any early failure, onCompleted sees a null
        // queue and advances by program rather than by song.
        getMSession().setQueue(null);
        getMSession().setQueueTitle("0");
        this.mProgramPosition = programPosition;
        // get throws if the position is out of range; onCompleted passes 0, or mProgramPosition +
        // 1 only after checking that position is below the last index.
        ProgramInfoDB programInfoDB = ProgramInfoDBDaoUtil.getInstance().queryItem_PId(mProgramIdList.get(mProgramPosition));
        if (programInfoDB == null) {
            // Only a failure at position 0 sets isError; a failing program at a later position
            // leaves the flag as it is.
            if (mProgramPosition == 0) {
                isError = true;
            }
            onCompleted();
            return;
        }
        ProgramDetailBean programDetailBean = null;
        try {
            programDetailBean = JsonUtil.fromJson(programInfoDB.getProgram_json(), ProgramDetailBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (programDetailBean == null) {
            if (mProgramPosition == 0) {
                isError = true;
            }
            onCompleted();
            return;
        }
        // Downloaded songs and the rest are fetched separately, each group shuffled, and joined
        // with the downloaded ones first, so playback starts from a file on disk when there is
        // one. Two completed and three downloading songs give queue items 0 and 1 from the
        // completed group.
        List<SongBelongedDB> songs = SongBelongedDBDaoUtil.getInstance().queryList_MId_PId_Type_status(getMain_id(), programDetailBean.getProgram_id(), programType, "completed");
        List<SongBelongedDB> songBelongedDBList = SongBelongedDBDaoUtil.getInstance().queryList_MId_PId_Type_NotStatus(getMain_id(), programDetailBean.getProgram_id(), programType, "completed");

        List<SongBelongedDB> listSong = new ArrayList<>();
        Collections.shuffle(songs);
        Collections.shuffle(songBelongedDBList);
        listSong.addAll(songs);
        listSong.addAll(songBelongedDBList);

        if (!ListUtils.isEmpty(listSong)) {
            isError = false;
            //更新节目歌曲队列
            generateProgramPlayList(listSong, programDetailBean);
            // If the session holds no extras, the queue stays set but no song is started.
            Bundle bundle = getMSession().getController().getExtras();
            if (bundle == null) return;
            bundle.putString("args_program_detail", JsonUtil.toJson(programDetailBean));
            getMSession().setExtras(bundle);
            getMSession().sendSessionEvent("event_changed_program", null);
            // The program id is stored under two preference keys.
            SharedPreferencesUtils.getInstance().setString("key_play_program_id", programDetailBean.getProgram_id());
            SharedPreferencesUtils.getInstance().setString("key_current_play_program_id", programDetailBean.getProgram_id());
            // Item 0 is only requested here; the actual play happens after onSkipToQueueItem's
            // delay.
            onSkipToQueueItem(0);
        } else {
            if (mProgramPosition == 0) {
                isError = true;
            }
            onCompleted();
        }
    }

    /**
     * 更新播放列表队列
     */
    private void generateProgramPlayList(List<SongBelongedDB> songBelongedDBList, ProgramDetailBean programDetailBean) {
        // The queue items are built by ModelPlayUtil.forProgramList from these songs and the
        // program detail, then set on the session if it still exists.
        ArrayList<MediaSessionCompat.QueueItem> queue = new ArrayList<>();
        ModelPlayUtil.forProgramList(songBelongedDBList, programDetailBean, queue);
        if (getMSession() != null) {
            getMSession().setQueue(queue);
        }
    }

    @Override
    public void onPreLoadNext() {

    }

    @Override
    public void onCompleted() {
        if (isDestroy()) return;
        // A global interrupt flag suppresses all advancing.
        if (Constants.isPlayInterrupt) {
            return;
        }
        //检查播放打断
        if (!isResumePlay()) {
            if (getMLocalPlayback() != null) {
                InterruptInfoDB interruptInfoDB = ModelPlayUtil.checkPlayInterrupt(getMLocalPlayback().getCurrentPosition());
                if (interruptInfoDB != null) {
                    //记录播放打断
                    Bundle bundle = new Bundle();
                    bundle.putString("args_interrupt_bean", JsonUtil.toJson(interruptInfoDB));
                    getMSession().sendSessionEvent("event_play_interrupt_count", bundle);
                    return;
                }
            }
        }
        // The resume flag applies to one completion only.
        setResumePlay(false);

        super.onCompleted();

        PlayLogModelImp.lastCompletedTime = TimeUtilsV2.getServiceTime();

        // The delayed-stop and delayed-next-play flags are each consumed once, before any
        // advancing, and each ends this call.
        if (PlaybackManager.isDelayStop) {
            PlaybackManager.isDelayStop = false;
            if (getMSession() != null) {
                getMSession().getController().getTransportControls().pause();
                getMSession().sendSessionEvent(MusicPlayerLibConstant.EVENT_PLAY_PLAN_STOP, null);
            }
            return;
        }
        if (PlaybackManager.isDelayNextPlay) {
            PlaybackManager.isDelayNextPlay = false;
            if (getMSession() != null) {
                getMSession().sendSessionEvent("event_start_play", null);
            }
            return;
        }
        // With a missing or empty id list, only a warning toast and a failure log follow.
        if (mProgramIdList == null || mProgramIdList.isEmpty()) {
            ToastUtils.getInstance().showShortToast("此歌单中无可播放内容",ToastType.Warn);
            AppAccess.uploadActionLog("", String.format("计划id：%s播放失败；播放失败原因：%s", mPlanInfoDB == null ? "" : mPlanInfoDB.getPlan_id(), "尝试播放计划，播放列表为空"), "", "", "").subscribe(new ApiSubscribe<String>());
            return;
        }

        if (isStartWait) {
            return;
        }
        // A null queue means startPlayProgram failed before building one, so the program index
        // advances; at the last index the plan either reports failure or restarts at 0 without
        // reshuffling. With three ids, position 2 failing and isError false, program 0 is started
        // again.
        if (getMSession() != null && getMSession().getController().getQueue() == null) {
            try {
                if (mProgramPosition == mProgramIdList.size() - 1) {
                    if (isError) {
                        AppAccess.uploadActionLog("", String.format("计划id：%s播放失败；播放失败原因：%s", mPlanInfoDB.getPlan_id(), "尝试播放计划，结果计划下的歌单播放都失败了"), "", "", "").subscribe(new ApiSubscribe<String>());
                        ToastUtils.getInstance().showShortToast("此歌单中无可播放内容",ToastType.Warn);
                        return;
                    } else {
                        startPlayProgram(0);
                    }
                } else if (mProgramPosition < mProgramIdList.size() - 1) {
                    startPlayProgram(mProgramPosition + 1);
                } else {
                    return;
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The title holds the index of the last item handled; if it is below the final index, the
        // next item is requested through the transport controls. With five items and title 2, item
        // 3 is requested; with title 4 the program advances.
        if (getMSession() != null && !ListUtils.isEmpty(getMSession().getController().getQueue())) {
            if (getMSession() != null && Integer.valueOf(getMSession().getController().getQueueTitle().toString()) < getMSession().getController().getQueue().size() - 1) {
                LogUtils.d("当前歌曲播放完毕，开始下一首播放");
                getMSession().getController().getTransportControls().skipToQueueItem(Integer.valueOf(getMSession().getController().getQueueTitle().toString()) + 1);
                return;
            }
        }

        // After a program's last song, the next program starts; after the last program the list is
        // reshuffled and restarted unless isError marks the pass as failed.
        if (mProgramPosition < mProgramIdList.size() - 1) {
            LogUtils.d("当前节目播放完毕，开始下一个节目");
            startPlayProgram(mProgramPosition + 1);
        } else if (mProgramPosition == mProgramIdList.size() - 1) {
            LogUtils.d("整个节目列表播放完毕");
            if (isError) {
                AppAccess.uploadActionLog("", String.format("计划id：%s播放失败；播放失败原因：%s", mPlanInfoDB.getPlan_id(), "尝试播放计划，结果计划下的歌单播放都失败了"), "", "", "").subscribe(new ApiSubscribe<String>());
                ToastUtils.getInstance().showShortToast("此歌单中无可播放内容",ToastType.Warn);
            } else {
                Collections.shuffle(mProgramIdList);
                startPlayProgram(0);
            }
        }


    }

    @Override
    public void onSkipToQueueItem(final int position) {
        // The work runs 100 ms later on handler; isMusicPrepare drops calls that arrive while an
        // earlier one is still preparing a song.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestroy()) return;
                if (isMusicPrepare) return;
                if (getMSession() == null) return;
                // Each skip path below stores the position as the title before onCompleted, so
                // onCompleted moves on to position + 1 or, past the end, to the next program.
                // Position 5 in a five-item queue stores 5, which is not below 4, so the program
                // advances.
                if (ListUtils.isEmpty(getMSession().getController().getQueue())) {
                    getMSession().setQueueTitle(position + "");
                    isMusicPrepare = false;
                    onCompleted();
                    return;
                }
                if (position < 0 || position >= getMSession().getController().getQueue().size()) {
                    //当前队列下歌曲序号大于(最新刷新队列内容长度/队列长度)，跳转到处理播放完毕
                    getMSession().setQueueTitle(position + "");
                    isMusicPrepare = false;
                    onCompleted();
                    return;
                }
                // From here isMusicPrepare stays true until a skip path clears it or the posted
                // play runnable runs.
                isMusicPrepare = true;
                MediaSessionCompat.QueueItem queueItem = getMSession().getController().getQueue().get(position);
                if (queueItem == null) {//queueItem为空直接下一首
                    getMSession().setQueueTitle(position + "");
                    isMusicPrepare = false;
                    onCompleted();
                    LogUtils.d("下一首：queueItem为空开始下一首");
                    return;
                }
                Music music = null;
                if (queueItem.getDescription().getExtras() != null) {
                    music = JsonUtil.fromJson(queueItem.getDescription().getExtras().getString(MusicPlayerLibConstant.ARGS_SONG_BEAN),
                            Music.class);
                }
                SongBelongedDB songBelongedDB = null;
                if (music != null) {
                    if (ListUtils.isEmpty(mProgramIdList)) {//当前还没有选节目
                        getMSession().setQueueTitle(position + "");
                        isMusicPrepare = false;
                        onCompleted();
                        LogUtils.d("下一首：songBelongedDB为空开始下一首");
                        return;
                    }
                    // The song is matched in the current program by main id, program id, TSID and
                    // type; a missing Music leaves it null and the item is skipped.
                    songBelongedDB = SongBelongedDBDaoUtil.getInstance().queryMusicByMajorID(getMain_id(), mProgramIdList.get(mProgramPosition), music.getTSID(), programType);
                }
                if (songBelongedDB == null) {//歌单下已经没有这首歌了，播放下一首
                    getMSession().setQueueTitle(position + "");
                    isMusicPrepare = false;
                    onCompleted();
                    LogUtils.d("下一首：songBelongedDB为空开始下一首");
                    return;
                }
                //歌曲下载状态error,下一首
                if (songBelongedDB.getSong_down_status().equals("error")//下载状态error，下一首
                        || songBelongedDB.getSong_down_status().equals("pause")//下载状态pause，下一首
                        || songBelongedDB.getSong_down_status().equals("pending")//下载状态等待，下一首
                ) {
                    getMSession().setQueueTitle(position + "");
                    isMusicPrepare = false;
                    onCompleted();
                    LogUtils.e("下一首计划：下载状态不对开始下一首");
                    return;
                }
                // Playing is handed to the thread handler; the queue and position are checked
                // again there, since startPlayProgram can clear the queue between post and run.
                if (songBelongedDB.getSong_down_status().equals("completed")) {
                    if (getMThreadHandler() != null) {
                        final Music finalMusic = music;
                        final SongBelongedDB finalSongBelongedDB = songBelongedDB;
                        getMThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.e("下一首计划：下载状态对开始下一首");
                                isMusicPrepare = false;
                                //更新播放状态
                                if (getMSession() != null && getMSession().getController() != null && !ListUtils.isEmpty(getMSession().getController().getQueue())
                                        && position < getMSession().getController().getQueue().size()) {
                                    getMSession().setQueueTitle(position + "");
                                    getMSession().setMetadata(ModelPlayUtil.createMetadata(getMSession().getController().getQueue().get(position)));
                                    // The stored download path is put on the song before play, and
                                    // the song's last play time is saved afterwards.
                                    finalMusic.setDownloadPath(finalSongBelongedDB.getDownload_path());
                                    if (getMLocalPlayback() != null) {
                                        if (!getMSession().isActive()) {
                                            getMSession().setActive(true);
                                        }
                                        getMLocalPlayback().play(finalMusic, getMain_id());
                                        finalSongBelongedDB.setLast_play_time(TimeUtilsV2.getServiceTime());
                                        SongBelongedDBDaoUtil.getInstance().updateMusic(finalSongBelongedDB);
                                    }
                                }
                            }
                        });
                    }
                } else if (songBelongedDB.getSong_down_status().equals("downloading")) {
                    // Waiting is chosen when connected and either not on mobile data or the
                    // IS_PAUSE preference is false; otherwise the song is skipped.
                    boolean isCurrentWait = NetWorkUtils.isConnected() && (!NetWorkUtils.checkNetWorkIsMobile() || !SharedPreferencesUtils.getInstance().getBoolean(SharedPreferencesUtils.IS_PAUSE, false));
                    if (isCurrentWait) {
                        LogUtils.e("下一首计划：需要等待");
                        try {
                            // The title is set one below the position so that the next
                            // onCompleted, which adds one, retries this same song: position 3
                            // stores 2 and leads back to 3, position 0 stores -1 and leads back to
                            // 0.
                            getMSession().setQueueTitle((position - 1) + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("args_play_wait_type", ModelPlay.Companion.getTYPE_NEXT_WAIT());
                        isMusicPrepare = false;
                        // The next-wait event hands the retry to a listener; no onCompleted is
                        // called on this path.
                        getMSession().sendSessionEvent("event_play_wait", bundle);
                    } else {
                        isMusicPrepare = false;
                        LogUtils.e("下一首计划：不需要等待直接下一首");
                        getMSession().setQueueTitle(position + "");
                        onCompleted();
                    }
                }
            }
        }, 100);
    }
}
