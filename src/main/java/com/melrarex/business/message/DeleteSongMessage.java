/*
 * A field-less BaseMessage that can travel through a Parcel. CREATOR builds instances and arrays,
 * and the protected constructor hands the parcel to BaseMessage.
 */
package com.melrarex.business.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.core.message.BaseMessage;

public class DeleteSongMessage extends BaseMessage {

    public static final Parcelable.Creator<DeleteSongMessage> CREATOR = new Parcelable.Creator<DeleteSongMessage>() {
        public DeleteSongMessage createFromParcel(Parcel in) {
            return new DeleteSongMessage(in);
        }

        public DeleteSongMessage[] newArray(int size) {
            return new DeleteSongMessage[size];
        }
    };


    public DeleteSongMessage() {
    }

    /**
     * This writes only BaseMessage's state. New fields need writes here and reads after super(in),
     * in identical order, or later reads will shift.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected DeleteSongMessage(Parcel in) {
        super(in);
    }
}
