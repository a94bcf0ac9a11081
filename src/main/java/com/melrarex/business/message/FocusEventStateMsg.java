/*
 * A BaseMessage carrying one uid string, set once in the constructor and read through getUid.
 */
package com.melrarex.business.message;

import com.ralnozo.core.message.BaseMessage;

public class FocusEventStateMsg extends BaseMessage {
    String uid;

    public FocusEventStateMsg(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
