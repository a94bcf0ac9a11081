// Stand-in for ShareSDK (cn.sharesdk), written from this app's callers. Nothing leaves the device.
package cn.sharesdk.framework;

import java.util.HashMap;

/** Outcome of a platform action such as share. */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
