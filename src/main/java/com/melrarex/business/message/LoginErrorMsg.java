/*
 * A BaseMessage carrying an error code and an error message, both null until set. The setters
 * return this so calls chain, as in new LoginErrorMsg().setErrorCode(c).setErrorMsg(m).
 */
package com.melrarex.business.message;

import android.annotation.SuppressLint;

import com.ralnozo.core.message.BaseMessage;

@SuppressLint("ParcelCreator")
public class LoginErrorMsg extends BaseMessage {


    private String errorCode;
    private String errorMsg;

    public String getErrorCode() {
        return errorCode;
    }

    public LoginErrorMsg setErrorCode(String errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public LoginErrorMsg setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }
}
