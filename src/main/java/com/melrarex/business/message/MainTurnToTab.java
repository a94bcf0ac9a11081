/*
 * A field-less BaseMessage whose class is its whole content; the missing-CREATOR lint warning is
 * suppressed.
 */
package com.melrarex.business.message;

import android.annotation.SuppressLint;

import com.ralnozo.core.message.BaseMessage;

@SuppressLint("ParcelCreator")
public class MainTurnToTab extends BaseMessage {


    public MainTurnToTab() {
    }

}
