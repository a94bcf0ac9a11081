/*
 * A BaseMessage carrying one playType string, set in the constructor and read through getPlayType.
 */
package com.melrarex.business.message;

import com.ralnozo.core.message.BaseMessage;

public class StartPlayEventStateMsg extends BaseMessage {

    String playType;


    public StartPlayEventStateMsg(String playType) {
        this.playType = playType;
    }


    public String getPlayType() {
        return playType;
    }

}
