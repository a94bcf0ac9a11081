/*
 * Shows a web page in a WebView inside a home-tab fragment, and switches to a no-network panel
 * with a refresh button when the device is offline. onCreate prepares the title bar state.
 * onCreateView reads the url, FROM and cache mode from the arguments and applies the WebView
 * settings. onLazyInitView builds the progress bar wrapper and does the first load. loadWebView
 * runs again from the refresh button and fills in a default url when none was given.
 */
package com.melrarex.business.module.app;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;

import com.melrarex.business.R;
import com.melrarex.business.application.LavaApplication;
import com.melrarex.business.databinding.FragmentWebviewBinding;
import com.melrarex.business.module.common.bean.TitleBarDisplay;
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment;
import com.melrarex.business.widget.SlowlyProgressBar;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;

import java.util.HashMap;

public class WebviewFragment extends BaseHomeTabFragment {
    private FragmentWebviewBinding mBinding;
    private String url;
    private TitleBarDisplay mTitleDisplay;
    public static final String URL="url";
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";
    private SlowlyProgressBar slowlyProgressBar;
    public static final String CACHE_MODE = "cache_mode";
    public static final String FROM = "FROM";
    /**
     * -1 is WebSettings.LOAD_DEFAULT. It is kept only when the fragment has no arguments, because
     * getInt returns 0 for a missing key.
     */
    private int cache_mode = -1;
    private String from = "";
    private static final String APP_CACAHE_DIRNAME = "/webcache";
    String data = "{\"token\":\"%1$s\"}";
    boolean isH5ControlBackpress = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved display object is reused, but initTitleDisplay then overwrites its back button,
        // title visibility, divider line and title text, so only its other fields survive a
        // restore.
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
        mTitleDisplay.setTitle("关于Lava");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_webview,container, false);
        // The title state from onCreate must be bound before the text colour is changed, so the
        // binding does not reset it.
        mBinding.titleBar.setDisplay(mTitleDisplay);
        mBinding.titleBar.tvTitle.setTextColor(LavaApplication.getContext().getResources().getColor(R.color.app_black));

        if (getArguments() != null) {
            url = getArguments().getString(URL);
            if (!TextUtils.isEmpty(url)) {
                // When the url equals Constants.LAVA_ACTIVITY the whole title bar is hidden, and
                // the back-arrow listener set in onLazyInitView then has no visible button.
                if (url.equals(Constants.LAVA_ACTIVITY)){
                    mBinding.titleBar.getRoot().setVisibility(View.GONE);
                }
            }
            from=getArguments().getString(FROM);
            // If the arguments lack CACHE_MODE this yields 0, not the field's default of -1.
            cache_mode = getArguments().getInt(CACHE_MODE);
        }
        // This must run after the arguments are read, because setCacheMode uses cache_mode.
        initWebView();
        return mBinding.getRoot();
    }

    @Override
    public boolean ifShowBottomPlayer() {
        return false;
    }

    @Override
    public boolean isShowPlanPopWindowPlayer() {
        return true;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        if (i == R.id.tv_refresh) {
            loadWebView();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // slowlyProgressBar stays null until this lazy init has run.
        slowlyProgressBar = new SlowlyProgressBar(mBinding.progressBar);
        loadWebView();
        mBinding.titleBar.ivPlayBack.setOnClickListener(view -> pop());
    }


    private void loadWebView(){
        // Offline: the web area is hidden and the no-net panel is shown with this fragment as its
        // click handler, so tv_refresh reaches onClick and calls this method again.
        if(!NetWorkUtils.isConnected()){
            mBinding.llNoNet.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net));
            mBinding.llNoNet.tvEmptyTitle.setText(R.string.no_net_str);
            mBinding.llNoNet.tvRefresh.setVisibility(View.VISIBLE);
            mBinding.llNoNet.setFragment(this);
            mBinding.rlWebview.setVisibility(View.GONE);
            mBinding.llNoNet.getRoot().setVisibility(View.VISIBLE);
        }else{
            mBinding.rlWebview.setVisibility(View.VISIBLE);
            mBinding.llNoNet.getRoot().setVisibility(View.GONE);
            // A null or empty url is replaced with a fixed page and stored in the field, so later
            // refreshes load the same page.
            if (TextUtils.isEmpty(url)) {
                url = "http://w.brand-app.example/appView/chosetype/1";
            }
            // A new chrome client is installed on every load. It grants twice the requested
            // storage: a database estimated at 5 MB gets a 10 MB quota.
            mBinding.deviceWebView.setWebChromeClient(new WebChromeClient() {


                @Override
                public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
                    quotaUpdater.updateQuota(spaceNeeded * 2);
                }

                @Override
                public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
                    quotaUpdater.updateQuota(estimatedSize * 2);
                }
            });
            HashMap<String, String> extraHeaders = new HashMap<String, String>();
            // The header lets a response up to 60 seconds old be served for this request.
            extraHeaders.put("cache-control", "max-age=60");
            mBinding.deviceWebView.loadUrl(url, extraHeaders);
        }

    }

    private void initWebView() {
        mBinding.deviceWebView.getSettings().setJavaScriptEnabled(true);
        mBinding.deviceWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mBinding.deviceWebView.getSettings().setCacheMode(cache_mode);
        mBinding.deviceWebView.getSettings().setDomStorageEnabled(true);
        mBinding.deviceWebView.getSettings().setDatabaseEnabled(true);
        String appDir = LavaApplication.getContext().getFilesDir().getAbsolutePath();//file:///data/data/包名/files/
        String cacheDirPath = appDir + APP_CACAHE_DIRNAME;
        Log.i("xxx", "cacheDirPath=" + cacheDirPath);
        mBinding.deviceWebView.getSettings().setDatabasePath(Constants.DB_PATH);
        // 1024*1024*20 is 20,971,520 bytes, that is 20 MB.
        mBinding.deviceWebView.getSettings().setAppCacheMaxSize(1024*1024*20);//设置缓存大小
        mBinding.deviceWebView.getSettings().setAppCacheEnabled(true);
        mBinding.deviceWebView.getSettings().setAppCachePath(Constants.APP_CACEDIR);
    }

    //清除 WebView 的 cookie
    public void clearWebViewCache(){
        // On older Android releases the sync manager singleton has to exist before CookieManager
        // is used. Only cookies are removed; cached pages and the app cache stay.
        CookieSyncManager.createInstance(getContext());
        CookieManager.getInstance().removeAllCookie();
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();

    }

    /**
     * No arguments are set here, so url stays empty, loadWebView falls back to its default page,
     * and cache_mode stays -1.
     */
    public static WebviewFragment newInstance() {
        WebviewFragment webviewFragment = new WebviewFragment();
        return webviewFragment;
    }
}
