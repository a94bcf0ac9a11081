package com.ralnozo.core.bean;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Envelope of every single-object answer of the server: ok is 1 on success and then data holds
 * the payload; on failure ok carries the server's code (22551: token expired), errcode the error
 * code as text and msg the message to show.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ApiResponse<T> {
    private int ok;
    private T data;
    private String errcode;
    private String msg;

    public boolean isSuccess() {
        return ok == 1;
    }

    public int getOk() {
        return ok;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
