/*
 * A field-less BaseMessage whose type alone conveys the event.
 */
package com.melrarex.business.message;

import com.ralnozo.core.message.BaseMessage;

public class PlayStartRefreshingTSIDDownloadMsg extends BaseMessage {




    public PlayStartRefreshingTSIDDownloadMsg() {
    }

}
