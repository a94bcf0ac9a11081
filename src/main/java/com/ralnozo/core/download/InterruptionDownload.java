/*
 * Singleton manager whose statDownload goes through the stored interruptions on the main thread,
 * creating or updating one queue row per plan, storing it and handing it to the queue inherited
 * from SongDownload. When that queue reaches a row, songLinks builds its song list by fetching
 * each program the interruption names in turn. The completion hooks then report to the listener
 * registered under the row's plan id.
 */
package com.ralnozo.core.download;

import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.InterruptInfoDB;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.db.InterruptDBDaoUtil;
import com.ralnozo.core.db.SongBelongedDBDaoUtil;
import com.ralnozo.core.listener.PlanTaskListener;
import com.ralnozo.core.net.access.api.MusicAccess;
import com.ralnozo.core.utils.DB_KeyUtil;
import com.ralnozo.core.utils.JsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.functions.Func1;

/**
 * Downloads the voice spots of the stored interruptions (see SongDownload). Each interruption is
 * one download under main id "-1", its plan id standing as the program id; its songs are those
 * of the programs it names. A plan's listener hears of each spot (completed) and of the whole
 * interruption (programDown).
 */
public class InterruptionDownload extends SongDownload {

    /**
     * Every interruption row shares this main id, so rows differ only by plan id and type.
     */
    private static final String MAIN_ID = "-1";

    /**
     * volatile lets the double-checked lock below publish a fully built instance to other threads.
     */
    private static volatile InterruptionDownload instance;

    /**
     * Keyed by plan id; registering again for a plan replaces its listener.
     */
    private final HashMap<String, PlanTaskListener> planTaskListeners = new HashMap<>();

    private InterruptionDownload() {
    }

    public static InterruptionDownload getInstance() {
        if (instance == null) {
            synchronized (InterruptionDownload.class) {
                if (instance == null) {
                    instance = new InterruptionDownload();
                }
            }
        }
        return instance;
    }

    /**
     * Downloads every stored interruption that has fewer spots completed than its plan lists.
     */
    public void statDownload() {
        // The queue state in SongDownload is only touched on the main thread.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                int type = DownProgramType.Interrupt.getType();
                for (InterruptInfoDB interrupt : InterruptDBDaoUtil.getInstance().queryAllInterrupts()) {
                    PlanBean plan = JsonUtil.fromJson(interrupt.getPlan_json(), PlanBean.class);
                    // A missing plan or spot list gives a total of 0.
                    int total = plan == null || plan.getSpots_list() == null ? 0 : plan.getSpots_list().size();
                    DownProgramInfo info = DownProgramInfoDaoUtil.getInstance().q_mid_pid_type(MAIN_ID, interrupt.getPlan_id(), type);
                    if (info == null) {
                        info = new DownProgramInfo(DB_KeyUtil.getKey(MAIN_ID, interrupt.getPlan_id(), String.valueOf(type)),
                                MAIN_ID, interrupt.getPlan_id(), type, "pending", "", total, System.currentTimeMillis());
                    } else if (SongBelongedDBDaoUtil.getInstance().queryList_MId_PId_Type_status(MAIN_ID, interrupt.getPlan_id(), type, "completed").size() < total) {
                        info.setDownState("pending");
                        info.setTotalMusicSize(total);
                    }
                    // Written back in every case, before enqueue, which ignores a row already
                    // queued.
                    DownProgramInfoDaoUtil.getInstance().insertItem(info);
                    enqueue(info);
                }
            }
        });
    }

    public void registerPlanTaskListener(String planId, PlanTaskListener listener) {
        planTaskListeners.put(planId, listener);
    }

    /**
     * The songs of the programs the interruption names.
     */
    @Override
    Observable<ArrayList<Music>> songLinks(DownProgramInfo info) {
        // The row's program id holds the plan id.
        InterruptInfoDB interrupt = InterruptDBDaoUtil.getInstance().queryItemByPlanId(info.getProgram_id());
        if (interrupt == null || TextUtils.isEmpty(interrupt.getProgram())) {
            // An empty list makes the program finish at once as "completed", with programCompleted
            // fired.
            return Observable.just(new ArrayList<Music>());
        }
        // A program list "a,b" is fetched a then b, and collect emits one list with a's songs
        // before b's once both are in. A failed fetch fails the whole list, so the row is marked
        // "error_query_song_link".
        return Observable.from(Arrays.asList(interrupt.getProgram().split(",")))
                .concatMap(new Func1<String, Observable<ArrayList<Music>>>() {
                    @Override
                    public Observable<ArrayList<Music>> call(String programId) {
                        return MusicAccess.getUrlProgram(programId);
                    }
                })
                .collect(new Func0<ArrayList<Music>>() {
                    @Override
                    public ArrayList<Music> call() {
                        return new ArrayList<>();
                    }
                }, new Action2<ArrayList<Music>, ArrayList<Music>>() {
                    @Override
                    public void call(ArrayList<Music> all, ArrayList<Music> musics) {
                        all.addAll(musics);
                    }
                });
    }

    @Override
    void songCompleted(BaseDownloadTask task, SongBelongedDB song) {
        // Runs for each completed spot, current task or not, with the plan id.
        PlanTaskListener listener = planTaskListeners.get(song.getProgram_id());
        if (listener != null) {
            listener.completed(song.getProgram_id());
        }
    }

    @Override
    void programCompleted(DownProgramInfo program) {
        // The row is already stored "completed" when this runs.
        PlanTaskListener listener = planTaskListeners.get(program.getProgram_id());
        if (listener != null) {
            listener.programDown(program.getProgram_id());
        }
    }
}
