/*
 * A flat JSON bean with no logic: each key fills one field through its accessor pair, and unlike
 * DJBean it implements neither Parcelable nor Serializable.
 */
package com.ralnozo.core.bean.search;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.bean.program.CollectProgramBean;

import java.util.ArrayList;

/**
 * Detail of a DJ (getDjDetail). b_subscribe: whether the merchant follows the DJ; list: one page of
 * the DJ's programs.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DJDetailBean {
    /**
     * Left false when the response omits the key.
     */
    private boolean b_subscribe;
    private String uname;
    private String description;
    private String picsrc;
    /**
     * An ArrayList, as in BrandDetailBean; it is null rather than empty when the response has no
     * list key.
     */
    private ArrayList<CollectProgramBean> list;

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

    public ArrayList<CollectProgramBean> getList() {
        return list;
    }

    public void setList(ArrayList<CollectProgramBean> list) {
        this.list = list;
    }
}
