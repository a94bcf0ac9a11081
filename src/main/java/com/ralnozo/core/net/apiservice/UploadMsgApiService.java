/*
 * Declares the Retrofit endpoints that upload action and advertising logs, each a form-encoded
 * POST returning an RxJava Observable.
 */
package com.ralnozo.core.net.apiservice;

import com.ralnozo.core.bean.ApiResponse;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UploadMsgApiService {
    /**
     * Sends six fixed fields; any null argument is simply left out of the body.
     */
    @FormUrlEncoded
    @POST("/common/Common/uploadActionLog")
    Observable<ApiResponse<String>> uploadActionLog(@Field("url") String url, @Field("action") String action,
                                                    @Field("mid") String mid, @Field("parameter1") String parameter1,
                                                    @Field("parameter2") String parameter2, @Field("parameter3") String parameter3);
    /**
     * Overload that posts to the same endpoint with fields the caller builds; a null map or map
     * value throws before sending.
     */
    @FormUrlEncoded
    @POST("/common/Common/uploadActionLog")
    Observable<ApiResponse<String>> uploadActionLog(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("/common/Common/modifyActionLogByRemoter")
    Observable<ApiResponse<String>> modifyActionLogByRemoter(@FieldMap Map<String,Object> map);



    /**
     * Object values in this map, as in modifyActionLogByRemoter, go through Retrofit's string
     * conversion, which by default uses toString, so an Integer 3 is sent as "3".
     */
    @FormUrlEncoded
    @POST("/common/Common/uploadActionLogByRemoter")
    Observable<ApiResponse<String>> uploadActionLogByRemoter(@FieldMap Map<String,Object> map);


    @FormUrlEncoded
    @POST("/common/Common/uploAdvertisingLog")
    Observable<ApiResponse<String>> uploAdvertisingLog(@FieldMap Map<String,String> map);
}
