/*
 * Declares the Retrofit endpoints for account and login flows. These include captcha sending and
 * checking, sign-in and registration, profile, mobile and password changes, industry and
 * navigation data, subscriptions, messages, device binding, terminal check-in and account score.
 * Each method is one POST returning an RxJava 1 Observable of ApiResponse or ListResponse, and the
 * interface keeps no state. getApplyUser, editAccountInfo, incrProgramShare and
 * listProgramScenario forward a map the caller builds. Retrofit throws IllegalArgumentException
 * before sending if that map or any value in it is null. getApplyUser's Object values are turned
 * into text by Retrofit's string conversion.
 */
package com.ralnozo.core.net.apiservice;

import com.ralnozo.core.bean.ApiResponse;
import com.ralnozo.core.bean.ListResponse;
import com.ralnozo.core.bean.app.CheckLavaMsgBean;
import com.ralnozo.core.bean.app.CmIndustryBean;
import com.ralnozo.core.bean.app.FancyBean;
import com.ralnozo.core.bean.app.IndustryBean;
import com.ralnozo.core.bean.app.LavaMsgBean;
import com.ralnozo.core.bean.program.CollectProgramBean;
import com.ralnozo.core.bean.remote_control.HardwareChannel;
import com.ralnozo.core.bean.scene.ChannelInfoBean;
import com.ralnozo.core.bean.search.IndustryDetailBean;
import com.ralnozo.core.bean.search.YunIndustryBean;
import com.ralnozo.core.bean.user.CheckCommentBean;
import com.ralnozo.core.bean.user.FollowBean;
import com.ralnozo.core.bean.user.LibraryConfigBean;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.bean.user.NavigationBean;
import com.ralnozo.core.bean.user.ScoreBean;
import com.ralnozo.core.bean.user.ShopBean;
import com.ralnozo.core.bean.user.TicketBean;
import com.ralnozo.core.bean.user.UploadImageBean;
import com.ralnozo.core.bean.user.UserBindDeviceBean;
import com.ralnozo.core.bean.user.UserDeviceInfoBean;
import com.ralnozo.core.bean.user.UserFollowUpnumBean;
import com.ralnozo.core.bean.user.UserInfoExtendBean;
import com.ralnozo.core.bean.user.UserPhoneIsExist;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Paths are resolved against the base URL of the Retrofit instance. A path that starts with a
 * slash replaces the base URL's whole path. sendCaptcha and sendCaptchaValid are written without
 * one, so they are appended under the base path. For example, with a base URL whose path is /v1/,
 * checkCaptcha goes to /web/Security/checkCaptcha, but sendCaptcha goes to
 * /v1/service/SendMessage/sendCaptcha. Retrofit URL-encodes form values, so a caller need not
 * escape a captcha or password before passing it.
 */
public interface UserApiService {
    /**
     * 发送验证码
     * */
    @FormUrlEncoded
    @POST("service/SendMessage/sendCaptcha")
    Observable<ApiResponse<String>> sendCaptcha(@Field("mobile") String mobile);

    /**
     * 验证验证码是否正确
     * */
    @FormUrlEncoded
    @POST("/web/Security/checkCaptcha")
    Observable<ApiResponse<String>> checkCaptcha(@Field("mobile") String mobile,
                                                 @Field("captcha") String captcha);

    /**
     * 验证码登录注册
     * */
    @FormUrlEncoded
    @POST("/web/Security/merchantMobileCaptchaLoginForKA")
    Observable<ApiResponse<LoginUserBean>> merchantMobileCaptchaLogin(@Field("mobile") String mobile,
                                                                      @Field("captcha") String captcha);
    /**
     * 验证码注册
     * */
    @FormUrlEncoded
    @POST("/web/Security/merchantMobileCaptchaReg")
    Observable<ApiResponse<LoginUserBean>> merchantMobileCaptchaReg(@Field("mobile") String mobile,
                                                                    @Field("captcha") String captcha);
    /**
     * 根据token获取用户信息
     * */
    @FormUrlEncoded
    @POST("/web/Security/getUserInfo")
    Observable<ApiResponse<LoginUserBean>> getUserInfo(@Field("token") String token);

    /**
     * 用户登录
     * */
    @FormUrlEncoded
    @POST("/web/Security/merchantSignIn")
    Observable<ApiResponse<LoginUserBean>> merchantSignIn(@Field("username") String username,
                                                          @Field("userpass") String userpass);

    /**
     * 修改账号名
     * */
    @FormUrlEncoded
    @POST("/client/User/merchantModifyUname")
    Observable<ApiResponse<Object>> merchantModifyUname(@Field("uname") String uname);

    /**
     * 商户首页
     * */
    @FormUrlEncoded
    @POST("/client/Merchant/overview")
    Observable<ApiResponse<ShopBean>> overview(@Field("mid") String mid);

    @POST("/web/Security/getUserInfoExtend")
    Observable<ApiResponse<UserInfoExtendBean>> getUserInfoExtend();

