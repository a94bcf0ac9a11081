/*
 * Serves both as a JSON bean for genre lists and as a Parcelable fragment argument, and the two
 * paths carry different fields: JSON fills the three strings and the program list but never
 * is_all, while the parcel carries the three strings and is_all but not the list.
 */
package com.ralnozo.core.bean.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.bean.program.CollectProgramBean;

import java.util.List;

/**
 * A genre channel (listGenre, listHotGenre): id, name, cover and some of its programs in list.
 * is_all marks the "all genres" entry the hot list puts first; no JSON key reads or writes it.
 * Parcelable, as it is a fragment argument; the program list is not parcelled.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class GenreChannelBean implements Parcelable {
    private String channel_id;
    private String channel_name;
    private String picsrc;
    /**
     * Not written to the parcel, so a bean rebuilt from a Bundle has a null list even if the
     * original held programs.
     */
    private List<CollectProgramBean> list;
    /**
     * Only code sets it: parsing leaves it false, while a parcel round trip keeps whatever value
     * it had.
     */
    @JsonIgnore
    private boolean is_all;

    public GenreChannelBean() {
    }

    protected GenreChannelBean(Parcel in) {
        channel_id = in.readString();
        channel_name = in.readString();
        picsrc = in.readString();
        // Read in the order writeToParcel writes: channel_id, channel_name, picsrc, then is_all as
        // one byte, nonzero meaning true.
        is_all = in.readByte() != 0;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getPicsrc() {
        return picsrc;
    }

    public void setPicsrc(String picsrc) {
        this.picsrc = picsrc;
    }

    public List<CollectProgramBean> getList() {
        return list;
    }

    public void setList(List<CollectProgramBean> list) {
        this.list = list;
    }

    public boolean getIs_all() {
        return is_all;
    }

    public void setIs_all(boolean is_all) {
        this.is_all = is_all;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channel_id);
        dest.writeString(channel_name);
        dest.writeString(picsrc);
        // is_all goes last as byte 1 or 0; any new parcelled field must be added at the matching
        // place in the Parcel constructor as well.
        dest.writeByte((byte) (is_all ? 1 : 0));
    }

    /**
     * Android uses this to rebuild the bean from a Bundle; the rebuilt bean has everything but the
     * program list.
     */
    public static final Creator<GenreChannelBean> CREATOR = new Creator<GenreChannelBean>() {
        @Override
        public GenreChannelBean createFromParcel(Parcel in) {
            return new GenreChannelBean(in);
        }

        @Override
        public GenreChannelBean[] newArray(int size) {
            return new GenreChannelBean[size];
        }
    };
}
