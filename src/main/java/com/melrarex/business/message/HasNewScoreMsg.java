/*
 * A BaseMessage with no state, whose class is its meaning; the missing-CREATOR lint warning is
 * silenced.
 */
package com.melrarex.business.message;

import android.annotation.SuppressLint;

import com.ralnozo.core.message.BaseMessage;

@SuppressLint("ParcelCreator")
public class HasNewScoreMsg extends BaseMessage {

    public HasNewScoreMsg() {
    }

}
