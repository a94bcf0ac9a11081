/*
 * Carries one program id both as a JSON bean and through a Parcel, and writeToParcel and the
 * Parcel constructor must move the fields in the same order.
 */
package com.ralnozo.core.bean.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A program the merchant's industry plays (MerchantPlay). Parcelable, as the list is handed to the
 * download thread in a Bundle.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ProgramBean implements Parcelable {
    /**
     * The only field, so it is everything the JSON maps and the parcel carries; writeString
     * accepts null, so an unset id reads back as null.
     */
    private String program_id;

    public ProgramBean() {
    }

    protected ProgramBean(Parcel in) {
        program_id = in.readString();
    }

    public String getProgram_id() {
        return program_id;
    }

    public void setProgram_id(String program_id) {
        this.program_id = program_id;
    }

    @Override
    public String toString() {
        return "ProgramBean{program_id='" + program_id + "'}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(program_id);
    }

    /**
     * Android finds this field by name to rebuild beans, and arrays of them, from a Bundle;
     * createFromParcel reads back exactly what writeToParcel wrote.
     */
    public static final Creator<ProgramBean> CREATOR = new Creator<ProgramBean>() {
        @Override
        public ProgramBean createFromParcel(Parcel in) {
            return new ProgramBean(in);
        }

        @Override
        public ProgramBean[] newArray(int size) {
            return new ProgramBean[size];
        }
    };
}
