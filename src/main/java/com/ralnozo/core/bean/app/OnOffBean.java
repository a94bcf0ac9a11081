package com.ralnozo.core.bean.app;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Feature switches of the platform (getOnOff). A new instance has every switch off.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class OnOffBean {
    private boolean fiveSenses;

    public boolean isFiveSenses() {
        return fiveSenses;
    }

    public void setFiveSenses(boolean fiveSenses) {
        this.fiveSenses = fiveSenses;
    }
}
