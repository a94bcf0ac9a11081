// Stand-in for the TalkingData AppCpa SDK (com.tendcloud.appcpa), written from this app's callers. Nothing is reported.
package com.tendcloud.appcpa;

import android.content.Context;

/** Accepts the app's set-up call and sends nothing. */
public class TalkingDataAppCpa {
    private TalkingDataAppCpa() {
    }

    public static void init(Context context, String appId, String channel) {
    }
}
