package com.ralnozo.core.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.db.MusicDaoUtil;
import com.ralnozo.core.db.ProgramInfoDBDaoUtil;
import com.ralnozo.core.db.SongBelongedDBDaoUtil;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.MusicAccess;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.utils.NetWorkUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * What the download managers (SongTaskDownload, UserTaskDownload, InterruptionDownload) share:
 * a queue of programs (DownProgramInfo rows) whose songs are downloaded one program and one file
 * at a time, with FileDownloader, from the songs' links to their download paths. The states go
 * into the database as they change: a program "pending", "downloading", then "completed" once
 * its songs have been tried ("error_query_song_link" when its links can't be had); a song
 * (SongBelongedDB) "pending", "downloading", then "completed", or "error" ("pending" when the
 * network is gone, which pauses everything); the paused ones "pause". All of it runs on the main
 * thread, where FileDownloader calls back; the managers hand their calls over with runOnMain.
 * The managers hear of each step through the empty methods at the end.
 */
abstract class SongDownload extends FileDownloadListener {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Requests under way (program details, song links); dropped on pause. */
    private final CompositeSubscription requests = new CompositeSubscription();
    private final List<DownProgramInfo> programs = new ArrayList<>();
    private final List<SongBelongedDB> songs = new ArrayList<>();
    private DownProgramInfo currentProgram;
    private SongBelongedDB currentSong;
    private BaseDownloadTask currentTask;

    void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    void addRequest(Subscription subscription) {
        requests.add(subscription);
    }

    /**
     * Queues the programs programIds of mainId and type: a stored one at once, a new one once its
     * detail has been fetched and stored. A program that can't be fetched is left out.
     */
    void downloadPrograms(final String mainId, final int type, List<String> programIds) {
        requests.add(Observable.from(programIds)
                .concatMap(new Func1<String, Observable<DownProgramInfo>>() {
                    @Override
                    public Observable<DownProgramInfo> call(String programId) {
                        DownProgramInfo info = DownProgramInfoDaoUtil.getInstance().q_mid_pid_type(mainId, programId, type);
                        if (info != null) {
                            return Observable.just(info);
                        }
                        return ProgramAccess.getProgramDetail(programId)
                                .map(new Func1<ProgramDetailBean, DownProgramInfo>() {
                                    @Override
                                    public DownProgramInfo call(ProgramDetailBean detail) {
                                        ProgramInfoDBDaoUtil.getInstance().insertProgramInfoDb(detail);
                                        return DownProgramInfoDaoUtil.getInstance().insertUserDownProgram(mainId, detail, type);
                                    }
                                })
                                .onErrorResumeNext(Observable.<DownProgramInfo>empty());
                    }
                })
                .subscribe(new ApiSubscribe<DownProgramInfo>() {
                    @Override
                    public void onNext(DownProgramInfo info) {
                        enqueue(info);
                    }
                }));
    }

    /**
     * Queues the program unless it is queued already or has all its songs: not "completed", or
     * with a song that is not.
     */
    void enqueue(DownProgramInfo info) {
        if (info == null || isQueued(info)) {
            return;
        }
        if ("completed".equals(info.getDownState()) && SongBelongedDBDaoUtil.getInstance()
                .queryList_MId_PId_Type_NotStatus(info.getMain_id(), info.getProgram_id(), info.getType(), "completed").isEmpty()) {
            return;
        }
        programs.add(info);
        if (currentProgram == null) {
            nextProgram();
        }
    }

    private boolean isQueued(DownProgramInfo info) {
        if (currentProgram != null && currentProgram.getMajor_key().equals(info.getMajor_key())) {
            return true;
        }
        for (DownProgramInfo program : programs) {
            if (program.getMajor_key().equals(info.getMajor_key())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stops the downloads and empties the queue. The programs it held that belong to mainId (all
     * when empty) are given the state state, the songs it held "pause".
     */
    void pause(String mainId, String state) {
        requests.clear();
        FileDownloader.getImpl().pause(this);
        List<DownProgramInfo> left = new ArrayList<>(programs);
        if (currentProgram != null) {
            left.add(0, currentProgram);
        }
        for (DownProgramInfo info : left) {
            if (TextUtils.isEmpty(mainId) || mainId.equals(info.getMain_id())) {
                info.setDownState(state);
                DownProgramInfoDaoUtil.getInstance().updateItem(info);
            }
        }
        List<SongBelongedDB> paused = new ArrayList<>(songs);
        if (currentSong != null) {
            paused.add(0, currentSong);
        }
        for (SongBelongedDB song : paused) {
            song.setSong_down_status("pause");
            SongBelongedDBDaoUtil.getInstance().updateMusic(song);
        }
        programs.clear();
        songs.clear();
        currentProgram = null;
        currentSong = null;
        currentTask = null;
    }

    /**
     * Takes the program out of the queue, stopping its download when it is the current one.
     */
    void remove(DownProgramInfo info) {
        for (int i = programs.size() - 1; i >= 0; i--) {
            if (programs.get(i).getMajor_key().equals(info.getMajor_key())) {
                programs.remove(i);
            }
        }
        if (currentProgram != null && currentProgram.getMajor_key().equals(info.getMajor_key())) {
            if (currentTask != null) {
                currentTask.pause();
            }
            songs.clear();
            currentProgram = null;
            currentSong = null;
            currentTask = null;
            nextProgram();
        }
    }

    /**
     * The links of the program's songs; a manager whose programs are not catalog programs gives
     * its own.
     */
    Observable<ArrayList<Music>> songLinks(DownProgramInfo info) {
        return MusicAccess.getUrlProgram(info.getProgram_id());
    }

    private void nextProgram() {
        if (currentProgram != null) {
            return;
        }
        if (programs.isEmpty()) {
            runFinished();
            return;
        }
        final DownProgramInfo program = programs.remove(0);
        currentProgram = program;
        requests.add(songLinks(program).subscribe(new ApiSubscribe<ArrayList<Music>>() {
            @Override
            public void onNext(ArrayList<Music> musics) {
                if (program != currentProgram) {
                    return;
                }
                for (Music music : musics) {
                    MusicDaoUtil.getInstance().insertMusic(music);
                    SongBelongedDBDaoUtil.getInstance().insertOrReplace(music, program.getMain_id(), program.getProgram_id(), program.getType(), "pending");
                }
                songs.addAll(SongBelongedDBDaoUtil.getInstance().qlist_mid_pid_type_noStatus_orderCreTiem(
                        program.getMain_id(), program.getProgram_id(), program.getType(), "completed"));
                nextSong();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/SelectUrl/getUrlProgram", false);
                if (program != currentProgram) {
                    return;
                }
                program.setDownState("error_query_song_link");
                DownProgramInfoDaoUtil.getInstance().updateItem(program);
                currentProgram = null;
                nextProgram();
            }
        }));
    }

    private void nextSong() {
        if (songs.isEmpty()) {
            DownProgramInfo program = finishProgram();
            programCompleted(program);
            nextProgram();
            return;
        }
        currentSong = songs.remove(0);
        currentTask = FileDownloader.getImpl()
                .create(currentSong.getPath())
                .setPath(currentSong.getDownload_path())
                .setCallbackProgressTimes(300)
                .setCallbackProgressMinInterval(1000)
                .setAutoRetryTimes(3)
                .setTag(currentSong)
                .setListener(this);
        currentTask.start();
    }

    private DownProgramInfo finishProgram() {
        DownProgramInfo program = currentProgram;
        program.setDownState("completed");
        DownProgramInfoDaoUtil.getInstance().updateItem(program);
        currentProgram = null;
        return program;
    }

    private static SongBelongedDB song(BaseDownloadTask task) {
        return (SongBelongedDB) task.getTag();
    }

    private static int percent(int soFarBytes, int totalBytes) {
        return totalBytes > 0 ? (int) (soFarBytes * 100L / totalBytes) : 0;
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        SongBelongedDB song = song(task);
        if (task == currentTask) {
            song.setSong_down_status("downloading");
            SongBelongedDBDaoUtil.getInstance().updateMusic(song);
            currentProgram.setDownState("downloading");
            DownProgramInfoDaoUtil.getInstance().updateItem(currentProgram);
        }
        songPending(task, song, soFarBytes, totalBytes);
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        songProgress(task, song(task), percent(soFarBytes, totalBytes));
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        SongBelongedDB song = song(task);
        song.setSong_down_status("completed");
        SongBelongedDBDaoUtil.getInstance().updateMusic(song);
        if (task != currentTask) {
            songCompleted(task, song);
            return;
        }
        currentTask = null;
        currentSong = null;
        DownProgramInfo program = songs.isEmpty() ? finishProgram() : null;
        songCompleted(task, song);
        if (program != null) {
            programCompleted(program);
            nextProgram();
        } else {
            nextSong();
        }
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        SongBelongedDB song = song(task);
        song.setSong_down_status("pause");
        SongBelongedDBDaoUtil.getInstance().updateMusic(song);
        songPaused(task, song, percent(soFarBytes, totalBytes));
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        failed(task);
        songError(task, song(task), e);
        next(task);
    }

    @Override
    protected void warn(BaseDownloadTask task) {
        failed(task);
        songWarn(task, song(task));
        next(task);
    }

    private void failed(BaseDownloadTask task) {
        SongBelongedDB song = song(task);
        song.setSong_down_status(NetWorkUtils.isConnected() ? "error" : "pending");
        SongBelongedDBDaoUtil.getInstance().updateMusic(song);
    }

    /**
     * After a failed song: the next one, or, without a network, a pause of everything.
     */
    private void next(BaseDownloadTask task) {
        if (task != currentTask) {
            return;
        }
        currentTask = null;
        currentSong = null;
        if (NetWorkUtils.isConnected()) {
            nextSong();
        } else {
            pause("", "pause");
        }
    }

    void songPending(BaseDownloadTask task, SongBelongedDB song, int soFarBytes, int totalBytes) {
    }

    void songProgress(BaseDownloadTask task, SongBelongedDB song, int percent) {
    }

    /** The song is stored "completed" by then, and its program too when it was the last. */
    void songCompleted(BaseDownloadTask task, SongBelongedDB song) {
    }

    void songPaused(BaseDownloadTask task, SongBelongedDB song, int percent) {
    }

    void songError(BaseDownloadTask task, SongBelongedDB song, Throwable e) {
    }

    void songWarn(BaseDownloadTask task, SongBelongedDB song) {
    }

    void programCompleted(DownProgramInfo program) {
    }

    /** The queue has run dry. */
    void runFinished() {
    }
}
