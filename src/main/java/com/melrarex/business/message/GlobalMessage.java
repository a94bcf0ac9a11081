/*
 * A field-less BaseMessage that supports Parcel round trips. CREATOR calls the protected
 * constructor, which lets BaseMessage read everything.
 */
package com.melrarex.business.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.core.message.BaseMessage;

public class GlobalMessage extends BaseMessage {


    public static final Parcelable.Creator<GlobalMessage> CREATOR = new Parcelable.Creator<GlobalMessage>() {
        public GlobalMessage createFromParcel(Parcel in) {
            return new GlobalMessage(in);
        }

        public GlobalMessage[] newArray(int size) {
            return new GlobalMessage[size];
        }
    };


    public GlobalMessage() {
    }

    /**
     * Only super's data goes out. Added fields must be written here and read after super(in) in
     * the same order.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected GlobalMessage(Parcel in) {
        super(in);
    }
}
