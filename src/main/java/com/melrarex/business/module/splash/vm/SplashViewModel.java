/*
 * Keeps the Context it was built with for starting screens, and its request method calls
 * checkVersion and then companyInfo in that order; newInstance simply wraps the constructor.
 */
package com.melrarex.business.module.splash.vm;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;

import com.melrarex.business.module.web.WebActivity;
import com.melrarex.business.viewmodel.BaseViewModel;

public class SplashViewModel extends BaseViewModel {
    private Context mContext;

    public SplashViewModel(Context mContext) {
        this.mContext = mContext;
    }

    public void request(){
        checkVersion();
        companyInfo();
    }

    private String os(){
        return null;
    }

    private String app(){
        return null;
    }

    private String channel(){
        return null;
    }

    private String version(){
        return null;
    }

    private void checkVersion(){

    }

    private void companyInfo(){

    }

    /**
     * Builds an explicit intent for WebActivity from the stored context and passes the url under
     * the "extra_url" key before starting it.
     */
    private void goADDetailActivity(String url){
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("extra_url", url);
        mContext.startActivity(intent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static SplashViewModel newInstance(Context context){
        return new SplashViewModel(context);
    }
}
