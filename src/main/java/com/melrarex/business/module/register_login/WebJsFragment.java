/*
 * Shows a web page inside a home-tab fragment and links it to native code through a JavaScript
 * bridge. Arguments choose the URL, title, cache mode and which title bars to hide. onCreateView
 * configures the WebView once, and onLazyInitView either loads the page directly or first asks the
 * server whether the merchant has a bound device, then loads one of two device pages. loadWebView
 * sends user data to the page through the getUserInfo bridge call and registers named handlers
 * that the page calls to close the fragment, open other screens, change the title, report share
 * and login needs, or query and pause native audio. TelWebViewClient repeats this setup after each
 * page finishes and swaps in an error panel on failures. The url field is shared state that most
 * methods read, so any code that reassigns it changes later loads, video stopping and title
 * decisions.
 */
package com.melrarex.business.module.register_login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.melrarex.business.R;
import com.melrarex.business.application.LavaApplication;
import com.melrarex.business.databinding.FragmentSelectIndustryBinding;
import com.melrarex.business.dialog.Popup_ShareProgramOperating;
import com.melrarex.business.message.AgreementMsg;
import com.melrarex.business.message.ExploreTurnToTab;
import com.melrarex.business.message.H5InAppBean;
import com.melrarex.business.message.HasNewScoreMsg;
import com.melrarex.business.message.JsDataInterrupt;
import com.melrarex.business.message.PopToChildMsg;
import com.melrarex.business.message.SelectLabelMsg;
import com.melrarex.business.message.StopVideoWebViewMsg;
import com.melrarex.business.message.ToMainActivityMsg;
import com.melrarex.business.message.home.StartBrotherEvent;
import com.melrarex.business.message.user.LoginSuccessMsg;
import com.melrarex.business.message.user.ToLoginMsg;
import com.melrarex.business.module.apply.activity.ApplyActivity;
import com.melrarex.business.module.common.bean.TitleBarDisplay;
import com.melrarex.business.module.device.fragment.DeviceMqttConnFragment;
import com.melrarex.business.module.device.fragment.HardNetFragment;
import com.melrarex.business.module.main.activity.MainActivity;
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment;
import com.melrarex.business.module.mine.BrandsFragmentV4;
import com.melrarex.business.module.search.BrandDetailFragment;
import com.melrarex.business.module.splash.AdFragment;
import com.melrarex.business.qrcode.QRCodeScanFragmentV2;
import com.melrarex.business.widget.SlowlyProgressBar;
import com.ralnozo.core.bean.search.BrandBean;
import com.ralnozo.core.bean.user.ActivityGetH5InfoBean;
import com.ralnozo.core.bean.user.NavigationBean;
import com.ralnozo.core.bean.user.UserBindDeviceBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.utils.AppUtils;
import com.ralnozo.core.utils.DongDongSpUtils;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.KeyboardUtils;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.SharedPreferencesUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;
import com.ralnozo.core.utils.UserPreferencesUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WebJsFragment extends BaseHomeTabFragment {
    /**
     * Appended to the app files directory in initWebView only to build a path that is logged; the
     * WebView database and app cache paths come from Constants instead.
     */
    private static final String APP_CACAHE_DIRNAME = "/webcache";
    /**
     * Argument keys read in onCreateView. enterIntoActivityHandler fills the same keys when it
     * opens a child WebJsFragment, so renaming a key means changing both sides together.
     */
    public static final String CACHE_MODE = "cache_mode";
    public static final String FROM = "FROM";
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";
    public static final String SPACE = "SPACE";
    public static final String TITLE = "title";
    public static final String URL = "url";
    /**
     * Page to load. It comes from the URL argument and is replaced by the device check, or by a
     * built-in default when empty. Host checks in onPageFinished and the video checks compare
     * against this field, not against whatever page the WebView is showing now.
     */
    private String url;

    // 网页设置界面从哪里启动的
    private String from = "";
    //    缓存模式
    private int cache_mode = -1;
    private String title;

    /**
     * Set by the getH5Info handler from the page's JSON. While it is null, shareActivity does
     * nothing, checkLoginStatus never asks for login, loginSuccess sends nothing and
     * onHiddenChanged never reloads.
     */
    ActivityGetH5InfoBean activityGetH5InfoBean;

    /**
     * View binding inflated in onCreateView. Every UI and WebView access goes through it, so code
     * that can run before onCreateView or after the view is gone checks it for null first.
     */
    private FragmentSelectIndustryBinding mBinding;


    /**
     * Bound to the title bar in onCreateView. Titles set by the page through changeTitle go
     * through this object.
     */
    private TitleBarDisplay mTitleDisplay;

    /**
     * Wraps the layout's progress bar. It is created in onLazyInitView, after the binding exists.
     */
    private SlowlyProgressBar slowlyProgressBar;

    /**
     * Kept so onDestroyView can unregister the playback callback added in onCreateView. Both
     * fields stay null when getMediaController returns null.
     */
    private MediaControllerCompat mMediaController;
    private MediaControllerCompat.Callback mMediaCallback;

    /**
     * Used both as an argument key and as a page JSON field name: enterIntoActivityHandler copies
     * the page's hide_h5_title value into a child fragment's arguments under this key.
     */
    public static final String HIDE_H5TITLE = "hide_h5_title";
    public static final String HIDE_TITLE = "hhide_titleide_title";
    /**
     * When true, the whole native title layout is hidden. onCreateView checks it, and so does
     * every loadWebView call.
     */
    private boolean hide_title;
    // 是否隐藏H5的标题
    private boolean hide_h5_title;
    /**
     * Set from the SPACE argument. When true, onCreateView makes the space view visible; otherwise
     * the view keeps its inflated visibility.
     */
    private boolean space = false;

    /**
     * Returns a fragment with no arguments. Callers attach arguments afterwards with setArgument,
     * as enterIntoActivityHandler does.
     */
    public static WebJsFragment newInstance() {
        return new WebJsFragment();
    }

    /**
     * Prepares the title display before onCreateView binds it, reusing a saved one if present.
     * initTitleDisplay then turns the back button, title text and divider on, whatever the saved
     * values were.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
        }
        if (mTitleDisplay == null) {
            mTitleDisplay = new TitleBarDisplay();
        }
        initTitleDisplay();
    }

    private void initTitleDisplay() {
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setHideLine(false);
    }

    /**
     * Inflates the layout, reads every argument, adjusts the title bar and WebView margin, applies
     * WebView settings and hooks the app's media controller. Loading waits for onLazyInitView. An
     * exception while reading arguments is only logged, so fields read after the failing one keep
     * their defaults.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_industry, container, false);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        mBinding.titleBar.tvTitle.setTextColor(LavaApplication.getContext().getResources().getColor(R.color.app_black));
        try {
            if (getArguments() != null) {
                url = getArguments().getString(URL);
                from = getArguments().getString(FROM);
                // Bundle.getInt returns 0 when the key is absent. With arguments present but no
                // cache mode, the field's -1 start value becomes 0 before initWebView applies it.
                cache_mode = getArguments().getInt(CACHE_MODE);
                title = getArguments().getString(TITLE);

                hide_title = getArguments().getBoolean(HIDE_TITLE, false);
                hide_h5_title = getArguments().getBoolean(HIDE_H5TITLE, false);
                // A negative top margin the size of dp_50 shifts the WebView up, so its top strip
                // falls outside the visible area. If dp_50 resolves to 150 px, the top margin is
                // -150.
                if (hide_h5_title) {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mBinding.deviceWebView.getLayoutParams();
                    lp.setMargins(0, ResUtils.getDimensionPixelSize(R.dimen.dp_50) * -1, 0, 0);//左 上 右 下
                    mBinding.deviceWebView.setLayoutParams(lp);
                }

                space = getArguments().getBoolean(SPACE, false);
                if (space) {
                    mBinding.space.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(title)) {
                    mTitleDisplay.setTitle(title);
                }
                // isHiddenTitle covers only two fixed constant pages; the HIDE_TITLE argument
                // extends hiding to any page.
                if (isHiddenTitle(url) || hide_title) {
                    mBinding.llTitleLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }

        // The share button stays hidden until getH5Info reports that the activity can be shared.
        mBinding.share.setVisibility(View.GONE);
        initWebView();
        // While the page has a stopH5Audio handler, native playback entering STATE_PLAYING asks
        // the page to stop its own audio. The reply is only logged.
        MediaControllerCompat mediaController = getMediaController();
        if (mediaController != null) {
            mMediaController = mediaController;
            mediaController.registerCallback(mMediaCallback = new MediaControllerCompat.Callback() {
                @Override
                public void onPlaybackStateChanged(PlaybackStateCompat state) {
                    super.onPlaybackStateChanged(state);
                    if (state != null && state.getState() == PlaybackStateCompat.STATE_PLAYING) {
                        Log.d("herotestwebview", "----getMediaController--stopH5Audio");
                        mBinding.deviceWebView.callHandler("stopH5Audio", "", new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                                Log.e("herotestwebview", "stopH5Audio back data = " + data);
                            }
                        });
                    }
                }
            });
        }

        return mBinding.getRoot();
    }

    /**
     * True only for a non-empty url equal to ACTIVITY_ALL or HARD_ADD. Any other page keeps its
     * title bar unless hide_title is set.
     */
    private boolean isHiddenTitle(String url) {
        if (!TextUtils.isEmpty(url) && (url.equals(Constants.ACTIVITY_ALL) || TextUtils.equals(url, Constants.HARD_ADD))) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the back, share, refresh and test buttons; the panel's refresh and the system
        // back key also end up here.
        switch (v.getId()) {
//            返回
            case R.id.iv_PlayBack:
                // Both events are posted before any branch, so listeners get them even when the
                // page ends up handling back itself.
                EventBus.getDefault().post(new AgreementMsg());
                EventBus.getDefault().post(new H5InAppBean());
                // Opened as a main tab: back is passed to MainActivity's own back handling instead
                // of popping this fragment.
                if (TextUtils.equals(from, "HomeTab")) {
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).onBackPressedSupport();
                    }
                } else {
                    // When offline, the fragment is popped at once, before hiding the keyboard,
                    // asking the page to handle back, or sending the audio stop call.
                    if (!NetWorkUtils.isConnected()) {
                        pop();
                        return;
                    }
                    if (null != _mActivity) {
                        KeyboardUtils.hideSoftInput(_mActivity);
                    }
                    //联动关闭参数控制
                    if (isH5ControlBackpress) {
                        // Set when the page answered getUserInfo with control_callback. Back is
                        // then handed to the page through clickBackBtn, and the fragment stays
                        // unless the page's reply asks to close.
                        processH5BackEvent();
                        return;
                    }

                    // Opened from the splash ad: posts the message to show the main activity, then
                    // pops.
                    if (TextUtils.equals(from, AdFragment.class.getSimpleName())) {
                        EventBus.getDefault().post(new ToMainActivityMsg());
                        pop();
                        return;
                    }

                    // Asks the page to stop its audio and pops straight away; the reply only
                    // reaches the log.
                    mBinding.deviceWebView.callHandler("stopH5Audio", "", new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                            Log.e("herotestwebview", "stopH5Audio back data = " + data);

                        }
                    });
                    pop();
                }
                break;
            case R.id.share:
                shareActivity();
                break;
