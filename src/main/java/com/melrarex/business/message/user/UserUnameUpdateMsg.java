package com.melrarex.business.message.user;

import com.ralnozo.core.message.BaseMessage;

/**
 * UserUnameUpdateMsg
 * Description: 用户名修改广播
 */

public class UserUnameUpdateMsg extends BaseMessage {
}
