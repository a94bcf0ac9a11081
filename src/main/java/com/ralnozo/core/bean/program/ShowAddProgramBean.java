/*
 * A small data holder for one program entry: its id, name, picture source, a like flag and a song
 * count. The generated mapper fills and writes it through the accessor pairs.
 */
package com.ralnozo.core.bean.program;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseModel;

/**
 * The lint suppression silences the warning about having no CREATOR field. The JSON annotation
 * picks up the private fields through their accessors.
 */
@SuppressLint("ParcelCreator")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ShowAddProgramBean extends BaseModel {

    /**
     * Stored as int, so JSON ids are converted numerically when parsed.
     */
    private int program_id;
    private String program_name;
    private String picsrc;
    /**
     * Kept as a raw int from the "is_like" key. No boolean view is offered here.
     */
    private int is_like;
    private int song_num;

    public int getProgram_id() {
        return program_id;
    }

    public void setProgram_id(int program_id) {
        this.program_id = program_id;
    }

    public String getProgram_name() {
        return program_name;
    }

    public void setProgram_name(String program_name) {
        this.program_name = program_name;
    }

    public String getPicsrc() {
        return picsrc;
    }

    public void setPicsrc(String picsrc) {
        this.picsrc = picsrc;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getSong_num() {
        return song_num;
    }

    public void setSong_num(int song_num) {
        this.song_num = song_num;
    }

    /**
     * 0 reports that the parceled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
