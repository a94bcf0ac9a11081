package com.ralnozo.core.net.exception;

/**
 * A request the server answered with an ok other than 1: ok is the server's code, errcode the
 * error code as text and errorMessage the message to show.
 */
public class ApiException extends RuntimeException {

    private int ok;
    private String errcode;
    private String errorMessage;

    public ApiException() {
    }

    /**
     * The server's ok code of an ApiException; -1 for any other throwable.
     */
    public static int getErrCode(Throwable e) {
        return e instanceof ApiException ? ((ApiException) e).getOk() : -1;
    }

    public int getOk() {
        return ok;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String getMessage() {
        return errorMessage;
    }
}
