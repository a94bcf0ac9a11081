/*
 * Holds one tag entry with numeric channel and tag ids and two names, which its LoganSquare mapper
 * reads from and writes to JSON. That mapper never reads or writes isSelect, so parsed instances
 * start with it false. CREATOR builds instances through the Parcel constructor, which delegates to
 * the no-argument one.
 */
package com.ralnozo.core.bean.user

import android.os.Parcel
import android.os.Parcelable

import com.bluelinelabs.logansquare.annotation.JsonObject
import com.ralnozo.core.base.BaseModel

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
class Brand_program_tag : BaseModel {

    var isSelect: Boolean = false

    /**
     * Parsed with getValueAsInt, so a missing key or a non-numeric value leaves 0.
     */
    var channel_id: Int = 0

    var english_name: String = ""

    var tag_id: Int = 0

    var tag_name: String = ""


    constructor(source: Parcel) : this()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

    }

    constructor()

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Brand_program_tag> = object : Parcelable.Creator<Brand_program_tag> {
            override fun createFromParcel(source: Parcel): Brand_program_tag {
                return Brand_program_tag(source)
            }

            override fun newArray(size: Int): Array<Brand_program_tag?> {
                return arrayOfNulls(size)
            }
        }
    }
}
