package com.melrarex.business;

import com.melrarex.business.application.LavaApplication;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.utils.DongDongSpUtils;
import com.ralnozo.core.utils.SharedPreferencesUtils;
import com.ralnozo.core.utils.UserInfoUtil;
import com.ralnozo.core.utils.UserPreferencesUtils;
import com.squareup.leakcanary.internal.LeakCanaryInternals;
import com.telredor.radio.playerlib.playback.PlaybackManager;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * LavaApplication as the tests' application. Robolectric creates the application anew for every test
 * inside one JVM, while on a device each start is a new process: what the previous test's process
 * kept in static fields is dropped first, as a new process would not have it (the default EventBus,
 * LeakCanary's installed watcher, which refuses a second install, the preference files' singletons
 * bound to the previous application, the user in memory, the visitor-token retry flag and the
 * player's flags for what plays next).
 */
public class FreshProcessApplication extends LavaApplication {

    @Override
    public void onCreate() {
        clear(EventBus.class, "defaultInstance", null);
        clear(DongDongSpUtils.class, "instance", null);
        clear(SharedPreferencesUtils.class, "instance", null);
        clear(UserPreferencesUtils.class, "instance", null);
        clear(UserInfoUtil.class, "loginUser", null);
        clear(UserInfoUtil.class, "loaded", false);
        UserInfoUtil.visitorUser = null;
        LeakCanaryInternals.installedRefWatcher = null;
        Constants.RE_TRY_GET_SERVER_Token = true;
        Constants.isPlayInterrupt = false;
        Constants.later_play_name = null;
        PlaybackManager.currentBundle = null;
        PlaybackManager.isDelayStop = false;
        PlaybackManager.isDelayNextPlay = false;
        super.onCreate();
    }

    private static void clear(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
