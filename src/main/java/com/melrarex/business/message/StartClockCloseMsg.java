/*
 * A BaseMessage subclass with no members, used purely by type.
 */
package com.melrarex.business.message;

import com.ralnozo.core.message.BaseMessage;

public class StartClockCloseMsg extends BaseMessage {
}
