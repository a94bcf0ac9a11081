package com.ralnozo.core.net.exception;

/**
 * The server answered ok 22551: the token is unknown or has expired.
 */
public class TokenExpireApiException extends ApiException {
}
