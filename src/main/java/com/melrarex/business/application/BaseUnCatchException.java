/*
 * Catches any exception that no thread handled, prints and logs it, then kills the app's own
 * process. One instance serves the whole process. It is built through a holder class on the first
 * getInstance call. It has no effect until init registers it as the default handler.
 */
package com.melrarex.business.application;

import android.content.Context;

import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.log4j.Log4j4Lava;

/**
 * 全局异常捕获
 */

public class BaseUnCatchException implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler mDefaultCaughtExceptionHandler;
    private Context mContext;

    public static BaseUnCatchException getInstance() {
        return BaseUnCatchExceptionHolder.instance;
    }

    private static class BaseUnCatchExceptionHolder {
        private static BaseUnCatchException instance = new BaseUnCatchException();
    }

    private BaseUnCatchException() {
    }


    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        ExceptionUtil.printThrowableStackTrace(thread, ex);
        // Logging must happen before killProcess, because no code after that call runs.
        Log4j4Lava.e("BaseUnCatchException", "崩溃==" + ex.toString(), ex);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public void init(Context context) {
        // The old default handler is read before this instance replaces it.
        mDefaultCaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        mContext = context.getApplicationContext();
    }
}
