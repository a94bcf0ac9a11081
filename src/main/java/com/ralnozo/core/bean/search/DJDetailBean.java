package com.ralnozo.core.bean.search;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Detail of a DJ (getDjDetail). b_subscribe: whether the merchant follows the DJ.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DJDetailBean {
    private boolean b_subscribe;
    private String uname;
    private String description;
    private String picsrc;

    public boolean getB_subscribe() {
        return b_subscribe;
    }

    public void setB_subscribe(boolean b_subscribe) {
        this.b_subscribe = b_subscribe;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPicsrc() {
        return picsrc;
    }

    public void setPicsrc(String picsrc) {
        this.picsrc = picsrc;
    }
}
