package com.ralnozo.core.bean.app;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

/**
 * The merchant's labels (getMerchantFancy), wrapped so the settings page can bind them as one
 * value.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class FancyBean {
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * One label of the merchant. No caller reads a field of it yet, so it maps no key.
     */
    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
    public static class DataBean {
    }
}
