package com.melrarex.business.application.bind;

import android.databinding.DataBindingComponent;

/**
 * The binding component every binding is inflated with: LavaApplication sets it as
 * DataBindingUtil's default component.
 */
public class DefaultComponent implements DataBindingComponent {

    private static final DefaultComponent INSTANCE = new DefaultComponent();

    private final AppComponent appComponent = new AppComponent();

    private DefaultComponent() {
    }

    public static DefaultComponent getInstance() {
        return INSTANCE;
    }

    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }
}
