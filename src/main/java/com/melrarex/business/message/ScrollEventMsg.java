/*
 * A BaseMessage with an isHide flag, plus int constants derived from HIDE.
 */
package com.melrarex.business.message;

import com.ralnozo.core.message.BaseMessage;

public class ScrollEventMsg extends BaseMessage {
    public static final int HIDE = 2;
    /**
     * Traced from HIDE = 2: SHOW is 3, RUNNING is 1 and END equals HIDE at 2, so both cannot be
     * case labels in one switch.
     */
    public static final int SHOW = HIDE + 1;
    public static final int RUNNING = HIDE - 1;
    public static final int END = HIDE;

    boolean isHide;

    public ScrollEventMsg(boolean isHide) {
        this.isHide = isHide;
    }

    public boolean isHide() {
        return isHide;
    }
}
