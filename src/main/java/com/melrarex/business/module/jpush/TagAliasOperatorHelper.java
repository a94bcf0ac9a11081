package com.melrarex.business.module.jpush;

import com.ralnozo.core.utils.LogUtils;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the results of JPush tag, alias and mobile-number operations from
 * MyJPushMessageReceiver. The app sets its tags with a callback of its own (MainActivity.initJpush)
 * and starts no other operation, so the results are only logged.
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "JIGUANG-TagAliasHelper";

    private static volatile TagAliasOperatorHelper sInstance;

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        if (sInstance == null) {
            synchronized (TagAliasOperatorHelper.class) {
                if (sInstance == null) {
                    sInstance = new TagAliasOperatorHelper();
                }
            }
        }
        return sInstance;
    }

    public void onTagOperatorResult(JPushMessage jPushMessage) {
        LogUtils.d(TAG, "tag operation result: " + jPushMessage);
    }

    public void onCheckTagOperatorResult(JPushMessage jPushMessage) {
        LogUtils.d(TAG, "check tag result: " + jPushMessage);
    }

    public void onAliasOperatorResult(JPushMessage jPushMessage) {
        LogUtils.d(TAG, "alias operation result: " + jPushMessage);
    }

    public void onMobileNumberOperatorResult(JPushMessage jPushMessage) {
        LogUtils.d(TAG, "mobile number operation result: " + jPushMessage);
    }
}
