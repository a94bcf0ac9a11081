/*
 * Uploads locally stored play logs in batches and posts UploadPlayLogActionOkMsg on EventBus once
 * every batch has finished, whether it succeeded or failed. uploadPlayLogList runs on
 * AndroidCommonPool and first clears rows that are already uploaded. It then sends one request per
 * batch number kept in PlayLogSpUtils, plus one request for rows that have no batch yet.
 * uploadDate stamps those new rows with an MD5 of their JSON as the batch number, sets
 * upload_state to "2" and calls MusicAccess.devicePlayLog. The shared count of outstanding batches
 * is decremented on every outcome, and sendUploadActionOk fires the event when it reaches zero.
 */
package com.ralnozo.core.db

import com.bluelinelabs.logansquare.LoganSquare
import com.ralnozo.core.bean.ApiResponse
import com.ralnozo.core.bean.msg.UploadPlayLogActionOkMsg
import com.ralnozo.core.bean.music.LocalPlayLogBean
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.MusicAccess
import com.ralnozo.core.net.sourceforge.MD5Util
import com.ralnozo.core.utils.AndroidCommonPool
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.LogUtils
import com.ralnozo.core.utils.PlayLogSpUtils
import com.ralnozo.core.utils.StringUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 上报播放日志
 * */
object NewPlayLogUtil {

    /**
     * Number of batches still awaiting a result; it is shared by uploadPlayLogList and the request
     * callbacks, and the done event is posted only when it is exactly 0.
     */
    var count = 0

    fun uploadPlayLogList(){
        try {
            GlobalScope.launch(AndroidCommonPool) {

                LogUtils.d("离线播放日志开始")
                delUploadedPlayLog()
                val map = PlayLogSpUtils.getInstance().all
                val updateList: List<LocalPlayLogBean>? = PlayLogTaskDaoUtil.getInstance().queryPlayLogBymd5("")
                // Example: two stored batch numbers plus some unbatched rows give 3; with no
                // stored batches and no unbatched rows it is 0, so the next call posts the event
                // at once.
                count = if (!ListUtils.isEmpty(updateList)) { map.size + 1 } else { map.size }
                sendUploadActionOk()
                for (entry :MutableMap.MutableEntry<String,String> in map.entries) {
                    LogUtils.d("离线播放日志", "批次号=${entry.key}")
                    val updateList: List<LocalPlayLogBean>? = PlayLogTaskDaoUtil.getInstance().queryPlayLogBymd5(entry.key)
                    if (!ListUtils.isEmpty(updateList)){
                        uploadDate(updateList,entry.key)
                    } else {
                        // A stored batch with no rows left still counts as finished, so count
                        // drops without sending a request.
                        count = count -1
                        sendUploadActionOk()
                    }
                }

                if (!ListUtils.isEmpty(updateList)) {
                    // Unbatched rows go last with an empty md5, which makes uploadDate create
                    // their batch number.
                    uploadDate(updateList, "")
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendUploadActionOk() {
        if (count == 0) EventBus.getDefault().post(UploadPlayLogActionOkMsg())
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

    /** 上传数据 **/
    private fun uploadDate(queryPlayLogBymd5: List<LocalPlayLogBean>?,md5:String) {
        if (queryPlayLogBymd5 == null) return
        val json = LoganSquare.serialize(queryPlayLogBymd5)
        var batchNo = md5
        if (StringUtils.isEmpty(md5)) batchNo = MD5Util.GetMD5Code(json)
        LogUtils.d("离线上报日志：" + "批次号=" + batchNo + " Json是数据= " + json)
        // 更改要修改的日志的状态
        for (bean in queryPlayLogBymd5) {
            bean.upload_state = "2"
            if (StringUtils.isEmpty(md5)) bean.md5=batchNo
        }
        // The entry is kept until the request succeeds, so a failed batch reappears in the map on
        // the next uploadPlayLogList call and is resent under the same number.
        if (StringUtils.isEmpty(md5)) PlayLogSpUtils.getInstance().setString(batchNo, "")
        // 更新状态
        PlayLogTaskDaoUtil.getInstance().updateListPlayLog(queryPlayLogBymd5)
        // 上报日志
        MusicAccess.devicePlayLog(json, batchNo).subscribe(object : ApiSubscribe<ApiResponse<String>>() {
            override fun onNext(apiResponse: ApiResponse<String>) {
                super.onNext(apiResponse)
                // A non-success response goes through onError, so the failure path decrements
                // count exactly once; the rows stay at "2" and the batch entry stays.
                if (!apiResponse.isSuccess()) return onError(IllegalStateException(apiResponse.msg))
                for (bean in queryPlayLogBymd5) {
                    bean.upload_state = "3"
                }
                PlayLogTaskDaoUtil.getInstance().updateListPlayLog(queryPlayLogBymd5)
                delUploadedPlayLog()
                PlayLogSpUtils.getInstance().clearItem(batchNo)

                LogUtils.d("离线上报日志：" + "批次号=" + batchNo + " 上传成功")
                count = count -1
                sendUploadActionOk()
            }

            override fun onError(e: Throwable) {
                super.onError(e, "/client/User/batchUploadPlayLog", false)
                LogUtils.d("离线上报日志：" + "批次号=" + batchNo + " 上传失败")
                count = count -1
                sendUploadActionOk()
            }
        })
    }
}
