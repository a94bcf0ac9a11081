/*
 * A BaseMessage holding one isSuc flag, fixed by the constructor and read through isSuc().
 */
package com.melrarex.business.message;

import com.ralnozo.core.message.BaseMessage;

public class UpgradeMsg extends BaseMessage {
    private boolean isSuc;


    public UpgradeMsg(boolean isSuc) {
        this.isSuc = isSuc;
    }


    public boolean isSuc() {
        return isSuc;
    }

}
