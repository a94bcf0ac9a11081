/*
 * Carries one insert-play plan as a LoganSquare JSON object: ids, type, validity window, update
 * time, three time differences and the full plan JSON text, with plain accessors plus two checks
 * on the time differences. isImmediatelyPlay and isPlayLatter read only start_time_jet_lag and
 * time_jet_lag, so those must be set before either is called. getIntType parses the stored type
 * string on every call.
 */
package com.ralnozo.core.bean.db;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseLavaBean;

/**
 * 插播推送DB
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class InterruptInfoDB extends BaseLavaBean {
    /**
     * Fields stay private, and the NONPRIVATE_FIELDS_AND_ACCESSORS policy means JSON mapping
     * relies on the public getters and setters below.
     */
    private String plan_id; // 插播主键
    private String program; // 节目id
    private String type; // 类型
    private long day_start; // 插播有效期开始时间
    private long day_end; // 插播有效期结束时间
    private long update_time; // 更新时间
    private long s_jet_lag; // system_time差
    private long start_time_jet_lag; // start_time差
    private long time_jet_lag;
    private String plan_json; // 整个插播对象

    /**
     * These three start as empty string and 0 rather than null, so a bean built with the
     * no-argument constructor and never set still returns non-null values for them.
     */
    private String spot_type = ""; // 播放快捷方式
    private int spot_interval = 0; // 周期性插播间隔
    private String down_type = ""; // 下载方式

    public InterruptInfoDB() {
    }

    /**
     * Assigns all thirteen fields in declaration order; passing null for spot_type or down_type
     * replaces their empty-string defaults with null.
     */
    public InterruptInfoDB(String plan_id, String program, String type, long day_start, long day_end, long update_time, long s_jet_lag, long start_time_jet_lag, long time_jet_lag, String plan_json, String spot_type, int spot_interval, String down_type) {
        this.plan_id = plan_id;
        this.program = program;
        this.type = type;
        this.day_start = day_start;
        this.day_end = day_end;
        this.update_time = update_time;
        this.s_jet_lag = s_jet_lag;
        this.start_time_jet_lag = start_time_jet_lag;
        this.time_jet_lag = time_jet_lag;
        this.plan_json = plan_json;
        this.spot_type = spot_type;
        this.spot_interval = spot_interval;
        this.down_type = down_type;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public String getProgram() {
        return program;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public long getDay_start() {
        return day_start;
    }

    public void setDay_start(long day_start) {
        this.day_start = day_start;
    }

    public long getDay_end() {
        return day_end;
    }

    public void setDay_end(long day_end) {
        this.day_end = day_end;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public long getTime_jet_lag() {
        return time_jet_lag;
    }

    public void setTime_jet_lag(long time_jet_lag) {
        this.time_jet_lag = time_jet_lag;
    }

    public String getPlan_json() {
        return plan_json;
    }

    public void setPlan_json(String plan_json) {
        this.plan_json = plan_json;
    }

    /**
     * 获取start_time差
     */
    public long getStart_time_jet_lag() {
        return start_time_jet_lag;
    }

    /**
     * 设置start_time差
     */
    public void setStart_time_jet_lag(long start_time_jet_lag) {
        this.start_time_jet_lag = start_time_jet_lag;
    }

    public String getType() {
        return type;
    }


    public int getIntType() {
        // Integer.valueOf parses the decimal text and the result is auto-unboxed, so "3" returns
        // 3, while a null or non-numeric type such as "a1" throws NumberFormatException; callers
        // need a numeric type.
        return Integer.valueOf(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 获取system_time差
     */
    public long getS_jet_lag() {
        return s_jet_lag;
    }

    /**
     * 设置system_time差
     */
    public void setS_jet_lag(long s_jet_lag) {
        this.s_jet_lag = s_jet_lag;
    }

    public String getSpot_type() {
        return spot_type;
    }

    public void setSpot_type(String spot_type) {
        this.spot_type = spot_type;
    }

    /**
     * 立即播放
     */
    public boolean isImmediatelyPlay() {
        // Both conditions are strict: start_time_jet_lag 1000 with time_jet_lag -1 gives true,
        // while a zero in either value gives false.
        if (start_time_jet_lag > 0 && time_jet_lag < 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 稍后播放，只适用时间差在5分钟内的
     */
    public boolean isPlayLatter() {
        // 5 * 60 * 1000 is 300000, five minutes in milliseconds; the lag must be negative with
        // magnitude under that, so -299999 gives true while -300000 and 0 give false.
        if (start_time_jet_lag < 0 && Math.abs(start_time_jet_lag) < 5 * 60 * 1000) {
            return true;
        }
        return false;
    }

    public String getDown_type() {
        return down_type;
    }

    public void setDown_type(String down_type) {
        this.down_type = down_type;
    }

    public int getSpot_interval() {
        return spot_interval;
    }

    public void setSpot_interval(int spot_interval) {
        this.spot_interval = spot_interval;
    }

    @Override
    public String toString() {
        // Prints every field including the whole plan_json text, so the result grows with the size
        // of the stored plan.
        return "InterruptInfoDB{" +
                "plan_id='" + plan_id + '\'' +
                ", program='" + program + '\'' +
                ", type='" + type + '\'' +
                ", day_start=" + day_start +
                ", day_end=" + day_end +
                ", update_time=" + update_time +
                ", s_jet_lag=" + s_jet_lag +
                ", start_time_jet_lag=" + start_time_jet_lag +
                ", time_jet_lag=" + time_jet_lag +
                ", plan_json='" + plan_json + '\'' +
                ", spot_type='" + spot_type + '\'' +
                ", spot_interval=" + spot_interval +
                ", down_type='" + down_type + '\'' +
                '}';
    }
}
