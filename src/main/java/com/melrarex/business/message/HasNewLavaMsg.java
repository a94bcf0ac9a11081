/*
 * A field-less BaseMessage used as a type-only signal, with the missing-CREATOR lint suppressed.
 */
package com.melrarex.business.message;

import android.annotation.SuppressLint;

import com.ralnozo.core.message.BaseMessage;

@SuppressLint("ParcelCreator")
public class HasNewLavaMsg extends BaseMessage {


    public HasNewLavaMsg() {
    }

}
