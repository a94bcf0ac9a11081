/*
 * Walks the play-log table in pages of size rows, marking each page's rows with upload_state "2"
 * from its own delayed coroutine, and waits until every page has reported back before finishing.
 * getPlayLogList(true) runs a second full round after the first, while getPlayLogList(false) runs
 * a single round. isRunning stays true from the start of the first round until the last round ends
 * or the table is empty. uploadedPageNum is the counter that the page coroutines share with the
 * waiting round.
 */
package com.ralnozo.core.db

import com.bluelinelabs.logansquare.LoganSquare
import com.ralnozo.core.bean.music.LocalPlayLogBean
import com.ralnozo.core.utils.AndroidCommonPool
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.LogUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Random

/**
 * 上报播放日志
 * */
object PlayLogUtil {
    // 分页 size
    const val size = 100

    // 标志位（是否在上报中...）
    @Volatile
    var isRunning = false
    // 已经上报完页面的数量
    @Volatile
    private var uploadedPageNum = 0

    /**
     * isFirst = true 时，本轮结束后再执行一次上报
     * */
    fun getPlayLogList(isFirst: Boolean) {
        try {
            if (isFirst) {
                // The first round resets the page counter here; it resets it again before the follow-up round.
                uploadedPageNum = 0
            }
            isRunning = true
            LogUtils.d("离线播放uploadedPageNum==$uploadedPageNum")
            GlobalScope.launch(AndroidCommonPool) {
                LogUtils.d("离线播放日志开始")
                delUploadedPlayLog()
                var count = PlayLogTaskDaoUtil.getInstance().queryPlayLogListCount()
                LogUtils.d("离线播放日志count==$count")
                // The page count is count divided by size, rounded up: 250 rows give 2 full pages
                // plus 1 for the remaining 50, so 3.
                var pageNum = (count / size).toInt()
                if ((count % size).toInt() > 0) {
                    pageNum += 1
                }
                if (pageNum == 0) {
                    isRunning = false
                    uploadedPageNum = 0
                    LogUtils.d("离线播放日志为空")
                    LogUtils.d("离线播放日志结束")
                    return@launch
                }
                for (i in 0 until pageNum) {
                    uploadPlayLog(i)
                }
                while (uploadedPageNum != pageNum);
                if (isFirst) {
                    LogUtils.d("离线播放日志第一次执行完毕")
                    uploadedPageNum = 0
                    // Starts a second round in a new coroutine without clearing isRunning, so the
                    // flag covers both rounds.
                    getPlayLogList(false)
                } else {
                    delUploadedPlayLog()
                    isRunning = false
                    uploadedPageNum = 0
                    LogUtils.d("离线播放日志结束")
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 删除已经上传的数据
     * */
    private fun delUploadedPlayLog() {
        val deleteList: List<LocalPlayLogBean> = PlayLogTaskDaoUtil.getInstance().queryPlayLogListByUploaded()
        if (!ListUtils.isEmpty(deleteList)) {
            PlayLogTaskDaoUtil.getInstance().delPlayLogList(deleteList)
        }
    }

    private fun uploadPlayLog(page: Int) {
        try {
            GlobalScope.launch(AndroidCommonPool) {
                LogUtils.d("离线播放日志上报第($page)页开始")
                LogUtils.d("离线播放日志上报第($page)页开始延时")
                val random =
                    Random().nextInt(5) + 2
                // nextInt(5) gives 0 to 4, so each page waits 2 to 6 seconds; for example, 3 plus
                // 2 gives 5000 ms.
                val time = random * 1000
                delay(time.toLong())
                LogUtils.d("离线播放日志上报第($page)页延时结束")
                val queryPlayLogBymd5: List<LocalPlayLogBean> = PlayLogTaskDaoUtil.getInstance().queryPlayLogByList(page)
                    ?: return@launch
                LogUtils.d("离线上报日志：" + LoganSquare.serialize(queryPlayLogBymd5))
                // 更改要修改的日志的状态
                for (bean in queryPlayLogBymd5) {
                    bean.upload_state = "2"
                }
                // 更新状态
                PlayLogTaskDaoUtil.getInstance().updateListPlayLog(queryPlayLogBymd5)
                // Page coroutines run concurrently on the pool, so the increment is locked on the
                // object to keep exactly one count per page.
                synchronized(this@PlayLogUtil) { uploadedPageNum++ }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
