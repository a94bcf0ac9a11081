/*
 * A base screen that builds a shared frame with a title bar, an immersive status-bar area and a
 * content area, then runs a fixed setup sequence in onCreate that subclasses fill in by overriding
 * hooks. Subclasses set flags on the FrameworkViewModel in initFrameworkSetting. initImmerse reads
 * those flags to style the status bar before any layout exists, and the inflated binding reads the
 * same view model for visibility and padding. Content and immerse views come from the inflate
 * hooks and are added into containers held by the binding. Clicks on registered views all go to
 * this activity's onClick.
 */
package com.melrarex.business.module.framework;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.melrarex.business.R;
import com.melrarex.business.application.LavaBaseActivity;
import com.melrarex.business.databinding.ActivityFrameworkBinding;
import com.melrarex.business.message.GlobalMessage;
import com.melrarex.business.module.common.bean.TitleBarDisplay;
import com.ralnozo.core.utils.ViewUtils;
import com.ralnozo.core.utils.status.StateBarUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 标准框架布局
 */

public class FrameworkActivity extends LavaBaseActivity implements View.OnClickListener {
    
    /**
     * Created when the field is initialised, so it already exists when initFrameworkSetting runs;
     * the same instance is bound to the layout in inflateView.
     */
    private FrameworkViewModel mFrameworkViewModel = new FrameworkViewModel();
    private View mContentView;
    private View mImmerseView;
    /**
     * Null until inflateView runs, so this getter and the other view getters return null when
     * called from receiverIntent, initFrameworkSetting or initImmerse.
     */
    private ActivityFrameworkBinding mFrameworkBinding;
    
    public FrameworkViewModel getFrameworkViewModel() {
        return mFrameworkViewModel;
    }
    
    public View getContentView() {
        return mContentView;
    }
    
    public View getImmerseView() {
        return mImmerseView;
    }
    
    public ActivityFrameworkBinding getFrameworkBinding() {
        return mFrameworkBinding;
    }
    
    public TitleBarDisplay getTitleBarDisplay() {
        return mFrameworkViewModel.getDisplay();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the flags must be set before initImmerse reads them, and inflateView must
        // run before initListener, which dereferences the binding's title bar.
        receiverIntent();
        initFrameworkSetting();
        initImmerse();
        inflateView();
        initViews();
        initListener();
        setBasicData();
        requestData();
    }
    
    /**
     * 初始化，子类需要在此方法中实例化一些默认属性
     */
    protected void initFrameworkSetting() {
        
    }
    
    /**
     * 初始化framework状态栏
     */
    private void initImmerse() {
        // When the device does not support an immersive status bar, nothing is styled and
        // supportDark keeps its default of false.
        if (mFrameworkViewModel.isSupportImmerse()) {
            // Both vendor calls run whenever immersion is supported; their boolean results only
            // choose which status-bar helper is used below.
            boolean flyMeFlag = StateBarUtils.setMeizuStatusBarDarkIcon(this, true);
            boolean miuiFlag = StateBarUtils.setMiuiStatusBarDarkMode(this, true);
            boolean useDrakMode = true;
            // Below API 23 without FLAG_IMMERSE, the status bar is made white; the plain variant
            // is used if either vendor call succeeded, otherwise the safe variant.
            if (android.os.Build.VERSION.SDK_INT < 23 && !mFrameworkViewModel.checkFlag(FrameworkViewModel
                    .FLAG_IMMERSE)) { // Android 6. 低于
                if (flyMeFlag || miuiFlag) {
                    ViewUtils.setWhiteStaturBar(this);
                } else {
                    ViewUtils.setSafeWhiteStatusBar(this);
                }
            } else { //  Android 6  及以上
                // From API 23 up, or with FLAG_IMMERSE below 23, styling only happens when
                // FLAG_IMMERSE is set; API 23+ without it leaves the status bar untouched.
                if (mFrameworkViewModel.checkFlag(FrameworkViewModel.FLAG_IMMERSE)) {
                    // The SDK check here only passes when FLAG_IMMERSE is set below API 23. For
                    // example, API 21 with neither vendor call succeeding gives
                    // setSupportDark(false), so the view model supplies its dark immerse drawable.
                    if (!flyMeFlag && !miuiFlag && (android.os.Build.VERSION.SDK_INT < 23)) {
                        useDrakMode = false;
                    }
                    mFrameworkViewModel.setSupportDark(useDrakMode);
                    // 半透明状态栏：状态栏沉浸，标题栏为透明白遮罩， 正常状态栏则只到标题栏前面
                    if (mFrameworkViewModel.checkFlag(FrameworkViewModel.FLAG_IMMERSE_STATUS_BAR_TRANSLATE_MASK)) {
                        ViewUtils.setTranslateStatusBarAndMask(this);
                    } else {
                        ViewUtils.setTranslateStatusBar(this);
                    }
                }
            }
        }
        
    }
    
    protected void inflateView() {
        // Replaces the activity content with the framework layout, then binds the view model so
        // layout expressions can read its flags.
        mFrameworkBinding = DataBindingUtil.setContentView(this, R.layout.activity_framework);
        mFrameworkBinding.setVm(mFrameworkViewModel);
        // 内容区
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Each hook may return null, which leaves its container empty.
        mContentView = inflateContentView(layoutInflater);
        // 状态栏
        mImmerseView = inflateImmerseView(layoutInflater);
        // 添加内容和状态栏
        if (mContentView != null) {
            mFrameworkBinding.contentContainer.addView(mContentView);
        }
        if (mImmerseView != null) {
            mFrameworkBinding.immerseContainer.addView(mImmerseView);
        }
        
    }
    
    /**
     * Override to supply the page body; the returned view is added to contentContainer by
     * inflateView, so it should not already have a parent.
     */
    protected View inflateContentView(LayoutInflater inflater) {
        return null;
    }
    
    protected View inflateImmerseView(LayoutInflater inflater) {
        return null;
    }
    
    @Override
    protected void initViews() {
    
    }
    
    @Override
    protected boolean interruptParentImmerse() {
        return true;
    }
    
    @Override
    protected void initListener() {
        // The title bar's ivPlayBack is routed to onClick; onClick is empty here, so a subclass
        // must override it to react.
        setViewsOnClick(mFrameworkBinding.titleBar.ivPlayBack);
    }
    
    /**
     * A null array is ignored, but each element is dereferenced, so every element must be
     * non-null.
     */
    public void setViewsOnClick(View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }
    
    /**
     * Receives clicks from every view registered through setViewsOnClick; a subclass tells them
     * apart by the view passed in.
     */
    @Override
    public void onClick(View v) {
    
    }
    
    /**
     * Runs first in onCreate, before any flag is set or view is inflated.
     */
    @Override
    protected void receiverIntent() {
    
    }
    
    @Override
    protected void setBasicData() {
    
    }
    
    /**
     * 子类可重写，在该动作中请求页面相应的数据
     */
    protected void requestData() {
    
    }
    
    /**
     * 子类可以重写，当数据加载重试时调用
     */
    protected void onDataChanged() {
    
    }
    
    @Override
    protected void onStart() {
        super.onStart();
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
    
    @Override
    public void onPause() {
        super.onPause();
    }
    
    @Override
    protected void onStop() {
        super.onStop();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    
    /**
     * EventBus subscriber for GlobalMessage; it does nothing here and is meant to be overridden.
     */
    @Override
    @Subscribe
    public void onGlobal(GlobalMessage message) {
    
    }
}
