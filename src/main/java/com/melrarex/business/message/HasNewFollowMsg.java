/*
 * A field-less BaseMessage acting as a pure signal; the missing-CREATOR lint warning is
 * suppressed.
 */
package com.melrarex.business.message;

import android.annotation.SuppressLint;

import com.ralnozo.core.message.BaseMessage;

@SuppressLint("ParcelCreator")
public class HasNewFollowMsg extends BaseMessage {

    public HasNewFollowMsg() {
    }

}
