/*
 * Keeps only the id of a channel entry, which stays null when the entry has no id key.
 */
package com.ralnozo.core.bean.search;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A scene channel of an industry (IndustryDetailBean.list).
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ChannelBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
