package com.melrarex.business.module.common.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.core.BR;

/**
 * What the shared title bar (R.layout.include_title_bar) shows: the title text and whether the
 * title, the back icon and the share icon are visible and the bottom line hidden. Bound through
 * IncludeTitleBarBinding.setDisplay; every setter notifies its BR id so a bound title bar follows
 * changes made after binding.
 *
 * <p>Kotlin callers use both property spellings (display.isShowTvTitle and display.showTvTitle), so
 * each flag has an isX() and a getX() getter.
 *
 * <p>Parcelable so that fragments can keep it in their saved state under "IS_TITLE_DISPLAY".
 */
public class TitleBarDisplay extends BaseObservable implements Parcelable {

    private String title;
    private boolean showTvTitle;
    private boolean showPlayBack;
    private boolean hideLine;
    private boolean showIvShare;

    public TitleBarDisplay() {
    }

    protected TitleBarDisplay(Parcel in) {
        title = in.readString();
        showTvTitle = in.readByte() != 0;
        showPlayBack = in.readByte() != 0;
        hideLine = in.readByte() != 0;
        showIvShare = in.readByte() != 0;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public boolean isShowTvTitle() {
        return showTvTitle;
    }

    public boolean getShowTvTitle() {
        return showTvTitle;
    }

    public void setShowTvTitle(boolean showTvTitle) {
        this.showTvTitle = showTvTitle;
        notifyPropertyChanged(BR.showTvTitle);
    }

    @Bindable
    public boolean isShowPlayBack() {
        return showPlayBack;
    }

    public boolean getShowPlayBack() {
        return showPlayBack;
    }

    public void setShowPlayBack(boolean showPlayBack) {
        this.showPlayBack = showPlayBack;
        notifyPropertyChanged(BR.showPlayBack);
    }

    @Bindable
    public boolean isHideLine() {
        return hideLine;
    }

    public boolean getHideLine() {
        return hideLine;
    }

    public void setHideLine(boolean hideLine) {
        this.hideLine = hideLine;
        notifyPropertyChanged(BR.hideLine);
    }

    @Bindable
    public boolean isShowIvShare() {
        return showIvShare;
    }

    public boolean getShowIvShare() {
        return showIvShare;
    }

    public void setShowIvShare(boolean showIvShare) {
        this.showIvShare = showIvShare;
        notifyPropertyChanged(BR.showIvShare);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeByte((byte) (showTvTitle ? 1 : 0));
        dest.writeByte((byte) (showPlayBack ? 1 : 0));
        dest.writeByte((byte) (hideLine ? 1 : 0));
        dest.writeByte((byte) (showIvShare ? 1 : 0));
    }

    public static final Creator<TitleBarDisplay> CREATOR = new Creator<TitleBarDisplay>() {
        @Override
        public TitleBarDisplay createFromParcel(Parcel in) {
            return new TitleBarDisplay(in);
        }

        @Override
        public TitleBarDisplay[] newArray(int size) {
            return new TitleBarDisplay[size];
        }
    };
}
