/*
 * A BaseMessage with no data of its own that can be parcelled. CREATOR uses the protected
 * constructor, which delegates reading entirely to BaseMessage.
 */
package com.melrarex.business.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.core.message.BaseMessage;

public class ExitAppMessage extends BaseMessage {

    public static final Parcelable.Creator<ExitAppMessage> CREATOR = new Parcelable.Creator<ExitAppMessage>() {
        public ExitAppMessage createFromParcel(Parcel in) {
            return new ExitAppMessage(in);
        }

        public ExitAppMessage[] newArray(int size) {
            return new ExitAppMessage[size];
        }
    };



    public ExitAppMessage() {
    }

    /**
     * Keep this in step with the Parcel constructor: any extra field must be written and read in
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

    protected ExitAppMessage(Parcel in) {
        super(in);
    }
}
