/*
 * Holds the integer settings scene, genre, collection_program, private_channel and
 * brand_program_tag, plus a list of ChannelListBean, all filled from JSON by its LoganSquare
 * mapper. CREATOR builds instances through the Parcel constructor, which delegates to the
 * no-argument one.
 */
package com.ralnozo.core.bean.user

import android.os.Parcel
import android.os.Parcelable

import com.bluelinelabs.logansquare.annotation.JsonObject
import com.ralnozo.core.base.BaseModel

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
class LibraryConfigBean : BaseModel {

    /**
     * Each Int field is parsed with getValueAsInt, so a missing key keeps 0 and a numeric string
     * such as "3" becomes 3.
     */
    var scene: Int = 0
    var genre: Int = 0
    var collection_program: Int = 0
    var private_channel: Int = 0
    var brand_program_tag: Int = 0
    var private_channel_list: List<ChannelListBean> = ArrayList<ChannelListBean>()


    constructor(source: Parcel) : this()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

    }

    constructor()

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LibraryConfigBean> = object : Parcelable.Creator<LibraryConfigBean> {
            override fun createFromParcel(source: Parcel): LibraryConfigBean {
                return LibraryConfigBean(source)
            }

            override fun newArray(size: Int): Array<LibraryConfigBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
