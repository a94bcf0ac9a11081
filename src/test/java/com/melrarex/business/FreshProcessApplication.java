package com.melrarex.business;

import com.melrarex.business.application.LavaApplication;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * LavaApplication as the tests' application. Robolectric creates the application anew for every test
 * inside one JVM, while on a device each start is a new process: the default EventBus that the
 * previous test's application installed is dropped first, as a new process would not have it.
 */
public class FreshProcessApplication extends LavaApplication {

    @Override
    public void onCreate() {
        try {
            Field field = EventBus.class.getDeclaredField("defaultInstance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
