/*
 * A recursive node that LoganSquare fills through its accessors, with each entry of children
 * parsed as another CmIndustryBean, so the tree is as deep as the JSON nests it.
 */
package com.ralnozo.core.bean.app;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * Node of the industry tree (getCMIndustryTree); children holds the sub-industries, null or empty
 * on a leaf.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CmIndustryBean {
    private String id;
    private String name;
    /**
     * This is the parsed list itself, so test it for null as well as empty before walking into it.
     */
    private List<CmIndustryBean> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CmIndustryBean> getChildren() {
        return children;
    }

    public void setChildren(List<CmIndustryBean> children) {
        this.children = children;
    }
}
