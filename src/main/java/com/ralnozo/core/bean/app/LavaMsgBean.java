package com.ralnozo.core.bean.app;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A message of the merchant's message list (getMessageList, getMessageInfo).
 * The callers only hand this response on; none of its fields is read yet, so it maps no key.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class LavaMsgBean {
}
