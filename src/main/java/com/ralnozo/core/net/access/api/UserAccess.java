/*
 * Each method turns one UserApiService call into an Observable of its result: baseApi for one
 * object, newListApiV2 for a list. The methods are independent of each other and keep no state.
 * Their only shared inputs are UserInfoUtil values and AppAccess.source, which are captured as
 * arguments when the method runs, not when the Observable is subscribed. getToken, sign-in,
 * captcha and industry-tree calls take no user value, so they can be built before anyone is logged
 * in.
 */
package com.ralnozo.core.net.access.api;

import com.ralnozo.core.bean.app.CheckLavaMsgBean;
import com.ralnozo.core.bean.app.CmIndustryBean;
import com.ralnozo.core.bean.app.FancyBean;
import com.ralnozo.core.bean.app.IndustryBean;
import com.ralnozo.core.bean.app.LavaMsgBean;
import com.ralnozo.core.bean.program.CollectProgramBean;
import com.ralnozo.core.bean.scene.ChannelInfoBean;
import com.ralnozo.core.bean.search.IndustryDetailBean;
import com.ralnozo.core.bean.user.CheckCommentBean;
import com.ralnozo.core.bean.user.LibraryConfigBean;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.bean.user.NavigationBean;
import com.ralnozo.core.bean.user.ShopBean;
import com.ralnozo.core.bean.user.UserBindDeviceBean;
import com.ralnozo.core.bean.user.UserDeviceInfoBean;
import com.ralnozo.core.bean.user.UserFollowUpnumBean;
import com.ralnozo.core.bean.user.UserInfoExtendBean;
import com.ralnozo.core.bean.user.UserPhoneIsExist;
import com.ralnozo.core.net.access.RetrofitCompose;
import com.ralnozo.core.net.apiservice.UserApiService;
import com.ralnozo.core.net.factory.ApiFactory;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Static wrappers for account, industry, follow and message endpoints. The current user's token
 * and mid are read from UserInfoUtil when the call is made; nothing is subscribed here.
 */
public class UserAccess {

    /**
     * Looked up again on every call; this class keeps no reference to the service.
     */
    private static UserApiService service() {
        return ApiFactory.getInstance().getUserApiService();
    }

    public static Observable<LoginUserBean> getUserInfo() {
        // An Observable that is built now and subscribed later still sends the token that was
        // current when this method was called.
        return service().getUserInfo(UserInfoUtil.getUserToken()).compose(RetrofitCompose.baseApi(LoginUserBean.class));
    }

    //访客token
    public static Observable<LoginUserBean> getToken() {
        // Needs no token or mid, so it can run before any login.
        return service().getToken().compose(RetrofitCompose.baseApi(LoginUserBean.class));
    }

    public static Observable<ShopBean> overview() {
        // The mid is captured now, in the same way as the token in getUserInfo.
        return service().overview(UserInfoUtil.getMID()).compose(RetrofitCompose.baseApi(ShopBean.class));
    }

    public static Observable<LoginUserBean> merchantSignIn(String username, String password) {
        return service().merchantSignIn(username, password).compose(RetrofitCompose.baseApi(LoginUserBean.class));
    }

    public static Observable<LoginUserBean> merchantMobileCaptchaLogin(String mobile, String captcha) {
        // Takes the same mobile and captcha pair as merchantMobileCaptchaReg; only the endpoint
        // differs.
        return service().merchantMobileCaptchaLogin(mobile, captcha).compose(RetrofitCompose.baseApi(LoginUserBean.class));
    }

    public static Observable<LoginUserBean> merchantMobileCaptchaReg(String mobile, String captcha) {
        return service().merchantMobileCaptchaReg(mobile, captcha).compose(RetrofitCompose.baseApi(LoginUserBean.class));
    }

    public static Observable<UserPhoneIsExist> checkMerchantMobile(String mobile) {
        return service().checkMerchantMobile(mobile).compose(RetrofitCompose.baseApi(UserPhoneIsExist.class));
    }

    public static Observable<String> sendCaptchaValid(String mobile, String action, String source) {
        // action and source are passed on unchanged to the service.
        return service().sendCaptchaValid(mobile, action, source).compose(RetrofitCompose.baseApi(String.class));
    }

    public static Observable<String> checkCaptcha(String mobile, String captcha) {
        return service().checkCaptcha(mobile, captcha).compose(RetrofitCompose.baseApi(String.class));
    }

    //验证码找回密码，pwd 为新密码
    public static Observable<String> editAccountByCaptcha(String mobile, String captcha, String pwd) {
        return service().editAccountByCaptcha(mobile, captcha, pwd).compose(RetrofitCompose.baseApi(String.class));
    }

    public static Observable<ArrayList<FancyBean.DataBean>> getMerchantFancy() {
        // Sends the current mid; the result is a list of FancyBean.DataBean items.
        return service().getMerchantFancy(UserInfoUtil.getMID()).compose(RetrofitCompose.newListApiV2(FancyBean.DataBean.class));
    }

    public static Observable<UserBindDeviceBean> getMerchantIsBindDevice() {
        // Both this call and getDeviceInfoByMid send the token, not the mid.
        return service().getMerchantIsBindDevice(UserInfoUtil.getUserToken()).compose(RetrofitCompose.baseApi(UserBindDeviceBean.class));
    }

