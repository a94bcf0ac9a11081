/*
 * Declares the Retrofit endpoints that fetch playable track URLs and upload device status and play
 * logs. URLs can be fetched for a whole program or for a single track. Each endpoint is a
 * form-encoded POST returning an RxJava Observable.
 */
package com.ralnozo.core.net.apiservice;

import com.ralnozo.core.bean.ApiResponse;
import com.ralnozo.core.bean.ListResponse;
import com.ralnozo.core.bean.music.Music;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * origin and signaltype are primitive ints, so they are always sent. A null tsid or programId is
 * dropped from the form body. getUrlProgram answers with a ListResponse of Music, while getUrl
 * wraps a single Music in an ApiResponse.
 */
public interface MusicApiService{

    // 获取当前课程所有曲目的url
    @FormUrlEncoded
    @POST("/SelectUrl/getUrlProgram")
    Observable<ListResponse<Music>> getUrlProgram(@Field("program_id") String programId,
                                                  @Field("origin") int origin,
                                                  @Field("signaltype") int signaltype);

    //单曲形式获取当前曲目的url
    @FormUrlEncoded
    @POST("/SelectUrl/getUrl")
    Observable<ApiResponse<Music>> getUrl(@Field("tsid") String tsid,
                                          @Field("origin") int origin,
                                          @Field("signaltype") int signaltype);

    /**
    * 设备运行状态信息上传
    *
    * @param pc_info        设备状态信息
    **/
    @FormUrlEncoded
    @POST("/common/Common/uploadPCComputerInfo")
    Observable<ApiResponse<String>> uploadRunTimeStatus(@Field("pc_info") String pc_info);

    /**
     * 设备端播放日志请求接口
     *
     * @param js_logs 播放日志
     */
    @FormUrlEncoded
    @POST("/client/User/batchUploadPlayLog")
    Observable<ApiResponse<String>> devicePlayLog(@Field("js_logs") String js_logs,
                                                  @Field("log_md5") String log_md5,
                                                  @Field("create_time") String create_time);

    /**
     * 设备端新版播放日志上传
     *
     * @param js_logs 日志，NewLogBean 的 JSON 数组
     */
    @FormUrlEncoded
    @POST("/client/User/deviceNewLog")
    Observable<ApiResponse<String>> deviceNewLog(@Field("js_logs") String js_logs);
}
