package com.melrarex.business.exception;

/**
 * A login-service error, carried by LoginMsg: errorCode is one of the LoginMsg codes
 * ("upErLava10000", "upErLava100001", "100101", "upErLava100002", "upErLava100003") and
 * errorMessage the text to show.
 */
public class SdkApiException extends RuntimeException {
    private final String errorCode;
    private final String errorMessage;

    public SdkApiException(String errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
