/*
 * Data-binding view model with two bindable properties: the supportDark flag and a drawable
 * derived from it. Changing the flag through setSupportDark notifies both properties, so bound
 * views refresh the drawable too. It is Parcelable but writes and reads nothing.
 */
package com.melrarex.business.module.app;

import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.melrarex.business.BR;
import com.melrarex.business.R;
import com.melrarex.business.viewmodel.BaseViewModel;
import com.ralnozo.core.utils.ResUtils;

public class ImmerseViewModel extends BaseViewModel {

    @Bindable
    public boolean isSupportDark() {
        return supportDark;
    }

    /**
     * Also notifies immerseDrawable because that getter derives from this flag; otherwise bound
     * views would keep showing the old drawable.
     */
    public void setSupportDark(boolean supportDark) {
        this.supportDark = supportDark;
        notifyPropertyChanged(BR.immerseDrawable);
        notifyPropertyChanged(BR.supportDark);
    }

    protected boolean supportDark;

    @Bindable
    public Drawable getImmerseDrawable() {
        // true selects immerse_transparent and false, the default, selects immerse_dark; the
        // drawable is resolved again on every call.
        return ResUtils.getDrawable(supportDark ? R.drawable.immerse_transparent : R.drawable.immerse_dark);
    }

    public ImmerseViewModel() {
    }

    /**
     * Reads nothing from the parcel, matching writeToParcel, so an unparcelled instance starts
     * with supportDark false.
     */
    protected ImmerseViewModel(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<ImmerseViewModel> CREATOR = new Parcelable.Creator<ImmerseViewModel>() {
        @Override
        public ImmerseViewModel createFromParcel(Parcel in) {
            return new ImmerseViewModel(in);
        }

        @Override
        public ImmerseViewModel[] newArray(int size) {
            return new ImmerseViewModel[size];
        }
    };

}
