/*
 * Takes a DJ from the JSON list into the UI and into fragment arguments; the mapper fills four
 * fields, while the Parcel constructor and writeToParcel copy all five, the JSON-ignored flag
 * included.
 */
package com.ralnozo.core.bean.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A DJ of listDj: uid, name, picture, and whether the merchant follows the DJ (b_subscribe).
 * showAttentionView is list state only (whether DJAdapter shows the follow state): no JSON key
 * reads or writes it. Parcelable, as it is a fragment argument.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DJBean implements Parcelable {
    /**
     * The three strings go through writeString, which allows null, so an unset field reads back as
     * null.
     */
    private String uid;
    private String uname;
    private String picsrc;
    /**
     * A response without the key leaves this false, i.e. not followed.
     */
    private boolean b_subscribe;
    @JsonIgnore
    private boolean showAttentionView;

    public DJBean() {
    }

    protected DJBean(Parcel in) {
        uid = in.readString();
        uname = in.readString();
        picsrc = in.readString();
        // Each boolean comes back as one byte, nonzero meaning true, in the order writeToParcel
        // wrote them: uid, uname, picsrc, b_subscribe, showAttentionView; a new field must go in
        // at the same place in both methods.
        b_subscribe = in.readByte() != 0;
        showAttentionView = in.readByte() != 0;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getPicsrc() {
        return picsrc;
    }

    public void setPicsrc(String picsrc) {
        this.picsrc = picsrc;
    }

    public boolean getB_subscribe() {
        return b_subscribe;
    }

    public void setB_subscribe(boolean b_subscribe) {
        this.b_subscribe = b_subscribe;
    }

    public boolean isShowAttentionView() {
        return showAttentionView;
    }

    public void setShowAttentionView(boolean showAttentionView) {
        this.showAttentionView = showAttentionView;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(uname);
        dest.writeString(picsrc);
        // A true flag is written as byte 1 and a false one as 0, so b_subscribe true and
        // showAttentionView false give the bytes 1 then 0.
        dest.writeByte((byte) (b_subscribe ? 1 : 0));
        dest.writeByte((byte) (showAttentionView ? 1 : 0));
    }

    public static final Creator<DJBean> CREATOR = new Creator<DJBean>() {
        @Override
        public DJBean createFromParcel(Parcel in) {
            return new DJBean(in);
        }

        @Override
        public DJBean[] newArray(int size) {
            return new DJBean[size];
        }
    };
}
