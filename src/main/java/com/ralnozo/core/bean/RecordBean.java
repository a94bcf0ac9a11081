/*
 * Holds one play-record row as it comes from the server's JSON, mapped by LoganSquare, with plain
 * getters and setters for each property. It extends BaseObservable, but no setter calls
 * notifyPropertyChanged, so a bound view only picks up a change when it is bound again.
 */
package com.ralnozo.core.bean;

import android.databinding.BaseObservable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One row of the merchant's play record (getMerchantPlayLog): the song, its artists, the program
 * it was played from and when (createTime).
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class RecordBean extends BaseObservable {
    /**
     * The fields are private, so the mapper can only reach them through the public accessors
     * below; renaming a getter or setter changes the JSON name it reads or writes.
     */
    private String songName;
    private String artistsName;
    private String programId;
    private String programName;
    private String picsrc;
    /**
     * This is a boxed Long, so it stays null when the answer has no createTime, and unboxing it
     * without a check would throw.
     */
    private Long createTime;

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getArtistsName() {
        return artistsName;
    }

    public void setArtistsName(String artistsName) {
        this.artistsName = artistsName;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getPicsrc() {
        return picsrc;
    }

    public void setPicsrc(String picsrc) {
        this.picsrc = picsrc;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
