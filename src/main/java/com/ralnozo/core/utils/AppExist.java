package com.ralnozo.core.utils;

/**
 * Package names of the third-party apps the app shares to or opens.
 */
public class AppExist {

    public static final String PACKAGE_NAME_SINA = "com.sina.weibo";
    public static final String PACKAGE_NAME_WECHAT = "com.tencent.mm";
    public static final String PACKAGE_NAME_TAOBAO = "com.taobao.taobao";

    private AppExist() {
    }
}
