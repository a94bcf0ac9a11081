package com.ralnozo.core.db;

import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.bean.program.SongBean;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.gen.DownProgramInfoDao;
import com.ralnozo.core.utils.DB_KeyUtil;
import com.ralnozo.core.utils.ExceptionUtil;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Access to the DownProgramInfo table: which programs are downloaded for which main id and
 * DownProgramType, and how far. Lists are never null.
 */
public class DownProgramInfoDaoUtil {

    private DaoManager mManager;

    private DownProgramInfoDaoUtil() {
        mManager = DaoManager.getInstance();
    }

    public static DownProgramInfoDaoUtil getInstance() {
        return Holder.greenDaoUtil;
    }

    private static class Holder {
        private static DownProgramInfoDaoUtil greenDaoUtil = new DownProgramInfoDaoUtil();
    }

    private QueryBuilder<DownProgramInfo> queryBuilder() {
        return mManager.getDaoSession().getDownProgramInfoDao().queryBuilder();
    }

    /**
     * Stores the program as a "pending" download of mainId and type, with its song ids and song
     * count, replacing an earlier row of the same key. Returns the stored row, or null when it
     * could not be stored.
     */
    public DownProgramInfo insertUserDownProgram(String mainId, ProgramDetailBean programDetailBean, int type) {
        try {
            String programId = programDetailBean.getProgram_id();
            StringBuilder songIds = new StringBuilder();
            List<SongBean> songs = programDetailBean.getList();
            int size = songs == null ? 0 : songs.size();
            for (int i = 0; i < size; i++) {
                if (i > 0) {
                    songIds.append(",");
                }
                songIds.append(songs.get(i).getSong_id());
            }
            DownProgramInfo info = new DownProgramInfo(DB_KeyUtil.getKey(mainId, programId, String.valueOf(type)),
                    mainId, programId, type, "pending", songIds.toString(), size, System.currentTimeMillis());
            mManager.getDaoSession().getDownProgramInfoDao().insertOrReplace(info);
            return info;
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
            return null;
        }
    }

    /**
     * Stores the row, replacing an earlier one of the same key.
     */
    public void insertItem(DownProgramInfo downProgramInfo) {
        try {
            mManager.getDaoSession().getDownProgramInfoDao().insertOrReplace(downProgramInfo);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    public void updateItem(DownProgramInfo downProgramInfo) {
        try {
            mManager.getDaoSession().getDownProgramInfoDao().update(downProgramInfo);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    public void deleteDownProgramInfo(String mainId, String programId, int type) {
        try {
            mManager.getDaoSession().getDownProgramInfoDao().deleteByKey(DB_KeyUtil.getKey(mainId, programId, String.valueOf(type)));
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * The row of the key DB_KeyUtil.getKey(mainId, programId, type), or null.
     */
    public DownProgramInfo queryItemByMajorProgramIdType(String majorKey) {
        return mManager.getDaoSession().getDownProgramInfoDao().load(majorKey);
    }

    public DownProgramInfo q_mid_pid_type(String mainId, String programId, int type) {
        return queryItemByMajorProgramIdType(DB_KeyUtil.getKey(mainId, programId, String.valueOf(type)));
    }

    public List<DownProgramInfo> queryList_MID_type(String mainId, int type) {
        return queryBuilder()
                .where(DownProgramInfoDao.Properties.Main_id.eq(mainId), DownProgramInfoDao.Properties.Type.eq(type))
                .list();
    }

    /**
     * The program's rows under every main id and type.
     */
    public List<DownProgramInfo> queryList_PID(String programId) {
        return queryBuilder().where(DownProgramInfoDao.Properties.Program_id.eq(programId)).list();
    }

    /**
     * Rows of mainId and type whose state is one of status.
     */
    public List<DownProgramInfo> q_mid_type_EqStatus(String mainId, int type, String... status) {
        return queryBuilder()
                .where(DownProgramInfoDao.Properties.Main_id.eq(mainId), DownProgramInfoDao.Properties.Type.eq(type),
                        DownProgramInfoDao.Properties.DownState.in((Object[]) status))
                .list();
    }

    /**
     * Rows of mainId and type whose state is none of status.
     */
    public List<DownProgramInfo> q_mid_type_notEqStatus(String mainId, int type, String... status) {
        return queryBuilder()
                .where(DownProgramInfoDao.Properties.Main_id.eq(mainId), DownProgramInfoDao.Properties.Type.eq(type),
                        DownProgramInfoDao.Properties.DownState.notIn((Object[]) status))
                .list();
    }

    /**
     * Rows of mainId and type, oldest first.
     */
    public List<DownProgramInfo> q_mid_type_EqStatus_asc_ctime(String mainId, int type) {
        return queryBuilder()
                .where(DownProgramInfoDao.Properties.Main_id.eq(mainId), DownProgramInfoDao.Properties.Type.eq(type))
                .orderAsc(DownProgramInfoDao.Properties.Create_time)
                .list();
    }

    public List<DownProgramInfo> q_mainId_typeId_eqStatus(String mainId, int type, String status) {
        return q_mid_type_EqStatus(mainId, type, status);
    }

    /**
     * Rows of mainId and type in state status, newest first.
     */
    public List<DownProgramInfo> q_mainId_typeId_eqStatus_desc_ctime(String mainId, int type, String status) {
        return queryBuilder()
                .where(DownProgramInfoDao.Properties.Main_id.eq(mainId), DownProgramInfoDao.Properties.Type.eq(type),
                        DownProgramInfoDao.Properties.DownState.eq(status))
                .orderDesc(DownProgramInfoDao.Properties.Create_time)
                .list();
    }

    /**
     * Whether the program is downloaded completely under any main id and type.
     */
    public boolean queryDownloadStateDone(String programId) {
        return queryBuilder()
                .where(DownProgramInfoDao.Properties.Program_id.eq(programId),
                        DownProgramInfoDao.Properties.DownState.eq("completed"))
                .count() > 0;
    }

    /**
     * Whether the program is downloaded completely as part of a plan.
     */
    public boolean queryDownloadStateDoneInPlan(String programId) {
        return queryBuilder()
                .where(DownProgramInfoDao.Properties.Program_id.eq(programId),
                        DownProgramInfoDao.Properties.Type.eq(DownProgramType.Plan.getType()),
                        DownProgramInfoDao.Properties.DownState.eq("completed"))
                .count() > 0;
    }
}
