package com.ralnozo.core.message;

import android.annotation.SuppressLint;

/**
 * Posted when a plan's download has completed.
 * Carries nothing; receivers tell it apart by type.
 */
@SuppressLint("ParcelCreator")
public class PlanDownMsg extends BaseMessage {
}
