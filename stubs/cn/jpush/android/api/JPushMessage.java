// Stand-in for the JPush SDK (cn.jpush.android), written from this app's callers. No push service here.
package cn.jpush.android.api;

/**
 * The result of a tag, alias or mobile-number operation, handed to JPushMessageReceiver. Nothing
 * produces one here, and the app only passes it on (to TagAliasOperatorHelper, not written yet).
 */
public class JPushMessage {
}
