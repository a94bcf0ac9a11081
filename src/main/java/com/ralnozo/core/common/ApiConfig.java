/*
 * Holds server base addresses and relative request paths as static String constants, with no
 * methods. The paths carry no host, so a full URL needs a base address in front of them. HOST is
 * the only non-final field, so it is the one base that can be changed at runtime. The final String
 * fields are compile-time constants: classes that read them get the value copied in, so changing
 * one means recompiling those classes.
 */
package com.ralnozo.core.common;

public class ApiConfig {
    /**
     * Public and not final, so any code may reassign it, for example to one of the HOST_ constants
     * below. Being non-final, it is read at runtime instead of inlined. Its starting value is the
     * same string as HOST_ENV.
     */
    public static String HOST = "http://api-safe-pro.backend.example";

    /**
     * None of the alternative bases here is read inside this class; they are picked by whoever
     * assigns HOST or builds a URL.
     */
    public static final String HOST_DEV = "http://api-safe.dev.backend-dev.example";//开发环境

    /**
     * This base and NEW_DEV_HOST end in a slash, unlike the others. Appending a path such as
     * GET_URL, which starts with one, therefore puts two slashes at the join.
     */
    public static final String HOST_TEST = "http://172.31.128.110:8080/";//测试环境110.test


    public static final String HOST_PRO = "http://api-safe-pre.backend.example";//正式环境

    public static final String HOST_PRO1 = "http://api-ss-safe-pre.backend.example";//非正式环境

    /**
     * Assigning this back to HOST restores HOST's starting value.
     */
    public static final String HOST_ENV = "http://api-safe-pro.backend.example";//J线上环境

    public static final String HOST_ENV1 = "http://api-ss-safe-pro.backend.example";//j线下环境

    public static final String NEW_ENV_HOST_DEV02 = "http://api-safe.dev02.backend-dev.example";

    public static final String NEW_DEV_HOST = "http://api-php.dev.backend-dev.example/";

    public static final String NO_ENCODE_HOST = "http://api-ci-pre.backend.example";//无加密环境


    /**
     * From here on the values are relative paths, and nearly all begin with a slash so they can
     * follow a base that has no trailing slash.
     */
    public static final String GET_ON_OFF = "/AchieveContent/getOnOff";//基础服务配置

    public static final String ADVERTISEMENT = "/AchieveContent/Advertisement";//开机视频

    public static final String GET_URL = "/SelectUrl/getUrl";//服务器升级地址

    @Deprecated
    public static final String GET_URL_MULTIPLE = "/SelectUrl/getUrlMultiple";//服务器升级地址

    public static final String GET_URL_PROGRAM = "/SelectUrl/getUrlProgram";//服务器升级地址

    public static final String GET_TICKET = "/client/Hardware/getTicket";//获取ticket

    public static final String GET_KNOB_CONTENT = "/client/Hardware/getKnobContent";//获取旋钮数据

    public static final String USER_SUBSCRIBE = "/client/User/UserSubscribe";//设备登录

    public static final String GET_INDUSTRY = "/AchieveContent/getIndustry2";//获取行业列表

    public static final String SET_CMUSERINDUSTRY = "/client/User/setCMUserIndustry";//标记行业

    public static final String GET_CMINDUSTRYTREE = "/AchieveContent/getCMIndustryTree";//标记结果调试打印信息

    public static final String GET_IS_NEW_MESSAGE = "/client/User/getIsNewMessage";//查询是否有新消息

    public static final String GET_MESSAGE_LIST = "/client/User/getMessageList";//获取消息列表

    public static final String GET_MESSAGE_INFO = "/client/User/getMessageInfo";//获取消息详情

    public static final String GET_PROGRAM_DETAIL = "/client/GetAudioContent/getProgramDetail";//获取一群节目

    public static final String GET_SUBSCRIBE_UPDATE = "/client/User/getSubscribeUpdate";//检测我的订阅节目有没有更新

    public static final String UPDATE_SUBSCRIBE_UPNUM = "/client/User/updateSubscribeUpnum";//更新订阅节目次数

    public static final String GET_USER_SUBSCRIBE = "/client/User/getUserSubscribe";//获取我的订阅

    public static final String GET_USER_SUBSCRIBE_UNUPDATE = "/client/User/getUserSubscribeUnupdate";//获取我的未更新订阅

    public static final String USER_UNSUBSCRIBE = "/client/User/userUnsubscribe";//删除订阅

