package com.ralnozo.core.utils.status;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Dark status bar icons, asked for by vendor name. Both use the platform's light-status-bar flag,
 * which every vendor honours from Android 6.0 (API 23); below that they change nothing and report
 * failure.
 */
public class StateBarUtils {

    private StateBarUtils() {
    }

    /**
     * Flyme: dark (true) or light (false) status bar icons. Returns whether it was applied.
     */
    public static boolean setMeizuStatusBarDarkIcon(Activity activity, boolean dark) {
        return setDarkIcons(activity, dark);
    }

    /**
     * MIUI: dark (true) or light (false) status bar icons. Returns whether it was applied.
     */
    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean darkmode) {
        return setDarkIcons(activity, darkmode);
    }

    private static boolean setDarkIcons(Activity activity, boolean dark) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        return true;
    }
}
