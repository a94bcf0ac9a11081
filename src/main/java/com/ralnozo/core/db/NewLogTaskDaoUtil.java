/*
 * Wraps the NewLogBean DAO of the shared DaoManager session in a singleton that is built lazily:
 * reads of the newest row, 50-row pages and the uploaded rows, plus single and batch writes and a
 * row count. Every method except the count first detaches all cached NewLogBean entities, so reads
 * build new objects from the table instead of returning instances the session already holds. The
 * batch writes, the uploaded-rows query and the count catch and log exceptions and return
 * defaults, while the other methods let exceptions reach the caller.
 */
package com.ralnozo.core.db;

import com.ralnozo.core.bean.music.NewLogBean;
import com.ralnozo.core.gen.NewLogBeanDao;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Access to the greenDAO NewLogBean table, in the manner of PlayLogTaskDaoUtil.
 */
public class NewLogTaskDaoUtil {

    /** Rows per page of queryNewLogByList, the page size NewLogUtil counts with. */
    private static final int PAGE_SIZE = 50;

    private DaoManager mManager;

    private NewLogTaskDaoUtil() {
        mManager = DaoManager.getInstance();
    }

    public static NewLogTaskDaoUtil getInstance() {
        return Holder.greenDaoUtil;
    }

    private static class Holder {
        /**
         * The holder class loads on the first getInstance call, so the DaoManager instance is
         * fetched once, at that point.
         */
        private static NewLogTaskDaoUtil greenDaoUtil = new NewLogTaskDaoUtil();
    }

    /**
     * The log with the highest id, or null.
     */
    public NewLogBean queryNewLogLast() {
        mManager.getDaoSession().getNewLogBeanDao().detachAll();
        QueryBuilder<NewLogBean> qb = mManager.getDaoSession().queryBuilder(NewLogBean.class);
        qb.orderDesc(NewLogBeanDao.Properties.Id).limit(1);
        List<NewLogBean> newLogBeans = qb.list();
        // With the ids in descending order and limit(1), the list holds at most one row, and an
        // empty table yields null.
        return ListUtils.isEmpty(newLogBeans) ? null : newLogBeans.get(0);
    }

    /**
     * Page page of 50 rows: page 2 reads rows 100 to 149. Returns null past the end.
     */
    public List<NewLogBean> queryNewLogByList(int page) {
        mManager.getDaoSession().getNewLogBeanDao().detachAll();
        QueryBuilder<NewLogBean> qb = mManager.getDaoSession().queryBuilder(NewLogBean.class);
        // The offset is 50 times page, so page 0 reads rows 0 to 49. No order is set, so rows come
        // in whatever order SQLite returns them.
        qb.limit(PAGE_SIZE).offset(PAGE_SIZE * page);
        List<NewLogBean> newLogBeans = qb.list();
        // An empty page comes back as null, not as an empty list, so a paging loop must test for
        // null to stop.
        return ListUtils.isEmpty(newLogBeans) ? null : newLogBeans;
    }

    public void insertNewLog(NewLogBean bean) {
        mManager.getDaoSession().getNewLogBeanDao().detachAll();
        // A bean whose id matches a stored row overwrites that row.
        mManager.getDaoSession().getNewLogBeanDao().insertOrReplace(bean);
    }

    public void updateNewLog(NewLogBean bean) {
        mManager.getDaoSession().getNewLogBeanDao().detachAll();
        mManager.getDaoSession().getNewLogBeanDao().update(bean);
    }

    public void delNewLogList(List<NewLogBean> beans) {
        try {
            mManager.getDaoSession().getNewLogBeanDao().detachAll();
            // All the rows are deleted in one transaction. A failure is only logged, so the caller
            // cannot tell that the rows were kept.
            mManager.getDaoSession().getNewLogBeanDao().deleteInTx(beans);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    public void updateListNewLog(List<NewLogBean> list) {
        try {
            mManager.getDaoSession().getNewLogBeanDao().detachAll();
            mManager.getDaoSession().getNewLogBeanDao().updateInTx(list);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * The uploaded logs (upload_state "3"); empty, never null, when the query fails.
     */
    public List<NewLogBean> queryNewLogListByUploaded() {
        List<NewLogBean> newLogBeans = new ArrayList<>();
        try {
            mManager.getDaoSession().getNewLogBeanDao().detachAll();
            QueryBuilder<NewLogBean> qb = mManager.getDaoSession().queryBuilder(NewLogBean.class);
            qb.where(NewLogBeanDao.Properties.Upload_state.eq(NewLogBean.state_upload_uploaded));
            newLogBeans = qb.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return newLogBeans;
    }

    public long queryNewLogListCount() {
        long count = 0;
        try {
            // A failed count returns 0, the same value as an empty table.
            count = mManager.getDaoSession().getNewLogBeanDao().queryBuilder().count();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return count;
    }
}
