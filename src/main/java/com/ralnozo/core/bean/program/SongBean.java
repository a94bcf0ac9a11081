/*
 * Maps a song entry onto plain fields with accessor pairs; since isPlaying is not transient, Java
 * serialization still writes it, even though the JSON mapper skips it.
 */
package com.ralnozo.core.bean.program;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * A song of a program or song list. duration is in seconds. isPlaying is list state only: no JSON
 * key reads or writes it.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SongBean implements Serializable {
    private String song_id;
    private String song_name;
    /**
     * A key of its own, separate from song_id; both are kept as strings and neither is checked
     * here.
     */
    private String tsid;
    private String artists_name;
    /**
     * A whole number of seconds; a response without the key leaves it 0, so a zero duration may
     * mean unknown rather than empty.
     */
    private int duration;
    /**
     * Every parsed song starts false, and only setPlaying changes it afterwards.
     */
    @JsonIgnore
    private boolean isPlaying;

    public String getSong_id() {
        return song_id;
    }

    public void setSong_id(String song_id) {
        this.song_id = song_id;
    }

    public String getSong_name() {
        return song_name;
    }

    public void setSong_name(String song_name) {
        this.song_name = song_name;
    }

    public String getTsid() {
        return tsid;
    }

    public void setTsid(String tsid) {
        this.tsid = tsid;
    }

    public String getArtists_name() {
        return artists_name;
    }

    public void setArtists_name(String artists_name) {
        this.artists_name = artists_name;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }
}
