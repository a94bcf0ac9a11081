/*
 * Keeps the three most recent tab names, newest first, and announces each tab switch with a
 * message carrying the old and new tab. The parcel form stores nothing, so a recreated instance
 * starts with an empty stack.
 */
package com.melrarex.business.module.main.vm;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melrarex.business.message.home.TabChangeHomeMsg;
import com.melrarex.business.viewmodel.BaseViewModel;

public class MainViewModel extends BaseViewModel {
    private String[] mTabStack = new String[3];

    public MainViewModel() {
    }

    public void setCurrentTab(String tab) {
        if (TextUtils.isEmpty(tab)) return;
        if (tab.equals(mTabStack[0])) return;
        // Shifts entries down one slot and drops the last, so [A, B, C] plus D becomes [D, A, B].
        // Only the current tab is checked for repeats, so [A, B, C] plus B gives [B, A, B].
        System.arraycopy(mTabStack, 0, mTabStack, 1, mTabStack.length - 1);
        mTabStack[0] = tab;
    }

    public String getCurrentTab() {
        return mTabStack[0];
    }

    public void changeToTab(String tab) {
        if (TextUtils.isEmpty(tab)) return;
        if (tab.equals(mTabStack[0])) return;
        // The message is built before setCurrentTab, so index 0 still holds the previous tab.
        sendMessage(TabChangeHomeMsg.create(mTabStack[0], tab));
        setCurrentTab(tab);
    }

    public void cleanTask() {
        for (int i = 0; i < mTabStack.length; i++) {
            mTabStack[i] = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected MainViewModel(Parcel in) {
    }

    public static final Parcelable.Creator<MainViewModel> CREATOR = new Parcelable.Creator<MainViewModel>() {
        @Override
        public MainViewModel createFromParcel(Parcel source) {
            return new MainViewModel(source);
        }

        @Override
        public MainViewModel[] newArray(int size) {
            return new MainViewModel[size];
        }
    };
}
