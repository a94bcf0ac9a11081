/*
 * A recursive node that LoganSquare fills through its accessors, with each child parsed as another
 * IndustryBean to whatever depth the JSON nests. It also carries one extra flag for list
 * selection.
 */
package com.ralnozo.core.bean.app;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * An industry of getIndustry2, with its sub-industries in children. isSelect is list state only:
 * no JSON key reads or writes it.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class IndustryBean {
    private String id;
    private String industry_name;
    private String english_name;
    private String picsrc;
    private List<IndustryBean> children;
    /**
     * Ignored both when parsing and when writing JSON, so every freshly parsed node starts
     * unselected and serialising a node drops the selection.
     */
    @JsonIgnore
    private boolean isSelect;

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

    public String getEnglish_name() {
        return english_name;
    }

    public void setEnglish_name(String english_name) {
        this.english_name = english_name;
    }

    public String getPicsrc() {
        return picsrc;
    }

    public void setPicsrc(String picsrc) {
        this.picsrc = picsrc;
    }

    /**
     * Hands out the stored list itself, so a caller that changes it changes this node's children.
     */
    public List<IndustryBean> getChildren() {
        return children;
    }

    public void setChildren(List<IndustryBean> children) {
        this.children = children;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
