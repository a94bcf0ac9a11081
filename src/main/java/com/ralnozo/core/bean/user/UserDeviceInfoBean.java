/*
 * Holds the device record LoganSquare parses, each private field reached through its public
 * accessors under its own name as JSON key.
 */
package com.ralnozo.core.bean.user;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The merchant's device (getDeviceInfoByMid): its ids, and whether it is reached over MQTT.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UserDeviceInfoBean {
    /**
     * False when the key is absent, so the device then reads as not reached over MQTT.
     */
    private boolean linkMqtt;
    private String device_id;
    private String service_no;

    public boolean isLinkMqtt() {
        return linkMqtt;
    }

    public void setLinkMqtt(boolean linkMqtt) {
        this.linkMqtt = linkMqtt;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getService_no() {
        return service_no;
    }

    public void setService_no(String service_no) {
        this.service_no = service_no;
    }
}