    public static final String COMMIT_FEEDBACK = "/client/User/commitFeedback";//提交反馈

    public static final String GET_PLAY_INTERRUPTION = "/client/User/getPlayInterruption";//获取常用应用

    public static final String GET_DEVICE_INFO_BYMID = "/client/User/getDeviceInfoByMid";//获取设备心跳需要的信息

    public static final String MERCHANT_SIGNIN = "/web/Security/merchantSignIn";//商家登录

    public static final String MERCHANT_ADD_PASSWD = "/client/User/merchantAddPasswd";//手机验证码注册账号设置密码

    public static final String MERCHANT_MODIFY_UNAME = "/client/User/merchantModifyUname";//手机验证码注册账号设置昵称

    public static final String GET_TOKEN = "/web/Security/getToken";//获取token

    public static final String GET_USERINFO = "/web/Security/getUserInfo";//获取商家用户信息

    /**
     * This path and SEND_CAPTCHA_VALID have no leading slash, while SEND_CAPTCHA_VALID2 is the
     * same route with one. Pick the form that fits how the chosen base ends.
     */
    public static final String SEND_CAPTCHA = "service/SendMessage/sendCaptcha";//发送手机验证码

    public static final String SEND_CAPTCHA_VALID = "service/SendMessage/sendCaptchaValid";//校验短信验证码

    public static final String SEND_CAPTCHA_VALID2 = "/service/SendMessage/sendCaptchaValid";//校验短信验证码

    public static final String EDIT_ACCOUNT_BYCAPTCHA = "/common/User/editAccountByCaptcha";//验证码找回密码

    @Deprecated
    public static final String MERCHANT_SIGNIN_BYCAPTCHA = "/web/Security/merchantSignInByCaptcha";//验证码登录

    public static final String GET_OPEN_SONGLIST_DETAIL = "/AchieveAudioContent/getOpenProgramDetail";//获取公共歌单详情

    public static final String GET_SELF_BUILD_PROGRAM_LIST = "/client/program/getSelfBuildProgramList";//获取自编单列表

    public static final String GET_MENEW_SONGLIST_DETAIL = "/client/program/getSelfBuildProgramDetail";//获取私有歌单详情

    public static final String CHECK_CAPTCHA = "/web/Security/checkCaptcha";//校验验证码

    public static final String CHECK_CAPTCHA_ANDUSER = "/client/User/checkCaptchaAndUser";//校验验证码和用户

    public static final String EDIT_ACCOUNT = "/client/Merchant/editAccount";//升级账户

    public static final String CHANGE_MOBILE_NEW = "/client/User/changeMobileNew";//新版商家更改手机号

    public static final String GET_COVER_INFO = "/client/Merchant/getCoverInfo";//获取账号封面

    /**
     * The deprecated constants stay referenceable; deleting one breaks compilation of every class
     * that still names it.
     */
    @Deprecated
    public static final String SET_MERCHANT_FANCY = "/client/Industry/setMerchantFancy";//设置偏好（已过期）

    @Deprecated
    public static final String GET_MERCHANT_FANCY = "/client/Industry/getMerchantFancy";//获取偏好（已过期）

    public static final String EDIT_ACCOUNT_INFO = "/client/Merchant/editAccountInfo";//修改商家封面信息

    public static final String GET_LIKESONG = "/client/program/getMyLikeSongList";//获取我喜欢歌单

    public static final String ADD_MY_NEW_SONGLIST = "/client/program/addSongToSelfBuildProgram";//添加到自编歌单或新建歌单

    @Deprecated
    public static final String GET_MERCHANT_FANCYLIST = "/client/Industry/getMerchantFancyList";//获取偏好（已过期）

    public static final String ADD_MY_LIKE_SONGLIST = "/client/program/addLikeSong";//将单曲加入喜欢

    public static final String GET_MERCHANT_PLAY_LOG = "/client/Merchant/getMerchantPlayLog";//获取日志

    /**
     * The segment appears as both Program and program across these paths. URI paths compare
     * case-sensitively, so each string is kept exactly as written.
     */
    public static final String MERCHANT_PLAY = "/client/Program/MerchantPlay";//播放记录

    public static final String OVERVIEW = "/client/Merchant/overview";//使用统计

    public static final String GET_MERCHANT_ISBIND_DEVICE = "/client/User/getMerchantIsBindDevice";//查询当前账号是否绑定设备

    @Deprecated
    public static final String SCENCE_PROGRAMS = "/client/Program/scencePrograms";//历史歌曲（已过期）

