/*
 * A two-value answer that LoganSquare fills through the public accessors; a key missing from the
 * JSON leaves its default, false or 0.
 */
package com.ralnozo.core.bean.app;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Answer of getIsNewMessage: whether unread messages exist, and how many.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CheckLavaMsgBean {
    private boolean hasNewMsg;
    /**
     * No check here ties this count to hasNewMsg, so each is read exactly as the server sent it.
     */
    private int number;

    public boolean isHasNewMsg() {
        return hasNewMsg;
    }

    public void setHasNewMsg(boolean hasNewMsg) {
        this.hasNewMsg = hasNewMsg;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
