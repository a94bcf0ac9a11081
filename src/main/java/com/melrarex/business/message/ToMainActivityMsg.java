/*
 * A field-less BaseMessage used as a type-only signal; the missing-CREATOR lint warning is
 * silenced.
 */
package com.melrarex.business.message;

import android.annotation.SuppressLint;

import com.ralnozo.core.message.BaseMessage;

@SuppressLint("ParcelCreator")
public class ToMainActivityMsg extends BaseMessage {


    public ToMainActivityMsg() {
    }

}
