/*
 * A BaseMessage holding a single int size, given at construction and never changed, with CREATOR
 * lint suppressed.
 */
package com.melrarex.business.message;

import android.annotation.SuppressLint;

import com.ralnozo.core.message.BaseMessage;

@SuppressLint("ParcelCreator")
public class FirstMusiceDownProgressMsg extends BaseMessage {

    private int size;


    public FirstMusiceDownProgressMsg(int size) {
        this.size = size;
    }


    public int getSize() {
        return size;
    }
}
