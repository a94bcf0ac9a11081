package com.ralnozo.core.db;

import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.gen.SongBelongedDBDao;
import com.ralnozo.core.utils.ExceptionUtil;

/**
 * Access to the Music table, the songs met in downloaded programs, keyed by TSID.
 */
public class MusicDaoUtil {

    private DaoManager mManager;

    private MusicDaoUtil() {
        mManager = DaoManager.getInstance();
    }

    public static MusicDaoUtil getInstance() {
        return Holder.greenDaoUtil;
    }

    private static class Holder {
        private static MusicDaoUtil greenDaoUtil = new MusicDaoUtil();
    }

    /**
     * Stores the song, replacing the one with the same TSID.
     */
    public void insertMusic(Music music) {
        try {
            mManager.getDaoSession().getMusicDao().insertOrReplace(music);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * The stored song, or null.
     */
    public Music queryMusicByTsid(String tsid) {
        return mManager.getDaoSession().getMusicDao().load(tsid);
    }

    /**
     * Whether the download downId (a plan, industry or user main id) still has songs that are not
     * "completed".
     */
    public boolean isNeedDownloadMusicInSence(String downId) {
        long count = mManager.getDaoSession().getSongBelongedDBDao().queryBuilder()
                .where(SongBelongedDBDao.Properties.Main_id.eq(downId),
                        SongBelongedDBDao.Properties.Song_down_status.notEq("completed"))
                .count();
        return count > 0;
    }
}
