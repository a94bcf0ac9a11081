/*
 * Message carrying a target SupportFragment, a launch mode and an optional Bundle to whichever
 * handler receives it. The three constructors, each mirrored by a create factory, fill
 * progressively more fields. Fields that are not passed keep their defaults: launcherMode stays 1
 * and extra stays null. The SuppressLint annotation silences the lint check for a missing
 * Parcelable CREATOR.
 */
package com.melrarex.business.message.home;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.ralnozo.core.message.BaseMessage;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * StartBrotherEvent
 * Description: 实现fragment跳转tab公用事件Bus
 */
@SuppressLint("ParcelCreator")
public class StartBrotherEvent extends BaseMessage {
    public SupportFragment targetFragment;
    /**
     * Defaults to 1 when the one-argument constructor or create(to) is used; the receiver decides
     * what the number means.
     */
    public int launcherMode = 1;
    public Bundle extra;

    public StartBrotherEvent(SupportFragment targetFragment) {

        this.targetFragment = targetFragment;
    }

    public StartBrotherEvent(SupportFragment targetFragment, int launcherMode) {
        this.targetFragment = targetFragment;
        this.launcherMode = launcherMode;
    }

    public StartBrotherEvent(SupportFragment to, int launchMode, Bundle bundle) {
        this.targetFragment = to;
        this.launcherMode = launchMode;
        this.extra = bundle;
    }

    public static StartBrotherEvent create(SupportFragment to) {
        return new StartBrotherEvent(to);
    }

    public static StartBrotherEvent create(SupportFragment to, int launchMode) {
        return new StartBrotherEvent(to, launchMode);
    }

    public static StartBrotherEvent create(SupportFragment to, int launchMode, Bundle bundle) {
        return new StartBrotherEvent(to, launchMode, bundle);
    }
}
