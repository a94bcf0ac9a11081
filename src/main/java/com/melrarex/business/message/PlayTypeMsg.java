package com.melrarex.business.message;

import android.annotation.SuppressLint;

import com.ralnozo.core.message.BaseMessage;

/**
 * Posted when playback of a list starts; type is the com.PlayType name of what plays (Collect,
 * Brands, Plan, PlayList ...), so pages showing that kind of list can mark the playing item.
 */
@SuppressLint("ParcelCreator")
public class PlayTypeMsg extends BaseMessage {
    private final String type;

    public PlayTypeMsg(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