    public static Observable<UserDeviceInfoBean> getDeviceInfoByMid() {
        return service().getDeviceInfoByMid(UserInfoUtil.getUserToken()).compose(RetrofitCompose.baseApi(UserDeviceInfoBean.class));
    }

    public static Observable<ArrayList<CmIndustryBean>> getIndustryTree() {
        // The whole tree arrives as one list with no paging.
        return service().getIndustryTree().compose(RetrofitCompose.newListApiV2(CmIndustryBean.class));
    }

    public static Observable<String> setCMUserIndustry(String industryId) {
        // Sends only the industry id, while bindIndustry sends the mid alongside it.
        return service().setCMUserIndustry(industryId).compose(RetrofitCompose.baseApi(String.class));
    }

    public static Observable<ArrayList<IndustryBean>> getIndustry(String industry) {
        return service().getIndustry(industry).compose(RetrofitCompose.newListApiV2(IndustryBean.class));
    }

    public static Observable<String> bindIndustry(String industry) {
        // The mid is captured when this method is called.
        return service().bindIndustry(UserInfoUtil.getMID(), industry).compose(RetrofitCompose.baseApi(String.class));
    }

    public static Observable<IndustryDetailBean> getIndustryDetail(String industryId) {
        return service().getIndustryDetail(industryId).compose(RetrofitCompose.baseApi(IndustryDetailBean.class));
    }

    public static Observable<ArrayList<ChannelInfoBean>> getScenarioInfoByIndustry(String industryId) {
        // Returns a list of ChannelInfoBean for the given industry id.
        return service().getScenarioInfoByIndustry(industryId).compose(RetrofitCompose.newListApiV2(ChannelInfoBean.class));
    }

    //map: scene_id, _pn, _sz
    public static Observable<ArrayList<CollectProgramBean>> listProgramScenario(Map<String, String> map) {
        // The map is passed to the service as given; this method adds no keys.
        return service().listProgramScenario(map).compose(RetrofitCompose.newListApiV2(CollectProgramBean.class));
    }

    public static Observable<ArrayList<NavigationBean>> getNavigationList(String source) {
        return service().getNavigationList(source).compose(RetrofitCompose.newListApiV2(NavigationBean.class));
    }

    //关注，type 为 FollowType
    public static Observable<String> userSubscribe(String type, String id) {
        // userUnSubscribe takes the same type and id pair to undo this call.
        return service().userSubscribe(type, id).compose(RetrofitCompose.baseApi(String.class));
    }

    //取消关注
    public static Observable<String> userUnSubscribe(String type, String id) {
        // Maps to the service method userUnsubscribe, which is spelled with a lower-case s.
        return service().userUnsubscribe(type, id).compose(RetrofitCompose.baseApi(String.class));
    }

    public static Observable<Object> merchantModifyUname(String uname) {
        // The result is typed as a plain Object, not as a bean.
        return service().merchantModifyUname(uname).compose(RetrofitCompose.baseApi(Object.class));
    }

    public static Observable<UserInfoExtendBean> getUserInfoExtend() {
        return service().getUserInfoExtend().compose(RetrofitCompose.baseApi(UserInfoExtendBean.class));
    }

    /**
     * pn and sz are passed unchanged for paging.
     */
    public static Observable<ArrayList<LavaMsgBean>> getMessageList(int pn, int sz) {
        return service().getMessageList(pn, sz).compose(RetrofitCompose.newListApiV2(LavaMsgBean.class));
    }

    public static Observable<LibraryConfigBean> getAccountLibraryConfig() {
        // Like checkCommentBoxByApp and timingCommentBox, this reads AppAccess.source at call
        // time.
        return service().getAccountLibraryConfig(AppAccess.source).compose(RetrofitCompose.baseApi(LibraryConfigBean.class));
    }

    public static Observable<CheckCommentBean> checkCommentBoxByApp() {
        return service().checkCommentBoxByApp(AppAccess.source).compose(RetrofitCompose.baseApi(CheckCommentBean.class));
    }

    //operation: "1", "2", "3"
    public static Observable<String> timingCommentBox(String operation) {
        // The operation string is sent together with AppAccess.source.
        return service().timingCommentBox(operation, AppAccess.source).compose(RetrofitCompose.baseApi(String.class));
    }

    public static Observable<CheckLavaMsgBean> getIsNewMessage() {
        // getIsNewMessage and getSubscribeUpdate both send the token read at call time.
        return service().getIsNewMessage(UserInfoUtil.getUserToken()).compose(RetrofitCompose.baseApi(CheckLavaMsgBean.class));
    }

    public static Observable<ArrayList<UserFollowUpnumBean>> getSubscribeUpdate() {
        return service().getSubscribeUpdate(UserInfoUtil.getUserToken()).compose(RetrofitCompose.newListApiV2(UserFollowUpnumBean.class));
    }

    //分享统计
    public static Observable<Object> incrProgramShare(String programId, String way) {
        // A new map is built on each call with exactly two keys, program_id and way; HashMap
        // accepts null values, so a null argument is put in as it is.
        Map<String, String> map = new HashMap<>();
        map.put("program_id", programId);
        map.put("way", way);
        return service().incrProgramShare(map).compose(RetrofitCompose.baseApi(Object.class));
    }
}
