package com.ralnozo.core.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler that holds its host (usually an activity) weakly, so pending messages do not
 * keep a finished host alive. Messages arriving after the host is gone are dropped.
 */
public class SafeHandler extends Handler {

    private final WeakReference<IHandlerHost> hostRef;

    public SafeHandler(IHandlerHost host) {
        super(Looper.getMainLooper());
        hostRef = new WeakReference<>(host);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandlerHost host = hostRef.get();
        if (host != null) {
            host.handleMessage(msg);
        }
    }

    public interface IHandlerHost {
        void handleMessage(Message msg);
    }
}
