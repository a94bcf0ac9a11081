/*
 * A BaseMessage carrying one error message string, stored as given (null included) and returned by
 * getErrorMsg.
 */
package com.melrarex.business.message;

import com.ralnozo.core.message.BaseMessage;

public class PlayPrepareDoneMsg extends BaseMessage {
    private String mErrorMsg;



    public PlayPrepareDoneMsg(String mErrorMsg) {
        this.mErrorMsg = mErrorMsg;
    }


    public String getErrorMsg() {
        return mErrorMsg;
    }


}
