package com.melrarex.business.message;

import android.annotation.SuppressLint;

import com.ralnozo.core.message.BaseMessage;

/**
 * The industry picked on the apply screen's industry list (ApplyIndustryActivity), posted back to
 * ApplyStartActivity: its name for the form and its id for the request.
 */
@SuppressLint("ParcelCreator")
public class ApplyBean extends BaseMessage {
    private final String name;
    private final int id;

    public ApplyBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
