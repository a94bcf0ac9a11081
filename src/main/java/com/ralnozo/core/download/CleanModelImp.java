package com.ralnozo.core.download;

import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.db.DaoManager;
import com.ralnozo.core.gen.DaoSession;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.FileUtils;
import com.ralnozo.core.utils.LavaUtil;

/**
 * Clears what belongs to the account on this device when another account logs in.
 */
public class CleanModelImp {

    private static final CleanModelImp instance = new CleanModelImp();

    private CleanModelImp() {
    }

    public static CleanModelImp getInstance() {
        return instance;
    }

    /**
     * Stops the downloads, empties the tables of plans, interruptions, programs, downloads, songs
     * and cached answers, and deletes the downloaded music. The play logs stay, to be uploaded.
     */
    public void cleanTableAndLocalMusic() {
        try {
            SongTaskDownload.getInstance().pauseAll();
            InterruptionDownload.getInstance().pause("", "pause");
            DaoSession session = DaoManager.getInstance().getDaoSession();
            session.getPlanInfoDBDao().deleteAll();
            session.getInterruptInfoDBDao().deleteAll();
            session.getProgramInfoDBDao().deleteAll();
            session.getDownProgramInfoDao().deleteAll();
            session.getSongBelongedDBDao().deleteAll();
            session.getMusicDao().deleteAll();
            session.getURLCacheBeanDao().deleteAll();
            FileUtils.deleteFile(LavaUtil.getDeleteMusicDownloadDir(BaseApplication.getContext()));
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }
}
