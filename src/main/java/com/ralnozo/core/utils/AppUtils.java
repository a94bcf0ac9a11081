package com.ralnozo.core.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.constant.type.ToastType;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * Facts about the device and the installed app, and launching of other apps.
 */
public class AppUtils {

    private static volatile String macAddress;

    private AppUtils() {
    }

    /**
     * The CPU's name from the "Hardware" (or, failing that, "Processor"/"model name") line of
     * /proc/cpuinfo; Build.HARDWARE when the file has neither.
     */
    public static String getCpuName() {
        String processor = null;
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String key = line.substring(0, colon).trim();
                String value = line.substring(colon + 1).trim();
                if ("Hardware".equals(key) && !value.isEmpty()) {
                    return value;
                }
                if (processor == null && ("Processor".equals(key) || "model name".equals(key)) && !value.isEmpty()) {
                    processor = value;
                }
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return processor != null ? processor : Build.HARDWARE;
    }

    /**
     * The Wi-Fi MAC address read by setMacAddress; read now if it has not been read yet.
     */
    public static String getMacAddress() {
        if (macAddress == null) {
            setMacAddress();
        }
        return macAddress;
    }

    /**
     * Reads the hardware address of the wlan0 interface, as "aa:bb:cc:dd:ee:ff"; "" when there is
     * none.
     */
    public static void setMacAddress() {
        String mac = "";
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] bytes = nif.getHardwareAddress();
                if (bytes == null || bytes.length == 0) {
                    break;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : bytes) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02x", b & 0xff));
                }
                mac = sb.toString();
                break;
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        macAddress = mac;
    }

    /** versionName of this app; "" if it cannot be read. */
    public static String getVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null && info.versionName != null ? info.versionName : "";
    }

    /** versionCode of this app; 0 if it cannot be read. */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    /**
     * System description sent with the device status, e.g. "Xiaomi MI 8, Android 9 (API 28)".
     */
    public static String getHandSetInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (API " + Build.VERSION.SDK_INT + ")";
    }

    public static AppInfo getAppInfo() {
        return new AppInfo(BaseApplication.getContext().getPackageName());
    }

    /**
     * Whether WeChat is installed; if not, the user is told so with a warning toast.
     */
    public static boolean isOpenWxSucess() {
        if (isInstalled(AppExist.PACKAGE_NAME_WECHAT)) {
            return true;
        }
        ToastUtils.getInstance().showShortToast("您还没有安装微信，请先安装微信客户端", ToastType.Warn);
        return false;
    }

    /**
     * Whether the Weibo client with the given package name is installed.
     */
    public static boolean isValidClientSina(String packageName) {
        return isInstalled(packageName);
    }

    /**
     * Whether the top activity of this app's front task has the given simple class name.
     */
    public static boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return false;
        }
        String top = tasks.get(0).topActivity.getClassName();
        return top.equals(className) || top.endsWith("." + className);
    }

    /**
     * Opens the URL in the Taobao app when it is installed (its http(s) scheme replaced by
     * taobao://), otherwise, or if Taobao cannot open it, in the browser.
     */
    public static void startTaobao(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (isInstalled(AppExist.PACKAGE_NAME_TAOBAO)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.replaceFirst("^https?://", "taobao://")));
            intent.setPackage(AppExist.PACKAGE_NAME_TAOBAO);
            if (startActivity(context, intent)) {
                return;
            }
        }
        startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static boolean startActivity(Context context, Intent intent) {
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
            return false;
        }
    }

    private static boolean isInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            BaseApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            ExceptionUtil.printExceptionStackTrace(e);
            return null;
        }
    }

    /**
     * Identity of this app as reported to the crash service.
     */
    public static class AppInfo {

        private final String packageName;

        public AppInfo(String packageName) {
            this.packageName = packageName;
        }

        public String getPackagName() {
            return packageName;
        }
    }
}
