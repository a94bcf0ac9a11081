/*
 * Holds a bitmask of page-style flags and the title bar display state, and exposes bindable
 * getters that derive visibility, colour, drawable and padding from the flags and device support.
 * addFlag and removeFlag rewrite the mask and call notifyChange, so every bound expression is
 * re-evaluated. setSupportDark notifies only the two properties that depend on it. Parcelable
 * creation builds a default instance.
 */
package com.melrarex.business.module.framework;

import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Px;

import com.melrarex.business.BR;
import com.melrarex.business.R;
import com.melrarex.business.module.common.bean.TitleBarDisplay;
import com.melrarex.business.viewmodel.BaseViewModel;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ViewUtils;

public class FrameworkViewModel extends BaseViewModel {
    
    /**
     * Each flag is a distinct power of two so flags combine in pageStyleMask by OR; for example,
     * FLAG_IMMERSE | FLAG_TITLE_BAR gives 3.
     */
    public static final int FLAG_IMMERSE = 1; // 沉浸式状态栏
    public static final int FLAG_TITLE_BAR = 1 << 1; // 带标题栏
    public static final int FLAG_IMMERSE_TITLE_BAR = 1 << 2; // 标题状态栏沉浸,如果不带就是titleBar在画布中
    public static final int FLAG_IMMERSE_STATUS_BAR = 1 << 3; // 状态栏沉浸
    public static final int FLAG_IMMERSE_STATUS_BAR_TRANSLATE_MASK = 1 << 4; // 半透明状态栏，状态栏沉浸，标题栏为透明白遮罩， 正常状态栏则只到标题栏前面
    public static final int FLAG_TITLE_BAR_WHITE_FILTER = 1 << 5; // 标题遮罩
    public static final int FLAG_TITLE_BAR_BACKGROUND = 1 << 6; // 标题栏背景色
    /**
     * Starts at 0, and the constructor adds FLAG_TITLE_BAR, so a new instance shows the title bar.
     */
    private int pageStyleMask = 0; // 标志位
    private TitleBarDisplay display;
    /**
     * Resolved once at construction; it is returned only while FLAG_TITLE_BAR_BACKGROUND is set.
     */
    private int titleBarBackgorundColor = ResUtils.getColor(R.color.mask_color);
    /**
     * False until setSupportDark is called, so getImmerseDrawable returns the dark drawable by
     * default.
     */
    private boolean supportDark;
    
    public FrameworkViewModel() {
        addFlag(FLAG_TITLE_BAR);
        display = new TitleBarDisplay();
    }
    
    public void addFlag(int flag) {
        // OR leaves bits that are already set unchanged, but a change notification is still sent.
        pageStyleMask = pageStyleMask | flag;
        notifyChange();
    }
    
    public void removeFlag(int flag) {
        // AND with the complement clears only the given bits; for example, removing 0b010 from
        // 0b111 leaves 0b101.
        pageStyleMask = pageStyleMask & (~flag);
        notifyChange();
    }
    
    /**
     * Reads nothing from the parcel; this() restores the defaults, including FLAG_TITLE_BAR.
     */
    protected FrameworkViewModel(Parcel in) {
        this();
    }
    
    
    public TitleBarDisplay getDisplay() {
        return display;
    }
    
    /**
     * 获取遮罩色
     */
    @Bindable
    public Drawable getImmerseDrawable() {
        
        // A drawable is returned only when dark mode is not supported; null means no overlay.
        if (!supportDark) {
            return ResUtils.getDrawable(R.drawable.immerse_dark);
        }
        return null;
    }
    
    @Bindable
    public boolean isShowImmersePlaceholder() {
        return isSupportImmerse() && checkFlag(FLAG_IMMERSE);
    }
    
    @Bindable
    public boolean isShowTitleBar() {
        return checkFlag(FLAG_TITLE_BAR);
    }
    
    @Bindable
    public int getTitlerBarBackgroundColor() {
        // Returns 0 when the flag is absent, which as a colour int is fully transparent.
        return checkFlag(FLAG_TITLE_BAR_BACKGROUND) ? titleBarBackgorundColor : 0;
    }
    
    @Bindable
    public boolean isWhiteFilter() {
        return checkFlag(FLAG_TITLE_BAR_WHITE_FILTER);
    }
    
    /**
     * 返回顶部的距离
     */
    @Bindable
    @Px
    public int getImmersePaddingTop() {
        // With immersion supported and FLAG_IMMERSE set: with neither sub-flag, padding is status
        // height plus title height; with FLAG_IMMERSE_STATUS_BAR only, padding is the title
        // height; with both, padding is 0. It is also 0 when FLAG_IMMERSE is missing.
        int distance = 0;
        if (isSupportImmerse() && checkFlag(FLAG_IMMERSE)) {
            if (!checkFlag(FLAG_IMMERSE_STATUS_BAR)) {
                distance = distance + ViewUtils.getStatusBarHeight();
            }
            if (!checkFlag(FLAG_IMMERSE_TITLE_BAR)) {
                distance = distance + ViewUtils.getTitleBarHeight();
            }
        }
        return distance;
    }
    
    /**
     * 状态栏高度
     */
    @Px
    public int getStatusBarHeight() {
        return ViewUtils.getStatusBarHeight();
    }
    
    @Px
    public int getTitleBarHeight() {
        return ViewUtils.getTitleBarHeight();
    }
    
    @Px
    public int getDistanceWithTop() {
        // Counts the heights the page draws under. The status bar height needs support plus
        // FLAG_IMMERSE and FLAG_IMMERSE_STATUS_BAR, while the title bar height is added whenever
        // FLAG_IMMERSE_TITLE_BAR is set, regardless of support.
        int distanceWithTop = 0;
        if (isSupportImmerse() && checkFlag(FLAG_IMMERSE)) {
            if (checkFlag(FLAG_IMMERSE_STATUS_BAR)) {
                distanceWithTop += ViewUtils.getStatusBarHeight();
            }
        }
        if (checkFlag(FLAG_IMMERSE_TITLE_BAR)) {
            distanceWithTop += ViewUtils.getTitleBarHeight();
        }
        return distanceWithTop;
    }
    
    @Bindable
    public boolean isSupportDark() {
        return supportDark;
    }
    
    public void setSupportDark(boolean supportDark) {
        this.supportDark = supportDark;
        // immerseDrawable is derived from supportDark, so both must be re-read by the bindings.
        notifyPropertyChanged(com.melrarex.business.BR.supportDark);
        notifyPropertyChanged(BR.immerseDrawable);
    }
    
    public boolean isSupportImmerse() {
        // Asked of ViewUtils on every call, so the bindable getters above recheck it each time.
        return ViewUtils.checkSupportImmerseStateBar();
    }
    
    public boolean checkFlag(int flag) {
        // Every bit of the argument must be set; checkFlag(3) needs both bit 1 and bit 2, and
        // checkFlag(0) is always true.
        return (pageStyleMask & flag) == flag;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
    
    /**
     * Each created instance goes through the parcel constructor and therefore carries only default
     * state.
     */
    public static final Parcelable.Creator<FrameworkViewModel> CREATOR = new Parcelable.Creator<FrameworkViewModel>() {
        @Override
        public FrameworkViewModel createFromParcel(Parcel source) {
            return new FrameworkViewModel(source);
        }
        
        @Override
        public FrameworkViewModel[] newArray(int size) {
            return new FrameworkViewModel[size];
        }
    };
}
