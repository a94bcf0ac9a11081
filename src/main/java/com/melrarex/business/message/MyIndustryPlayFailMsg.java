/*
 * A BaseMessage with nothing added, so its type carries the meaning.
 */
package com.melrarex.business.message;

import com.ralnozo.core.message.BaseMessage;

public class MyIndustryPlayFailMsg extends BaseMessage {
}
