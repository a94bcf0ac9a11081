/*
 * Uploads stored offline play logs in pages of 50 and deletes the ones the server accepted.
 * getNewLogList clears already uploaded records, counts what is left, launches one uploadNewLog
 * coroutine per page and spins until the shared uploadedPageNum counter reaches the page count. A
 * first run then starts one more pass with isFirst false to catch what remains, and that pass ends
 * by deleting the newly uploaded records. Record state moves from "2" before sending to "3" after
 * a successful response.
 */
package com.ralnozo.core.db

import com.bluelinelabs.logansquare.LoganSquare
import com.ralnozo.core.bean.ApiResponse
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.MusicAccess
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.log4j.Log4j4Lava
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

object NewLogUtil {
    /**
     * Records per page, used to turn the stored log count into a page count.
     */
    const val size = 50
    /**
     * Set true when a run starts and cleared only when a pass finds no pages or the second pass
     * finishes.
     */
    var isRunning = false
    /**
     * Counts pages whose request has returned, whether it succeeded or failed; page coroutines
     * increment it and the outer loop compares it with pageCount.
     */
    @Volatile
    private var uploadedPageNum = 0

    fun getNewLogList(isFirst: Boolean) {
        try {
            if (isFirst)
                uploadedPageNum = 0
            isRunning = true
            Log4j4Lava.d("herotiantestlog", "离线播放uploadedPageNum==$uploadedPageNum")

            GlobalScope.launch (Dispatchers.Default){
                Log4j4Lava.d("herotiantestlog", "离线播放日志开始")
//                删除已经上传了的日志
                delUploadedNewLog()
//                查询总数
                val count = NewLogTaskDaoUtil.getInstance().queryNewLogListCount()
                Log4j4Lava.d("herotiantestlog", "离线日志总数count==$count")
                // Ceiling division, e.g. count 120 gives 2 with remainder 20, so 3 pages; count
                // 100 gives exactly 2.
                var pageCount = (count / size).toInt()
                val remainder = (count % size).toInt()
                if (remainder > 0) {
                    pageCount += 1
                }

//                初始化uploadPageNum
                if (pageCount == 0) {
                    // Nothing left to upload, so the state is reset and the run ends without a
                    // second pass.
                    isRunning = false
                    uploadedPageNum = 0
                    Log4j4Lava.d("herotiantestlog", "离线播放日志为空")
                    Log4j4Lava.d("herotiantestlog", "离线播放日志结束")
                    return@launch
                }
                Log4j4Lava.d("herotiantestlog", "上传的播放日志总数为$pageCount----")
                // Each call returns at once after launching its own coroutine, so all pages upload
                // concurrently.
                for (i in 0 until pageCount) {
                    Log4j4Lava.d("herotiantestlog", "离线播放日志为空")
                    uploadNewLog(i)
                }
                // 等待所有页上报结束
                while (uploadedPageNum!=pageCount){
                }
                // The second pass counts again after deleting records marked uploaded, so it only
                // sends what the first pass left behind.
                if (isFirst){
                    Log4j4Lava.d("herotiantestlog", "离线播放日志第一次执行完毕")
                    uploadedPageNum = 0
                    getNewLogList(false)
                    return@launch
                }
                // Removes the records that the second pass marked as uploaded.
                delUploadedNewLog()
                isRunning = false
                uploadedPageNum=0
                Log4j4Lava.d("herotiantestlog", "离线播放日志结束")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Does nothing when the DAO returns no uploaded records.
     */
    internal fun delUploadedNewLog(){
        val list = NewLogTaskDaoUtil.getInstance().queryNewLogListByUploaded()
        if (!ListUtils.isEmpty(list)){
            Log4j4Lava.d("herotiantestlog", "delNewLogList 总数为count=" + list.size )
            NewLogTaskDaoUtil.getInstance().delNewLogList(list)
        }
    }

    internal fun uploadNewLog(page: Int) {
        try {
            GlobalScope.launch (Dispatchers.Default){
                // Set by whichever callback runs, and the wait loop below keeps this coroutine
                // alive until then.
                val isComplete = AtomicBoolean(false)
                Log4j4Lava.d("herotiantestlog", "离线播放日志上报第(" + page + ")页开始")
                val playLogBeanList = NewLogTaskDaoUtil.getInstance().queryNewLogByList(page)
                if (playLogBeanList != null) {
                    val logList = LoganSquare.serialize(playLogBeanList)
                    Log4j4Lava.d("herotiantestlog", "离线上报日志共" + playLogBeanList.size + "：" + logList)
                    //修改日志状态
                    for (bean in playLogBeanList) {
                        // Marks the page as being sent, and this state is saved before the request
                        // goes out.
                        bean.upload_state = "2"//上传中
                    }
                    NewLogTaskDaoUtil.getInstance().updateListNewLog(playLogBeanList)
                    //调用接口
                    MusicAccess.deviceNewLog(logList).subscribe(object : ApiSubscribe<ApiResponse<String>>() {
                      override fun onNext(apiResponse: ApiResponse<String>) {
                                super.onNext(apiResponse)
                                // An unsuccessful response is sent to onError, so the page is
                                // counted once and its records keep state "2".
                                if (!apiResponse.isSuccess()) return onError(IllegalStateException(apiResponse.msg))
                                Log4j4Lava.d("herotiantestlog","离线上报第("+page+")页日志"+apiResponse.isSuccess()+"返回结果=>"+apiResponse.data.toString())
                                for (bean in playLogBeanList) {
                                    // State "3" is what the next delUploadedNewLog call picks up
                                    // for deletion.
                                    bean.upload_state = "3"//修改状态为已上传
                                }
                                NewLogTaskDaoUtil.getInstance().updateListNewLog(playLogBeanList)
                                uploadedPageNum++
                                isComplete.set(true)
                            }

                        override fun onError(e: Throwable) {
                            Log4j4Lava.d("herotiantestlog","离线播放日志上报第("+page+")页返回结果错误"+e.message)
                            super.onError(e, "/client/User/devicePlayLog", false)
                            // Failures also advance the counter so the outer wait can end.
                            uploadedPageNum++
                            isComplete.set(true)
                        }
                    })
                    while (!isComplete.get()){
                        // 等待本页上报返回
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
