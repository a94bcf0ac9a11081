/*
 * A field-less BaseMessage with Parcelable support. CREATOR rebuilds it through the protected
 * constructor, which only forwards the parcel to BaseMessage.
 */
package com.melrarex.business.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.core.message.BaseMessage;

public class CollectOperateMessage extends BaseMessage {

    public static final Parcelable.Creator<CollectOperateMessage> CREATOR = new Parcelable.Creator<CollectOperateMessage>() {
        public CollectOperateMessage createFromParcel(Parcel in) {
            return new CollectOperateMessage(in);
        }

        public CollectOperateMessage[] newArray(int size) {
            return new CollectOperateMessage[size];
        }
    };


    public CollectOperateMessage() {
    }

    /**
     * Writing and reading must stay symmetric: anything written after super here needs a matching
     * read after super(in), in the same order.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected CollectOperateMessage(Parcel in) {
        super(in);
    }
}
