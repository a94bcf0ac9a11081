package com.ralnozo.core.constant.type;

/**
 * Kinds of content a user can follow; getType() is the "type" the server uses.
 */
public enum FollowType {
    Industry("industry"), Brands("brands"), DJ("dj"), SENCE("scene"), GENRE("genre");

    private final String type;

    FollowType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
