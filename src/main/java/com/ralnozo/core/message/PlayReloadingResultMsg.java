package com.ralnozo.core.message;

import android.annotation.SuppressLint;

/**
 * Result of reloading the list to play: whether it worked and how many items it brought.
 */
@SuppressLint("ParcelCreator")
public class PlayReloadingResultMsg extends BaseMessage {

    private final boolean success;
    private final int size;

    public PlayReloadingResultMsg(boolean success, int size) {
        this.success = success;
        this.size = size;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getSize() {
        return size;
    }
}
