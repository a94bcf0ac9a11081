/*
 * Keeps a greenDAO table of cached JSON keyed by URL behind one shared instance, reaching the
 * session through DaoManager on every call. Writes go through insertUrlCache, which looks up a row
 * by URL and then updates it or inserts a new one. generateBean serializes an object to JSON on a
 * background coroutine and feeds it into that same path. Every method catches its own exceptions
 * and only logs them, so failures reach callers only as a null result or a missing row.
 */
package com.ralnozo.core.db

import com.ralnozo.core.bean.app.URLCacheBean
import com.ralnozo.core.gen.DaoSession
import com.ralnozo.core.gen.URLCacheBeanDao
import com.ralnozo.core.utils.AndroidCommonPool
import com.ralnozo.core.utils.ExceptionUtil
import com.ralnozo.core.utils.JsonUtil
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.LogUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.greendao.query.QueryBuilder

/**
 * The constructor is private and mManager defaults to DaoManager.getInstance(), so Holder is the
 * only place an instance is made.
 */
class URLCacheDBDaoUtil private constructor(var mManager: DaoManager = DaoManager.getInstance()) {

    companion object {
        /**
         * The instance is fetched from Holder on first access and the same object is returned
         * afterwards.
         */
        val instance by lazy {
            Holder.INSTANCE
        }
    }


    private object Holder {
        val INSTANCE: URLCacheDBDaoUtil = URLCacheDBDaoUtil()
    }

    //清空数据库
    fun cleanTable() {
        try {
            val daoSession: DaoSession = mManager.getDaoSession()
            daoSession.getURLCacheBeanDao().deleteAll()
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }
    }

    /**
     * 插入网络缓存数据库
     */
    @Synchronized
    fun insertUrlCache(urlCacheBean: URLCacheBean) {
        // @Synchronized makes the query-then-write step atomic against other calls to this method
        // on the instance, so two concurrent writes for one URL cannot both find no row and insert
        // twice; updateItem and deleteProgramInfo are not covered by this lock.
        try {
            val url = urlCacheBean.url
            // A null url throws here, the catch below logs it, and nothing is stored.
            val bean = queryUrlCache(url!!)
            if (bean == null) {
                val daoSession: DaoSession = mManager.getDaoSession()
                daoSession.getURLCacheBeanDao().insert(urlCacheBean)
            } else {
                // The existing row keeps its own key, and only json is copied from the argument;
                // update_time is set to now rather than taken from urlCacheBean.
                bean.json = urlCacheBean.json
                bean.update_time = System.currentTimeMillis()
                val daoSession: DaoSession = mManager.getDaoSession()
                daoSession.getURLCacheBeanDao().update(bean)
            }
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }
    }

    /**
     * 查询网络缓存数据库
     */
    fun queryUrlCache(url: String): URLCacheBean? {
        try {
            val daoSession: DaoSession = mManager.getDaoSession()
            val queryBuilder: QueryBuilder<URLCacheBean> = daoSession.getURLCacheBeanDao().queryBuilder()
            queryBuilder.where(URLCacheBeanDao.Properties.Url.eq(url))
            val list = queryBuilder.list()
            // If several rows share the URL only the first is returned; no match or a query error
            // gives null.
            return if (!ListUtils.isEmpty(list)) {
                list[0]
            } else {
                null
            }
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
            return null
        }
    }

    /**
     * 更新数据库
     */
    fun updateItem(urlCacheBean: URLCacheBean) {
        try {
            val daoSession: DaoSession = mManager.getDaoSession()
            daoSession.getURLCacheBeanDao().update(urlCacheBean)
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }
    }

    /**
     * 删除数据库中的记录
     */
    fun deleteProgramInfo(urlCacheBean: URLCacheBean) {
        try {
            val daoSession: DaoSession = mManager.getDaoSession()
            daoSession.getURLCacheBeanDao().delete(urlCacheBean)
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }
    }

    /**
     *  生成新的数据bean,在单独的线程中进行插入或更新操作
     */
    fun generateBean(url: String, json: Any?): Job = GlobalScope.launch(AndroidCommonPool) {
        val thread = Thread.currentThread()
        LogUtils.d("当前的线程为：${thread.name}")
        try {
            val bean = URLCacheBean()
            // A blank url or null json still writes a row with json set to null, so it overwrites
            // any cached JSON already stored for that URL.
            if (url.isNotBlank() && json != null) {
                bean.json = JsonUtil.toJson(json)
            } else {
                bean.json = null
            }
            bean.url = url
            bean.update_time = System.currentTimeMillis()
            insertUrlCache(bean)
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }
    }
}
