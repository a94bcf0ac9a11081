package com.ralnozo.core.download;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.db.SongBelongedDBDaoUtil;
import com.ralnozo.core.listener.ProgramTaskListener;
import com.ralnozo.core.message.DownWhatMessage;
import com.ralnozo.core.message.UserDownProgramMsg;
import com.ralnozo.core.utils.UserInfoUtil;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Downloads the programs the user has added to the download list: UserDown downloads under the
 * user's MID, one at a time (see SongDownload). Each file's progress goes to the listener of its
 * program; a finished program posts UserDownProgramMsg, a finished run DownWhatMessage.
 */
public class UserTaskDownload extends SongDownload {

    private static volatile UserTaskDownload instance;

    private final HashMap<String, ProgramTaskListener> programTaskListeners = new HashMap<>();

    private UserTaskDownload() {
    }

    public static UserTaskDownload getInstance() {
        if (instance == null) {
            synchronized (UserTaskDownload.class) {
                if (instance == null) {
                    instance = new UserTaskDownload();
                }
            }
        }
        return instance;
    }

    public void statDownload(String programId) {
        statDownload(Collections.singletonList(programId));
    }

    /**
     * Adds the programs to the user's downloads (stored ones as they are, new ones once their
     * detail is stored) and downloads them after those already queued.
     */
    public void statDownload(final List<String> programIds) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                downloadPrograms(UserInfoUtil.getMID(), DownProgramType.UserDown.getType(), programIds);
            }
        });
    }

    /**
     * Downloads stored downloads of the user (their rows), after those already queued.
     */
    public void statListDownload(final List<DownProgramInfo> downProgramInfos) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (DownProgramInfo info : downProgramInfos) {
                    enqueue(info);
                }
            }
        });
    }

    /**
     * Drops the program's download: out of the queue, its song rows deleted and their files too,
     * unless another download has the same song completed. The program's row is left to the
     * caller.
     */
    public void deleteDownTask(final DownProgramInfo downProgramInfo) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                remove(downProgramInfo);
                List<SongBelongedDB> songs = SongBelongedDBDaoUtil.getInstance().queryList_MainId_ProgramId_Type(
                        downProgramInfo.getMain_id(), downProgramInfo.getProgram_id(), downProgramInfo.getType());
                SongBelongedDBDaoUtil.getInstance().deleteMusicList(songs);
                for (SongBelongedDB song : songs) {
                    if (SongBelongedDBDaoUtil.getInstance().queryMusicByTsidAndDownloadStatus(song.getSong_tsid(), "completed") == null) {
                        new File(song.getDownload_path()).delete();
                    }
                }
            }
        });
    }

    public void registerProgramTaskListener(String programId, ProgramTaskListener listener) {
        programTaskListeners.put(programId, listener);
    }

    public void unregisterProgramTaskListener(String programId, ProgramTaskListener listener) {
        if (programTaskListeners.get(programId) == listener) {
            programTaskListeners.remove(programId);
        }
    }

    @Override
    void songPending(BaseDownloadTask task, SongBelongedDB song, int soFarBytes, int totalBytes) {
        ProgramTaskListener listener = programTaskListeners.get(song.getProgram_id());
        if (listener != null) {
            listener.pending(task, song.getProgram_id(), soFarBytes, totalBytes);
        }
    }

    @Override
    void songProgress(BaseDownloadTask task, SongBelongedDB song, int percent) {
        ProgramTaskListener listener = programTaskListeners.get(song.getProgram_id());
        if (listener != null) {
            listener.progress(task, song.getProgram_id(), percent);
        }
    }

    @Override
    void songCompleted(BaseDownloadTask task, SongBelongedDB song) {
        ProgramTaskListener listener = programTaskListeners.get(song.getProgram_id());
        if (listener != null) {
            listener.completed(task, song.getProgram_id());
        }
    }

    @Override
    void songPaused(BaseDownloadTask task, SongBelongedDB song, int percent) {
        ProgramTaskListener listener = programTaskListeners.get(song.getProgram_id());
        if (listener != null) {
            listener.paused(task, song.getProgram_id(), percent);
        }
    }

    @Override
    void songError(BaseDownloadTask task, SongBelongedDB song, Throwable e) {
        ProgramTaskListener listener = programTaskListeners.get(song.getProgram_id());
        if (listener != null) {
            listener.error(task, song.getProgram_id(), e);
        }
    }

    @Override
    void songWarn(BaseDownloadTask task, SongBelongedDB song) {
        ProgramTaskListener listener = programTaskListeners.get(song.getProgram_id());
        if (listener != null) {
            listener.warn(task, song.getProgram_id());
        }
    }

    @Override
    void programCompleted(DownProgramInfo program) {
        EventBus.getDefault().post(new UserDownProgramMsg().putData(program.getProgram_id()));
    }

    @Override
    void runFinished() {
        EventBus.getDefault().post(new DownWhatMessage());
    }
}
