/*
 * A BaseMessage carrying one name string, set at construction, with lint's missing-CREATOR warning
 * suppressed.
 */
package com.melrarex.business.message;

import android.annotation.SuppressLint;

import com.ralnozo.core.message.BaseMessage;

@SuppressLint("ParcelCreator")
public class DelayedPlayPlanMsg extends BaseMessage {

    private String name;


    public DelayedPlayPlanMsg(String name) {
        this.name = name;
    }


    public String getName() {
        return name;
    }

}
