package com.ralnozo.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralnozo.core.application.BaseApplication;

/**
 * Per-user web page state in the "user_preferences" SharedPreferences file: a page URL maps to
 * the WebView cache mode to open it with next time (unset means never loaded). Cleared by
 * UserInfoUtil.clearUserWebviewData.
 */
public class UserPreferencesUtils {

    private static final String FILE_NAME = "user_preferences";
    private static volatile UserPreferencesUtils instance;

    private final SharedPreferences sp;

    private UserPreferencesUtils() {
        sp = BaseApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Creates the instance up front (from Application.onCreate) so the file is opened early.
     */
    public static void init() {
        getInstance();
    }

    public static UserPreferencesUtils getInstance() {
        if (instance == null) {
            synchronized (UserPreferencesUtils.class) {
                if (instance == null) {
                    instance = new UserPreferencesUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Token of the account that logged in on this device; "" when none is logged in. Unlike
     * UserInfoUtil.getUserToken, a visitor token does not count.
     */
    public String getUserToken() {
        String token = UserInfoUtil.getLoginUserToken();
        return token == null ? "" : token;
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    void clear() {
        sp.edit().clear().apply();
    }
}
