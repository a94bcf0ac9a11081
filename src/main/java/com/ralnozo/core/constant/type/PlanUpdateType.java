package com.ralnozo.core.constant.type;

/**
 * Carried as "plan_update_type" in PlanChangedMsg: whether the play plan has changed.
 */
public enum PlanUpdateType {
    NONE(0), HASNEW(1);

    private final int type;

    PlanUpdateType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
