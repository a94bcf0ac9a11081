/*
 * A BaseMessage carrying one playType string, fixed at construction and exposed through
 * getPlayType.
 */
package com.melrarex.business.message;

import com.ralnozo.core.message.BaseMessage;

public class PausePlayEventStateMsg extends BaseMessage {
    private String playType;


    public PausePlayEventStateMsg(String playType) {
        this.playType = playType;
    }


    public String getPlayType() {
        return playType;
    }

}
