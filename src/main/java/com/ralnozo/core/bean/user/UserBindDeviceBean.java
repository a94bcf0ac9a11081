/*
 * Carries one flag that LoganSquare parses through the public accessors.
 */
package com.ralnozo.core.bean.user;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Whether the merchant has a device bound (getMerchantIsBindDevice).
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UserBindDeviceBean {
    /**
     * An absent key leaves it false, which reads as no device bound.
     */
    private boolean bind;

    public boolean isBind() {
        return bind;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }
}
