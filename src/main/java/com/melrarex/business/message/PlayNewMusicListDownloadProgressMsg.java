/*
 * A BaseMessage carrying one int progress value, which the constructor stores unchecked, so any
 * int, negatives included, passes through.
 */
package com.melrarex.business.message;

import com.ralnozo.core.message.BaseMessage;

public class PlayNewMusicListDownloadProgressMsg extends BaseMessage {

    private int progress;


    public PlayNewMusicListDownloadProgressMsg(int progress) {
        this.progress = progress;
    }


    public int getProgress() {
        return progress;
    }
}
