/*
 * A plain JSON bean that implements neither Parcelable nor Serializable; its three strings come
 * from the mapper and stay null for keys the response lacks.
 */
package com.ralnozo.core.bean.search;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A hot industry card: id, name and cover. isPlaying is list state only: no JSON key reads or writes
 * it.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class HotIndustryBean {
    private String industry_id;
    private String industry_name;
    private String picsrc;
    /**
     * Every parsed card starts false, and only setPlaying changes it, so the list keeps the
     * playing state itself.
     */
    @JsonIgnore
    private boolean isPlaying;

    public String getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(String industry_id) {
        this.industry_id = industry_id;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    public String getPicsrc() {
        return picsrc;
    }

    public void setPicsrc(String picsrc) {
        this.picsrc = picsrc;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }
}
