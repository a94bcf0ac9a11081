package com.ralnozo.core.bean.search;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Data of the explore page's hot tab (listHotData).
 * The callers only hand this response on; none of its fields is read yet, so it maps no key.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ExploreHotBean {
}
