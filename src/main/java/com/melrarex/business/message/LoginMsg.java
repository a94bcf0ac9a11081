/*
 * Holds only string constants, namely login codes and two key names, and has no instance state.
 */
package com.melrarex.business.message;

import com.ralnozo.core.message.BaseMessage;

public class LoginMsg extends BaseMessage {



    /**
     * The first four codes join one shared literal prefix to digits at compile time, while
     * LOGIN_100101 is the bare digits without that prefix.
     */
    public static final String LOGIN_10000 = "upErLava" + "10000";
    public static final String LOGIN_100001 = "upErLava" + "100001";
    public static final String LOGIN_100002 = "upErLava" + "100002";
    public static final String LOGIN_100003 = "upErLava" + "100003";
    public static final String LOGIN_100101 = "100101";
    public static final String LOGIN_STATUE_UNKNOW = "LOGIN_STATUE_UNKNOW";

    public static final String KEY_CODE = "key_code";
    public static final String KEY_MSG = "key_msg";

}
