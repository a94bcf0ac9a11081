package com.ralnozo.core.base;

import android.databinding.BaseObservable;

/**
 * Base of the plain data beans that may be data-bound (notifyPropertyChanged, @Bindable getters).
 * It declares no fields and no accessors, so the JSON mappers and database entities built on its
 * subclasses see only the subclass's own properties.
 */
public class BaseLavaBean extends BaseObservable {
}
