/*
 * A BaseMessage with no members, used by type alone.
 */
package com.melrarex.business.message;

import com.ralnozo.core.message.BaseMessage;

public class RecordChangeTimeMsg extends BaseMessage {
}
