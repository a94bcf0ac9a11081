package com.melrarex.business.message.user;

import com.ralnozo.core.message.BaseMessage;

/**
 * LoginSuccessMsg
 * Description: 登陆成功广播消息
 */
public class LoginSuccessMsg extends BaseMessage {
}
