package com.ralnozo.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralnozo.core.application.BaseApplication;

import java.util.List;

/**
 * App-wide flags and cached lists (agreement, first-run notices, discover tabs, back-door host)
 * in the "dongdong_sp" SharedPreferences file. Lists are stored as JSON.
 */
public class DongDongSpUtils {

    private static final String FILE_NAME = "dongdong_sp";
    private static volatile DongDongSpUtils instance;

    private final SharedPreferences sp;

    private DongDongSpUtils() {
        sp = BaseApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static DongDongSpUtils getInstance() {
        if (instance == null) {
            synchronized (DongDongSpUtils.class) {
                if (instance == null) {
                    instance = new DongDongSpUtils();
                }
            }
        }
        return instance;
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * The stored text, or "" when none is stored.
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void putListData(String key, List<?> list) {
        sp.edit().putString(key, JsonUtil.toJson(list)).apply();
    }

    /**
     * The stored list, or a new empty list when nothing (or nothing readable) is stored; never
     * null, and callers may add to it.
     */
    public <T> List<T> getListData(String key, Class<T> cls) {
        return JsonUtil.fromListJson(sp.getString(key, null), cls);
    }
}
