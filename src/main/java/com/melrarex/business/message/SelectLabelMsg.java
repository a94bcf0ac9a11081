/*
 * A BaseMessage with no members of its own; its type is the message.
 */
package com.melrarex.business.message;

import com.ralnozo.core.message.BaseMessage;

public class SelectLabelMsg extends BaseMessage {
}
