package com.ralnozo.core.base;

import android.databinding.BaseObservable;
import android.os.Parcelable;

/**
 * Base of the data-bound beans and view models: observable for data binding, and Parcelable so a
 * model can travel in a Bundle. Each subclass writes its own state in writeToParcel and supplies
 * its own CREATOR.
 */
public abstract class BaseModel extends BaseObservable implements Parcelable {

    public BaseModel() {
    }
}
