/*
 * A BaseMessage with no state of its own; only its type matters.
 */
package com.melrarex.business.message;

import com.ralnozo.core.message.BaseMessage;

public class PlayEventStateMsg extends BaseMessage {
}
