package com.ralnozo.core.bean.msg;

/**
 * 日志上传完成消息
 */
public class UploadPlayLogActionOkMsg {
}
