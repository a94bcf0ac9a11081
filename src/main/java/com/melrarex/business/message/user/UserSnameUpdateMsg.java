package com.melrarex.business.message.user;

import com.ralnozo.core.message.BaseMessage;

/**
 * UserSnameUpdateMsg
 * Description: 用户姓名修改广播
 */

public class UserSnameUpdateMsg extends BaseMessage {
}
