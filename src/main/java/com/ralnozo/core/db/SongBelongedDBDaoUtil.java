package com.ralnozo.core.db;

import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.gen.SongBelongedDBDao;
import com.ralnozo.core.utils.DB_KeyUtil;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.LavaUtil;

import java.io.File;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Access to the SongBelongedDB table: the songs of each downloaded program, per main id and
 * DownProgramType, with their download state. Lists are never null.
 */
public class SongBelongedDBDaoUtil {

    private DaoManager mManager;

    private SongBelongedDBDaoUtil() {
        mManager = DaoManager.getInstance();
    }

    public static SongBelongedDBDaoUtil getInstance() {
        return Holder.greenDaoUtil;
    }

    private static class Holder {
        private static SongBelongedDBDaoUtil greenDaoUtil = new SongBelongedDBDaoUtil();
    }

    private QueryBuilder<SongBelongedDB> queryBuilder() {
        return mManager.getDaoSession().getSongBelongedDBDao().queryBuilder();
    }

    private static String getKey(String mainId, String programId, String tsid, int type) {
        return DB_KeyUtil.getKey(mainId, programId, String.valueOf(type)) + "&" + tsid;
    }

    /**
     * Puts the song into the program of mainId and type with the given state, to be downloaded
     * from its path into the music download folder (one file per TSID). A song already
     * "completed" there is left as it is; any other one it already has gets the new path and
     * state.
     */
    public void insertOrReplace(Music music, String mainId, String programId, int type, String status) {
        try {
            String key = getKey(mainId, programId, music.getTSID(), type);
            SongBelongedDBDao dao = mManager.getDaoSession().getSongBelongedDBDao();
            SongBelongedDB song = dao.load(key);
            if (song == null) {
                String downloadPath = new File(LavaUtil.getDeleteMusicDownloadDir(BaseApplication.getContext()), music.getTSID()).getAbsolutePath();
                song = new SongBelongedDB(key, mainId, programId, type, music.getTSID(), music.getPath(), downloadPath, status, 0, System.currentTimeMillis());
                dao.insert(song);
            } else if (!"completed".equals(song.getSong_down_status())) {
                song.setPath(music.getPath());
                song.setSong_down_status(status);
                dao.update(song);
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    public void updateMusic(SongBelongedDB song) {
        try {
            mManager.getDaoSession().getSongBelongedDBDao().update(song);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    public void deleteMusicList(List<SongBelongedDB> songs) {
        try {
            mManager.getDaoSession().getSongBelongedDBDao().deleteInTx(songs);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    public List<SongBelongedDB> queryList_MainId_ProgramId_Type(String mainId, String programId, int type) {
        return queryBuilder()
                .where(SongBelongedDBDao.Properties.Main_id.eq(mainId), SongBelongedDBDao.Properties.Program_id.eq(programId),
                        SongBelongedDBDao.Properties.Type.eq(type))
                .list();
    }

    public List<SongBelongedDB> queryList_MId_PId_Type_status(String mainId, String programId, int type, String status) {
        return queryBuilder()
                .where(SongBelongedDBDao.Properties.Main_id.eq(mainId), SongBelongedDBDao.Properties.Program_id.eq(programId),
                        SongBelongedDBDao.Properties.Type.eq(type), SongBelongedDBDao.Properties.Song_down_status.eq(status))
                .list();
    }

    public List<SongBelongedDB> queryList_MId_PId_Type_NotStatus(String mainId, String programId, int type, String status) {
        return queryBuilder()
                .where(SongBelongedDBDao.Properties.Main_id.eq(mainId), SongBelongedDBDao.Properties.Program_id.eq(programId),
                        SongBelongedDBDao.Properties.Type.eq(type), SongBelongedDBDao.Properties.Song_down_status.notEq(status))
                .list();
    }

    /**
     * Songs of the program not in state status, in the order they were put in.
     */
    public List<SongBelongedDB> qlist_mid_pid_type_noStatus_orderCreTiem(String mainId, String programId, int type, String status) {
        return queryBuilder()
                .where(SongBelongedDBDao.Properties.Main_id.eq(mainId), SongBelongedDBDao.Properties.Program_id.eq(programId),
                        SongBelongedDBDao.Properties.Type.eq(type), SongBelongedDBDao.Properties.Song_down_status.notEq(status))
                .orderAsc(SongBelongedDBDao.Properties.Create_time)
                .list();
    }

    /**
     * Songs of every program of mainId; type is the DownProgramType number as text.
     */
    public List<SongBelongedDB> q_list_mid_ptype(String mainId, String type) {
        return queryBuilder()
                .where(SongBelongedDBDao.Properties.Main_id.eq(mainId), SongBelongedDBDao.Properties.Type.eq(type))
                .list();
    }

    /**
     * Songs of every program of mainId and type in state status.
     */
    public List<SongBelongedDB> q_List_mid_ptype_eqstatus(String mainId, int type, String status) {
        return queryBuilder()
                .where(SongBelongedDBDao.Properties.Main_id.eq(mainId), SongBelongedDBDao.Properties.Type.eq(type),
                        SongBelongedDBDao.Properties.Song_down_status.eq(status))
                .list();
    }

    public List<SongBelongedDB> q_list_mainid_typeid_status(String mainId, int type, String status) {
        return q_List_mid_ptype_eqstatus(mainId, type, status);
    }

    /**
     * The song of that program, main id and type, or null.
     */
    public SongBelongedDB queryMusicByMajorID(String mainId, String programId, String tsid, int type) {
        return mManager.getDaoSession().getSongBelongedDBDao().load(getKey(mainId, programId, tsid, type));
    }

    /**
     * Some row of the song in state status, whatever program it belongs to, or null.
     */
    public SongBelongedDB queryMusicByTsidAndDownloadStatus(String tsid, String status) {
        List<SongBelongedDB> list = queryBuilder()
                .where(SongBelongedDBDao.Properties.Song_tsid.eq(tsid), SongBelongedDBDao.Properties.Song_down_status.eq(status))
                .limit(1)
                .list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Songs in state status whose main id or program id is id.
     */
    public List<SongBelongedDB> querySongDBListByMainIDAndProgramIdAndDownloadStatus(String id, String status) {
        QueryBuilder<SongBelongedDB> qb = queryBuilder();
        qb.where(qb.or(SongBelongedDBDao.Properties.Main_id.eq(id), SongBelongedDBDao.Properties.Program_id.eq(id)),
                SongBelongedDBDao.Properties.Song_down_status.eq(status));
        return qb.list();
    }
}
