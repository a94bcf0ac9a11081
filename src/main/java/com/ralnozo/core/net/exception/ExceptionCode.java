package com.ralnozo.core.net.exception;

/**
 * Reads request failures.
 */
public class ExceptionCode {

    /**
     * The ok code of the server's "no data" answer.
     */
    private static final int EMPTY_DATA = 65536;

    /**
     * Whether ApiSubscribe reports the failure to the action log: every failure but the "no
     * data" answer, which is an outcome, not a failure.
     */
    public static boolean isUploadRequestError(Throwable e) {
        return !isEmptyDataError(e);
    }

    /**
     * The server's errcode of an ApiException; "" for any other throwable.
     */
    public static String getErrCode(Throwable e) {
        return e instanceof ApiException ? ((ApiException) e).getErrcode() : "";
    }

    public static boolean isEmptyDataError(Throwable e) {
        return ApiException.getErrCode(e) == EMPTY_DATA;
    }
}
