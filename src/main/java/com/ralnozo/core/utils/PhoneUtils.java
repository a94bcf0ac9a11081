package com.ralnozo.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.ralnozo.core.application.BaseApplication;

import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Device identity and phone facts.
 */
public class PhoneUtils {

    private static final String PREFS = "phone_utils";
    private static final String KEY_DEVICE_ID = "device_id";
    /** Mainland mobile numbers: 11 digits starting with 13 to 19. */
    private static final Pattern PHONE_NUM = Pattern.compile("^1[3-9]\\d{9}$");

    private static volatile String deviceId;

    private PhoneUtils() {
    }

    /**
     * The device id stored by setDeviceId; worked out and stored now if there is none yet.
     */
    public static String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = prefs().getString(KEY_DEVICE_ID, null);
            if (TextUtils.isEmpty(deviceId)) {
                setDeviceId();
            }
        }
        return deviceId;
    }

    /**
     * Works out the device id once and keeps it for later runs: the IMEI when the phone-state
     * permission allows it, else ANDROID_ID, else a random UUID. A stored id is kept as it is.
     */
    public static void setDeviceId() {
        String stored = prefs().getString(KEY_DEVICE_ID, null);
        if (!TextUtils.isEmpty(stored)) {
            deviceId = stored;
            return;
        }
        String id = readImei();
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(BaseApplication.getContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
        }
        prefs().edit().putString(KEY_DEVICE_ID, id).apply();
        deviceId = id;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Whether the device shows an on-screen navigation bar: the framework's
     * config_showNavigationBar when it exists, otherwise no hardware menu and back keys.
     */
    public static boolean checkDeviceHasNavigationBar() {
        Context context = BaseApplication.getContext();
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            return res.getBoolean(id);
        }
        return !ViewConfiguration.get(context).hasPermanentMenuKey()
                && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
    }

    public static boolean isPhoneNum(String phone) {
        return phone != null && PHONE_NUM.matcher(phone).matches();
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String readImei() {
        try {
            TelephonyManager tm = (TelephonyManager) BaseApplication.getContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            return tm != null ? tm.getDeviceId() : null;
        } catch (Exception e) {
            // no permission, or not allowed for apps (Android 10+)
            return null;
        }
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
