/*
 * A BaseMessage with no fields, so its class is the content; CREATOR lint is suppressed.
 */
package com.melrarex.business.message;

import android.annotation.SuppressLint;

import com.ralnozo.core.message.BaseMessage;

@SuppressLint("ParcelCreator")
public class TurnToTab extends BaseMessage {


    public TurnToTab() {
    }

}
