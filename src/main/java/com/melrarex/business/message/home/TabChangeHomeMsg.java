/*
 * Tab-switch message that stores the current tab and the destination tab as strings in the bundle
 * inherited from BaseMessage. Because of this, both values travel with whatever the base class
 * parcels, and this class adds no fields. The setters return this so that create can chain them,
 * and the getters read the same two keys back.
 */
package com.melrarex.business.message.home;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public class TabChangeHomeMsg extends HomeMsg {

    /**
     * Keys are the simple class name plus a suffix, giving for example
     * "TabChangeHomeMsgKEY_TO_TAG", so they stay distinct from other entries in the shared bundle.
     */
    public static final String KEY_TO_TAG = TabChangeHomeMsg.class.getSimpleName() + "KEY_TO_TAG";
    public static final String KEY_CURRENT_TAG = TabChangeHomeMsg.class.getSimpleName() + "KEY_CURRENT_TAG";

    protected TabChangeHomeMsg(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<TabChangeHomeMsg> CREATOR = new Parcelable.Creator<TabChangeHomeMsg>() {
        @Override
        public TabChangeHomeMsg createFromParcel(Parcel source) {
            return new TabChangeHomeMsg(source);
        }

        @Override
        public TabChangeHomeMsg[] newArray(int size) {
            return new TabChangeHomeMsg[size];
        }
    };

    public TabChangeHomeMsg() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns null when setToPosition was never called, because Bundle.getString yields null for a
     * missing key.
     */
    public String getChangeToTab() {
        return getBundle().getString(KEY_TO_TAG);
    }

    public String getCurrentTab() {
        return getBundle().getString(KEY_CURRENT_TAG);
    }

    public TabChangeHomeMsg setCurrentTab(@NonNull String currentTab) {
        getBundle().putString(KEY_CURRENT_TAG, currentTab);
        return this;
    }

    /**
     * Writes the destination under KEY_TO_TAG, which is the value getChangeToTab reads back.
     */
    public TabChangeHomeMsg setToPosition(@NonNull String toTab) {
        getBundle().putString(KEY_TO_TAG, toTab);
        return this;
    }

    /**
     * For example, create("home","mine") gives getCurrentTab "home" and getChangeToTab "mine".
     */
    public static TabChangeHomeMsg create(String currentTab, String toTab) {
        return new TabChangeHomeMsg().setCurrentTab(currentTab).setToPosition(toTab);
    }
}