    /**
     * 行业包导航触发点击
     *
     * @param mid 商户id
     */
    @FormUrlEncoded
    @POST("/client/Industry/bindIndustry")
    Observable<ApiResponse<String>> bindIndustry(@Field("mid") String mid, @Field("industry") String industry);
    /**
     * 获取行业详情
     *
     * @param industry_id 行业id
     */
    @FormUrlEncoded
    @POST("/client/Industry/getIndustryDetail")
    Observable<ApiResponse<IndustryDetailBean>> getIndustryDetail(@Field("industry_id") String industry_id);

    /**
     * 获取行业包导航列表
     *
     * @param mid 商户id
     */
    @FormUrlEncoded
    @POST("/client/Industry/getMerchantFancy")
    Observable<ListResponse<FancyBean.DataBean>> getMerchantFancy(@Field("mid") String mid);

    /**
     * 自定义已关注运营商列表
     * @param mid
     * @return
     */
    @FormUrlEncoded
    @POST("/client/Industry/getMerchantFancyList")
    Observable<ListResponse<FancyBean.DataBean>> getMerchantFancyList(@Field("mid") String mid);

    /**
     * 根据行业ID获取公号行业列表
     *
     * @param token
     */
    @FormUrlEncoded
    @POST("/client/Industry/getAllOperation")
    Observable<ListResponse<YunIndustryBean>> getAllOperation(@Field("token") String token);

    /**
     * @param mid        商户mid
     * @param industrys  导航ID
     * 设置行业包导航触发点击
     */
    @FormUrlEncoded
    @POST("/client/Industry/setMerchantFancy")
    Observable<ApiResponse<String>> setMerchantFancy(@Field("mid") String mid,
                                                     @Field("tag") String industrys);

    /**
     * 用户获取层级导航
     *
     * @param navigation_source 来源标识（app：旧版接口数据；
     *                         tv：新版接口数据; naviagation_code:按照不同的code获取数据{首页引导 =index_guidance}{商家超屏分享页 = business_verticalscreen}{首页跳转 =urlSkipNavigation}）
     * @return
     */
    @FormUrlEncoded
    @POST("/common/Common/getNavigationList")
    Observable<ListResponse<NavigationBean>> getNavigationList(@Field("navigation_source") String navigation_source);

    /**
     * Like sendCaptcha, this path has no leading slash, so it resolves under the base URL's path
     * rather than at the host root. All three values are sent as given. A null action or source is
     * omitted from the body rather than sent empty; if both are null, only mobile remains.
     */
    @FormUrlEncoded
    @POST("service/SendMessage/sendCaptchaValid")
    Observable<ApiResponse<String>> sendCaptchaValid(@Field("mobile") String mobile, @Field("action") String action, @Field("source") String source);

    /**
     * 获取行业地区情景云列表
     * @param industry_id 行业id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Base/getScenarioInfoByIndustry")
    Observable<ListResponse<ChannelInfoBean>> getScenarioInfoByIndustry(@Field("industry_id")String industry_id);

    //发现页面统计数量
    @FormUrlEncoded
    @POST("/client/User/updateSubscribeUpnum")
    Observable<ApiResponse<Object>> updateSubscribeUpnum(@Field("type") String type);

    //获取发现页面消息统计数
    @FormUrlEncoded
    @POST("/client/User/getSubscribeUpdate")
    Observable<ListResponse<UserFollowUpnumBean>> getSubscribeUpdate(@Field("token") String token);

    //关注运营商或者场景
    @FormUrlEncoded
    @POST("/client/User/UserSubscribe")
    Observable<ApiResponse<String>> userSubscribe(@Field("type") String type,
                                                  @Field("id") String id);

    //取消关注运营商或者场景
    @FormUrlEncoded
    @POST("/client/User/userUnsubscribe")
    Observable<ApiResponse<String>> userUnsubscribe(@Field("type") String type,
                                                    @Field("id") String id);


    /**
     * 获取用户关注列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/client/User/getUserSubscribeUnupdate")
    Observable<ListResponse<FollowBean>> getUserSubscribeUnupdate(@Field("type") String type);


    /**
     * 媒体库配置
     * @return
     */
    @FormUrlEncoded
    @POST("/client/User/getMusicLibraryDisplayConfig")
    Observable<ApiResponse<LibraryConfigBean>> getAccountLibraryConfig(@Field("_from") String _from);
    /**
     * 获取后台token
     * @return
     */
    @POST("/web/Security/getToken")
    Observable<ApiResponse<LoginUserBean>> getToken();

    //检查手机号是否存在
    @FormUrlEncoded
    @POST("/common/User/checkMerchantMobile")
    Observable<ApiResponse<UserPhoneIsExist>> checkMerchantMobile(@Field("mobile")String mobile);

    //TV端设备票据
    @FormUrlEncoded
    @POST("/client/Hardware/getTicket")
    Observable<ApiResponse<TicketBean>> getTicket(@Field("token") String token);

