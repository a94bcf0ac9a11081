package com.ralnozo.core.download;

import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.db.PlanInfoDBDaoUtil;
import com.ralnozo.core.listener.MusicTaskListener;
import com.ralnozo.core.message.DownWhatMessage;
import com.ralnozo.core.message.UserDownProgramMsg;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.utils.UserInfoUtil;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * APP音乐下载管理类（单例模式）: downloads the programs of a play plan or of an industry, one
 * download at a time (see SongDownload). Its pauseAll stops every song download of the app
 * (LavaTaskDownload's and UserTaskDownload's too). A finished run posts DownWhatMessage, so the
 * app picks the next download.
 */
public class SongTaskDownload extends SongDownload {

    private static volatile SongTaskDownload instance;

    private MusicTaskListener mMusicTaskListener;

    /**
     * A plan that starts within minutes: once the current song of another download is done, the
     * plan is downloaded instead.
     */
    private PlanInfoDB laterDownPlan;

    private SongTaskDownload() {
    }

    public static SongTaskDownload getInstance() {
        if (instance == null) {
            synchronized (SongTaskDownload.class) {
                if (instance == null) {
                    instance = new SongTaskDownload();
                }
            }
        }
        return instance;
    }

    /**
     * Pauses every download, then downloads the programs of the plan mainId (type Plan, through
     * LavaTaskDownload, which the plan screens and DownProgramOnSubscribe follow) or of the
     * industry mainId (type Industry). For an industry in Auto mode a plan to be played later is
     * kept, to take over (see refreshPlanDown). Visitors download nothing; other types do nothing.
     */
    public void statDownload(final String mainId, final RefreshMode mode, final int type) {
        if (UserInfoUtil.isVisitUser() || TextUtils.isEmpty(mainId)) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (type == DownProgramType.Plan.getType()) {
                    pauseDownloads("", "pause");
                    laterDownPlan = null;
                    LavaTaskDownload.getInstance().statDownload(mainId, type);
                } else if (type == DownProgramType.Industry.getType()) {
                    pauseDownloads("", "pause");
                    laterDownPlan = null;
                    PlanInfoDB plan = PlanInfoDBDaoUtil.getInstance().queryOnePlanRecentPlay();
                    if (mode == RefreshMode.Auto && plan != null && plan.isPlayLatter()) {
                        laterDownPlan = plan;
                    }
                    addRequest(ProgramAccess.industryPlay(mainId).subscribe(new ApiSubscribe<ArrayList<String>>() {
                        @Override
                        public void onNext(ArrayList<String> programIds) {
                            downloadPrograms(mainId, type, programIds);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e, "/client/Industry/IndustryPlay", false);
                        }
                    }));
                }
            }
        });
    }

    /**
     * Keeps the plan that starts within minutes, if there is one, to be downloaded once the
     * current song is done.
     */
    public void refreshPlanDown() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                PlanInfoDB plan = PlanInfoDBDaoUtil.getInstance().queryOnePlanRecentPlay();
                if (plan != null && plan.isPlayLatter()) {
                    laterDownPlan = plan;
                }
            }
        });
    }

    public void pauseAll() {
        pauseAll("", "pause");
    }

    /**
     * Stops every song download of the app. The programs left unfinished that belong to mainId
     * (all when empty) get the state state, e.g. "stop" for downloads the user has to start again.
     * LavaTaskDownload stops at once, on the caller's thread, as its own pauseAll does: callers
     * such as DownProgramOnSubscribe hand it the next plan right after.
     */
    public void pauseAll(final String mainId, final String state) {
        LavaTaskDownload.getInstance().pauseAll();
        runOnMain(new Runnable() {
            @Override
            public void run() {
                pause(mainId, state);
                UserTaskDownload.getInstance().pause(mainId, state);
                if (mMusicTaskListener != null) {
                    mMusicTaskListener.progress(0, null);
                }
            }
        });
    }

    private void pauseDownloads(String mainId, String state) {
        pause(mainId, state);
        UserTaskDownload.getInstance().pause(mainId, state);
        LavaTaskDownload.getInstance().pauseAll();
    }

    /**
     * The listener also hears the songs of the plans, which LavaTaskDownload downloads.
     */
    public void registerMusicTaskListener(MusicTaskListener listener) {
        mMusicTaskListener = listener;
        LavaTaskDownload.getInstance().registerMusicTaskListener(listener);
    }

    @Override
    void songProgress(BaseDownloadTask task, SongBelongedDB song, int percent) {
        if (mMusicTaskListener != null) {
            mMusicTaskListener.progress(percent, song);
        }
    }

    @Override
    void songCompleted(BaseDownloadTask task, SongBelongedDB song) {
        if (mMusicTaskListener != null && new File(song.getDownload_path()).exists()) {
            mMusicTaskListener.completed(song);
        }
        if (laterDownPlan != null && song.getType() != DownProgramType.Plan.getType()) {
            final PlanInfoDB plan = laterDownPlan;
            laterDownPlan = null;
            post(new Runnable() {
                @Override
                public void run() {
                    statDownload(plan.getPlan_id(), RefreshMode.Auto, DownProgramType.Plan.getType());
                }
            });
        }
    }

    @Override
    void programCompleted(DownProgramInfo program) {
        if (program.getType() != DownProgramType.Industry.getType()) {
            EventBus.getDefault().post(new UserDownProgramMsg().putData(program.getProgram_id()));
        }
    }

    @Override
    void runFinished() {
        EventBus.getDefault().post(new DownWhatMessage());
    }
}
