package com.ralnozo.core.message;

import android.annotation.SuppressLint;

/**
 * Posted when the play plan may have changed. Its data, when set, is a Bundle whose int
 * "plan_update_type" is a PlanUpdateType value (HASNEW forces the plan to restart).
 */
@SuppressLint("ParcelCreator")
public class PlanChangedMsg extends BaseMessage {
}
