/*
 * A BaseMessage carrying a volume int and an optional pause_play string.
 */
package com.melrarex.business.message;

import com.ralnozo.core.message.BaseMessage;

public class RemoteControlVolumeMsg extends BaseMessage {
    private String pause_play;

    public String getPause_play() {
        return pause_play;
    }

    private int volume;



    /**
     * The one-argument form leaves pause_play null, so getPause_play returns null for messages
     * built this way.
     */
    public RemoteControlVolumeMsg(int volume) {
        this.volume = volume;
    }
    public RemoteControlVolumeMsg(int volume,String pause_play) {
        this.volume = volume;
        this.pause_play=pause_play;
    }


    public int getVolume() {
        return volume;
    }
}
