/*
 * Every public entry, whether on the shared instance or static, ends in show, which moves the work
 * onto the main thread through the MAIN handler and keeps the toast it made in current so the next
 * call can cancel it. The ToastType passed to showShortToast does not reach show, so all short
 * toasts look the same whatever the type.
 */
package com.ralnozo.core.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.constant.type.ToastType;

/**
 * Toasts from any thread: each is shown on the main thread and replaces the one still showing.
 * Empty messages are not shown.
 */
public class ToastUtils {

    private static final ToastUtils INSTANCE = new ToastUtils();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Read and written only on the main thread, because show posts itself there before touching
     * it; that is why it needs no lock.
     */
    private static Toast current;

    private ToastUtils() {
    }

    public static ToastUtils getInstance() {
        return INSTANCE;
    }

    /**
     * A short toast; the type (warning, network failure, success) says why it is shown.
     */
    public void showShortToast(String msg, ToastType type) {
        // The type is dropped here; only the message and the short duration are used.
        show(msg, Toast.LENGTH_SHORT);
    }

    public void showWarn(String msg) {
        showShortToast(msg, ToastType.Warn);
    }

    public void showNetFailure(String msg) {
        showShortToast(msg, ToastType.NetFailur);
    }

    public void showNetFailure(int resId) {
        showNetFailure(ResUtils.getStringFromRes(resId));
    }

    public void showSuccess(String msg) {
        showShortToast(msg, ToastType.Success);
    }

    public static void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(int resId) {
        show(ResUtils.getStringFromRes(resId), Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-enters show on the main thread with the same arguments; the empty check runs
            // again there and passes the same way.
            MAIN.post(() -> show(msg, duration));
            return;
        }
        // Cancelling first is what makes a new toast replace the one still showing instead of
        // queuing behind it.
        if (current != null) {
            current.cancel();
        }
        current = Toast.makeText(BaseApplication.getContext(), msg, duration);
        current.show();
    }
}
