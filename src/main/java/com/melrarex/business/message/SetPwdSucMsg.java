/*
 * A field-less BaseMessage signal, with the missing-CREATOR lint warning suppressed.
 */
package com.melrarex.business.message;

import android.annotation.SuppressLint;

import com.ralnozo.core.message.BaseMessage;

@SuppressLint("ParcelCreator")
public class SetPwdSucMsg extends BaseMessage {


    public SetPwdSucMsg() {
    }

}
