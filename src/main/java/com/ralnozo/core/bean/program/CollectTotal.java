/*
 * Holds a song total and its text form for JSON mapping through CollectTotal$$JsonObjectMapper,
 * with no logic beyond getters and setters.
 */
package com.ralnozo.core.bean.program;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseModel;

@SuppressLint("ParcelCreator")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CollectTotal extends BaseModel {

    /**
     * Defaults to 0 when the key is absent, and that 0 is still written out on serialization.
     */
    private int song_total;
    private String song_total_str;

    public int getSong_total() {
        return song_total;
    }

    public void setSong_total(int song_total) {
        this.song_total = song_total;
    }

    public String getSong_total_str() {
        return song_total_str;
    }

    public void setSong_total_str(String song_total_str) {
        this.song_total_str = song_total_str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {}
}
