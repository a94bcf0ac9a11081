/*
 * Holds one followed item as LoganSquare parses it, each private field reached through its public
 * accessors under its own name as JSON key.
 */
package com.ralnozo.core.bean.user;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A followed item (getUserSubscribeUnupdate): its type (a FollowType value), id and name.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class FollowBean {
    /**
     * Kept as the raw string; nothing here converts it to FollowType, so an unknown value passes
     * through unchanged.
     */
    private String type;
    private String id;
    private String name;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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
}
