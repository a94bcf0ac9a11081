/*
 * Keeps two positions. mProgramIdList with mProgramPosition picks the program, and the session
 * queue with its title, the index as a string, picks the song within it. startPlay builds the
 * program list and then either waits or calls startPlayProgram. startPlayProgram fills the queue
 * from the database and plays item 0 through onSkipToQueueItem, which runs on the player-thread
 * handler. onCompleted, also called here when an item cannot play, moves on to the next item, the
 * next program, or a fresh round.
 */
package com.telredor.radio.playerlib.playback.model;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;

import com.PlayType;
import com.ralnozo.core.bean.db.InterruptInfoDB;
import com.ralnozo.core.bean.db.ProgramInfoDB;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.db.ProgramInfoDBDaoUtil;
import com.ralnozo.core.db.SongBelongedDBDaoUtil;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.AppAccess;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.SharedPreferencesUtils;
import com.ralnozo.core.utils.TimeUtilsV2;
import com.ralnozo.core.utils.ToastUtils;
import com.telredor.radio.playerlib.log.PlayLogModelImp;
import com.telredor.radio.playerlib.playback.Playback;
import com.telredor.radio.playerlib.playback.PlaybackManager;
import com.telredor.radio.playerlib.utils.MusicPlayerLibConstant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Plays the music downloaded for the user's industry (ACTION_PLAY_BRANDS; the industry id is
 * args_main_id): the programs that have downloaded songs, in random order, each program's
 * downloaded songs in random order, from their files. With nothing downloaded yet it asks the app
 * to download (EVENT_RELOADING) and waits (event_play_wait, start type): action_play_wait_end
 * starts it again. After the last program it starts over with what is downloaded by then.
 */
public class BrandsModel extends ModelPlay {

    /**
     * Every database query in this class is filtered by this industry program type.
     */
    private final int programType = DownProgramType.Industry.getType();
    /**
     * Program ids of the current round, unique and shuffled, indexed by mProgramPosition.
     */
    private final ArrayList<String> mProgramIdList = new ArrayList<>();
    private int mProgramPosition;
    /**
     * Set when startPlay found nothing downloaded; while it is set, onCompleted does not advance.
     * Only startPlay sets or clears it.
     */
    private boolean isStartWait;
    /** Whether a song was given to the player since the list was (re)started. */
    private boolean isPlayedInRound;

    public BrandsModel(MediaSessionCompat session, Handler handler, Playback playback) {
        super(session, handler, playback);
    }

    @Override
    public void startPlay(Bundle bundle) {
        // The base start runs first; then the main id, queue and extras are replaced, so the
        // previous queue is gone before anything plays.
        super.startPlay(bundle);
        if (getMSession() == null || bundle == null) {
            return;
        }
        setMain_id(bundle.getString(MusicPlayerLibConstant.ARGS_MAIN_ID, ""));
        // The queue is emptied and the title reset to "0", so clients see no old songs while the
        // programs load.
        getMSession().setQueue(null);
        getMSession().setQueueTitle("0");
        SharedPreferencesUtils.getInstance().setString(SharedPreferencesUtils.KEY_PLAY_TYPE, PlayType.Brands.name());
        // The extras given to clients are the start bundle itself, with program type and play type
        // added; startPlayProgram later adds the program detail to them.
        bundle.putInt(MusicPlayerLibConstant.ARGS_PROGRAM_TYPE, programType);
        bundle.putString(MusicPlayerLibConstant.ARGS_PLAY_TYPE, PlayType.Brands.name());
        getMSession().setExtras(bundle);
        loadPrograms();
        // An empty list means no completed downloads for this industry. In that case the app is
        // asked to download and told to wait with the start-wait type; otherwise the first
        // shuffled program plays at once.
        isStartWait = mProgramIdList.isEmpty();
        if (isStartWait) {
            getMSession().sendSessionEvent(MusicPlayerLibConstant.EVENT_RELOADING, null);
            Bundle wait = new Bundle();
            wait.putInt(MusicPlayerLibConstant.ARGS_PLAY_WAIT_TYPE, ModelPlay.Companion.getTYPE_START_WAIT());
            getMSession().sendSessionEvent(MusicPlayerLibConstant.EVENT_PLAY_WAIT, wait);
        } else {
            startPlayProgram(0);
        }
        // Sent in both cases, after the wait events or after the first program has been started.
        getMSession().sendSessionEvent(MusicPlayerLibConstant.EVENT_PLAY_BRANDS, null);
    }