    public static final String CHANGE_MOBILE = "/client/User/changeMobile";//修改手机

    public static final String DJ_PLAY = "/client/Industry/djPlay";//撸声dj

    public static final String INDUSTRY_PLAY = "/client/Industry/IndustryPlay";//行业

    public static final String BRAND_PLAY = "/client/Industry/brandPlay";//品牌

    public static final String BIND_INDUSTRY = "/client/Industry/bindIndustry";//绑定行业

    public static final String ADD_COLLECTION = "/client/User/addCollection";//添加收藏

    public static final String EDIT_COLLECTION = "/client/User/editCollection";//编辑收藏

    public static final String DELETE_COLLECTION = "/client/User/deleteCollection";//删除收藏

    public static final String GET_COLLECTION_MERCHANT = "/client/User/getCollectionMerchant";//获取收藏

    public static final String GET_COLLECTION_CONTENT = "/client/GetAudioContent/getCollectionContent";//获取收藏数据

    public static final String GET_PLAY_PLAN = "/client/User/getPlayPlan_App";//获取设备定时（主列表）

    public static final String GET_PLAY_PLANDETAIL = "/client/User/getPlayPlanDetail";//获取设备定时详情

    public static final String LIST_DJ = "/AchieveAudioContent/listDj";//获列表电台（DJ页）

    public static final String LIST_BRAND = "/AchieveAudioContent/listBrand";//获列表品牌（品牌页）

    /**
     * LIST_GENRE and LIST_GENRE_PAGE end in the same method name under different prefixes, so they
     * are distinct routes even though their comments match.
     */
    public static final String LIST_GENRE = "/AchieveAudioContent/listGenre";//获类型列表(根据type变更来源)

    public static final String LIST_GENRE_PAGE = "/client/Industry/listGenre";//获类型列表(根据type变更来源)

    public static final String LIST_DJ_BRAND = "/AchieveAudioContent/listDjBrand";//获取曝光量最大的列表数据(dj 和 品牌)

    public static final String GET_DJ_DETAIL = "/AchieveAudioContent/getDjDetail";//获取电台（DJ页）详情

    public static final String GET_ALL_ENVIRONMENT_RADIO = "/AchieveAudioContent/getAllEnvironmentRadio";//查询所有的情境模式-电台

    public static final String GET_ALL_ENVIRONMENT_CHANNEL = "/AchieveAudioContent/getAllEnvironmentChannel";//查询所有的情境模式-频道

    /**
     * Despite the constant's name, the path requests getChannelDetail.
     */
    public static final String GET_BRAND_DETAIL = "/AchieveAudioContent/getChannelDetail";//获取频道（品牌页（详情）

    public static final String LIST_PROGRAM_DOWNLOAD = "/client/Program/listProgramDownload";//获取节目（频道）列表（下载）

    public static final String ADD_PROGRAMS_TOLIST = "/client/Program/addProgramsToList";//添加节目到列表

    public static final String DELETE_PROGRAMS_TOLIST = "/client/Program/deleteProgramsToList";//删除程式

    public static final String LIST_PROGRAM = "/client/Program/listProgram";//获取节目（频道）列表（循环）

    public static final String LIST_PROGRAM_SCENARIO = "/client/Program/listProgramScenario";//查询节目列表接口-情境模式

    public static final String LIST_PROGRAM_RECOMMEND = "/client/Program/listProgramRecommend";//查询节目列表接口-C位推荐

    public static final String LIST_HOT_GENRE = "/AchieveAudioContent/listHotGenre";//查询热门频道标签

    public static final String LIST_HOT_DATA = "/AchieveAudioContent/listHotData";//查询热门数据

    public static final String CHECK_MERCHANT_MOBILE = "/common/User/checkMerchantMobile";//验证手机类型

    public static final String MERCHANT_MOBILE_CAPTCHA_LOGIN = "/web/Security/merchantMobileCaptchaLoginForKA";//手机验证码登录

    public static final String MERCHANT_MOBILE_CAPTCHA_REG = "/web/Security/merchantMobileCaptchaReg";//手机验证码注册

    public static final String DEVICE_PLAY_LOG = "/client/User/batchUploadPlayLog";//批量上传播放日志

    /**
     * Uses lowercase user, unlike most /client/User paths.
     */
    public static final String GET_GETMUSICPACKAGETAGPROGRAM = "/client/user/getMusicPackageTagProgram";//获取创建私有歌单所需要的数据

