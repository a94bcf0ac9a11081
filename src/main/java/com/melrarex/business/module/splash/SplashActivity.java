/*
 * Runs the launch sequence, starting with a PermissionsDispatcher request for phone-state and
 * storage permissions; initStart runs when they are granted or denied, or from the never-ask-again
 * dialog's cancel button. Online, initStart posts GET_TIME, which forwards to GET_TOKEN; getToken
 * starts a user-info request and calls startPlayingActivity. Offline, TO_HOME fires two seconds
 * later and goToHome also reaches startPlayingActivity. startPlayingActivity picks a cached
 * open-screen ad and opens AdActivity or MainActivity. A failed UpgradeMsg instead runs init,
 * which checks free storage, validates the token and routes through getUserSenceInfo to industry
 * selection, login or playback.
 */
package com.melrarex.business.module.splash;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.melrarex.business.R;
import com.melrarex.business.application.LavaApplication;
import com.melrarex.business.application.LavaBaseActivity;
import com.melrarex.business.exception.SdkApiException;
import com.melrarex.business.message.LoginMsg;
import com.melrarex.business.message.UpgradeMsg;
import com.melrarex.business.module.main.activity.MainActivity;
import com.melrarex.business.module.register_login.CmIndustrySelectActivity;
import com.melrarex.business.module.register_login.IndustrySelectActivity;
import com.melrarex.business.module.register_login.LoginActivity;
import com.melrarex.business.widget.LavaDialog;
import com.ralnozo.core.bean.NetMessage;
import com.ralnozo.core.bean.ad.AdPositionInfo;
import com.ralnozo.core.bean.ad.AdPositionScene;
import com.ralnozo.core.bean.ad.ColumnListItemItem;
import com.ralnozo.core.bean.app.URLCacheBean;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.bean.user.ShopBean;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.db.URLCacheDBDaoUtil;
import com.ralnozo.core.download.CleanModelImp;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.AppAccess;
import com.ralnozo.core.net.access.api.CleanAccess;
import com.ralnozo.core.net.access.api.PlanAccess;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.net.factory.ApiFactory;
import com.ralnozo.core.utils.AppUtils;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.PhoneUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.SDCardSizeUtil;
import com.ralnozo.core.utils.SafeHandler;
import com.ralnozo.core.utils.SharedPreferencesUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.TimeUtilsV2;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;
import com.ralnozo.core.utils.log4j.Log4j4Lava;
import com.tencent.bugly.beta.Beta;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class SplashActivity extends LavaBaseActivity implements SafeHandler.IHandlerHost {

    /**
     * Handler message ids: GET_TIME only forwards to GET_TOKEN, GET_TOKEN runs getToken, and
     * TO_HOME runs goToHome.
     */
    public static final int GET_TOKEN = 3;
    private static final int TO_HOME = 1;
    public static final int GET_TIME = 2;
    public static final String TAG = "SplashActivity";

    /**
     * Created in onCreate, cleared of pending messages and nulled in onDestroy; the GET_TIME case
     * builds a new one if it is null.
     */
    private SafeHandler mHandler;

    /**
     * Values for the from argument of getUserSenceInfo: NORMAL_FROM stores the user and continues
     * to playback, CLEAN_MEMORY_FROM, used by the low-storage dialog, only warns and finishes.
     */
    private final int CLEAN_MEMORY_FROM = 1;
    private final int NORMAL_FROM = 2;

    /**
     * Set by initStart; onRestart repeats the permission check only while this is false, so coming
     * back from the settings page starts the app once.
     */
    private boolean mStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The hide-navigation flag is applied to the decor view before super.onCreate runs.
        getWindow().getDecorView().
                setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        super.onCreate(savedInstanceState);
        Log.d("moblink==","SplashActivity  onCreate: ");

        // The handler must exist before the permission check, because when all permissions are
        // already held the generated dispatcher calls needPermission, and so initStart, right
        // away.
        mHandler = new SafeHandler(this);
        SplashActivityPermissionsDispatcher.needPermissionWithPermissionCheck(this);
    }

    /**
     * Entry point after the permission step. A connected device posts GET_TIME at once and logs a
     * launch event through loginBuried(null); without a network a toast is shown and TO_HOME is
     * posted 2000 ms later. Both paths empty the playback preference keys and subscribe to the
     * plan sync and local cleanup requests.
     */
    public void initStart() {
        mStarted = true;
        LavaApplication.instance.initAppForMainProcess();
        AppUtils.setMacAddress();
        PhoneUtils.setDeviceId();
        // The network state key is emptied so no value from before this launch is read.
        SharedPreferencesUtils.getInstance().setString("key_network_state","");
        UserInfoUtil.clearUserWebviewData();
        Log4j4Lava.d(TAG, "发送UPDATE_PLAY_LOG");
        // message 1 on the application handler uploads the play log
        LavaApplication.getHandler().sendEmptyMessageDelayed(1, 10 * 60 * 1000);
        if (NetWorkUtils.isConnected()) {
            mHandler.sendEmptyMessage(GET_TIME);
            loginBuried(null);
        } else {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
            mHandler.sendEmptyMessageDelayed(TO_HOME, 2000);
        }
        SharedPreferencesUtils.getInstance().setString("key_play_program_id", "");
        SharedPreferencesUtils.getInstance().setString("key_current_play_program_id", "");
        SharedPreferencesUtils.getInstance().setString(SharedPreferencesUtils.KEY_PLAY_TYPE, "");
        // Both requests are fire-and-forget; a plain ApiSubscribe with no overrides receives their
        // results.
        PlanAccess.syn_plan_db().subscribe(new ApiSubscribe());
        CleanAccess.cleanLocalData().subscribe(new ApiSubscribe<>());

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // removeCallbacksAndMessages(null) asks for every pending message and callback to be
            // dropped, so a delayed TO_HOME is not left queued for a destroyed activity.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case GET_TIME:
                try {
                    // If onDestroy has already nulled the handler, a new one is built so GET_TOKEN
                    // can still be sent; any exception here is ignored and the chain stops.
                    if (mHandler == null) {
                        mHandler = new SafeHandler(this);
                    }
                    mHandler.sendEmptyMessage(GET_TOKEN);
                } catch (Exception ignore) {

                }
                break;
            case GET_TOKEN:
                getToken();
                break;
            case TO_HOME:
                goToHome();
                break;
        }
    }

    /**
     * 获取新token
     */
    private void getToken() {
        // Starts an upgrade check and clears the visitor user. When a user is stored it also
        // requests fresh user info, but startPlayingActivity runs at once without waiting for that
        // reply.
        Beta.checkUpgrade(false, false);
        UserInfoUtil.visitorUser = null;
        if (null != UserInfoUtil.getUser()) {
            UserAccess.getUserInfo().subscribe(new ApiSubscribe<LoginUserBean>() {
                @Override
                public void onNext(LoginUserBean bean) {
                    super.onNext(bean);
                    // Only a reply with both a token and a mid replaces the stored user; a
                    // link_type of "new" also switches ApiFactory to its new API service.
                    if (null != bean && !TextUtils.isEmpty(bean.getToken()) && !TextUtils.isEmpty(bean.getMid())) {
                        Log.d("试用哪个域名----217-----", bean.getLink_type()+"");
                        UserInfoUtil.setUser(bean);
                        if (bean.getLink_type() != null && bean.getLink_type().equals("new")){
                            ApiFactory.getInstance().updateNewApiService();
                        }
                    }
                }
            });
        }
        startPlayingActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoginMsg(LoginMsg msg) {
        SdkApiException e = (SdkApiException) msg.getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveNetMsg(NetMessage msg) {
        switch (msg.getMessageId()) {
            case "2":

                break;
            case "3":

                break;
            case "4":

                break;
            case "5":

                break;
        }
    }

    /**
     * Two exits: the negative button goes to login, the positive one calls the customer service
     * number read from resources.
     */
    private void toLinkUs(String msg) {
        LavaDialog.getInstance().setActivity(SplashActivity.this)
                .setTitle("提示")
                .setMessage(msg)
                .setNegativeButton((dialogInterface, i) -> login())
                .setPositiveButton((dialogInterface, i) -> clickPhone(getString(R.string.custom_service_phone))).show();
    }

    /**
     * Both buttons call login.
     */
    private void toLogin(String msg) {
        LavaDialog
                .getInstance()
                .setActivity(SplashActivity.this)
                .setTitle("提示")
                .setMessage(msg)
                .setNegativeButton((dialogInterface, i1) -> login())
                .setPositiveButton((dialogInterface, i1) -> login())
                .show();
    }

    /**
     * The stored token is cleared before LoginActivity opens, and the splash screen is finished so
     * back does not return to it.
     */
    final void login() {
        UserInfoUtil.clearUserToken();
        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        finish();
    }

    private void clickPhone(String phone) {
        try {
            // ACTION_CALL dials directly and needs the call permission; without it a
            // SecurityException is thrown, and ACTION_DIAL opens the dialer with the number filled
            // in.
            startActivity(new Intent(Intent.ACTION_CALL,Uri.parse("tel:" + phone)));
        } catch (SecurityException e) {
            startActivity(new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + phone)));
        }
    }

    /**
     * Reached from TO_HOME, which initStart posts only when it found no network. If still offline,
     * each of the three token and industry branches calls startPlayingActivity and a no-network
     * toast follows; if the network is back, only an upgrade check is started.
     */
    private void goToHome() {
        if (!NetWorkUtils.isConnected()) {
            if (TextUtils.isEmpty(UserInfoUtil.getUserToken())) {
                startPlayingActivity();
            } else if (UserInfoUtil.isBrandsUser() || !(TextUtils.isEmpty(UserInfoUtil.getUser().getIndustry()) || StringUtils.equals(UserInfoUtil.getUser().getIndustry(), "0"))) {
                startPlayingActivity();
            } else {
                startPlayingActivity();
            }
            ToastUtils.getInstance().showNetFailure("当前手机无网络");
            return;
        }
        Beta.checkUpgrade(false, false);
    }

    /**
     * Called when an UpgradeMsg reports failure. Low storage opens showCleanMemoryDialog;
     * otherwise a stored token is checked with getUserInfo, where an error or a reply lacking
     * token or mid clears the token and falls back to getToken, and a valid reply goes to
     * getUserSenceInfo with NORMAL_FROM. With no token it goes straight to getToken.
     */
    private void init() {
        if (!SDCardSizeUtil.isSDcardHasMoreMemory()) {
            showCleanMemoryDialog();
        } else {
            if (!TextUtils.isEmpty(UserInfoUtil.getUserToken())) {
                UserAccess.getUserInfo()
                        .subscribe(new ApiSubscribe<LoginUserBean>() {

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e, "/web/Security/getUserInfo", false);
                                Log.d("hero_getUserInfo", String.valueOf(e.getMessage()));
                                UserInfoUtil.clearUserToken();
                                getToken();
                            }

                            @Override
                            public void onNext(
                                    LoginUserBean loginUserBean) {
                                super.onNext(loginUserBean);
                                if (null == loginUserBean || TextUtils.isEmpty(loginUserBean.getToken()) || TextUtils.isEmpty(loginUserBean.getMid())) {
                                    UserInfoUtil.clearUserToken();
                                    getToken();
                                } else {
                                    Log.d("试用哪个域名----403-----", loginUserBean.getLink_type()+"");
                                    if (loginUserBean.getLink_type() != null && loginUserBean.getLink_type().equals("new")){
                                        ApiFactory.getInstance().updateNewApiService();
                                    }
                                    getUserSenceInfo(loginUserBean, NORMAL_FROM);
                                }
                            }
                        });
            } else {
                getToken();
            }
        }
    }

    /**
     * With a token, the negative button validates the user again: an error shows a warning and
     * opens login, a reply without a token opens login, and a valid reply goes to getUserSenceInfo
     * with CLEAN_MEMORY_FROM. Without a token, or on the positive button, the activity just
     * finishes.
     */
    private void showCleanMemoryDialog() {
        LavaDialog
                .getInstance().setActivity(SplashActivity.this)
                .setTitle(getApplicationContext().getResources().getString(R.string.notice))
                .setMessage(getApplicationContext().getResources().getString(R.string.low_memory))
                .setNegativeButton((dialogInterface, i) -> {
                    if (!TextUtils.isEmpty(UserInfoUtil.getUserToken())) {
                        UserAccess.getUserInfo().subscribe(new ApiSubscribe<LoginUserBean>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e, "/web/Security/getUserInfo", false);
                                Log.d("hero_leanMemory", String.valueOf(e.getMessage()));
                                ToastUtils.getInstance().showWarn(getResources().getString(R.string.login_error_to_page));
                                login();
                            }

                            @Override
                            public void onNext(LoginUserBean loginUserBean) {
                                super.onNext(loginUserBean);
                                if (null == loginUserBean || TextUtils.isEmpty(loginUserBean.getToken())) {
                                    login();
                                } else {
                                    Log.d("试用哪个域名----441-----", loginUserBean.getLink_type()+"");
                                    if (loginUserBean.getLink_type() != null && loginUserBean.getLink_type().equals("new")){
                                        ApiFactory.getInstance().updateNewApiService();
                                    }
                                    getUserSenceInfo(loginUserBean, CLEAN_MEMORY_FROM);
                                }
                            }
                        });
                    } else {
                        finish();
                    }
                })
                .setPositiveButton((dialogInterface, i) -> finish()).show();
    }

    /**
     * Routes a validated user; a null bean does nothing. The checks run in order: industry
     * selection, then the second industry selection, and only then the from value.
     */
    final void getUserSenceInfo(LoginUserBean bean, int from) {
        if (null == bean) return;
        // Industry selection opens only for a non-brand, non-visitor user whose industry is empty
        // or "0", unless UserInfoUtil.isSuser and noIndustry both hold for the bean. Example: an
        // ordinary account with industry "0" goes to IndustrySelectActivity.
        if (!bean.isBrandsUser() && !UserInfoUtil.isVisitUser() && !(UserInfoUtil.isSuser(bean) && UserInfoUtil.noIndustry(bean)) && (TextUtils.isEmpty(
                bean.getIndustry()) || StringUtils.equals(bean.getIndustry(), "0"))) {
            startIndustrySelectActivity();
            return;
        }
        // A zero is_select_cm_industry sends the user to CmIndustrySelectActivity before anything
        // is stored.
        if (bean.getIs_select_cm_industry() == 0) {
            startCmIndustrySelectActivity();
            return;
        }
        if (from == NORMAL_FROM) {
            // A mid that differs from the stored user's mid means another account, so its tables,
            // local music and user data are cleared before the new bean is saved.
            if (!StringUtils.equals(bean.getMid(), UserInfoUtil.getUser().getMid())) {
                CleanModelImp.getInstance().cleanTableAndLocalMusic();
                UserInfoUtil.clearUserData();
            }
            UserInfoUtil.setUser(bean);
            // The shop request runs without being awaited; startPlayingActivity follows
            // immediately.
            getShopInfo();
            startPlayingActivity();
        } else {
            // The low-storage path never stores the user; it asks for files to be cleaned up and
            // closes.
            ToastUtils.getInstance().showWarn("请前往文件管理器清理文件");
            finish();
        }

    }

    private void startIndustrySelectActivity() {
        startActivity(new Intent(this, IndustrySelectActivity.class));
        finish();
    }

    private void startCmIndustrySelectActivity() {
        startActivity(new Intent(this, CmIndustrySelectActivity.class));
        finish();
    }

    /**
     * On success the ShopBean is stored; errors go to ApiSubscribe.onError with the endpoint path
     * and false, and nothing is stored.
     */
    private void getShopInfo() {
        UserAccess.overview().subscribe(new ApiSubscribe<ShopBean>() {
            @Override
            public void onNext(ShopBean shopBean) {
                super.onNext(shopBean);
                UserInfoUtil.setShopBean(shopBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/client/Merchant/overview", false);
            }
        });
    }

    private void loginBuried(LoginUserBean bean) {
        // With no bean the event is sent as "launch" with "null" as the first argument; with a
        // bean it is sent as "open" with an empty first argument. initStart sends the first kind,
        // startPlayingActivity the second.
        AppAccess.uploadActionLog(bean == null ? "null" : "", bean == null ? "launch" : "open", "", "", "").subscribe(new ApiSubscribe<String>() {
        });
    }

    /**
     * Below Android 6.0 (M) there are no runtime permissions, so it returns true; from M on it
     * reads the current WRITE_EXTERNAL_STORAGE grant.
     */
    public static boolean isGrantExternalRW(Activity activity) {
        //6.0权限检查
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        //检查是否有写sd卡权限
        int permission = activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        return permission == PackageManager.PERMISSION_GRANTED;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpgradeEvent(final UpgradeMsg upgradeMsg) {
        LogUtils.d("接受到版本更新");
        //  升级回调
        if (!upgradeMsg.isSuc()) {
            init();
        }
    }

    /**
     * Logs an open event and calls AppAccess.getOnOff when online, stops unfinished downloads when
     * off Wi-Fi, then opens either AdActivity or MainActivity and finishes.
     */
    private void startPlayingActivity() {
        if (NetWorkUtils.isConnected()) {
            LoginUserBean bean = UserInfoUtil.getUser();
            if (bean != null) {
                loginBuried(bean);
            }
            AppAccess.getOnOff();

        }
        // Off Wi-Fi, the stored user's own downloads that are neither completed nor deleted are
        // set to "stop" and saved; the loop checks both states again before changing any record.
        if (!NetWorkUtils.isWifiConnected()) {
            if (null != UserInfoUtil.getUser()) {
                List<DownProgramInfo> downEdList = DownProgramInfoDaoUtil.getInstance().q_mid_type_notEqStatus(UserInfoUtil.getMID(), DownProgramType.UserDown.getType(), "completed", "delete");
                for (DownProgramInfo downProgramInfo : downEdList) {
                    if (!TextUtils.equals(downProgramInfo.getDownState(), "delete") && !TextUtils
                            .equals(downProgramInfo.getDownState(), "completed")) {
                        downProgramInfo.setDownState("stop");
                        DownProgramInfoDaoUtil.getInstance().updateItem(downProgramInfo);
                    }
                }
            }
        }
        try {
            // The ad is chosen only from cached responses: the scene entry gives the open-ad id,
            // and the position info is cached under the path plus "#" plus that id. With no scene
            // entry the app goes straight to MainActivity.
            URLCacheBean urlCacheBean = URLCacheDBDaoUtil.Companion.getInstance().queryUrlCache("/AchieveContent/getAdPositionScene");
            if (null == urlCacheBean) {
                toMainActivity();
            } else {
                String openAdId = JsonUtil.fromJson(urlCacheBean.getJson(), AdPositionScene.class).getOpenAd();
                URLCacheBean cacheBean = URLCacheDBDaoUtil.Companion.getInstance().queryUrlCache("/AchieveContent/getAdPositionInfo" + "#" + openAdId);
                // A missing position entry leaves cacheBean null, and the exception it causes is
                // caught below and ends in toMainActivity.
                AdPositionInfo adPositionInfo = JsonUtil.fromJson(cacheBean.getJson(), AdPositionInfo.class);
                if (null == adPositionInfo || ListUtils.isEmpty(adPositionInfo.getColumnList())) {
                    toMainActivity();
                    return;
                }
                List<ColumnListItemItem> timeCleanList = new ArrayList<>();
                long curTime = System.currentTimeMillis();
                // Only the first column list is considered.
                List<ColumnListItemItem> columnList = adPositionInfo.getColumnList().get(0);

                for (ColumnListItemItem item : columnList) {
                    long startTimeSecond = TimeUtilsV2.string2Millis(item.getStartTime());
                    long endTimeSecond = TimeUtilsV2.string2Millis(item.getEndTime());
                    // An ad is kept only when now lies strictly inside its window: start 10:00,
                    // end 12:00 and now 11:00 keep it, while now exactly 12:00 drops it.
                    if (startTimeSecond < curTime && endTimeSecond > curTime) {
                        timeCleanList.add(item);
                    }
                }
                if (ListUtils.isEmpty(timeCleanList)) {
                    toMainActivity();
                    return;
                }
                ColumnListItemItem selectItem = null;
                if (timeCleanList.size() == 1) {
                    selectItem = timeCleanList.get(0);
                } else {
                    // The smallest priority value counts as the highest: priorities 3, 1 and 1
                    // give highPriority 1 and two candidates.
                    int highPriority = timeCleanList.get(0).getPriority();
                    for (int i = 1; i < timeCleanList.size(); i++) {
                        if (timeCleanList.get(i).getPriority() < highPriority) {
                            highPriority = timeCleanList.get(i).getPriority();
                        }
                    }
                    // The size is only an initial capacity; the list grows if more items match.
                    List<ColumnListItemItem> highPriorityAdList = new ArrayList<>(timeCleanList.size() / 2);
                    for (ColumnListItemItem item : timeCleanList) {
                        if (item.getPriority() == highPriority) {
                            highPriorityAdList.add(item);
                        }
                    }
                    if (highPriorityAdList.size() == 1) {
                        selectItem = highPriorityAdList.get(0);
                    } else {
                        // Among equal priorities the latest create_time wins; on equal times the
                        // earlier item in the list stays, because the comparison is strict.
                        selectItem = highPriorityAdList.get(0);
                        long firstCreateTime = TimeUtilsV2.string2Millis(selectItem.getCreate_time());
                        for (int i = 1; i < highPriorityAdList.size(); i++) {
                            long currentCreateTime = TimeUtilsV2.string2Millis(highPriorityAdList.get(i).getCreate_time());
                            if (firstCreateTime < currentCreateTime) {
                                selectItem = highPriorityAdList.get(i);
                                firstCreateTime = currentCreateTime;
                            }
                        }
                    }
                }
                if (null != selectItem) {
                    // The ad opens only if ImageLoader.isSDPicture reports true for the hashCode
                    // string of its resource path; otherwise the app goes to MainActivity without
                    // showing it.
                    if (ImageLoader.isSDPicture("" + selectItem.getResource().getResourcePath().hashCode())) {
                        toAdActivity(selectItem, adPositionInfo.getAdId());
                    } else {
                        toMainActivity();
                    }
                } else {
                    toMainActivity();
                }
            }
        } catch (Exception e) {
            // Any exception during lookup, parsing or selection ends in MainActivity, so this
            // method does not leave the user on the splash screen.
            e.printStackTrace();
            toMainActivity();
        }
    }

    /**
     * Finishing the splash screen keeps it out of the back stack.
     */
    private void toMainActivity() {
        Log.d("试用哪个域名----704-----", "tomain");
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

    /**
     * The chosen item goes in as the "bean" extra and the ad id as "ad_id", the two keys
     * AdActivity reads.
     */
    private void toAdActivity(ColumnListItemItem item, String adId) {
        Intent intent = new Intent(this, AdActivity.class);
        intent.putExtra("bean", item);
        intent.putExtra("ad_id", adId);
        startActivity(intent);
        finish();
    }


    /**
     * The generated dispatcher calls this once all three permissions are granted.
     */
    @NeedsPermission({Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void needPermission() {
        initStart();
    }

    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded to the generated dispatcher, which then calls needPermission,
        // onPermissionDenied or onNeverAskAgain.
        SplashActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onShowRationale(final PermissionRequest request) {
        // The request proceeds at once without showing any rationale.
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onPermissionDenied() {
        //点击了拒绝按钮
        LogUtils.d("拒绝");
        // A denial still continues into initStart.
        initStart();
    }

    @OnNeverAskAgain({Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onNeverAskAgain() {
        //点击了禁止再询问
        LogUtils.d("不在提醒");
        // The cancel button continues into initStart; the settings button opens this app's details
        // page, and onRestart checks the permissions again when the user comes back.
        LavaDialog.getInstance().setActivity(this).setTitle("提醒").
                setMessage
                        ("当前无法继续使用，请尝试一下解决方案:" + "\n" + "1.未开启识别权限:在设置应用权限中，允许使用电话权限、读取电话状态和移动网络信息权限。" + "\n" + "2.未开启存储权限:在设置应用权限中,允许使用读取、写入或删除存储空间权限。")
                .setCancelText("取消")
                .setOkText("设置权限")
                .setNotCancel()
                .setNegativeButton((dialogInterface, i1) -> {
                    initStart();
                })
                .setPositiveButton((dialogInterface, i1) -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }).show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-checks permissions on return, for example from the settings page, unless
        // initStart() has already run.
        if (!mStarted) {
            SplashActivityPermissionsDispatcher.needPermissionWithPermissionCheck(this);
        }
    }

}