    /** The programs of the industry that have downloaded songs, shuffled. */
    private void loadPrograms() {
        // The LinkedHashSet drops the duplicate program ids that many song rows give while keeping
        // the order first seen; for example, rows for A, B, A give [A, B] before the shuffle.
        Set<String> ids = new LinkedHashSet<>();
        for (SongBelongedDB song : SongBelongedDBDaoUtil.getInstance().q_List_mid_ptype_eqstatus(getMain_id(), programType, "completed")) {
            ids.add(song.getProgram_id());
        }
        mProgramIdList.clear();
        mProgramIdList.addAll(ids);
        Collections.shuffle(mProgramIdList);
        // A new round starts with nothing played, so onCompleted can tell when no song of a round
        // played.
        isPlayedInRound = false;
    }

    @Override
    public void startPlayProgram(int programPosition) {
        if (isDestroy() || getMSession() == null) {
            return;
        }
        mProgramPosition = programPosition;
        // programPosition must lie within the list. Callers pass 0 only for a non-empty list, or
        // the next index only while it is below the size.
        String programId = mProgramIdList.get(programPosition);
        ProgramDetailBean programDetailBean = null;
        // The detail comes from the program's stored JSON; with no row, or JSON that gives null, a
        // bare bean holding only the id is used so the queue can still be built.
        ProgramInfoDB programInfoDB = ProgramInfoDBDaoUtil.getInstance().queryItem_PId(programId);
        if (programInfoDB != null) {
            programDetailBean = JsonUtil.fromJson(programInfoDB.getProgram_json(), ProgramDetailBean.class);
        }
        if (programDetailBean == null) {
            programDetailBean = new ProgramDetailBean();
            programDetailBean.setProgram_id(programId);
        }
        // Only this program's songs whose download completed, shuffled so that each pass plays
        // them in a new order.
        List<SongBelongedDB> songs = SongBelongedDBDaoUtil.getInstance().queryList_MId_PId_Type_status(getMain_id(), programId, programType, "completed");
        Collections.shuffle(songs);
        ArrayList<MediaSessionCompat.QueueItem> queue = new ArrayList<>();
        ModelPlayUtil.forProgramList(songs, programDetailBean, queue);
        // Title "0" marks item 0 as current before it is posted; onSkipToQueueItem sets the title
        // again to the index it plays.
        getMSession().setQueue(queue);
        getMSession().setQueueTitle("0");
        Bundle extras = getMSession().getController().getExtras();
        if (extras != null) {
            // The extras are updated only when the session has some; startPlay always sets them
            // first.
            extras.putString(MusicPlayerLibConstant.ARGS_PROGRAM_DETAIL, JsonUtil.toJson(programDetailBean));
            getMSession().setExtras(extras);
        }
        getMSession().sendSessionEvent(MusicPlayerLibConstant.EVENT_CHANGED_PROGRAM, null);
        SharedPreferencesUtils.getInstance().setString("key_play_program_id", programId);
        SharedPreferencesUtils.getInstance().setString("key_current_play_program_id", programId);
        onSkipToQueueItem(0);
    }

