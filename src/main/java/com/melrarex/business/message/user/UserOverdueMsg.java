/*
 * Adds no data; everything it carries comes from BaseMessage.
 */
package com.melrarex.business.message.user;

import com.ralnozo.core.message.BaseMessage;

public class UserOverdueMsg extends BaseMessage {
}
