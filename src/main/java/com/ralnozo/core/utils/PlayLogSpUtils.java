package com.ralnozo.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralnozo.core.application.BaseApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Batch numbers (md5 keys) of play-log uploads that have not succeeded yet, in the
 * "play_log_sp" SharedPreferences file. A key stays until its batch is uploaded.
 */
public class PlayLogSpUtils {

    private static final String FILE_NAME = "play_log_sp";
    private static volatile PlayLogSpUtils instance;

    private final SharedPreferences sp;

    private PlayLogSpUtils() {
        sp = BaseApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static PlayLogSpUtils getInstance() {
        if (instance == null) {
            synchronized (PlayLogSpUtils.class) {
                if (instance == null) {
                    instance = new PlayLogSpUtils();
                }
            }
        }
        return instance;
    }

    /**
     * A copy of every stored key and value, so callers may clear items while iterating.
     */
    public Map<String, String> getAll() {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, ?> entry : sp.getAll().entrySet()) {
            map.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue().toString());
        }
        return map;
    }

    public void setString(String key, String value) {
        sp.edit().putString(key, value).commit();
    }

    public void clearItem(String key) {
        sp.edit().remove(key).commit();
    }
}
