/*
 * Parcelable message that adds no fields of its own: the Parcel constructor and writeToParcel both
 * hand everything to BaseMessage, so subclasses keep their data in the base state.
 */
package com.melrarex.business.message.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.core.message.BaseMessage;

public class HomeMsg extends BaseMessage {

	protected HomeMsg(Parcel in) {
		super(in);
	}

	/**
	 * Rebuilds instances as HomeMsg; each subclass declares its own CREATOR to get its own type
	 * back.
	 */
	public static final Parcelable.Creator<HomeMsg> CREATOR = new Parcelable.Creator<HomeMsg>() {
		@Override
		public HomeMsg createFromParcel(Parcel source) {
			return new HomeMsg(source);
		}

		@Override
		public HomeMsg[] newArray(int size) {
			return new HomeMsg[size];
		}
	};

	public HomeMsg() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
	}
}
