package com.ralnozo.core.db;

import com.ralnozo.core.bean.db.ProgramInfoDB;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;

/**
 * Access to the ProgramInfoDB table: the program details kept for playing offline.
 */
public class ProgramInfoDBDaoUtil {

    private DaoManager mManager;

    private ProgramInfoDBDaoUtil() {
        mManager = DaoManager.getInstance();
    }

    public static ProgramInfoDBDaoUtil getInstance() {
        return Holder.greenDaoUtil;
    }

    private static class Holder {
        private static ProgramInfoDBDaoUtil greenDaoUtil = new ProgramInfoDBDaoUtil();
    }

    /**
     * Stores the detail under its program id, replacing an older one.
     */
    public void insertProgramInfoDb(ProgramDetailBean programDetailBean) {
        try {
            ProgramInfoDB programInfoDB = new ProgramInfoDB(programDetailBean.getProgram_id(), JsonUtil.toJson(programDetailBean));
            mManager.getDaoSession().getProgramInfoDBDao().insertOrReplace(programInfoDB);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * The stored detail of the program, or null.
     */
    public ProgramInfoDB queryItem_PId(String programId) {
        return mManager.getDaoSession().getProgramInfoDBDao().load(programId);
    }
}
