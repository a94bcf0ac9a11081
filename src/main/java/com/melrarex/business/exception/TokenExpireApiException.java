/*
 * An ApiException subtype with no members, so a catch block can single it out by type.
 */
package com.melrarex.business.exception;

import com.ralnozo.core.net.exception.ApiException;

public class TokenExpireApiException extends ApiException {
}
