// Stand-in for the Umeng common SDK (com.umeng.commonsdk), written from this app's callers. Nothing is reported.
package com.umeng.commonsdk;

import android.content.Context;

/** Accepts the app's set-up calls and sends nothing. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
