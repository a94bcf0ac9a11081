// Stand-in for the Fragmentation library (me.yokeyword.fragmentation), written from this app's callers.
package me.yokeyword.fragmentation.helper.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The pending result of a fragment opened with startForResult. It travels in the started
 * fragment's arguments under "fragment_arg_result_record"; setFragmentResult fills in the result,
 * and pop() hands it to the requester's onFragmentResult.
 */
public final class ResultRecord implements Parcelable {
    public int requestCode;
    /** 0 (RESULT_CANCELED) until setFragmentResult. */
    public int resultCode = 0;
    public Bundle resultBundle;
    /** Tag of the fragment that asked, in the same FragmentManager as the started one. */
    public String requesterTag;

    public ResultRecord() {
    }

    private ResultRecord(Parcel in) {
        requestCode = in.readInt();
        resultCode = in.readInt();
        resultBundle = in.readBundle(ResultRecord.class.getClassLoader());
        requesterTag = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(requestCode);
        dest.writeInt(resultCode);
        dest.writeBundle(resultBundle);
        dest.writeString(requesterTag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ResultRecord> CREATOR = new Creator<ResultRecord>() {
        @Override
        public ResultRecord createFromParcel(Parcel in) {
            return new ResultRecord(in);
        }

        @Override
        public ResultRecord[] newArray(int size) {
            return new ResultRecord[size];
        }
    };
}