//            加载错误-重新刷新
            case R.id.tv_refresh:
                // Offline refresh shows a toast and leaves the error panel in place.
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                    return;
                }
                //  增加硬件添加的页面刷新
                if (TextUtils.equals("user_device_info", from)) {
                    // The device page repeats the bind check, because the device's bind state may
                    // have changed since url was chosen.
                    verifyUserDeviceInfo();
                    return;
                }
                loadWebView();
                break;
            case R.id.tv_test:
                // Opens the QR scanner as a sibling fragment through StartBrotherEvent.
                QRCodeScanFragmentV2 qrCodeScanFragment = new QRCodeScanFragmentV2();
                EventBus.getDefault().post(new StartBrotherEvent(qrCodeScanFragment));
                break;
        }
    }

    //        分享开始
    Popup_ShareProgramOperating popShareProgram;

    //        分享活动
    private void shareActivity() {
        // Does nothing until getH5Info has supplied the activity info. The popup is kept in a
        // field so onSupportVisible can close it later.
        if (activityGetH5InfoBean != null) {
            popShareProgram = new Popup_ShareProgramOperating(_mActivity, activityGetH5InfoBean);
            popShareProgram.showAsDropDown();
        }
    }


    @Override
    public void onSupportVisible() {
        // Closes a share popup still open when the fragment becomes visible again.
        super.onSupportVisible();
        if (popShareProgram != null) {
            popShareProgram.closePopupWindow();
        }
    }

    //        分享结束

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Runs when the fragment is first shown. The progress wrapper is created before loading
        // starts, because page callbacks drive the progress display.
        slowlyProgressBar = new SlowlyProgressBar(mBinding.progressBar);

        // For the device entry, the bind check chooses url before anything loads; every other
        // entry loads the url from the arguments.
        if (TextUtils.equals("user_device_info", from)) {
            verifyUserDeviceInfo();
        } else {
            loadWebView();
        }

        mBinding.titleBar.ivPlayBack.setOnClickListener(this);
        // 点击查看lava积分之后，清除lava积分入口排行榜的小红点
        if (!TextUtils.isEmpty(url) && url.equals(Constants.LAVA_SCORE)) {
            // Visiting the score page clears the stored new-score flag, and HasNewScoreMsg tells
            // listeners to hide the red dot.
            SharedPreferencesUtils.getInstance().setBoolean("key_is_new_score", false);
            EventBus.getDefault().post(new HasNewScoreMsg());
        }
    }

    /**
     * Asks the server whether the merchant has a bound device. Unbound gets HARD_ADD, whose title
     * isHiddenTitle then hides; bound gets HARD_INFO with the title bar forced visible. A failed
     * request shows the no-network panel and loads nothing.
     */
    private void verifyUserDeviceInfo() {
        UserAccess.getMerchantIsBindDevice().subscribe(new ApiSubscribe<UserBindDeviceBean>() {
            @Override
            public void onError(Throwable throwable) {
                // The endpoint path is passed to the base error handling along with the error.
                super.onError(throwable, "/client/User/getDeviceInfoByMid", false);
                loadNetErrorPage();
            }

            @Override
            public void onNext(UserBindDeviceBean bean) {
                super.onNext(bean);
                //  增加硬件添加的页面刷新
                if (!bean.isBind()) {
                    url = Constants.HARD_ADD;
                } else {
                    mBinding.llTitleLayout.setVisibility(View.VISIBLE);
                    url = Constants.HARD_INFO;
                }
                loadWebView();
            }
        });
    }

    /**
     * Each call reapplies the bridge setup, client, settings and user-agent before loading, so a
     * refresh rebuilds all of it.
     */
    private void loadWebView() {
        // Offline, the panel is shown and the WebView is left untouched.
        if (!NetWorkUtils.isConnected()) {
            loadNetErrorPage();
            return;
        }
        mBinding.rlWebview.setVisibility(View.VISIBLE);
        mBinding.llNoNet.getRoot().setVisibility(View.GONE);
        // An empty url, for example one missing from the arguments, falls back to a fixed default
        // page.
        if (TextUtils.isEmpty(url)) {
            url = "http://music.tunehub.example/webapp";
        }
        // Checked again here because verifyUserDeviceInfo may have just set url to HARD_ADD.
        if (isHiddenTitle(url) || hide_title) {
            mBinding.llTitleLayout.setVisibility(View.GONE);
        }
        // User data is sent and handlers are registered before loadUrl. onPageFinished sends the
        // data again once the page has loaded.
        callHandlerMethode();
        registerHandlerMethod();


        // On API 21 and above, http resources are allowed inside https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0之上加上这个
            mBinding.deviceWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mBinding.tvTest.setOnClickListener(this);

        // Bridge messages sent without a handler name go to DefaultHandler.
        mBinding.deviceWebView.setDefaultHandler(new DefaultHandler());
        //使用WebChromeClient这个类，可以看做对Webview设置进行的一个补充。
        mBinding.deviceWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
                // Grants twice the space requested: a 5 MB request raises the quota to 10 MB.
                quotaUpdater.updateQuota(requiredStorage * 2);
            }

            @Override
            public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
                // Grants twice the estimated size: an estimated 3 MB database gets a 6 MB quota.
                quotaUpdater.updateQuota(estimatedDatabaseSize * 2);
            }
        });

        mBinding.deviceWebView.setWebViewClient(new TelWebViewClient(mBinding.deviceWebView));
        // Only this first request sends the 60-second max-age header; links the user follows later
        // load without it.
        final HashMap<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("cache-control", "max-age=" + 60);
        String s = mBinding.deviceWebView.getSettings().getUserAgentString();
        // The appended marker is sent to the server in the User-Agent header of every request from
        // this WebView.
        mBinding.deviceWebView.getSettings().setUserAgentString(s + "; lavab ; android");
        mBinding.deviceWebView.loadUrl(url, extraHeaders);
    }


    /**
     * Replaces the WebView area with the shared empty panel, showing the no-network icon and text
     * plus a refresh button. The panel is bound to this fragment so its refresh tap reaches
     * onClick.
     */
    private void loadNetErrorPage() {
        mBinding.llNoNet.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net));
        mBinding.llNoNet.tvEmptyTitle.setText(R.string.no_net_str);
        mBinding.llNoNet.tvRefresh.setVisibility(View.VISIBLE);
        mBinding.llNoNet.setFragment(this);
        mBinding.rlWebview.setVisibility(View.GONE);
        mBinding.llNoNet.getRoot().setVisibility(View.VISIBLE);
        // 加载错误时显示标题栏，保留返回键
        mBinding.llTitleLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Same panel as loadNetErrorPage; only the icon and the message differ.
     */
    private void loadDataErrorPage() {
        mBinding.llNoNet.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_date));
        mBinding.llNoNet.tvEmptyTitle.setText(R.string.error_data_str);
        mBinding.llNoNet.tvRefresh.setVisibility(View.VISIBLE);
        mBinding.llNoNet.setFragment(this);
        mBinding.rlWebview.setVisibility(View.GONE);
        mBinding.llNoNet.getRoot().setVisibility(View.VISIBLE);
        // 加载错误时显示标题栏，保留返回键
        mBinding.llTitleLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Format templates: each %n$s is filled by String.format in argument order. For example,
     * stopVideoData with "1" becomes {"stop":"1"}. userData takes token, mobile, mid, version,
     * hardwareID and serviceID in that order.
     */
    String data = "{\"token\":\"%1$s\"}";
    String data1 = "{\"canInterrupt\":\"%1$s\"}";
    String userData = "{\"token\":\"%1$s\", \"mobile\":\"%2$s\", \"mid\":\"%3$s\",  \"version\":\"%4$s\",\"hardwareID\":\"%5$s\", \"serviceID\":\"%6$s\"}";
    String stopVideoData = "{\"stop\":\"%1$s\"}";

    // 是否拦截返回键，让h5来处理返回事件
    boolean isH5ControlBackpress = false;

    /**
     * Lets the page decide what back does. A "close" reply pops this fragment. "hardCloseAll"
     * posts PopToChildMsg carrying BrandsFragmentV4's simple name. Any other reply, including
     * none, leaves the fragment showing.
     */
    private void processH5BackEvent() {
        mBinding.deviceWebView.callHandler("clickBackBtn", "", data -> {
            LogUtils.e("xxx", "handler = clickBackBtn,  " + data);
            if (!TextUtils.isEmpty(data) && data.equals("close")) {
                pop();
            }
            if (!TextUtils.isEmpty(data) && data.equals("hardCloseAll")) {
                EventBus.getDefault().post(new PopToChildMsg().putData(BrandsFragmentV4.class.getSimpleName()));
            }
        });
    }

    private void callHandlerMethode() {
        // A logged-in user with a token, on any page except HARD_CODE, gets token, mobile, mid and
        // version, with empty hardware and service IDs. Only the first and third branches update
        // isH5ControlBackpress from the reply. A logged-in user on HARD_INFO takes this branch, so
        // the IDs from the arguments are sent only for HARD_CODE or when no user is logged in.
        if (UserInfoUtil.getUser() != null && !TextUtils.isEmpty(UserPreferencesUtils.getInstance().getUserToken()) && !url.equals(Constants.HARD_CODE)) {
            mBinding.deviceWebView.callHandler("getUserInfo", String.format(userData, UserInfoUtil.getUserToken(), UserInfoUtil.getUser().getMobile(), UserInfoUtil.getUser().getMid(), AppUtils.getVersionCode(LavaApplication.getContext()), "", ""), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    isH5ControlBackpress = !TextUtils.isEmpty(data) && data.equals("control_callback");
                    LogUtils.e("xxx", "handler = getUserId, data from web = " + data);
                }
            });
        } else {
            // 硬件页面额外传递硬件和服务的ID
            if (url.equals(Constants.HARD_CODE) || url.equals(Constants.HARD_INFO)) {
                // Adds the hardwareID and serviceID arguments to the user fields.
                mBinding.deviceWebView.callHandler("getUserInfo", String.format(userData, UserInfoUtil.getUserToken(), UserInfoUtil.getUser().getMobile(), UserInfoUtil.getUser().getMid(), AppUtils.getVersionCode(LavaApplication.getContext()), getArguments().getString("hardwareID"), getArguments().getString("serviceID")), new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        LogUtils.e("xxx", "handler = getUserId, data from web = " + data);
                    }
                });
            } else {
                // No user: only the version code is filled, and every other field is an empty
                // string.
                mBinding.deviceWebView.callHandler("getUserInfo", String.format(userData, "", "", "", AppUtils.getVersionCode(LavaApplication.getContext()), "", ""), new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        LogUtils.e("xxx", "handler = getUserId, data from web = " + data);
                        isH5ControlBackpress = !TextUtils.isEmpty(data) && data.equals("control_callback");
                    }
                });
            }
        }
    }

    /**
     * Registers each name the page can call. loadWebView and onPageFinished both run this. No
     * handler here answers through its CallBackFunction; getPlayStatus answers by calling the
     * page's handler of the same name instead.
     */
    private void registerHandlerMethod() {
        mBinding.deviceWebView.registerHandler("submitFromWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e("xxx", "handler = submitFromWeb, data from web = " + data);
            }
        });
        // Pauses native playback, but only when it is currently playing. Any exception is logged,
        // so the page gets no signal of failure.
        mBinding.deviceWebView.registerHandler("stopAppAudio", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    Log.d("herotestwebview", "stopAppAudio=====pause1");

                    MediaControllerCompat mediaController = getMediaController();
                    if (mediaController != null) {
                        PlaybackStateCompat state = mediaController.getPlaybackState();
                        // A null playback state counts as 0, which matches no playing state, so
                        // nothing is paused.
                        int currentState = state == null ? 0 : state.getState();
                        if (currentState == PlaybackStateCompat.STATE_PLAYING) {
                            Log.d("herotestwebview", "stopAppAudio=====pause");
                            mediaController.getTransportControls().pause();
                        }
                    }
                }catch (Exception e){
                    ExceptionUtil.printExceptionStackTrace(e);
                }
            }
        });
        // Reports "1" when nothing native is playing or there is no controller. While playing, it
        // reports "0" if the app marks playback as interruptible or a plan item is current, and
        // "2" otherwise. For example, music playing with no plan item and the flag clear gives
        // "2".
        mBinding.deviceWebView.registerHandler("getPlayStatus", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                String isCanPlay = "1";
                MediaControllerCompat mediaController = getMediaController();
                if (mediaController != null) {
                    PlaybackStateCompat state = mediaController.getPlaybackState();
                    int currentState = state == null ? 0 : state.getState();
                    if (currentState == PlaybackStateCompat.STATE_PLAYING) {
                        if (Constants.isPlayInterrupt || MainActivity.mCurrentPlanItem != null) {
                            isCanPlay = "0";//都是可打断播放
                        } else {
                            isCanPlay = "2";//不可打断
                        }
                    }
                }

                Log.e("herotestwebview", "getPlayStatus=== " + isCanPlay);
                JsDataInterrupt dataAnswer = new JsDataInterrupt();
                dataAnswer.setCanInterrupt(isCanPlay);
                mBinding.deviceWebView.callHandler("getPlayStatus", new Gson().toJson(dataAnswer), null);
            }
        });

        //选择喜好标签 修改标题
        mBinding.deviceWebView.registerHandler("changeTitle", (data, function) -> {
            // Empty data restores the select-industry title. JSON with no title key, or JSON that
            // fails to parse, sets an empty title.
            LogUtils.e("xxx", "handler = changeTitle, data from web = " + data);
            if (!TextUtils.isEmpty(data)) {
                String title = "";
                try {
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.has("title")) {
                            title = jsonObject.getString("title");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mTitleDisplay.setTitle(title);
            } else {
                mTitleDisplay.setTitle(LavaApplication.getContext().getString(R.string.select_insdustry));
            }
        });
        //选择喜好标签
        mBinding.deviceWebView.registerHandler("choseOver", (data, function) -> {
            // progressLabelData may pop this fragment, depending on the page's result.
            LogUtils.e("xxx", "choseOver = data from web = " + data);
            progressLabelData(data);
        });

        mBinding.deviceWebView.registerHandler("closeWebView", (data, function) -> {
            // Same close and hardCloseAll rules as processH5BackEvent, but started by the page
            // instead of the back button.
            LogUtils.e("xxx", "closeWebView = data from web = " + data);
            if (!TextUtils.isEmpty(data) && data.equals("close")) {
                pop();
            }

            if (!TextUtils.isEmpty(data) && data.equals("hardCloseAll")) {
                EventBus.getDefault().post(new PopToChildMsg().putData(BrandsFragmentV4.class.getSimpleName()));
            }
        });

        // 提交成功后弹出分享
        mBinding.deviceWebView.registerHandler("submitSucceed", (data, function) -> shareActivity());

        mBinding.deviceWebView.registerHandler("enterSecondLevelVC", (data, function) -> {
            // Opens native screens by the router field. A missing router, an unknown route or bad
            // JSON leaves everything as it is; JSON errors are only printed.
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("router")) {
                        String route = jsonObject.optString("router");
                        // 停止视频播放
                        if (url.equals("https://m.tunehub.example/duoflexs")) {
                            // Checked before dispatching any route, so the video page always
                            // pauses its video before a new screen opens.
                            stopVideo();
                        }
                        if (route.equals("scan_qrcode_page")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("router", route);
                            QRCodeScanFragmentV2 qrCodeScanFragment = new QRCodeScanFragmentV2();
                            qrCodeScanFragment.setArgument(bundle);
                            EventBus.getDefault().post(new StartBrotherEvent(qrCodeScanFragment));
                        } else if (route.equals("scan_hardwareNet_page")) {
                            HardNetFragment fragment = HardNetFragment.newInstance();
                            EventBus.getDefault().post(new StartBrotherEvent(fragment));
                        } else if (route.equals("lr_jumpout_browser")) {
                            // The external-link route needs a url key. isBase64 equal to 1 means
                            // url holds Base64 text, decoded here to bytes and then to a String
                            // with the platform charset. A non-numeric isBase64 throws
                            // JSONException, which skips the link.
                            if (jsonObject.has("url")) {
                                String myUrl = "";
                                if (jsonObject.has("isBase64")) {
                                    LogUtils.d("hero_base64", jsonObject.getInt("isBase64") + "");
                                    if (jsonObject.getInt("isBase64") == 1) {
                                        byte[] encode = Base64.decode(jsonObject.getString("url"), Base64.CRLF);
                                        myUrl = new String(encode);
                                    } else {
                                        myUrl = jsonObject.getString("url");
                                    }
                                } else {
                                    myUrl = jsonObject.getString("url");
                                }
                                // The final link is passed to an AppUtils helper with the host
                                // activity.
                                AppUtils.startTaobao(_mActivity, myUrl);
                            }
                        } else if (route.equals("hardwear_remote_control_page")) {
                            // 硬件遥控页面
                            EventBus.getDefault().post(new StartBrotherEvent(DeviceMqttConnFragment.newInstance(true)));
                        } else if (route.equals("jump_brand_detail")) {
                            // 品牌详情页面
                            BrandBean item = new BrandBean();
                            // getString throws when id is missing; the catch below then skips
                            // opening the brand page.
                            item.setChannel_id(jsonObject.getString("id"));
                            EventBus.getDefault().post(new StartBrotherEvent(BrandDetailFragment.newInstance(item)));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        mBinding.deviceWebView.registerHandler("enterIntoActivityHandler", (dataFromH5, function) -> {
            // Opens a child WebJsFragment for the page's target. The local url shadows the field,
            // so this page keeps its own url. For example,
            // {"target":"X","is_all_screen":"1","title":"T"} opens X with the title bar hidden,
            // title T and caching off.
            if (!TextUtils.isEmpty(dataFromH5)) {
                LogUtils.e("enterIntoActivityHandler", dataFromH5);
                String url = "";
                try {
                    if (!TextUtils.isEmpty(dataFromH5)) {
                        JSONObject jsonObject = new JSONObject(dataFromH5);
                        if (jsonObject.has("target")) {
                            url = jsonObject.getString("target");
                        }

                        if (TextUtils.isEmpty(url)) {
                            // Without a target the handler ends and nothing opens.
                            return;
                        }
                        Bundle bundle = new Bundle();
                        if (jsonObject.has("is_all_screen")) {
                            // Only the string "1" turns a flag on; any other value, or an absent
                            // key, leaves it false in the child.
                            boolean hide_title = TextUtils.equals("1", jsonObject.getString("is_all_screen"));
                            bundle.putBoolean(HIDE_TITLE, hide_title);
                        }
                        // 设置活动的标题
                        if (jsonObject.has("title")) {
                            bundle.putString(TITLE, jsonObject.getString("title"));
                        }
                        // 如果存在，是否隐藏H5标题
                        if (jsonObject.has(HIDE_H5TITLE)) {
                            boolean hide_h5_title = TextUtils.equals("1", jsonObject.getString(HIDE_H5TITLE));
                            bundle.putBoolean(HIDE_H5TITLE, hide_h5_title);
                        }
                        bundle.putString(URL, url);
                        bundle.putInt(CACHE_MODE, WebSettings.LOAD_NO_CACHE);
                        // close_current_webview "1" replaces this fragment with the child through
                        // startWithPop. Otherwise the child opens on top through
                        // StartBrotherEvent, and this one stays underneath.
                        if (jsonObject.has("close_current_webview") && TextUtils.equals("1", jsonObject.getString("close_current_webview"))) {
                            startWithPop(WebJsFragment.newInstance().setArgument(bundle));
                        } else {
                            EventBus.getDefault().post(new StartBrotherEvent(WebJsFragment.newInstance().setArgument(bundle), 0));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // 接收H5发送的活动基本信息
        mBinding.deviceWebView.registerHandler("getH5Info", (data, function) -> {
            // Each call replaces the stored info. Share visibility follows canShare. A page that
            // is not full screen gets its H5 title in the title text. Parse or other errors are
            // only logged.
            try {
                if (!TextUtils.isEmpty(data)) {
                    activityGetH5InfoBean = JsonUtil.fromJson(data, ActivityGetH5InfoBean.class);
                    LogUtils.e("activity", data + "\n" + activityGetH5InfoBean.isFullScreen());
                    if (null != activityGetH5InfoBean) {
                        if (activityGetH5InfoBean.isCanShare()) {
                            mBinding.share.setVisibility(View.VISIBLE);
                            mBinding.share.setOnClickListener(this);
                        } else {
                            mBinding.share.setVisibility(View.GONE);
                        }
                        // Only on HARD_CODE does the full-screen flag also hide or show the whole
                        // title layout; other pages keep the layout visibility set earlier.
                        if (url.equals(Constants.HARD_CODE)) {
                            if (activityGetH5InfoBean.isFullScreen()) {
                                mBinding.llTitleLayout.setVisibility(View.GONE);
                            } else {
                                mBinding.llTitleLayout.setVisibility(View.VISIBLE);
                                mBinding.titleBar.tvTitle.setText(activityGetH5InfoBean.getH5_title());
                            }
                        }
                        if (!activityGetH5InfoBean.isFullScreen()) {
                            mBinding.titleBar.tvTitle.setText(activityGetH5InfoBean.getH5_title());
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        });
        // 请求检测登录状态
        mBinding.deviceWebView.registerHandler("checkLoginStatus", (data, function) -> {
            // Asks for login only when the page's info says login is needed and no user or token
            // exists. After login, loginSuccess sends the user data to the page.
            LogUtils.e("activity", data);
            if (activityGetH5InfoBean != null && activityGetH5InfoBean.isNeedLogin()) {
                if (UserInfoUtil.getUser() == null || TextUtils.isEmpty(UserPreferencesUtils.getInstance().getUserToken())) {
                    EventBus.getDefault().post(new ToLoginMsg());
                }
            }
        });

        mBinding.deviceWebView.registerHandler("regInformation", (data, function) -> {
            // Always starts ApplyActivity with client_source set. Optional extras come from the
            // nested source object; leave_information_source is passed under the extra key
            // "source". A parse error still starts the activity with whatever extras were added
            // before the error.
            Intent intent = new Intent(getActivity(), ApplyActivity.class);
            intent.putExtra("client_source", "m_android");
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject myJsonObject = new JSONObject(data);
                    JSONObject jsonObject = null;
                    if (myJsonObject.has("source")) {
                        jsonObject = myJsonObject.getJSONObject("source");
                    }
                    if (null != jsonObject && jsonObject.has("frm_describe")) {
                        intent.putExtra("frm_describe", jsonObject.getString("frm_describe"));
                    }
                    if (null != jsonObject && jsonObject.has("leave_information_source")) {
                        intent.putExtra("source", jsonObject.getString("leave_information_source"));
                    }
                    if (null != jsonObject && jsonObject.has("frm")) {
                        intent.putExtra("frm", jsonObject.getString("frm"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            startActivity(intent);
        });

        // 跳转到发现页中与url对应的tab
        mBinding.deviceWebView.registerHandler("jumDiscoverRoute", (data, function) -> {
            // Finds the page's url in the stored discover tab list and posts ExploreTurnToTab with
            // its index. With urls [a, b, c] and url b, index 1 is posted. Only the first match
            // counts, and no match posts nothing.
            if (!TextUtils.isEmpty(data)) {
                String title = "";
                String url = "";
                try {
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.has("title")) {
                            title = jsonObject.getString("title");
                        }
                        if (jsonObject.has("url")) {
                            url = jsonObject.getString("url");
                            if (!StringUtils.isEmpty(url)) {
                                List<NavigationBean> listData = DongDongSpUtils.getInstance().getListData("DISCOVERTABMAP", NavigationBean.class);
                                for (int i = 0; i < listData.size(); i++) {
                                    if (url.equals(listData.get(i).getUrl())) {
                                        ExploreTurnToTab exploreTurnToTab = new ExploreTurnToTab();
                                        exploreTurnToTab.putData(i);
                                        EventBus.getDefault().post(exploreTurnToTab);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 标签选择标记
    boolean isChooseLabel = false;
    /**
     * Keeps its last value between calls, so a later reply without isOk is judged by the previous
     * value.
     */
    String label_value = "";

    /**
     * An exact match of the success text shows a confirmation toast, sets the fragment result,
     * posts SelectLabelMsg and pops. Any other non-empty text is shown as a failure toast, and an
     * empty value shows a generic failure message.
     */
    private void progressLabelData(String data) {
        try {
            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.has("isOk")) {
                    label_value = jsonObject.getString("isOk");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(label_value) && label_value.equals("更新成功")) {
            isChooseLabel = true;
            ToastUtils.showShortToast("已保存了你选择的偏好标签");
        } else if (!TextUtils.isEmpty(label_value)) {
            isChooseLabel = false;
            ToastUtils.getInstance().showNetFailure(label_value);
        } else {
            isChooseLabel = false;
            ToastUtils.getInstance().showNetFailure("遇到了未知问题，您可联系客服");
        }
        if (isChooseLabel) {
            // The result is set before pop so the fragment that started this one receives it.
            setFragmentResult(4096, null);
            EventBus.getDefault().post(new SelectLabelMsg());
            pop();
        }
    }

    private void initWebView() {
        // Runs from onCreateView after the arguments are read, so cache_mode holds the argument
        // value here. The app cache limit is 1024 * 1024 * 20 = 20,971,520 bytes.
        mBinding.deviceWebView.getSettings().setJavaScriptEnabled(true);
        mBinding.deviceWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mBinding.deviceWebView.getSettings().setCacheMode(cache_mode);
        mBinding.deviceWebView.getSettings().setDomStorageEnabled(true);
        mBinding.deviceWebView.getSettings().setDatabaseEnabled(true);
        String cacheDirPath = LavaApplication.getContext().getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME;
        Log.i("xxx", "cacheDirPath=" + cacheDirPath);
        mBinding.deviceWebView.getSettings().setDatabasePath(Constants.DB_PATH);
        mBinding.deviceWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 20);
        mBinding.deviceWebView.getSettings().setAppCacheEnabled(true);
        mBinding.deviceWebView.getSettings().setAppCachePath(Constants.APP_CACEDIR);
    }

    /**
     * Removes every cookie from the process-wide CookieManager; WebView caches are left as they
     * are. CookieSyncManager is created first for older API levels.
     */
    public void clearWebViewCache() {
        //清理Webview的cookie
        CookieSyncManager.createInstance(getContext());
        CookieManager.getInstance().removeAllCookie();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the video page is affected; it is told to stop whenever the fragment pauses.
        try {
            //            特殊页面
            if (!TextUtils.isEmpty(url) && mBinding != null && mBinding.deviceWebView != null) {
                // 停止视频播放
                if (url.equals("https://m.tunehub.example/duoflexs")) {
                    stopVideo();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //  fragment 隐藏显示变化时候回调
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Reloads the stored url when the fragment is shown again, but only if the page's info
        // asked for refresh. This reload sends no extra headers.
        if (!hidden) {
            if (null != activityGetH5InfoBean && activityGetH5InfoBean.isRefresh()) {
                mBinding.deviceWebView.loadUrl(url);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // For the video page, losing user visibility sends {"stop":"1"} and regaining it sends
        // {"stop":"0"}. Other pages are ignored.
        try {
            LogUtils.d("webjsfragment", "onHiddenChanged==" + isVisibleToUser);
            if (!isVisibleToUser && !TextUtils.isEmpty(url) && mBinding != null && mBinding.deviceWebView != null && url.equals("https://m.tunehub.example/duoflexs")) {
                // 停止视频播放
                stopVideo();
            } else if (isVisibleToUser && !TextUtils.isEmpty(url) && mBinding != null && mBinding.deviceWebView != null && url.equals("https://m.tunehub.example/duoflexs")) {
                LogUtils.d("webjsfragment", "onHiddenChanged==恢复播放");
                mBinding.deviceWebView.callHandler("stopVideo", String.format(stopVideoData, "0"), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopVideo() {
        // Fire-and-forget: no callback, so the page's reply is never seen.
        mBinding.deviceWebView.callHandler("stopVideo", String.format(stopVideoData, "1"), null);
    }

    //   和随身听交互  重写控制是否展示 随身听 popWindowPlayer
    @Override
    public boolean isShowPlanPopWindowPlayer() {
        // 发现tab 由后台决定，列表中存在返回true
        List<NavigationBean> dataList = DongDongSpUtils.getInstance().getListData("DISCOVERTABMAP", NavigationBean.class);
        // The player popup shows when this page's url is one of the stored discover tab urls;
        // otherwise the base class decides.
        for (NavigationBean bean : dataList) {
            if (bean.getUrl().equals(url)) {
                return true;
            }
        }
        return super.isShowPlanPopWindowPlayer();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessMsg msg) {
        // Sends logged-in user data only after the page has sent its info through getH5Info. The
        // reply is only logged, so isH5ControlBackpress keeps its value.
        if (activityGetH5InfoBean != null && UserInfoUtil.getUser() != null) {
            mBinding.deviceWebView.callHandler("getUserInfo", String.format(userData, UserInfoUtil.getUserToken(), UserInfoUtil.getUser().getMobile(), UserInfoUtil.getUser().getMid(), AppUtils.getVersionCode(LavaApplication.getContext()), "", ""), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    LogUtils.e("xxx", "handler = getUserId, data from web = " + data);
                }
            });
        }
    }

    /**
     * Inner class, so it reads and writes the fragment's url field and calls its error panels,
     * callHandlerMethode and registerHandlerMethod.
     */
    class TelWebViewClient extends BridgeWebViewClient {
        public TelWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap facIcon) {
            // The base onPageStarted is not called. A progress dialog is shown and 1 is stored
            // under the URL now loading.
            showProgreessDialog();
            UserPreferencesUtils.getInstance().putInt(url, 1);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Sends user data again only when the finished page has the same host as the
            // fragment's url. Pages reached on another host get no token. Handlers are registered
            // again whatever the host.
            if (url != null && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(WebJsFragment.this.url).getHost())) {
                callHandlerMethode();
            }
            registerHandlerMethod();

            dismissProgressDialog();
            // Stores 1 under the fragment's url, which differs from the key written in
            // onPageStarted when the loaded page differs.
            UserPreferencesUtils.getInstance().putInt(WebJsFragment.this.url, 1);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogUtils.e("webview", "onReceivedError " + failingUrl);
            // 跳转淘宝失败时恢复为原始地址
            if (!TextUtils.isEmpty(failingUrl) && failingUrl.startsWith("tbopen")) {
                url = getArguments().getString(URL);
            } else
                loadDataErrorPage();
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            LogUtils.e("webview", "onReceivedHttpError");
            int errorCode = errorResponse.getStatusCode();
            // A 404 or 500 shows the data-error panel only when the request URL equals the
            // fragment's url exactly, so a failed image or script leaves the page showing.
            if (errorCode == 404 || 500 == errorCode) {
                if (request.getUrl().toString().equals(WebJsFragment.this.url)) {
                    loadDataErrorPage();
                }
            } else if (errorCode == -2 || errorCode == -6 || errorCode == -8) {
                // 网络超时：-2，DNS错误：-6，服务器或代理响应错误：-8
                loadNetErrorPage();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            LogUtils.e("webview", "onReceivedSslError");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }


    @Override
    public void onDestroyView() {
        // Unregisters before the view is gone, so the callback never touches a destroyed binding.
        // It is cleared so a repeat call does nothing.
        if (mMediaController != null && mMediaCallback != null) {
            mMediaController.unregisterCallback(mMediaCallback);
            mMediaCallback = null;
        }
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Sends the system back key through the same click path as the title back button and
        // always reports it handled.
        mBinding.titleBar.ivPlayBack.performClick();
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopVideoEvent(StopVideoWebViewMsg msg) {
        // 特殊页面
        if (!TextUtils.isEmpty(url) && mBinding != null && mBinding.deviceWebView != null) {
            if (url.equals("https://m.tunehub.example/duoflexs")) {
                stopVideo();
            }
        }
    }

    @Override
    public boolean ifShowBottomPlayer() {
        // Always false, so the bottom player stays hidden on every web page this fragment shows.
        return false;
    }
}
