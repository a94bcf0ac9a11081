package com.melrarex.business.message.user;

import com.ralnozo.core.message.BaseMessage;

/**
 * UserAddressUpdateMsg
 * Description: 收货地址更新广播
 */

public class UserAddressUpdateMsg extends BaseMessage {
}
