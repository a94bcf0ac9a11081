/*
 * Wraps the greenDAO session for the local play log table: inserting, updating, deleting,
 * counting, and reading log rows by several keys or in pages. A single instance is created lazily
 * through a holder class and reaches the database through DaoManager. Most reads and writes first
 * call detachAll on the play log DAO, so entities come from the database rather than the session's
 * identity cache. Lookup methods return null instead of an empty list when nothing matches, while
 * the uploaded and count queries fall back to an empty list or zero on failure.
 */
package com.ralnozo.core.db;

import com.ralnozo.core.bean.music.LocalPlayLogBean;
import com.ralnozo.core.gen.LocalPlayLogBeanDao;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.jetbrains.annotations.NotNull;

public class PlayLogTaskDaoUtil {

    private DaoManager mManager;

    private PlayLogTaskDaoUtil() {
        mManager = DaoManager.getInstance();
    }
    /*
    清空播放日志表
     */
    public void cleanTable() {
        // Deletes every play log row through the session. A failure is only logged, so callers
        // cannot tell whether the table was emptied.
        try {
            mManager.getDaoSession().deleteAll(LocalPlayLogBean.class);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }

    }

    public static PlayLogTaskDaoUtil getInstance() {
        return Holder.greenDaoUtil;
    }

    /**
     * Loaded on the first getInstance call, which is when the single instance and its DaoManager
     * reference are created.
     */
    private static class Holder {
        private static PlayLogTaskDaoUtil greenDaoUtil = new PlayLogTaskDaoUtil();
    }

    public List<LocalPlayLogBean> queryPlayLogByTsid(String tsid, String program_id) {
        QueryBuilder<LocalPlayLogBean> qb = mManager.getDaoSession().queryBuilder(LocalPlayLogBean.class);
        // Both tsid and program_id must match. Results come newest create_time first, and null
        // replaces an empty list.
        qb.where(LocalPlayLogBeanDao.Properties.Tsid.eq(tsid),
                LocalPlayLogBeanDao.Properties.Program_id.eq(program_id)
        );
        qb.orderDesc(LocalPlayLogBeanDao.Properties.Create_time);
        List<LocalPlayLogBean> playLogBeans = qb.list();
        if(playLogBeans != null && !playLogBeans.isEmpty()) {
            return playLogBeans;
        } else {
            return null;
        }
    }

    public List<LocalPlayLogBean> queryPlayLogBymd5(String md5) {
        mManager.getDaoSession().getLocalPlayLogBeanDao().detachAll();
        QueryBuilder<LocalPlayLogBean> qb = mManager.getDaoSession().queryBuilder(LocalPlayLogBean.class);
        // When StringUtils.isEmpty accepts md5, the query matches rows whose md5 column is NULL
        // instead of testing for equality.
        if(StringUtils.isEmpty(md5)) {
            qb.where(LocalPlayLogBeanDao.Properties.Md5.isNull());
        } else {
            qb.where(LocalPlayLogBeanDao.Properties.Md5.eq(md5));
        }
        List<LocalPlayLogBean> playLogBeans = qb.list();
        if(playLogBeans != null && !playLogBeans.isEmpty()) {
            return playLogBeans;
        } else {
            return null;
        }
    }

    public LocalPlayLogBean queryPlayLogLast() {
        mManager.getDaoSession().getLocalPlayLogBeanDao().detachAll();
        QueryBuilder<LocalPlayLogBean> qb = mManager.getDaoSession().queryBuilder(LocalPlayLogBean.class);
        // Loads the whole table ordered by id, highest first, and returns the first row; an empty
        // table gives null.
        qb.orderDesc(LocalPlayLogBeanDao.Properties.Id);
        List<LocalPlayLogBean> playLogBeans = qb.list();

        if(ListUtils.isEmpty(playLogBeans)) {
            return null;
        } else {
            return playLogBeans.get(0);
        }
    }


    public List<LocalPlayLogBean> queryPlayLogByList(int i) {
        mManager.getDaoSession().getLocalPlayLogBeanDao().detachAll();
        QueryBuilder<LocalPlayLogBean> qb = mManager.getDaoSession().queryBuilder(LocalPlayLogBean.class);
        // Page i holds up to 100 rows starting at offset 100 * i, so i = 2 returns the 201st to
        // 300th rows. No order is set, so row order is whatever the database returns. The method
        // returns null once a page is empty.
        qb.limit(100).offset(100 * i);
        List<LocalPlayLogBean> playLogBeans = qb.list();

        if(playLogBeans != null && !playLogBeans.isEmpty()) {
            return playLogBeans;
        } else {
            return null;
        }
    }




    public void insertPlayLog(LocalPlayLogBean bean) {
        mManager.getDaoSession().getLocalPlayLogBeanDao().detachAll();
        // insertOrReplace overwrites a row with the same key instead of failing.
        mManager.getDaoSession().getLocalPlayLogBeanDao().insertOrReplace(bean);
    }


    public void updatePlayLog(LocalPlayLogBean bean) {
        mManager.getDaoSession().getLocalPlayLogBeanDao().detachAll();
        mManager.getDaoSession().update(bean);
    }


    /**
     * 批量删除任务
     */
    public void delPlayLogList(List<LocalPlayLogBean> beans) {
        try {
            mManager.getDaoSession().getLocalPlayLogBeanDao().detachAll();
            // All given beans are deleted in one transaction; a failure is printed and swallowed.
            mManager.getDaoSession().getLocalPlayLogBeanDao().deleteInTx(beans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询所有播放日志
     */
    public List<LocalPlayLogBean> queryAllPlayLogList() {
        return mManager.getDaoSession().loadAll(LocalPlayLogBean.class);
    }

    /**
     * 批量修改任务
     */
    public void updateListPlayLog(@NotNull List<LocalPlayLogBean> list) {
        try {
            mManager.getDaoSession().getLocalPlayLogBeanDao().detachAll();
            // Updates all given beans in one transaction; failures are only logged.
            mManager.getDaoSession().getLocalPlayLogBeanDao().updateInTx(list);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    @NotNull
    public List<LocalPlayLogBean> queryPlayLogListByUploaded() {
        // Preset to an empty list so that a failed query still returns a non-null list.
        List<LocalPlayLogBean> localPlayLogBeans = new ArrayList<>();
        try {
            mManager.getDaoSession().getLocalPlayLogBeanDao().detachAll();
            QueryBuilder<LocalPlayLogBean> qb = mManager.getDaoSession().queryBuilder(LocalPlayLogBean.class);
            //上传状态 "3" 表示已上传
            qb.where(LocalPlayLogBeanDao.Properties.Upload_state.eq("3"));
            localPlayLogBeans = qb.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }

        return localPlayLogBeans;
    }

    @NotNull
    public long queryPlayLogListCount() {
        // Stays 0 when the count fails, which looks the same as an empty table.
        long count = 0;
        try {
            mManager.getDaoSession().getLocalPlayLogBeanDao().detachAll();
            QueryBuilder<LocalPlayLogBean> qb = mManager.getDaoSession().queryBuilder(LocalPlayLogBean.class);
            count = qb.count();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }

        return count;
    }

}