    public static final String GET_MUSIC_LIBRARY_DISPLAY_CONFIG = "/client/User/getMusicLibraryDisplayConfig";//获取我的歌曲主页配置

    /**
     * Differs from GET_MUSIC_LIBRARY_DISPLAY_CONFIG only in the case of user, so the two constants
     * are unequal strings and may reach different routes.
     */
    public static final String GET_MY_SONG_LIST = "/client/user/getMusicLibraryDisplayConfig";//获取我的歌曲主页配置

    public static final String GET_MUSICLIBRARYPROGREMLIST = "/client/user/getMerchantCollectionProgramList";//商家收藏的歌单列表

    public static final String GET_AD_POSITION_SCENE = "/AchieveContent/getAdPositionScene";//获取开机启动广告

    public static final String GET_AD_POSITION_INFO = "/AchieveContent/getAdPositionInfo";//获取轮赠广告位信息(首页---我)

    /**
     * The last segment is uploAdvertisingLog as written; callers should use the constant rather
     * than retype the path.
     */
    public static final String UPLOADVERTISINGLOG = "/common/Common/uploAdvertisingLog";

    public static final String ACTIVITY_SHARE = "/common/Common/activityShare";

    public static final String INCR_PROGRAM_SHARE = "/common/Common/incrProgramShare";

    public static final String CHECK_CONTENT_SYNC = "/client/User/checkContentSync";//校验设备音乐库版本号是否需要更新


    public static final String UPLOAD_ACTION_LOG = "/common/Common/uploadActionLog";

    /**
     * Unlike the other constants, this one and the next use lower camel case names. They share the
     * /common/Common prefix with UPLOAD_ACTION_LOG and differ only in the final segment.
     */
    public static final String uploadActionLogByRemoter = "/common/Common/uploadActionLogByRemoter";

    public static final String modifyActionLogByRemoter = "/common/Common/modifyActionLogByRemoter";


    public static final String CHECK_COMMENT_BOX_BYAPP = "/client/Merchant/checkCommentBoxByApp";

    public static final String TIMING_COMMENT_BOX = "/client/Merchant/timingCommentBox";

    public static final String GET_HOT_DJ  = "/common/GetAudioContent/getHotDj";

    /**
     * The only single-segment path; the underscore is part of both the constant name and the path.
     */
    public static final String _TIME  = "/_time";//获取标准时间和服务器时间对比


    public static final String EDIT_SONGLIST = "/client/program/editSelfBuildProgram";//编辑自编歌单

    public static final String ME_NEW_SONGLIST = "/client/program/selfBuildProgram";//新建歌单

    public static final String DELETE_SONGLIST_BY_ID = "/client/program/delSelfBuildProgram";//根据id删除歌单

    public static final String DELETE_SONG_TO_PROGRAM = "/client/program/delSongForSelfBuildProgram";//从自编歌单删除歌曲

    public static final String GET_ACCOUNT_SCORE = "/client/Account/getAccountScore";//获取积分

    public static final String SUBSCRIBE_PROGRAM = "/client/User/subscribeProgram";//订阅

    public static final String UNSUBSCRIBE_PROGRAM = "/client/User/unsubscribeProgram";//取消订阅

    /**
     * Despite the GET_ prefix, the path ends in saveKAUserLeaveInformation.
     */
    public static final String GET_APPLY_USER = "/common/User/saveKAUserLeaveInformation";

    public static final String GETUSERCOLLECTIONSONGTOTAL = "/client/User/getUserCollectionSongTotal";//获取收藏歌曲总数


    public static final String GET_ALL_OPERATION = "/client/Industry/getAllOperation";//查询部门和区域

    /**
     * The only path under the /api prefix, so it differs from every other route in its first
     * segment.
     */
    @Deprecated
    public static final String GET_SCENARIOINFO_BYINDUSTRY = "/api/Base/getScenarioInfoByIndustry";//按行业获取情境信息

    public static final String GET_INDUSTRY_DETAIL = "/client/Industry/getIndustryDetail";//获取行业详情

    public static final String GET_USER_INFO_EXTEND = "/web/Security/getUserInfoExtend";//获取用户扩展信息

    public static final String GET_NAVIGATION_LIST = "/common/Common/getNavigationList";//获取导航列表

    /**
     * The constant name and the final segment, uploadPCComputerInfo, differ, so search for callers
     * by the value as well as by the name.
     */
    public static final String UPLOAD_RUNTIME_STATUS = "/common/Common/uploadPCComputerInfo";//上报PC运行状态.
}
