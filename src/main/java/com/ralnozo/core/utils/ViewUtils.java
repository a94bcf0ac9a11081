package com.ralnozo.core.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ralnozo.core.application.BaseApplication;

/**
 * Status bar and title bar helpers for immersive pages, plus null-safe visibility setters.
 */
public class ViewUtils {

    /** Height of the app's title bar, in dp. */
    private static final int TITLE_BAR_HEIGHT_DP = 48;

    /** Status bar colour used below API 23, where white system icons could not be read on white. */
    private static final int SAFE_STATUS_BAR_COLOR = Color.GRAY;

    private ViewUtils() {
    }

    public static int getStatusBarHeight() {
        return ScreenUtils.getStatusBarHeight(BaseApplication.getContext());
    }

    public static int getTitleBarHeight() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TITLE_BAR_HEIGHT_DP,
                BaseApplication.getContext().getResources().getDisplayMetrics());
    }

    /**
     * Content can be drawn under the status bar from KitKat (API 19) on.
     */
    public static boolean checkSupportImmerseStateBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * White status bar, for devices whose status bar icons were already made dark. KitKat cannot
     * colour the status bar and is left as it is.
     */
    public static void setWhiteStaturBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStatusBarColor(activity.getWindow(), Color.WHITE);
        }
    }

    /**
     * White status bar with dark icons where the system allows dark icons (API 23+); below that
     * the bar is grey so the white icons stay readable.
     */
    public static void setSafeWhiteStatusBar(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setStatusBarColor(window, Color.WHITE);
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStatusBarColor(window, SAFE_STATUS_BAR_COLOR);
        }
    }

    /**
     * Translucent status bar: the page is laid out under it and the system draws its own dark
     * scrim behind the icons.
     */
    public static void setTranslateStatusBarAndMask(Activity activity) {
        if (!checkSupportImmerseStateBar()) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * Fully transparent status bar with the page laid out under it. KitKat has no transparent
     * status bar and gets the translucent one. Existing system UI flags (such as dark icons) are
     * kept.
     */
    public static void setTranslateStatusBar(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            setStatusBarColor(window, Color.TRANSPARENT);
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (checkSupportImmerseStateBar()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static void setViewVisable(View view) {
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setViewGone(View view) {
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    private static void setStatusBarColor(Window window, int color) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
