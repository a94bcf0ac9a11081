// Stand-in for ShareSDK (cn.sharesdk), written from this app's callers. Nothing leaves the device.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

/** The WeChat chats share target. */
public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
