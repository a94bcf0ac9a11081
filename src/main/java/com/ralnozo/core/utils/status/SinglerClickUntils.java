package com.ralnozo.core.utils.status;

import android.os.SystemClock;

/**
 * Guards against repeated clicks: a click counts only if enough time has passed since the last
 * one that counted. Ordinary clicks and device commands are timed separately.
 */
public class SinglerClickUntils {

    private static final long MIN_CLICK_INTERVAL = 1000;
    private static final long MIN_DEVICE_CLICK_INTERVAL = 500;

    private static long lastClickTime;
    private static long lastDeviceClickTime;

    private SinglerClickUntils() {
    }

    /** True if at least 1 s passed since the last accepted click. */
    public static synchronized boolean singleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /** True if at least 0.5 s passed since the last accepted device command. */
    public static synchronized boolean singleDeviceClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastDeviceClickTime != 0 && now - lastDeviceClickTime < MIN_DEVICE_CLICK_INTERVAL) {
            return false;
        }
        lastDeviceClickTime = now;
        return true;
    }
}
