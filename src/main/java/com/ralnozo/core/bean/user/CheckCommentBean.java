package com.ralnozo.core.bean.user;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Answer of checkCommentBoxByApp: ispopup "1" asks for the rating prompt.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CheckCommentBean {
    private String ispopup;

    public String getIspopup() {
        return ispopup;
    }

    public void setIspopup(String ispopup) {
        this.ispopup = ispopup;
    }
}
