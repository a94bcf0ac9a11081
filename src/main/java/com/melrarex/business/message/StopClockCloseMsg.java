/*
 * A BaseMessage with no members, whose type is the signal.
 */
package com.melrarex.business.message;

import com.ralnozo.core.message.BaseMessage;

public class StopClockCloseMsg extends BaseMessage {
}
