/*
 * Maps the favourites-folder content response to a single list of programs, which the JSON mapper
 * fills through the getter and setter pair.
 */
package com.ralnozo.core.bean.program;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * Content of a favourites folder (getCollectionContent): the programs it holds.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CollectDetailBean {
    /**
     * Stays null when the response carries no list key, so check it before iterating.
     */
    private List<CollectProgramBean> list;

    public List<CollectProgramBean> getList() {
        return list;
    }

    public void setList(List<CollectProgramBean> list) {
        this.list = list;
    }
}
