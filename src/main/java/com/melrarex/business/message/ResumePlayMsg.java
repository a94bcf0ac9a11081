/*
 * A field-less BaseMessage whose class is its whole content.
 */
package com.melrarex.business.message;

import com.ralnozo.core.message.BaseMessage;

public class ResumePlayMsg extends BaseMessage {



    public ResumePlayMsg() {
    }

}
