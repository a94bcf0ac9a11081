package com.ralnozo.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralnozo.core.application.BaseApplication;

/**
 * The distribution channel the app was installed from. The channel comes from the manifest
 * meta-data UMENG_CHANNEL of the installed APK and is remembered, so that an in-app upgrade keeps
 * the channel of the original install even when the upgrade APK carries another one.
 */
public class ChannelUtil {

    private static final String META_CHANNEL = "UMENG_CHANNEL";
    private static final String PREFS = "channel_util";
    private static final String KEY_CHANNEL = "channel";
    private static final String KEY_UPGRADING = "channel_upgrading";

    private static String channel;

    private ChannelUtil() {
    }

    /**
     * The remembered channel; the APK's own channel when none is remembered yet ("" if the APK
     * has none).
     */
    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        String saved = prefs(context).getString(KEY_CHANNEL, null);
        channel = !TextUtils.isEmpty(saved) ? saved : readApkChannel(context);
        return channel;
    }

    /**
     * Run at start-up: remembers the installed APK's channel, unless the APK was installed by an
     * in-app upgrade (setChannelUpgrade), in which case the channel remembered before the upgrade
     * is kept.
     */
    public static void setChannel() {
        Context context = BaseApplication.getContext();
        SharedPreferences prefs = prefs(context);
        String saved = prefs.getString(KEY_CHANNEL, null);
        if (prefs.getBoolean(KEY_UPGRADING, false) && !TextUtils.isEmpty(saved)) {
            channel = saved;
        } else {
            channel = readApkChannel(context);
        }
        prefs.edit().putString(KEY_CHANNEL, channel).putBoolean(KEY_UPGRADING, false).apply();
    }

    /**
     * Marks that the next APK is installed by an in-app upgrade, so the current channel is kept.
     */
    public static void setChannelUpgrade() {
        Context context = BaseApplication.getContext();
        prefs(context).edit().putString(KEY_CHANNEL, getChannel(context)).putBoolean(KEY_UPGRADING, true).commit();
    }

    private static String readApkChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                Object value = meta.get(META_CHANNEL);
                if (value != null) {
                    return String.valueOf(value);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return "";
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
