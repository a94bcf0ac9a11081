package com.telredor.radio.playerlib.playback.model;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;

import com.ralnozo.core.bean.db.InterruptInfoDB;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.db.MusicDaoUtil;
import com.ralnozo.core.db.SongBelongedDBDaoUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.telredor.radio.playerlib.playback.Playback;
import com.telredor.radio.playerlib.utils.MusicPlayerLibConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a voice interrupt (action_play_interrupt) over what is playing, on the same Playback:
 * the spots downloaded for it (SongBelongedDB rows of main id "-1", program id the interrupt's
 * plan_id, type Interrupt, "completed"), one after the other. Each spot is announced with
 * event_interrupt_play (args_interrupt_id, args_interrupt_name, args_music_name); after the last
 * one Constants.isPlayInterrupt is cleared and event_close_interrupt (args_interrupt_id) tells
 * the app to resume what was interrupted (action_resume_play). Runs on the player thread.
 */
public class InterruptPlay {

    private static final String MAIN_ID = "-1";

    private final MediaSessionCompat mSession;
    private final Handler mHandler;
    private final Playback mPlayback;
    private final List<Music> mSpots = new ArrayList<>();
    private InterruptInfoDB mInterrupt;
    private String mName = "";
    private int mIndex;
    private boolean isPlaying;

    public InterruptPlay(MediaSessionCompat session, Handler handler, Playback playback) {
        mSession = session;
        mHandler = handler;
        mPlayback = playback;
    }

    public void startPlay(Bundle bundle) {
        String json = bundle == null ? null : bundle.getString(MusicPlayerLibConstant.ARGS_INTERRUPT_BEAN);
        mInterrupt = json == null ? null : JsonUtil.fromJson(json, InterruptInfoDB.class);
        mSpots.clear();
        if (mInterrupt != null) {
            PlanBean planBean = JsonUtil.fromJson(mInterrupt.getPlan_json(), PlanBean.class);
            mName = planBean == null || planBean.getName() == null ? "" : planBean.getName();
            for (SongBelongedDB song : SongBelongedDBDaoUtil.getInstance().queryList_MId_PId_Type_status(MAIN_ID,
                    mInterrupt.getPlan_id(), DownProgramType.Interrupt.getType(), "completed")) {
                Music music = MusicDaoUtil.getInstance().queryMusicByTsid(song.getSong_tsid());
                if (music == null) {
                    music = new Music();
                    music.setTSID(song.getSong_tsid());
                    music.setPath(song.getPath());
                }
                music.setDownloadPath(song.getDownload_path());
                mSpots.add(music);
            }
        }
        isPlaying = true;
        mIndex = 0;
        playSpot();
    }

    /**
     * The spot played to its end (or could not be played): the next one, or the end, once the
     * player's callback has returned.
     */
    public void onCompleted() {
        if (!isPlaying) {
            return;
        }
        mIndex++;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isPlaying) {
                    playSpot();
                }
            }
        });
    }

    /** Stops the interrupt while it plays; what it interrupted is not resumed. */
    public void onStop() {
        if (!isPlaying) {
            return;
        }
        isPlaying = false;
        Constants.isPlayInterrupt = false;
        mPlayback.stop();
    }

    private void playSpot() {
        if (mIndex >= mSpots.size()) {
            isPlaying = false;
            Constants.isPlayInterrupt = false;
            Bundle extras = new Bundle();
            extras.putString(MusicPlayerLibConstant.ARGS_INTERRUPT_ID, mInterrupt == null ? "" : mInterrupt.getPlan_id());
            mSession.sendSessionEvent(MusicPlayerLibConstant.EVENT_CLOSE_INTERRUPT, extras);
            return;
        }
        Music music = mSpots.get(mIndex);
        Bundle extras = new Bundle();
        extras.putString(MusicPlayerLibConstant.ARGS_INTERRUPT_ID, mInterrupt.getPlan_id());
        extras.putString(MusicPlayerLibConstant.ARGS_INTERRUPT_NAME, mName);
        extras.putString(MusicPlayerLibConstant.ARGS_MUSIC_NAME, music.getName());
        mSession.sendSessionEvent(MusicPlayerLibConstant.EVENT_INTERRUPT_PLAY, extras);
        if (!mSession.isActive()) {
            mSession.setActive(true);
        }
        mPlayback.play(music, mInterrupt.getPlan_id());
    }
}
