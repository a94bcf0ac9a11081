/*
 * Holds brand or channel display data as plain string fields, each defaulting to empty, for
 * LoganSquare JSON mapping. Its Parcelable implementation carries no field values: a parceled copy
 * comes back with every field at its default.
 */
package com.ralnozo.core.bean.search

import android.os.Parcel
import android.os.Parcelable

import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * NONPRIVATE_FIELDS_AND_ACCESSORS lets LoganSquare map these public vars without per-field
 * annotations.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
class BrandBean() : Parcelable {
    var channel_id: String = ""
    var channel_name: String = ""
    var english_name: String = ""
    var picsrc: String = ""
    var pic_id: String = ""
    var logo1: String = ""
    var logo: String = ""
    var half_picsrc: String = ""

    // Nothing is read from the parcel; the bean starts with its defaults.
    constructor(source: Parcel) : this()

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrandBean> = object : Parcelable.Creator<BrandBean> {
            override fun createFromParcel(source: Parcel): BrandBean = BrandBean(source)
            // The framework fills the null-filled array with instances from createFromParcel.
            override fun newArray(size: Int): Array<BrandBean?> = arrayOfNulls(size)
        }
    }
}
