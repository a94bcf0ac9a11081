/*
 * Runs the app from launch to cover opened push notifications, a custom push message, the run-time
 * status upload and the opening ad. Pushes are simulated by broadcasting the push SDK's intents
 * with the app's package as category and the push data as an extra. Outcomes are read from the
 * activity host.next() returns, the non-dialog fragments shown, a WebView's last loaded URL, the
 * media controller, and what StandInServer recorded. setUp only starts the backend; each test
 * chooses whether to sign in first. host is reassigned in the ad test, and tearDown closes
 * whichever host is current.
 */
package com.melrarex.business;

import static com.ralnozo.core.StandInBackend.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melrarex.business.module.main.activity.MainActivity;
import com.melrarex.business.module.main.fragment.MainFragment;
import com.melrarex.business.module.mine.AccountFragment;
import com.melrarex.business.module.register_login.LoginActivity;
import com.melrarex.business.module.register_login.WebJsFragment;
import com.melrarex.business.module.splash.AdActivity;
import com.melrarex.business.module.splash.AdFragment;
import com.ralnozo.core.StandInBackend;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.UserInfoUtil;
import com.telredor.radio.playerlib.utils.MusicPlayerLibConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** Pushes opened from their notification, the run-time status upload and the opening ad, from the start. */
@RunWith(RobolectricTestRunner.class)
public class PushAndAdTest {

    /**
     * Used to send the push broadcasts and to reach the NotificationManager.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Not final, because the opening-ad test replaces it to simulate a second start.
     */
    private AppHost host = new AppHost();
    /**
     * The backend's recorder, read for action logs, run-time uploads and its base URL.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInBackend.start();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** A start with the stored account of cafe_lin, to the main screen. */
    private MainActivity startSignedIn() throws Exception {
        // Signing in before the launch makes the app start with a stored account.
        StandInBackend.signIn("cafe_lin", "shop123");
        host.permissionsAllowedBefore().launch();
        return (MainActivity) host.next();
    }

    /** The user taps a push's notification: the push SDK broadcasts it opened, with the push's extras. */
    private Activity openPush(String extra) throws Exception {
        // The category is the app's package name and the push JSON rides under the SDK's extra
        // key; the returned activity is whichever the host sees next.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", extra));
        return host.next();
    }

    /** The fragments that show on the screen (not in dialogs), each before its children. */
    private List<Fragment> shownFragments() {
        List<Fragment> shown = new ArrayList<>();
        for (Fragment fragment : host.shownFragments().values()) {
            // Dialog fragments are dropped, so dialogs never count as shown screens.
            if (!(fragment instanceof DialogFragment)) {
                shown.add(fragment);
            }
        }
        return shown;
    }

    private List<Class<?>> shownClasses() {
        List<Class<?>> classes = new ArrayList<>();
        for (Fragment fragment : shownFragments()) {
            classes.add(fragment.getClass());
        }
        return classes;
    }

    private String loadedUrl(Fragment page) {
        // Reads the last URL the fragment's device_web_view WebView was asked to load.
        return shadowOf((WebView) page.getView().findViewById(R.id.device_web_view)).getLastLoadedUrl();
    }

    private static void tapDialog(String button) {
        TextView ok = ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok);
        // Checks the latest dialog's confirm button text before clicking, then idles the main
        // looper so the click's posted work runs.
        assertEquals(button, ok.getText().toString());
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<JsonObject> adLogs() {
        List<JsonObject> logs = new ArrayList<>();
        for (JsonObject log : server.actionLogs()) {
            // Keeps only the ad log uploads, in the order the server recorded them.
            if (log.get("path").getAsString().equals("common/Common/uploAdvertisingLog")) {
                logs.add(log);
            }
        }
        return logs;
    }

    @Test
    public void aPushedPageOpensOverTheRunningMainScreenFromItsNotification() throws Exception {
        MainActivity main = startSignedIn();
        String url = server.baseUrl() + "ad/a1.html";

        // A type "5" push carrying a page URL and title. assertSame shows the running main screen
        // takes it, with no new activity.
        assertSame(main, openPush("{\"push_type\":\"5\",\"push_id\":\"\",\"push_h5URL\":\"" + url + "\",\"push_h5Title\":\"春季促销\"}"));
        // the page is added over the shop tab, in the main screen's container, without the tab bar
        List<Fragment> shown = shownFragments();
        // The last fragment in the list is the one on top.
        Fragment page = shown.get(shown.size() - 1);
        assertTrue(page instanceof WebJsFragment);
        assertTrue(page.getParentFragment() instanceof MainFragment);
        assertEquals(url, loadedUrl(page));
        assertTrue(host.screen(), host.screen().contains("| 春季促销"));
        assertEquals(View.GONE, main.findViewById(R.id.ll_bottom_tab).getVisibility());
    }

