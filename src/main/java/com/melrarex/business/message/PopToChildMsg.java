/*
 * A field-less BaseMessage with Parcelable support. CREATOR rebuilds it through the protected
 * constructor, which leaves all reading to BaseMessage.
 */
package com.melrarex.business.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.core.message.BaseMessage;

public class PopToChildMsg extends BaseMessage {

    public static final Parcelable.Creator<PopToChildMsg> CREATOR = new Parcelable.Creator<PopToChildMsg>() {
        public PopToChildMsg createFromParcel(Parcel in) {
            return new PopToChildMsg(in);
        }

        public PopToChildMsg[] newArray(int size) {
            return new PopToChildMsg[size];
        }
    };



    public PopToChildMsg() {
    }

    /**
     * Only super's state is written. Extra fields must be written here and read after super(in),
     * in matching order.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected PopToChildMsg(Parcel in) {
        super(in);
    }
}
