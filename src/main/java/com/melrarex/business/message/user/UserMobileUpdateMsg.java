package com.melrarex.business.message.user;

import com.ralnozo.core.message.BaseMessage;

/**
 * UserMobileUpdateMsg
 * Description: 用户手机号信息修改
 */

public class UserMobileUpdateMsg extends BaseMessage {
}
