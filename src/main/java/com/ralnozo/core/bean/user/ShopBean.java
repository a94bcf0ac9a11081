/*
 * Holds the one count the shop overview gives, parsed by LoganSquare through the public accessors.
 */
package com.ralnozo.core.bean.user;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Overview of the merchant's shop (overview).
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ShopBean {
    /**
     * 0 when the key is absent, the same as no sub-accounts.
     */
    private int subAccountNumber;

    public int getSubAccountNumber() {
        return subAccountNumber;
    }

    public void setSubAccountNumber(int subAccountNumber) {
        this.subAccountNumber = subAccountNumber;
    }
}
