package com.melrarex.business.message.user;

import com.ralnozo.core.message.BaseMessage;

/**
 * 登陆跳转
 *
 */
public class ToLoginMsg extends BaseMessage {
}
