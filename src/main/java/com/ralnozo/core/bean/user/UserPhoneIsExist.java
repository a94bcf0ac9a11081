package com.ralnozo.core.bean.user;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Answer of checkMerchantMobile: whether an account with the number exists.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UserPhoneIsExist {
    private boolean bexist;

    public boolean isBexist() {
        return bexist;
    }

    public void setBexist(boolean bexist) {
        this.bexist = bexist;
    }
}
