/*
 * A BaseMessage carrying a uid, a type and an isAttention flag, all three fixed in the
 * constructor.
 */
package com.melrarex.business.message;

import com.ralnozo.core.message.BaseMessage;

public class AttentionEventStateMsg extends BaseMessage {
    String uid;
    String type;
    /**
     * The field is package-private and has no getter, so code outside this package cannot read it.
     */
    boolean isAttention;

    public AttentionEventStateMsg(String uid, String type, boolean isAttention) {
        this.uid = uid;
        this.type = type;
        this.isAttention = isAttention;
    }

    public String getUid() {
        return uid;
    }

    public String getType() {
        return type;
    }
}
