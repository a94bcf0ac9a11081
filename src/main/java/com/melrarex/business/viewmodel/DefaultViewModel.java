/*
 * Concrete view model with no state of its own; its Parcelable methods write and read nothing, so
 * an instance rebuilt from a Parcel starts at PAGE_NORMAL with no manager, fragment or context.
 */
package com.melrarex.business.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class DefaultViewModel extends BaseViewModel {
	public DefaultViewModel() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	protected DefaultViewModel(Parcel in) {
	}

	public static final Parcelable.Creator<DefaultViewModel> CREATOR = new Parcelable.Creator<DefaultViewModel>() {
		@Override
		public DefaultViewModel createFromParcel(Parcel source) {
			return new DefaultViewModel(source);
		}

		@Override
		public DefaultViewModel[] newArray(int size) {
			return new DefaultViewModel[size];
		}
	};
}
