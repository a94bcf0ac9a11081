/*
 * A BaseMessage subclass with no members, so its class is the signal.
 */
package com.melrarex.business.message;

import com.ralnozo.core.message.BaseMessage;

public class PlayOnSkipEventMsg extends BaseMessage {
}
