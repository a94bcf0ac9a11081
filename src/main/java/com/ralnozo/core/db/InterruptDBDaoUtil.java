package com.ralnozo.core.db;

import com.ralnozo.core.bean.db.InterruptInfoDB;

/**
 * Access to the InterruptInfoDB table.
 */
public class InterruptDBDaoUtil {

    private DaoManager mManager;

    private InterruptDBDaoUtil() {
        mManager = DaoManager.getInstance();
    }

    public static InterruptDBDaoUtil getInstance() {
        return Holder.greenDaoUtil;
    }

    private static class Holder {
        private static InterruptDBDaoUtil greenDaoUtil = new InterruptDBDaoUtil();
    }

    /**
     * The interruption stored under planId, or null.
     */
    public InterruptInfoDB queryItemByPlanId(String planId) {
        return mManager.getDaoSession().getInterruptInfoDBDao().load(planId);
    }
}
