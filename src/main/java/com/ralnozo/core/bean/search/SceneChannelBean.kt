/*
 * Represents a scene channel with image and logo URLs, parsed from JSON through its LoganSquare
 * mapper. It adds a local isPlaying flag and parcels no field values.
 */
package com.ralnozo.core.bean.search

import android.os.Parcel
import android.os.Parcelable

import com.bluelinelabs.logansquare.annotation.JsonObject
import com.ralnozo.core.base.BaseModel

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
class SceneChannelBean() : BaseModel() {
    /**
     * This flag is not part of the JSON mapping, so every parsed or unparceled instance starts
     * with it false.
     */
    var isPlaying: Boolean = false
    var channel_name: String = ""
    var picsrc: String = ""
    var channel_id: String = ""
    var logo: String = ""
    var logo1: String = ""
    var half_picsrc: String = ""

    // Nothing is read from the parcel; the bean starts with its defaults.
    constructor(source: Parcel) : this()

    /**
     * Zero declares no file descriptors in the parceled form.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SceneChannelBean> = object : Parcelable.Creator<SceneChannelBean> {
            override fun createFromParcel(source: Parcel): SceneChannelBean = SceneChannelBean(source)
            // The array starts full of nulls and is filled in by the caller.
            override fun newArray(size: Int): Array<SceneChannelBean?> = arrayOfNulls(size)
        }
    }
}
