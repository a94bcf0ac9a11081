package com.ralnozo.core.bean.user;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The merchant's points and play time (hour plus minute), also kept as JSON under "key_score".
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ScoreBean {
    private int hour;
    private int minute;
    private String score;

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
