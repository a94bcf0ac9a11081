/*
 * Holds one industry's detail as LoganSquare parses it, each private field reached through its
 * public getter and setter under the field's own name as JSON key.
 */
package com.ralnozo.core.bean.search;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * Detail of an industry (getIndustryDetail): its name, whether the merchant follows it, and its
 * scene channels.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class IndustryDetailBean {
    private String id;
    private String industry_name;
    /**
     * False when the key is absent, so an unknown state reads as not followed.
     */
    private boolean bsubscribe;
    /**
     * Null, not empty, when the key is absent.
     */
    private List<ChannelBean> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    public boolean isBsubscribe() {
        return bsubscribe;
    }

    public void setBsubscribe(boolean bsubscribe) {
        this.bsubscribe = bsubscribe;
    }

    public List<ChannelBean> getList() {
        return list;
    }

    public void setList(List<ChannelBean> list) {
        this.list = list;
    }
}
