/*
 * Describes one channel with a name, an id, a picture source and its list of Brand_program_tag
 * entries, all filled from JSON by its LoganSquare mapper. channel_id is a String here, unlike the
 * Int in Brand_program_tag. CREATOR builds instances through the Parcel constructor, which
 * delegates to the no-argument one.
 */
package com.ralnozo.core.bean.user

import android.os.Parcel
import android.os.Parcelable

import com.bluelinelabs.logansquare.annotation.JsonObject
import com.ralnozo.core.base.BaseModel

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
class ChannelListBean : BaseModel {
    var channel_name: String = ""

    var channel_id: String = ""

    var picsrc: String = ""

    /**
     * Starts empty, so a response without this key yields an empty list.
     */
    var brand_program_tag_list: List<Brand_program_tag> = ArrayList<Brand_program_tag>()

    constructor(source: Parcel) : this()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

    }

    constructor()

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ChannelListBean> = object : Parcelable.Creator<ChannelListBean> {
            override fun createFromParcel(source: Parcel): ChannelListBean {

                return ChannelListBean(source)
            }

            override fun newArray(size: Int): Array<ChannelListBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
