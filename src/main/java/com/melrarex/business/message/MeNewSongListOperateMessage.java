/*
 * A BaseMessage with no fields of its own that can be parcelled. CREATOR builds instances through
 * the protected constructor, which forwards the parcel to BaseMessage.
 */
package com.melrarex.business.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.core.message.BaseMessage;

public class MeNewSongListOperateMessage extends BaseMessage {

    public static final Parcelable.Creator<MeNewSongListOperateMessage> CREATOR = new Parcelable.Creator<MeNewSongListOperateMessage>() {
        public MeNewSongListOperateMessage createFromParcel(Parcel in) {
            return new MeNewSongListOperateMessage(in);
        }

        public MeNewSongListOperateMessage[] newArray(int size) {
            return new MeNewSongListOperateMessage[size];
        }
    };


    public MeNewSongListOperateMessage() {
    }

    /**
     * This writes only BaseMessage's data. A new field needs a write after super here and a read
     * after super(in), in the same order, or unparcelling misreads later values.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

    }

    /**
     * A return of 0 means no file descriptors are in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    protected MeNewSongListOperateMessage(Parcel in) {
        super(in);
    }
}
