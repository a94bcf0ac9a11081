package com.ralnozo.core.application;

import android.app.Application;
import android.content.Context;

/**
 * Base of the app's Application. Keeps the application context so that code without a Context of
 * its own (utils, adapters, popups) can reach resources and services through getContext(). The
 * field is public too because Kotlin callers read it as a property (LavaApplication.context).
 */
public class BaseApplication extends Application {

    public static Context context;

    /**
     * The context is kept as soon as the base context is attached, before onCreate, so content
     * providers and early initialisers already see it.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        context = this;
    }

    /**
     * Returns the application context; null only before the application has been attached.
     */
    public static Context getContext() {
        return context;
    }
}
