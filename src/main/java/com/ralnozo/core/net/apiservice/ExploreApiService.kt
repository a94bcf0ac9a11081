/*
 * Declares the Retrofit endpoints the explore and library screens call: genre and scene channels,
 * hot data, DJ and brand lists and details, collected or tagged programs, program details, and
 * environment radios with their channels. Every method is a POST returning an RxJava 1 Observable.
 * Multi-item results come as ListResponse, and single objects or raw values come as ApiResponse.
 * Paged calls send the page number as form field _pn and the page size as _sz. Retrofit's call
 * adapter makes these Observables cold, so no request goes out until something subscribes.
 */
package com.ralnozo.core.net.apiservice

import com.ralnozo.core.bean.ApiResponse
import com.ralnozo.core.bean.ListResponse
import com.ralnozo.core.bean.program.CollectProgramBean
import com.ralnozo.core.bean.program.ProgramDetailBean
import com.ralnozo.core.bean.search.BrandBean
import com.ralnozo.core.bean.search.BrandDetailBean
import com.ralnozo.core.bean.search.DJBean
import com.ralnozo.core.bean.search.DJDetailBean
import com.ralnozo.core.bean.search.ExploreHotBean
import com.ralnozo.core.bean.search.GenreChannelBean
import com.ralnozo.core.bean.search.RadioBean
import com.ralnozo.core.bean.search.SceneChannelBean
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import rx.Observable

interface ExploreApiService {
    /**
     * 场景电台
     */
    @POST("/AchieveAudioContent/listGenre")
    fun listGenre(): Observable<ListResponse<GenreChannelBean>>

    /**
     * This is the paged form of listGenre, but it posts to the /client/Industry path and adds a
     * count field. Retrofit turns each Int into its decimal string, so page 1, size 20 and count 5
     * produce the body _pn=1&_sz=20&count=5.
     */
    @FormUrlEncoded
    @POST("/client/Industry/listGenre")
    fun listGenrePage(@Field("_pn") page: Int,
                      @Field("_sz") size: Int,
                      @Field("count") count: kotlin.Int): Observable<ListResponse<GenreChannelBean>>

    /**
     * 热门
     */
    @POST("/AchieveAudioContent/listHotGenre")
    fun listHotGenre(): Observable<ListResponse<GenreChannelBean>>

    /**
     * DJ
     */
    @FormUrlEncoded
    @POST("/client/Industry/djPlay")
    fun djPlay(@Field("uid") uid: String?): Observable<ListResponse<String>>

    /**
     * BRAND
     */
    @FormUrlEncoded
    @POST("/client/Industry/brandPlay")
    fun brandPlay(@Field("channel_id") channel: String?): Observable<ListResponse<String>>


    /**
     * DJ list
     */
    @FormUrlEncoded
    @POST("/AchieveAudioContent/listDj")
    fun listDj( @Field("_pn") page: Int, @Field("_sz") size: Int): Observable<ListResponse<DJBean>>

    /**
     * This lists brands for the DJ named by uid, one page at a time. Because uid is non-null, it
     * is always in the body, next to _pn and _sz. For example, calling it with a uid, page 2 and
     * size 10 sends uid, _pn=2 and _sz=10.
     */
    @FormUrlEncoded
    @POST("/AchieveAudioContent/listDjBrand")
    fun listDjBrand(@Field("uid") uid: String,
                    @Field("_pn") page: Int,
                    @Field("_sz") size: Int): Observable<ListResponse<BrandBean>>

    /**
     * DJ Detail
     */
    @FormUrlEncoded
    @POST("/AchieveAudioContent/getDjDetail")
    fun getDjDetail(@Field("uid") uid: String,
                    @Field("_pn") page: Int,
                    @Field("_sz") size: Int): Observable<ApiResponse<DJDetailBean>>
    /**
     * Brand list
     */
    @FormUrlEncoded
    @POST("/AchieveAudioContent/listBrand")
    fun listBrand(@FieldMap params: Map<String, String>): Observable<ListResponse<BrandBean>>

    /**
     * Brand Detail
     */
    @FormUrlEncoded
    @POST("/AchieveAudioContent/getChannelDetail")
    fun getBrandDetail(@Field("channel_id") brand_id: String?,
                       @Field("_pn") page: Int,
                       @Field("_sz") size: Int): Observable<ApiResponse<BrandDetailBean>>

    /**
     * Explore Hot
     */
    @FormUrlEncoded
    @POST("/AchieveAudioContent/listHotData")
    fun listHotData(@Field("token") token: String): Observable<ApiResponse<ExploreHotBean>>


    @POST("/testAddAdv")
    fun listHotDataTest(): Observable<ApiResponse<Any>>

    /**
     * 获取商家收藏的节目
     */
    @FormUrlEncoded
    @POST("/client/user/getMerchantCollectionProgramList")
    fun getMusicLibraryProgremList(@Field("_pn") page: Int,
                                   @Field("_sz") size: Int): Observable<ListResponse<CollectProgramBean>>


    /**
     * 获取商家曲库标签下的节目
     */
    @FormUrlEncoded
    @POST("/client/user/getMusicPackageTagProgram")
    fun getMusicPackageTagProgram(@Field("channel_id") channel_id: Int?,
                                  @Field("tag_id") tag_id: Int?,
                                  @Field("_pn") page: Int,
                                  @Field("_sz") size: Int): Observable<ListResponse<CollectProgramBean>>


    /**
     * me  Open 自建歌单---歌单详情
     */
    @FormUrlEncoded
    @POST("/client/program/getSelfBuildProgramDetail")
    fun getMeNewSongListDetial(@Field("program_id") program_id: Int?,
                               @Field("is_like") is_like: Int?): Observable<ApiResponse<ProgramDetailBean>>

    /**
     * Me Open Favourites、Open Programs 歌单---歌单详情
     */
    @FormUrlEncoded
    @POST("/AchieveAudioContent/getOpenProgramDetail")
    fun getOpenSongListDetial(@Field("program_id") program_id: String?): Observable<ApiResponse<ProgramDetailBean>>

    /**
     *环境场景 电台
     */
    @POST("/AchieveAudioContent/getAllEnvironmentRadio")
    fun getAllEnvironmentRadio(): Observable<ListResponse<RadioBean>>

    /**
     *环境场景 电台 频道
     */
    @FormUrlEncoded
    @POST("/AchieveAudioContent/getAllEnvironmentChannel")
    fun getAllEnvironmentChannel(@Field("radio_id") id: String): Observable<ListResponse<SceneChannelBean>>

    /**
     * 获取节目列表
     */
    @FormUrlEncoded
    @POST("/client/Program/listProgramRecommend")
    fun listProgramRecommend(@Field("_pn") page: Int, @Field("_sz") size: Int): Observable<ApiResponse<String>>

}
