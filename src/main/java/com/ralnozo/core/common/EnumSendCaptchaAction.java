package com.ralnozo.core.common;

/**
 * Why a captcha is sent; getType() is the "action" field of the send-captcha request.
 */
public enum EnumSendCaptchaAction {
    MOBILE_QUICK_LOGIN("mobile_quick_login"),
    FIND_PWD("find_pwd");

    private final String type;

    EnumSendCaptchaAction(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
