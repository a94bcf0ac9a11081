/*
 * A BaseMessage holding one int size, set in the constructor with no range check.
 */
package com.melrarex.business.message;

import com.ralnozo.core.message.BaseMessage;

public class PlayNewMusicListDownloadSizeMsg extends BaseMessage {

    private int size;


    public PlayNewMusicListDownloadSizeMsg(int size) {
        this.size = size;
    }


    public int getSize() {
        return size;
    }
}
