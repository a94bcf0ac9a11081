// Stand-in for the JPush SDK (cn.jpush.android), written from this app's callers. No push service here.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

/** Accepts the app's calls; nothing registers with a push server, so there is no registration id. */
public class JPushInterface {
    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /** Empty: the device never registers. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    /** Accepted and dropped: no server takes the tags, so the callback is not called. */
    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
    }
}
