/*
 * Records timestamps for app startup and tab switching, and reports the elapsed times between
 * them. appTime measures from app creation to the home activity resuming. Setting the tab resume
 * time logs its difference from the last recorded pause time, so the pause time should be set
 * first. Parcelling writes nothing.
 */
package com.melrarex.business.module.app;

import android.os.Parcel;
import android.util.Log;

import com.melrarex.business.viewmodel.BaseViewModel;

public class TimeConsumingViewModel extends BaseViewModel {

    private final String TAG = TimeConsumingViewModel.class.getSimpleName();

    private long mTabOnPauseTime;
    private long mTabOnResumeTime;

    public long getmAppCreateTime() {
        return mAppCreateTime;
    }

    public void setmAppCreateTime(long mAppCreateTime) {
        this.mAppCreateTime = mAppCreateTime;
    }

    public long getmHomeActivityOnResumeTime() {
        return mHomeActivityOnResumeTime;
    }

    public void setmHomeActivityOnResumeTime(long mHomeActivityOnResumeTime) {
        this.mHomeActivityOnResumeTime = mHomeActivityOnResumeTime;
    }

    public long getmTabOnPauseTime() {
        return mTabOnPauseTime;
    }

    public void setmTabOnPauseTime(long mTabOnPauseTime) {
        this.mTabOnPauseTime = mTabOnPauseTime;
    }

    public long getmTabOnResumeTime() {
        return mTabOnResumeTime;
    }

    public void setmTabOnResumeTime(long mTabOnResumeTime) {
        this.mTabOnResumeTime = mTabOnResumeTime;
        // For example, pause 1000 and resume 1250 logs "tab time=250"; if no pause was ever set,
        // the raw resume value is logged.
        Log.v("timecost", "tab time=" + (this.mTabOnResumeTime - mTabOnPauseTime));
    }

    private long mAppCreateTime;


    private long mHomeActivityOnResumeTime;

    public long appTime() {
        long appTime = 0;
        // A timestamp of 0 means it was never set, so 0 is returned rather than a meaningless
        // difference; create 5000 and resume 7300 give 2300.
        if (mHomeActivityOnResumeTime > 0 && mAppCreateTime > 0) {
            appTime = mHomeActivityOnResumeTime - mAppCreateTime;
        }
        return appTime;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public TimeConsumingViewModel() {
    }
}
