/*
 * Holds the extended user data LoganSquare parses, each private field reached through its public
 * accessors under its own name as JSON key.
 */
package com.ralnozo.core.bean.user;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Extended user data (getUserInfoExtend): name, points, play time and energy.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UserInfoExtendBean {
    private String uname;
    /**
     * Points come as text, not a number, so callers parse or show them as given.
     */
    private String score;
    /**
     * Play time comes split across score_hour and score_minute, for example 2 and 30 for two and a
     * half hours; nothing here carries minutes into hours.
     */
    private int score_hour;
    private int score_minute;
    private int energy;

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getScore_hour() {
        return score_hour;
    }

    public void setScore_hour(int score_hour) {
        this.score_hour = score_hour;
    }

    public int getScore_minute() {
        return score_minute;
    }

    public void setScore_minute(int score_minute) {
        this.score_minute = score_minute;
    }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }
}
