package com.ralnozo.core.bean.music;

import android.databinding.BaseObservable;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * A song as getUrl/getUrlProgram return it and as the player queue carries it (JSON in the queue
 * item extras); also the song table, keyed by TSID. path is the song's URL, downloadPath the
 * local file or cached URL it plays from. isPlaying is list state only: neither stored nor in
 * JSON. Kotlin sees TSID as the property tsid.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Music extends BaseObservable implements Serializable {
    private String TSID;
    private String name;
    private String title;
    private String artistName;
    private int duration;
    private String path;
    private String downloadPath;

    @JsonIgnore
    private boolean isPlaying;

    public Music() {
    }

    public Music(String TSID, String name, String title, String artistName, int duration, String path, String downloadPath) {
        this.TSID = TSID;
        this.name = name;
        this.title = title;
        this.artistName = artistName;
        this.duration = duration;
        this.path = path;
        this.downloadPath = downloadPath;
    }

    public String getTSID() {
        return TSID;
    }

    public void setTSID(String TSID) {
        this.TSID = TSID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public boolean getIsPlaying() {
        return isPlaying;
    }

    public void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }
}
