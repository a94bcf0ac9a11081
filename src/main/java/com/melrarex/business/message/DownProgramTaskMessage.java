/*
 * A field-less BaseMessage; the lint suppression silences the warning about having no Parcelable
 * CREATOR.
 */
package com.melrarex.business.message;

import android.annotation.SuppressLint;

import com.ralnozo.core.message.BaseMessage;

@SuppressLint("ParcelCreator")
public class DownProgramTaskMessage extends BaseMessage {


    public DownProgramTaskMessage() {
    }

}