    /**
     * Plays the queue item at position from its file, on the player thread; an item whose song is
     * no longer downloaded is passed over.
     */
    @Override
    public void onSkipToQueueItem(final int position) {
        // Without the player-thread handler nothing is posted and nothing plays.
        if (getMThreadHandler() == null) {
            return;
        }
        getMThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                if (isDestroy() || getMSession() == null) {
                    return;
                }
                List<MediaSessionCompat.QueueItem> queue = getMSession().getController().getQueue();
                // A null queue, an index outside it, or an item without the song bean gives no
                // song and goes to onCompleted, like a song that is no longer downloaded.
                MediaSessionCompat.QueueItem queueItem = queue == null || position < 0 || position >= queue.size() ? null : queue.get(position);
                Music music = null;
                if (queueItem != null && queueItem.getDescription().getExtras() != null) {
                    music = JsonUtil.fromJson(queueItem.getDescription().getExtras().getString(MusicPlayerLibConstant.ARGS_SONG_BEAN), Music.class);
                }
                SongBelongedDB song = null;
                // The song row is looked up again because its download may have changed since the
                // queue was built; the bound check guards against a program list reloaded shorter.
                if (music != null && mProgramPosition < mProgramIdList.size()) {
                    song = SongBelongedDBDaoUtil.getInstance().queryMusicByMajorID(getMain_id(), mProgramIdList.get(mProgramPosition), music.getTSID(), programType);
                }
                // The title records this index even when the item is then passed over.
                getMSession().setQueueTitle(String.valueOf(position));
                if (song == null || !"completed".equals(song.getSong_down_status()) || getMLocalPlayback() == null) {
                    // Passing over recurses through onCompleted to the next item, program or
                    // round. If no song of the round played, isPlayedInRound stays false and that
                    // chain ends with the warning.
                    onCompleted();
                    return;
                }
                // The player's source is set from the song row's download path, so the file is
                // played.
                music.setDownloadPath(song.getDownload_path());
                getMSession().setMetadata(ModelPlayUtil.createMetadata(queueItem));
                if (!getMSession().isActive()) {
                    getMSession().setActive(true);
                }
                // Set before play, so the round counts as played even if the player then fails.
                isPlayedInRound = true;
                getMLocalPlayback().play(music, getMain_id());
                song.setLast_play_time(TimeUtilsV2.getServiceTime());
                SongBelongedDBDaoUtil.getInstance().updateMusic(song);
            }
        });
    }

    @Override
    public void onCompleted() {
        // Nothing advances while an interrupt plays.
        if (isDestroy() || Constants.isPlayInterrupt || getMSession() == null) {
            return;
        }
        // After a normal completion, a due interrupt is announced to the app instead of moving on.
        // isResumePlay skips this check for one completion and is then cleared.
        if (!isResumePlay() && getMLocalPlayback() != null) {
            InterruptInfoDB interruptInfoDB = ModelPlayUtil.checkPlayInterrupt(getMLocalPlayback().getCurrentPosition());
            if (interruptInfoDB != null) {
                Bundle bundle = new Bundle();
                bundle.putString(MusicPlayerLibConstant.ARGS_INTERRUPT_BEAN, JsonUtil.toJson(interruptInfoDB));
                getMSession().sendSessionEvent(MusicPlayerLibConstant.EVENT_PLAY_INTERRUPT_COUNT, bundle);
                return;
            }
        }
        setResumePlay(false);
        PlayLogModelImp.lastCompletedTime = TimeUtilsV2.getServiceTime();
        // A pending stop after this song pauses instead of advancing and is cleared so it acts
        // once.
        if (PlaybackManager.isDelayStop) {
            PlaybackManager.isDelayStop = false;
            getMSession().getController().getTransportControls().pause();
            getMSession().sendSessionEvent(MusicPlayerLibConstant.EVENT_PLAY_PLAN_STOP, null);
            return;
        }
        // A pending start of something else hands over through EVENT_START_PLAY and plays nothing
        // here.
        if (PlaybackManager.isDelayNextPlay) {
            PlaybackManager.isDelayNextPlay = false;
            getMSession().sendSessionEvent(MusicPlayerLibConstant.EVENT_START_PLAY, null);
            return;
        }
        if (isStartWait) {
            return;
        }
        List<MediaSessionCompat.QueueItem> queue = getMSession().getController().getQueue();
        int index = getCurrentIndex();
        // The order is the next item in this queue, then the next program, then a new round. For
        // example, with 3 items at index 1 it skips to 2; at index 2 of the last program it starts
        // a new round or stops.
        if (queue != null && index < queue.size() - 1) {
            getMSession().getController().getTransportControls().skipToQueueItem(index + 1);
        } else if (mProgramPosition < mProgramIdList.size() - 1) {
            startPlayProgram(mProgramPosition + 1);
        } else if (!isPlayedInRound) {
            // Not one song of the round could be played: stop rather than go round again.
            ToastUtils.getInstance().showShortToast("此歌单中无可播放内容", ToastType.Warn);
            // The failure is also uploaded as an action log; the subscription's result is not
            // used.
            AppAccess.uploadActionLog("", String.format("行业id：%s播放失败；播放失败原因：%s", getMain_id(),
                    "尝试播放行业下载的歌单，结果歌曲都不能播放"), "", "", "").subscribe(new ApiSubscribe<String>());
        } else {
            // The new round re-reads the downloads, so songs finished since the last round join
            // it; if none remain, nothing further is started.
            loadPrograms();
            if (!mProgramIdList.isEmpty()) {
                startPlayProgram(0);
            }
        }
    }
}
