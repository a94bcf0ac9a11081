/*
 * Holds ten text values describing a device, such as its ids, cpu, memory, system and versions, as
 * a LoganSquare JSON bean with one getter and setter per field and no other logic.
 * DeviceRunTime$$JsonObjectMapper does the actual reading and writing through these accessors.
 */
package com.ralnozo.core.bean.device;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DeviceRunTime {

    /**
     * Every field, even memory and remaining_memory, is a String and starts as null; the mapper
     * omits null fields when writing, so unset values do not appear in the JSON.
     */
    private String device_source;
    private String device_id;
    private String cpu;
    private String memory;
    private String system;
    private String mid;
    private String mac;
    private String processor;
    private String pc_version;
    private String remaining_memory;

    public String getDevice_source() {
        return device_source;
    }

    public void setDevice_source(String device_source) {
        this.device_source = device_source;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getPc_version() {
        return pc_version;
    }

    public void setPc_version(String pc_version) {
        this.pc_version = pc_version;
    }

    public String getCpu() {
        return cpu;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    public String getMemory() {
        return memory;
    }

    public void setMemory(String memory) {
        this.memory = memory;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getProcessor() {
        return processor;
    }

    public void setProcessor(String processor) {
        this.processor = processor;
    }

    public String getRemaining_memory() {
        return remaining_memory;
    }

    /**
     * Stores the value as given, with no check that it is numeric or smaller than memory.
     */
    public void setRemaining_memory(String remaining_memory) {
        this.remaining_memory = remaining_memory;
    }
}
