/*
 * A BaseMessage adding nothing, so its class carries the meaning.
 */
package com.melrarex.business.message;

import com.ralnozo.core.message.BaseMessage;

public class StartInterruptMsg extends BaseMessage {
}
