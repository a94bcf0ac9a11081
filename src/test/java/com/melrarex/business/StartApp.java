package com.melrarex.business;

import com.melrarex.business.module.main.activity.MainActivity;
import com.ralnozo.core.StandInBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would, against the stand-in backend, and prints the screens it reaches:
 * README's 'Start the app' (mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false).
 * Its name keeps it out of surefire's default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("[app] stand-in backend at " + StandInBackend.start().baseUrl() + " (host setting NetWrokHost)");
        AppHost host = new AppHost();
        host.launch();
        if (host.asked != null) {
            System.out.println("[app] permissions asked and allowed: " + String.join(", ", host.asked));
        }
        System.out.println("[app] " + host.screen());
        while (!(host.current() instanceof MainActivity)) {
            host.next();
            host.settle();
            System.out.println("[app] " + host.screen());
        }
        host.close();
    }
}
