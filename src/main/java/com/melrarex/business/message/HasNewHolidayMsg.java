/*
 * A BaseMessage with no fields, so its type is the signal; CREATOR lint is silenced.
 */
package com.melrarex.business.message;

import android.annotation.SuppressLint;

import com.ralnozo.core.message.BaseMessage;

@SuppressLint("ParcelCreator")
public class HasNewHolidayMsg extends BaseMessage {
    public HasNewHolidayMsg() {
    }

}
