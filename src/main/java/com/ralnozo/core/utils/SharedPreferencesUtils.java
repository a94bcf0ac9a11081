package com.ralnozo.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralnozo.core.application.BaseApplication;

/**
 * App settings and player state kept in the "lava_settings" SharedPreferences file, so they
 * survive a restart. Missing keys read as "", false or 0 unless a default is given.
 */
public class SharedPreferencesUtils {

    /** Name of the current play source (a PlayType name). */
    public static final String KEY_PLAY_TYPE = "key_play_type";
    /** Id of the list a single program was started from. */
    public static final String KEY_PROGRAM_PLAY_PARENT_ID = "key_program_play_parent_id";
    /** Set when the user paused or stopped playback. */
    public static final String KEY_PAUSE = "key_pause";
    /** What a new play request does while something plays: 1 play now, 2 play next. */
    public static final String KEY_SWITCH_PLAY_ACTION = "key_switch_play_action";
    public static final String KEY_IS_SHOW_SWITCH_PLAY_ACTION = "key_is_show_switch_play_action";
    public static final String KEY_NETWORK_IS_MOBILE_PLAY = "key_network_is_mobile_play";
    public static final String KEY_NETWORK_IS_MOBILE_DOWNLOAD = "key_network_is_mobile_download";
    public static final String KEY_TRAFFIC_ALERT = "key_traffic_alert";
    /** Set when the user declined to use mobile data. */
    public static final String IS_PAUSE = "is_pause";

    private static final String FILE_NAME = "lava_settings";
    private static volatile SharedPreferencesUtils instance;

    private final SharedPreferences sp;

    private SharedPreferencesUtils() {
        sp = BaseApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtils getInstance() {
        if (instance == null) {
            synchronized (SharedPreferencesUtils.class) {
                if (instance == null) {
                    instance = new SharedPreferencesUtils();
                }
            }
        }
        return instance;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void setString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public void setInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public boolean isContainKey(String key) {
        return sp.contains(key);
    }
}
