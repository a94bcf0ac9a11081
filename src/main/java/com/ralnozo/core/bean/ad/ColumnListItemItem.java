package com.ralnozo.core.bean.ad;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * One ad of an ad position: shown between startTime and endTime (date-time text), the lowest
 * priority number first, the newest create_time among equals. popupType tells how often the popup
 * comes back (PopupType), popupIntervalTime by how much. Serializable, as it travels in an Intent.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ColumnListItemItem implements Serializable {

    /**
     * Values of popupType, compared as text with "" + getType().
     */
    public enum PopupType {
        /**
         * The popup shows again every popupIntervalTime.
         */
        INTERVAL(2);

        private final int type;

        PopupType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    private String id;
    private String startTime;
    private String endTime;
    private String create_time;
    private int priority;
    private String popupType;
    private long popupIntervalTime;
    private Resource resource;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getPopupType() {
        return popupType;
    }

    public void setPopupType(String popupType) {
        this.popupType = popupType;
    }

    public long getPopupIntervalTime() {
        return popupIntervalTime;
    }

    public void setPopupIntervalTime(long popupIntervalTime) {
        this.popupIntervalTime = popupIntervalTime;
    }

    public Resource getResource() {
        return resource;
    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }

    /**
     * What the ad shows and where a tap leads: resourcePath is the picture, resourceJumpType 2
     * opens resourceJumpUrl in the shop app, other types in the web page titled resourceName.
     */
    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
    public static class Resource implements Serializable {
        private String resourceName;
        private String resourcePath;
        private int resourceJumpType;
        private String resourceJumpUrl;

        public String getResourceName() {
            return resourceName;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public String getResourcePath() {
            return resourcePath;
        }

        public void setResourcePath(String resourcePath) {
            this.resourcePath = resourcePath;
        }

        public int getResourceJumpType() {
            return resourceJumpType;
        }

        public void setResourceJumpType(int resourceJumpType) {
            this.resourceJumpType = resourceJumpType;
        }

        public String getResourceJumpUrl() {
            return resourceJumpUrl;
        }

        public void setResourceJumpUrl(String resourceJumpUrl) {
            this.resourceJumpUrl = resourceJumpUrl;
        }
    }
}
