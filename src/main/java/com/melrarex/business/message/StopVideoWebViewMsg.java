/*
 * A BaseMessage with no state, so its class is the whole message.
 */
package com.melrarex.business.message;

import com.ralnozo.core.message.BaseMessage;

public class StopVideoWebViewMsg extends BaseMessage {
}
