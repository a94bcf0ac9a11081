package com.ralnozo.core.utils;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.ralnozo.core.application.BaseApplication;

/**
 * Resources read through the application context, for code that has no Context of its own.
 */
public class ResUtils {

    public static String getStringFromRes(int resId) {
        return BaseApplication.getContext().getString(resId);
    }

    /** The string resource used as a format, e.g. "%1$d songs" with 12 gives "12 songs". */
    public static String fmtStringFromRes(int resId, Object... args) {
        return fmtString(getStringFromRes(resId), args);
    }

    public static String fmtString(String format, Object... args) {
        return String.format(format, args);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(BaseApplication.getContext(), resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(BaseApplication.getContext(), resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return BaseApplication.getContext().getResources().getDimensionPixelSize(resId);
    }
}
