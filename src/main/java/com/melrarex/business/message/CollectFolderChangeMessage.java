/*
 * A BaseMessage with no fields of its own that can be rebuilt from a Parcel. CREATOR calls the
 * protected Parcel constructor, which passes the parcel to BaseMessage.
 */
package com.melrarex.business.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.core.message.BaseMessage;

public class CollectFolderChangeMessage extends BaseMessage {

    public static final Parcelable.Creator<CollectFolderChangeMessage> CREATOR = new Parcelable.Creator<CollectFolderChangeMessage>() {
        public CollectFolderChangeMessage createFromParcel(Parcel in) {
            return new CollectFolderChangeMessage(in);
        }

        public CollectFolderChangeMessage[] newArray(int size) {
            return new CollectFolderChangeMessage[size];
        }
    };


    public CollectFolderChangeMessage() {
    }

    /**
     * Only BaseMessage's data is written. A field added here must be written after the super call
     * and read in the same order after super(in), or unparcelling misreads the bytes.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    protected CollectFolderChangeMessage(Parcel in) {
        super(in);
    }
}
