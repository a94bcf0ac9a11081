package com.ralnozo.core.bean.user;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Answer of uploadImg: url, where the uploaded picture can be read.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UploadImageBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
