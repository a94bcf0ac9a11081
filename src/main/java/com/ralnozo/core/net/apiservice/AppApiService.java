package com.ralnozo.core.net.apiservice;

import com.ralnozo.core.bean.ApiResponse;
import com.ralnozo.core.bean.ad.AdPositionInfo;
import com.ralnozo.core.bean.ad.AdPositionScene;
import com.ralnozo.core.bean.app.CheckContentSyncBean;
import com.ralnozo.core.bean.app.LavaMsgBean;
import com.ralnozo.core.bean.app.OnOffBean;
import com.ralnozo.core.common.ApiConfig;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * App-wide calls: feedback, server time, messages, content sync, ads, switches, activity shares.
 */
public interface AppApiService {

    //提交反馈
    @FormUrlEncoded
    @POST(ApiConfig.COMMIT_FEEDBACK)
    Observable<ApiResponse<String>> commitFeedback(@Field("content") String content,
                                                   @Field("contact") String contact,
                                                   @Field("type") String type);

    //服务器时间，毫秒
    @POST(ApiConfig._TIME)
    Observable<ApiResponse<Long>> _time();

    //消息详情，content 为消息 id（AppAccess.getMessageInfo(content)）
    @FormUrlEncoded
    @POST(ApiConfig.GET_MESSAGE_INFO)
    Observable<ApiResponse<LavaMsgBean>> getMessageInfo(@Field("content") String content);

    //检查数据变化
    @FormUrlEncoded
    @POST(ApiConfig.CHECK_CONTENT_SYNC)
    Observable<ApiResponse<CheckContentSyncBean>> checkContentSync(@FieldMap Map<String, String> map);

    /**
     * Any path (or full URL) given at call time.
     */
    @FormUrlEncoded
    @POST
    Observable<ApiResponse<Object>> one(@Url String url, @FieldMap Map<String, Object> map);

    //开机广告
    @FormUrlEncoded
    @POST(ApiConfig.GET_AD_POSITION_SCENE)
    Observable<ApiResponse<AdPositionScene>> getAdPositionScene(@Field("platform") String platform);

    //广告位信息
    @FormUrlEncoded
    @POST(ApiConfig.GET_AD_POSITION_INFO)
    Observable<ApiResponse<AdPositionInfo>> getAdPositionInfo(@Field("scene") String scene);

    //基础服务配置
    @FormUrlEncoded
    @POST(ApiConfig.GET_ON_OFF)
    Observable<ApiResponse<OnOffBean>> getOnOff(@Field("platform") String platform);

    //活动分享
    @FormUrlEncoded
    @POST(ApiConfig.ACTIVITY_SHARE)
    Observable<ApiResponse<Object>> activityShare(@FieldMap Map<String, String> map);
}
