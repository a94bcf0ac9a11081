package com.ralnozo.core.bean.ad;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Ad scene of the platform (getAdPositionScene): openAd is the scene whose ads the splash screen
 * shows.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AdPositionScene {
    private String openAd;

    public String getOpenAd() {
        return openAd;
    }

    public void setOpenAd(String openAd) {
        this.openAd = openAd;
    }
}
