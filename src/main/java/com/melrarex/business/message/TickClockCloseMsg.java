/*
 * A BaseMessage carrying a single long time value, set at construction and read through getTime.
 */
package com.melrarex.business.message;

import com.ralnozo.core.message.BaseMessage;

public class TickClockCloseMsg extends BaseMessage {


    private long time;


    public TickClockCloseMsg(long time) {
        this.time = time;
    }


    public long getTime() {
        return time;
    }
}
