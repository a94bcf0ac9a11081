package com.ralnozo.core.common;

/**
 * Which client asks for a captcha; getSource() is the "source" field of the send-captcha request.
 */
public enum EnumSendCaptchaSource {
    ANDROID_PHONE("android_phone");

    private final String source;

    EnumSendCaptchaSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
