package com.ralnozo.core.message;

import android.annotation.SuppressLint;

/**
 * Posted when the user's profile changed; update_type tells which part (UPDATE_IMAGE: the
 * avatar).
 */
@SuppressLint("ParcelCreator")
public class UserInfoChangeMsg extends BaseMessage {

    public static final String UPDATE_IMAGE = "update_image";

    private final String update_type;

    public UserInfoChangeMsg(String update_type) {
        this.update_type = update_type;
    }

    public String getUpdate_type() {
        return update_type;
    }
}
