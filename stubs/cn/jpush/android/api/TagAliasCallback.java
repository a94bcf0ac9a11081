// Stand-in for the JPush SDK (cn.jpush.android), written from this app's callers. No push service here.
package cn.jpush.android.api;

import java.util.Set;

/** Result of the old-style tag/alias calls. */
public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