    //添加密码接口
    @FormUrlEncoded
    @POST("/client/User/merchantAddPasswd")
    Observable<ApiResponse<String>> merchantAddPasswd(@Field("password")String password);

    //添加预约申请接口
    @FormUrlEncoded
    @POST("/common/User/saveKAUserLeaveInformation")
    Observable<ApiResponse<String>> getApplyUser(@FieldMap Map<String,Object> map);

    //通过验证码
    @FormUrlEncoded
    @POST("/client/User/checkCaptchaAndUser")
    Observable<ApiResponse<String>> checkCaptchaAndUser(@Field("mobile") String mobile,
                                                        @Field("captcha") String captcha);

    //通过验证码修改手机号
    @FormUrlEncoded
    @POST("/client/User/changeMobileNew")
    Observable<ApiResponse<String>> changeMobileNew(@Field("mobile") String mobile,
                                                    @Field("captcha") String captcha);
    //请求上传图片
    @FormUrlEncoded
    @POST("/Upload/uploadImg")
    Observable<ApiResponse<UploadImageBean>> uploadImg(@Field("image")String image);

    //编辑用户资料操作
    @FormUrlEncoded
    @POST("/client/Merchant/editAccountInfo")
    Observable<ApiResponse<String>> editAccountInfo(@FieldMap Map<String, String> map);

    //获取运营商的消息显示条数
    @FormUrlEncoded
    @POST("/client/User/getIsNewMessage")
    Observable<ApiResponse<CheckLavaMsgBean>> getIsNewMessage(@Field("token") String token);

    //绑定终端信息
    @FormUrlEncoded
    @POST("/client/Hardware/getKnobContent")
    Observable<ListResponse<HardwareChannel>> getKnobContent(@Field("deviceId") String deviceId);

    //获取用户的绑定情况
    @FormUrlEncoded
    @POST("/client/User/getMerchantIsBindDevice")
    Observable<ApiResponse<UserBindDeviceBean>> getMerchantIsBindDevice(@Field("token") String token);
    //获取设备信息
    @FormUrlEncoded
    @POST("/client/User/getDeviceInfoByMid")
    Observable<ApiResponse<UserDeviceInfoBean>> getDeviceInfoByMid(@Field("token") String token);

    //消息列表
    @FormUrlEncoded
    @POST("/client/User/getMessageList")
    Observable<ListResponse<LavaMsgBean>> getMessageList(@Field("_pn") int _pn,
                                                         @Field("_sz") int _sz);

    //获取终端行业信息
    @FormUrlEncoded
    @POST("/AchieveContent/getIndustry2")
    Observable<ListResponse<IndustryBean>> getIndustry(@Field("industry") String industry_id);

    //获取终端行业树类型
    @POST("/AchieveContent/getCMIndustryTree")
    Observable<ListResponse<CmIndustryBean>> getIndustryTree();

    //设置Mid行业ID
    @FormUrlEncoded
    @POST("/client/User/setCMUserIndustry")
    Observable<ApiResponse<String>> setCMUserIndustry(@Field("industry_id") String industry_id);

    //旧终端修改密码
    @FormUrlEncoded
    @POST("/client/Merchant/editAccount")
    Observable<ApiResponse<String>> editAccount(@Field("obsolete") String obsolete, @Field("current") String current);

    //通过验证码修改密码
    @FormUrlEncoded
    @POST("/common/User/editAccountByCaptcha")
    Observable<ApiResponse<String>> editAccountByCaptcha(@Field("mobile") String mobile,
                                                         @Field("captcha") String captcha,
                                                         @Field("current") String current);

    //修改手机号码接口
    @FormUrlEncoded
    @POST("/client/User/changeMobile")
    Observable<ApiResponse<String>> changeMobile(@Field("param") String param,
                                                 @Field("mobile") String mobile,
                                                 @Field("captcha") String captcha);
    //终端签到接口
    @FormUrlEncoded
    @POST("/client/Merchant/checkCommentBoxByApp")
    Observable<ApiResponse<CheckCommentBean>> checkCommentBoxByApp(@Field("source") String source);
    //终端签到
    @FormUrlEncoded
    @POST("/client/Merchant/timingCommentBox")
    Observable<ApiResponse<String>> timingCommentBox(@Field("operation") String operation,
                                                     @Field("source") String source);

    //获取账户积分
    @POST("/client/Account/getAccountScore")
    Observable<ApiResponse<ScoreBean>> getAccountScore();

    /**
     * 客户端播放统计 - 点击触发 - 每次合并记录在天。
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/common/Common/incrProgramShare")
    Observable<ApiResponse<Object>> incrProgramShare(@FieldMap Map<String, String> map);


    /**
     * 功能场景首页列表 - 分享场景触发
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/client/Program/listProgramScenario")
    Observable<ListResponse<CollectProgramBean>> listProgramScenario(@FieldMap Map<String, String> map);
}
