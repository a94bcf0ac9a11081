/*
 * Drives the app's start through AppHost, from the launch to MainActivity's bottom-bar tabs, and
 * checks which fragments show, what the screen text holds and which user is logged in. JUnit makes
 * a new test instance for each test, so each test gets its own host field, and setUp starts
 * StandInBackend before anything launches. tearDown closes that host after every test, passed or
 * failed. The helpers read the host's shown fragments in order, tap bottom-bar children by index,
 * and type into views of the top page, idling the main looper after taps so posted work runs
 * before the next assertion. The tests vary the start: fresh, with a stored account, offline, and
 * with the process started under an SDK page through a custom Application.
 */
package com.melrarex.business;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.os.Looper;
import android.os.Process;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.melrarex.business.module.main.activity.MainActivity;
import com.melrarex.business.module.main.fragment.MainFragment;
import com.melrarex.business.module.mine.AccountFragment;
import com.melrarex.business.module.mine.BrandsFragmentV4;
import com.melrarex.business.module.register_login.LoginFragment;
import com.melrarex.business.module.register_login.WebJsFragment;
import com.melrarex.business.module.search.BusinessSongListFragment;
import com.melrarex.business.module.search.ExploreFragment;
import com.melrarex.business.view.PasswordEditText;
import com.ralnozo.core.StandInBackend;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.utils.UserInfoUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** The app's start, from the launcher to the main screen's tabs, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * One host per test instance, so no launch state is carried from one test to the next.
     */
    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        // Started before any launch so the app's first requests find a server; the tests that need
        // the server object or its base URL call start() again to get it.
        StandInBackend.start();
    }

    @After
    public void tearDown() {
        // Runs after every test, even a failed one, so each test's host is closed.
        host.close();
    }

    /** The fragments that show on the screen (not in dialogs), each before its children. */
    private List<Class<?>> shownFragments() {
        // The order of host.shownFragments() is kept, because the tests compare whole lists, e.g.
        // [MainFragment, ExploreFragment, WebJsFragment] for a visitor's first tab.
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment fragment : host.shownFragments().values()) {
            // Dialog fragments are left out, so a dialog open over the tabs does not change the
            // compared list.
            if (!(fragment instanceof DialogFragment)) {
                shown.add(fragment.getClass());
            }
        }
        return shown;
    }

    private void tapTab(int index) {
        ((ViewGroup) host.current().findViewById(R.id.bottom_bar)).getChildAt(index).performClick();
        // Idled so that the tab switch and the work it posts finish before the caller reads the
        // shown fragments; index 1 is the shop tab and 2 the account tab in these tests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFreshStartReachesTheTabsAsAVisitorWhoMustLogInForTheShop() throws Exception {
        host.launch();
        // A fresh start has no permissions yet, so the host records exactly START_PERMISSIONS as
        // asked.
        assertArrayEquals(AppHost.START_PERMISSIONS, host.asked);
        assertTrue(host.next() instanceof MainActivity);
        // The visitor account arrives by an asynchronous request, so the test waits for it before
        // reading its name and checking that its token is the token in use.
        StandInBackend.runUntil("the visitor token", () -> UserInfoUtil.visitorUser != null);
        assertTrue(UserInfoUtil.visitorUser.getUname().startsWith("visitor"));
        assertEquals(UserInfoUtil.visitorUser.getToken(), UserInfoUtil.getUserToken());
        // As a visitor the first tab shows the explore page with its web page inside.
        assertEquals(List.of(MainFragment.class, ExploreFragment.class, WebJsFragment.class), shownFragments());
        assertTrue(host.screen(), host.screen().contains("| 发现 | 店铺 | 我的"));

        // the first start's agreement links to its page, on the host in use
        TextView agreement = ShadowDialog.getLatestDialog().findViewById(R.id.agreement_txt);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        // The span's click posts its work, so the looper is idled before the page's WebView is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        String url = shadowOf((WebView) host.shown(WebJsFragment.class).getView().findViewById(R.id.device_web_view)).getLastLoadedUrl();
        // The URL must begin with the running backend's base URL, which shows the agreement link
        // follows the host in use rather than a fixed one.
        assertTrue(url, url.startsWith(StandInBackend.start().baseUrl()) && url.endsWith("/h5/userAgreement"));
        // Closes the agreement page so the bottom bar is on top again.
        host.back();

        tapTab(1);
        // A visitor's shop tab shows only the log-in page, with no main-screen fragments.
        assertEquals(List.of(LoginFragment.class), shownFragments());
        logIn("cafe_lin", "shop123");
        // the bar marks the shop tab, and each tab shows only its own page
        assertEquals(List.of(MainFragment.class, BrandsFragmentV4.class, BusinessSongListFragment.class), shownFragments());
        assertTrue(((ViewGroup) host.current().findViewById(R.id.bottom_bar)).getChildAt(1).isSelected());
        tapTab(2);
        assertEquals(List.of(MainFragment.class, AccountFragment.class), shownFragments());
    }

    @Test
    public void aPasswordResetFromTheShopTabsLogInEndsOnTheMainScreen() throws Exception {
        // The server is kept so the test can read the code sent to the phone.
        StandInServer server = StandInBackend.start();
        host.launch();
        MainActivity main = (MainActivity) host.next();
        StandInBackend.runUntil("the visitor token", () -> UserInfoUtil.visitorUser != null);
        tapTab(1);
        tap(R.id.tv_forget_pwd);
        type(R.id.edt_login_phone, "13800000003");
        tap(R.id.btn_verify_code);
        // The code is sent asynchronously; the test waits until the server has one for this
        // number.
        StandInBackend.runUntil("the code", () -> server.lastCaptcha("13800000003") != null);
        type(R.id.edt_register_code, server.lastCaptcha("13800000003"));
        type(R.id.edt_pwd, "tea789"); // the same password, as the other tests log in with it
        ((PasswordEditText) view(R.id.pwd_edt)).getEdt_email_pwd().setText("tea789");
        tap(R.id.btn_next);
        // The reset is done once its success toast has shown.
        StandInBackend.runUntil("the reset", () -> ShadowToast.showedToast("密码重置成功"));

        logIn("13800000003", "tea789");
        // The same MainActivity stays current and is not finishing, so the log-in after the reset
        // returns to the existing main screen instead of opening a new one.
        assertSame(main, host.current());
        assertFalse(main.isFinishing());
        assertEquals(List.of(MainFragment.class, BrandsFragmentV4.class, BusinessSongListFragment.class), shownFragments());
        // The phone number logs in as the account tea_wu, which the server holds for it.
        assertEquals("tea_wu", UserInfoUtil.getUser().getUname());
    }

    /** A view of the page on top. */
    private View view(int id) {
        // Looks only in the top page's view; an id that is not there gives null, which the callers
        // do not check.
        return host.top().getView().findViewById(id);
    }

    private void tap(int id) {
        host.tap(view(id));
    }

    private void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    /** Logs in on the log-in page that shows; the main screen's tabs show again, the shop tab's list in it. */
    private void logIn(String name, String password) {
        // The check that the shop tab's list shows again follows the log-in, so callers can assert
        // on the tabs at once.
        host.logIn(name, password);
        host.shown(BusinessSongListFragment.class);
    }

    @Test
    public void aStartWithAStoredAccountReachesTheShopTabAsThatAccount() throws Exception {
        // Stores the account before launch so the start finds it.
        StandInBackend.signIn("cafe_lin", "shop123");
        host.permissionsAllowedBefore().launch();
        // With the permissions already allowed, nothing is asked and host.asked stays null.
        assertNull(host.asked);
        assertTrue(host.next() instanceof MainActivity);
        assertEquals(List.of(MainFragment.class, BrandsFragmentV4.class, BusinessSongListFragment.class), shownFragments());
        tapTab(2);
        assertEquals(List.of(MainFragment.class, AccountFragment.class), shownFragments());
        assertFalse(UserInfoUtil.isVisitUser());
        // The account tab shows the logged-in account's name rather than a visitor's.
        assertTrue(host.screen(), host.screen().contains("| cafe_lin"));
    }

    /** The process starts again while a payment SDK's page, which the app declares, tops the app's task. */
    public static class SdkPageOnTop extends FreshProcessApplication {
        @Override
        public void onCreate() {
            // The shadow ActivityManager is set before super.onCreate so that the app's own
            // start-up code already sees one task topped by a class in the app's package and one
            // running process with this pid.
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = new ComponentName(getPackageName(), "com.paysdk.app.PayActivity");
            ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            shadowOf(manager).setTasks(List.of(task));
            shadowOf(manager).setProcesses(List.of(new ActivityManager.RunningAppProcessInfo(getPackageName(), Process.myPid(), null)));
            super.onCreate();
        }
    }

    @Test
    @Config(application = SdkPageOnTop.class)
    public void aStartUnderAnSdkPageOfTheAppKeepsItsProcess() throws Exception {
        // The start under that page must not have killed the app's own process.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        host.permissionsAllowedBefore().launch();
        assertTrue(host.next() instanceof MainActivity);
    }

    @Test
    public void anOfflineStartToastsAndGoesOnToTheTabsAfterTwoSeconds() throws Exception {
        // An offline start shows the no_net_err toast.
        host.permissionsAllowedBefore().offline().launch();
        assertEquals(BaseApplication.getContext().getString(R.string.no_net_err), ShadowToast.getTextOfLatestToast());
        // No activity has started yet: the move to the main screen comes later, after the delay
        // the test name gives.
        assertNull(shadowOf(host.current()).getNextStartedActivity());
        assertTrue(host.next() instanceof MainActivity);
        // The same message is also checked by its literal text.
        assertTrue(ShadowToast.showedToast("当前手机无网络"));
        // Offline, the start still ends on the visitor's first tab.
        assertEquals(List.of(MainFragment.class, ExploreFragment.class, WebJsFragment.class), shownFragments());
    }
}
