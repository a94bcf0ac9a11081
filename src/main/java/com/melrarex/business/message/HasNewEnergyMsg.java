/*
 * An immutable BaseMessage that pairs an int value with a first flag, both set together in its
 * only constructor.
 */
package com.melrarex.business.message;

import android.annotation.SuppressLint;

import com.ralnozo.core.message.BaseMessage;

@SuppressLint("ParcelCreator")
public class HasNewEnergyMsg extends BaseMessage {

    private int val;
    private boolean first;


    public HasNewEnergyMsg(int val,boolean first) {
        this.val = val;
        this.first=first;
    }

    public boolean isFirst() {
        return first;
    }


    public int getVal() {
        return val;
    }
}
