/*
 * A BaseMessage with no fields, so the instance is only a signal.
 */
package com.melrarex.business.message;

import com.ralnozo.core.message.BaseMessage;

public class PlayPrepareStartMsg extends BaseMessage {



    public PlayPrepareStartMsg() {
    }

}