    @Test
    public void aPushedProgramPlaysFromItsNotification() throws Exception {
        MainActivity main = startSignedIn();
        runUntil("the player connected", () -> MediaControllerCompat.getMediaController(main) != null);
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(main);

        openPush("{\"push_type\":\"1\",\"push_id\":\"101\",\"push_program_string\":\"Cafe Mornings\"}");
        tapDialog("继续播放"); // the device is on mobile data
        tapDialog("立即播放");
        // Playing state alone is not enough; the program id extra must be 101, the pushed program.
        runUntil("the pushed program plays", () -> controller.getPlaybackState() != null
                && controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING
                && controller.getExtras() != null
                && "101".equals(controller.getExtras().getString(MusicPlayerLibConstant.ARGS_PROGRAM_ID)));
        // Program 101 has three songs, t1001 to t1003.
        assertEquals(3, controller.getQueue().size());
    }

    @Test
    public void aVisitorsPushedProgramOpensTheLogInScreen() throws Exception {
        // No sign-in here, so the app runs as a visitor.
        host.launch();
        Activity main = host.next();
        runUntil("the visitor token", () -> UserInfoUtil.visitorUser != null);

        // The push first reaches the main screen, which then opens the log-in screen.
        assertSame(main, openPush("{\"push_type\":\"1\",\"push_id\":\"101\",\"push_program_string\":\"Cafe Mornings\"}"));
        assertTrue(host.next() instanceof LoginActivity);
        // The host's top fragment must be among the fragments shown on the log-in screen.
        assertTrue(host.screen(), host.shownFragments().containsValue(host.top()));

        // logged in there, the main screen is on the shop tab as after a log-in from it
        host.logIn("cafe_lin", "shop123");
        // After logging in, control returns to the same main activity rather than a new one.
        assertSame(main, host.next());
        runUntil("the shop and its programs", () -> host.screen().contains("| Demo operator | 的店铺") && host.screen().contains("| Cafe Mornings"));
        host.tap(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(2));
        assertTrue(host.screen(), host.screen().contains("| cafe_lin"));
    }

    @Test
    public void aCustomMessagesNotificationBringsTheAppUpOnTheTabItWasOn() throws Exception {
        MainActivity main = startSignedIn();
        host.tap(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(2));
        assertTrue(host.screen(), shownClasses().contains(AccountFragment.class));

        // A custom message rather than a notification: the app posts its own notification.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.MESSAGE", "新品上架"));
        // Idling the looper lets the app post that notification before it is read as id 1.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1).contentIntent.send();
        assertSame(main, host.next());
        // settle lets the activity finish coming up before the shown fragments are checked.
        host.settle();
        assertTrue(host.screen(), shownClasses().contains(AccountFragment.class));
    }

    @Test
    public void theRunTimeStatusReachesTheServerTenMinutesAfterTheStart() throws Exception {
        startSignedIn();
        // Earlier uploads are counted so that get(before) below is the first new one.
        int before = server.runTimes().size();

        // Advances the main looper's clock ten minutes so the delayed upload becomes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        runUntil("the run-time status on the server", () -> server.runTimes().size() > before);
        JsonObject status = server.runTimes().get(before);
        assertEquals("10001", status.get("mid").getAsString());
        assertEquals("android", status.get("device_source").getAsString());
        assertEquals("2.5.13", status.get("pc_version").getAsString());
    }

    @Test
    public void theOpeningAdShowsOnTheSecondStartAndATapOpensItsPage() throws Exception {
        startSignedIn();
        String picture = server.baseUrl() + "ad/a1.png";
        // The first start saves the ad picture under its URL's hashCode. Waiting for it makes the
        // second start find the ad ready.
        runUntil("the ad's picture saved", () -> ImageLoader.isSDPicture("" + picture.hashCode()));
        host.close();

        // A fresh host simulates the second start of the app.
        host = new AppHost();
        host.launch();
        Activity ad = host.next();
        assertTrue(ad instanceof AdActivity);
        assertEquals(List.of(AdFragment.class), shownClasses());
        // The skip button shows a countdown starting at 3.
        assertTrue(host.screen(), host.screen().contains("| 跳过 3"));

        ((ViewGroup) shownFragments().get(0).getView()).getChildAt(0).performClick();
        // Idling runs the tap's posted work before the shown fragments are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(WebJsFragment.class), shownClasses());
        assertEquals(server.baseUrl() + "ad/a1.html", loadedUrl(shownFragments().get(0)));
        runUntil("the ad's logs", () -> adLogs().size() >= 2);
        // The last two ad logs must be type "1" then type "2", and the last one must name ad a1.
        assertEquals("1", adLogs().get(adLogs().size() - 2).get("type").getAsString());
        assertEquals("2", adLogs().get(adLogs().size() - 1).get("type").getAsString());
        assertEquals("a1", adLogs().get(adLogs().size() - 1).get("id").getAsString());
    }
}
