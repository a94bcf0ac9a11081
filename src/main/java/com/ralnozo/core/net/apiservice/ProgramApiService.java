/*
 * Declares the Retrofit endpoints for play plans, program details and lists, collection contents,
 * merchant brand pages and download bookkeeping. Each method maps to one POST and returns an
 * RxJava 1 Observable whose request is made on subscription. Methods with arguments are
 * form-encoded: their fields are named by @Field or, for getPlayPlan, taken from a map the caller
 * builds. The methods with no arguments carry no form annotation, because Retrofit rejects a
 * form-encoded method that declares no field; they are sent with an empty body. Single items come
 * back in ApiResponse and collections in ListResponse.
 */
package com.ralnozo.core.net.apiservice;

import com.ralnozo.core.bean.ApiResponse;
import com.ralnozo.core.bean.ListResponse;
import com.ralnozo.core.bean.RecordBean;
import com.ralnozo.core.bean.program.BrandHomeBean;
import com.ralnozo.core.bean.program.CollectDetailBean;
import com.ralnozo.core.bean.program.CollectFolderBean;
import com.ralnozo.core.bean.program.CollectProgramBean;
import com.ralnozo.core.bean.program.CollectTotal;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.bean.program.ProgramBean;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.bean.program.ShowAddSongListBean;
import com.ralnozo.core.bean.program.SyncUserDownProgramBean;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ProgramApiService {

    /**
     * 获取已发布计划列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/client/User/getPlayPlan_App")
    Observable<ListResponse<PlanBean>> getPlayPlan(@FieldMap Map<String,String> map);

    //获取插播（语音）计划列表
    @POST("/client/User/getPlayInterruption")
    Observable<ListResponse<PlanBean>> getPlayInterruption();

    /**
     * 获取计划详情
     *
     * @param planId
     * @return
     */
    @FormUrlEncoded
    @POST("/client/User/getPlayPlanDetail")
    Observable<ListResponse<PlanBean>> getPlayPlanDetail(@Field("plan_id") String planId);

    /**
     * 获取音频课程内容
     *
     * @param programId
     * @return
     */
    @FormUrlEncoded
    @POST("/client/GetAudioContent/getProgramDetail")
    Observable<ApiResponse<ProgramDetailBean>> getProgramDetail(@Field("program_id") String programId);


    /**
     * 音频课程列表 -查看专辑触发（广播社区 - 收藏 - 收藏详情）
     *
     * @param dirId
     * @return
     */
    @FormUrlEncoded
    @POST("/client/GetAudioContent/getCollectionContent")
    Observable<ApiResponse<CollectDetailBean>> getCollectionContent(@Field("dir_id") String dirId);


    /**
     * 品牌主页 - 首页
     *
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("/client/Merchant/getCoverInfo")
    Observable<ApiResponse<BrandHomeBean>> getCoverInfo(@Field("token") String token);

    /**
     * 品牌主页 - 点播统计 (热点歌曲)
     *
     * @param mid   商户id
     * @param year  年   不传=今年
     * @param month 月   不传=当月
     * @param day   天   不传=当天
     * @param _pn   页数 不传=第一页
     * @param _sz   每页结果数 不传=20
     */
    @FormUrlEncoded
    @POST("/client/Merchant/getMerchantPlayLog")
    Observable<ListResponse<RecordBean>> getMerchantPlayLog(@Field("mid") String mid,
                                                            @Field("year") String year,
                                                            @Field("month") String month,
                                                            @Field("day") String day,
                                                            @Field("_pn") int _pn,
                                                            @Field("_sz") int _sz,
                                                            @Field("play_source") String play_source);


    /**
     * 根据行业ID获取商户播放计划列表
     *
     * @param id 行业id
     * @return
     */
    @FormUrlEncoded
    @POST("/client/Industry/IndustryPlay")
    Observable<ListResponse<String>> industryPlay(@Field("industry_id") String id);

    /**
     * 云品牌首页 - 商户列表
     *
     * @param _from
     * @return
     */
    @FormUrlEncoded
    @POST("/client/Program/MerchantPlay")
    Observable<ListResponse<ProgramBean>> merchantPlay(@Field("_from") String _from);


    /**
     * 算店铺主页_查看课程触发列表
     *
     * @param token 商户id
     * @param _pn   页数 不传=第一页
     * @param _sz   每页结果数 不传=20
     * @return
     */
    @FormUrlEncoded
    @POST("/client/Program/listProgram")
    Observable<ListResponse<CollectProgramBean>> listProgram(@Field("token") String token,
                                                             @Field("_pn") int _pn,
                                                             @Field("_sz") int _sz);

    /**
     * 用户同步拉取下载的下载节目
     *
     * @param program_id
     * @return
     */
    @FormUrlEncoded
    @POST("/client/Program/listProgramDownload")
    Observable<ListResponse<SyncUserDownProgramBean>> listProgramDownload(@Field("program_id") String program_id);

    /**
     * 发现 - 收藏页 - 音频课程列表
     *
     * @param _pn
     * @param _sz
     */
    @FormUrlEncoded
    @POST("/client/Program/listProgramRecommend")
    Observable<ListResponse<CollectProgramBean>> listProgramRecommend(@Field("_pn") int _pn,
                                                                      @Field("_sz") int _sz);

    /**
     * 音频课程列表 -已下载通知 （计划下载之后统计下载日志）
     *
     * @param program_id
     * @return
     */
    @FormUrlEncoded
    @POST("/client/Program/addProgramsToList")
    Observable<ApiResponse<Object>> addProgramsToList(@Field("program_id") String program_id);

    /**
     * 音频课程列表 -取消下载列表 （取消记录下载者）
     *
     * @param program_id
     * @return
     */
    @FormUrlEncoded
    @POST("/client/Program/deleteProgramsToList")
    Observable<ApiResponse<Object>> deleteProgramsToList(@Field("program_id") String program_id);

    /**
     * 自建计划
     */

    //显示后台自建播放计划列表
    @POST("/client/program/getSelfBuildProgramList")
    Observable<ApiResponse<ShowAddSongListBean>> showAddSongListBean();

    //视觉外围统计

    @POST("/client/User/getUserCollectionSongTotal")
    Observable<ApiResponse<CollectTotal>> getUserCollectionSongTotal();


    /**
     * Sends a single program_detail field as given and returns the matching folders as a
     * ListResponse of CollectFolderBean. With a null argument the field is omitted and the POST
     * goes out with an empty form body.
     */
    @FormUrlEncoded
    @POST("/client/User/getCollectionMerchant")
    Observable<ListResponse<CollectFolderBean>> getCollectionMerchant(@Field("program_detail") String program_detail);


}
