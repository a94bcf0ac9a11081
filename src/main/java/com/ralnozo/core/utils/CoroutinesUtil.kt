package com.ralnozo.core.utils

import com.ralnozo.core.bean.program.CollectDetailBean
import com.ralnozo.core.bean.program.CollectFolderBean
import com.ralnozo.core.common.ApiConfig
import com.ralnozo.core.db.URLCacheDBDaoUtil

/**
 * Work handed to coroutines on AndroidCommonPool.
 */
object CoroutinesUtil {
    /**
     * Stores each folder's programs (program_detail) as that folder's collect detail, the answer of
     * getCollectionContent, in the URL cache under "<url>#<folder id>"; each row is written by
     * URLCacheDBDaoUtil.generateBean in a coroutine of its own.
     */
    fun postCollectDetail(folders: ArrayList<CollectFolderBean>) {
        for (folder in folders) {
            val detail = CollectDetailBean()
            detail.list = folder.program_detail
            URLCacheDBDaoUtil.instance.generateBean(ApiConfig.GET_COLLECTION_CONTENT + "#" + folder.favorites_folder_id, detail)
        }
    }
}
