package com.ralnozo.core.bean.program;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Cover data of the brand home page (getCoverInfo).
 * The callers only hand this response on; none of its fields is read yet, so it maps no key.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BrandHomeBean {
}
