/*
 * Data holder for one program inside a favorites folder, filled from JSON and written back to it
 * by its mapper. isCollected and isPlaying are not part of the JSON mapping and hold state that
 * callers set through their setters.
 */
package com.ralnozo.core.bean.program;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseModel;

/**
 * With NONPRIVATE_FIELDS_AND_ACCESSORS, LoganSquare reaches each private field through its public
 * getter and setter.
 */
@SuppressLint("ParcelCreator")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CollectProgramBean extends BaseModel {

    private int is_self_build;
    private String picsrc;
    private int duration;
    private String genre;
    /**
     * Not read or written by the mapper, so it stays false after parsing until setCollected
     * changes it.
     */
    private boolean isCollected;
    private boolean isnew;
    private String program_id;
    private String program_name;
    /**
     * Read with getValueAsLong, so values beyond the int range are kept whole.
     */
    private long pub_time;
    private int song_num;
    /**
     * View state that the mapper ignores, so it starts false after parsing.
     */
    private boolean isPlaying;


    public int getIs_self_build() {
        return is_self_build;
    }

    public void setIs_self_build(int is_self_build) {
        this.is_self_build = is_self_build;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPub_time(long pub_time) {
        this.pub_time = pub_time;
    }

    public long getPub_time() {
        return pub_time;
    }
    public String getProgram_id() {
        return program_id;
    }

    public void setProgram_id(String program_id) {
        this.program_id = program_id;
    }

    public String getProgram_name() {
        return program_name;
    }

    public void setProgram_name(String program_name) {
        this.program_name = program_name;
    }

    public int getSong_num() {
        return song_num;
    }

    public void setSong_num(int song_num) {
        this.song_num = song_num;
    }

    public String getPicsrc() {
        return picsrc;
    }

    public void setPicsrc(String picsrc) {
        this.picsrc = picsrc;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }

    public boolean isIsnew() {
        return isnew;
    }

    public void setIsnew(boolean isnew) {
        this.isnew = isnew;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {}
}
