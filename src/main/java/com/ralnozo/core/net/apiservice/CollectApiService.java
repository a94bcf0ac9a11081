/*
 * Declares the Retrofit endpoints for self-built song lists, liked songs and collection folders.
 * Every method is a form-encoded POST. Its arguments become form fields under the names given in
 * @Field. Its reply is an RxJava 1 Observable of ApiResponse or ListResponse, so the Retrofit
 * instance that creates this interface must have a call adapter for rx.Observable registered. With
 * Retrofit's RxJava adapter, the request is made when the Observable is subscribed, once per
 * subscription. The interface holds no state, and the code imposes no order between calls.
 */
package com.ralnozo.core.net.apiservice;

import com.ralnozo.core.bean.ApiResponse;
import com.ralnozo.core.bean.ListResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Ids are declared with different Java types from method to method. program_id is a String in
 * delectdelectSongToProgram but an int in editSongList, addMyNewSongList and delSelfBuildProgram.
 * song_id is a String in meNewSongList and delectdelectSongToProgram but an int in
 * addMyNewSongList and addMyLikeSongList. An int is always sent as its decimal text, so 0 goes out
 * as "0". A null String argument makes Retrofit leave that field out of the body entirely instead
 * of sending it empty.
 */
public interface CollectApiService {
    // 创建自建歌单
    @FormUrlEncoded
    @POST("/client/program/selfBuildProgram")
    Observable<ApiResponse<String>> meNewSongList(@Field("program_name") String program_name,
                                                  @Field("song_id") String song_id,
                                                  @Field("tsid") String tsid,
                                                  @Field("origin_program_id") String origin_program_id);
    // 删除歌单中的歌曲
    @FormUrlEncoded
    @POST("/client/program/delSongForSelfBuildProgram")
    Observable<ApiResponse<String>> delectdelectSongToProgram(@Field("song_id") String song_id,
                                                              @Field("tsid") String tsid,
                                                              @Field("program_id") String program_id);
    // 修改歌单名称
    @FormUrlEncoded
    @POST("/client/program/editSelfBuildProgram")
    Observable<ApiResponse<String>> editSongList(@Field("program_id") int program_id,
                                                 @Field("program_name") String program_name);
    // 将歌曲添加到自建歌单
    @FormUrlEncoded
    @POST("/client/program/addSongToSelfBuildProgram")
    Observable<ApiResponse<String>> addMyNewSongList(@Field("song_id") int song_id,
                                                     @Field("tsid") String tsid,
                                                     @Field("program_id") int program_id,
                                                     @Field("origin_program_id") int origin_program_id);
    // 删除自建歌单
    @FormUrlEncoded
    @POST("/client/program/delSelfBuildProgram")
    Observable<ApiResponse<String>> delSelfBuildProgram(@Field("program_id") int program_id);

    // 添加喜欢的歌曲
    @FormUrlEncoded
    @POST("/client/program/addLikeSong")
    Observable<ApiResponse<String>> addMyLikeSongList(@Field("song_id") int song_id,
                                                      @Field("tsid") String tsid);
    // 获取喜欢的歌曲列表
    @FormUrlEncoded
    @POST("/client/program/getMyLikeSongList")
    Observable<ListResponse<String>> getLikeSong(@Field("is_need_tsid") int is_need_tsid);

    // 新建收藏夹
    @FormUrlEncoded
    @POST("/client/User/addCollection")
    Observable<ApiResponse<String>> addCollection(@Field("folder_name")String folder_name);
    // 修改收藏夹
    @FormUrlEncoded
    @POST("/client/User/editCollection")
    Observable<ApiResponse<String>> editCollection(
                                            @Field("dir_id")String dir_id,
                                            @Field("dir_name")String dir_name);
    // 删除收藏夹
    @FormUrlEncoded
    @POST("/client/User/deleteCollection")
    Observable<ApiResponse<String>> deleteCollection(@Field("dir_id")String dir_id);
    // 将收藏订阅至收藏夹
    @FormUrlEncoded
    @POST("/client/User/subscribeProgram")
    Observable<ApiResponse<String>> subscribeProgram(
                                             @Field("dir_id") String dir_id,
                                             @Field("program_id") String program_id);
    // 删除收藏夹收藏
    @FormUrlEncoded
    @POST("/client/User/unsubscribeProgram")
    Observable<ApiResponse<String>> unsubscribeProgram(@Field("dir_id")String dir_id,
                                               @Field("program_id")String program_id);

}
