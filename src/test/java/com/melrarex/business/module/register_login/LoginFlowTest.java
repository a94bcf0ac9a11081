/*
 * Drives LoginActivity's fragments directly, without the splash screen, by typing into views of
 * the top fragment and clicking them, against the server that StandInBackend.start() returns.
 * setUp first grants the phone-state and storage permissions, then builds a fresh LoginActivity
 * and idles it; a test that finishes one opens a new one with open(). Codes sent to a phone are
 * read back with server.lastCaptcha, and each outcome is checked through toasts, the top fragment,
 * the next started activity, isFinishing, and UserInfoUtil's stored user.
 */
package com.melrarex.business.module.register_login;

import static com.ralnozo.core.StandInBackend.await;
import static com.ralnozo.core.StandInBackend.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrarex.business.R;
import com.melrarex.business.module.main.activity.MainActivity;
import com.melrarex.business.view.PasswordEditText;
import com.ralnozo.core.StandInBackend;
import com.ralnozo.core.common.EnumSendCaptchaAction;
import com.ralnozo.core.common.EnumSendCaptchaSource;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.utils.UserInfoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Logging in, registering, the industry pick and the password reset, driven through the login screen's views. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    /**
     * Returned by start() in setUp; gives the codes sent and the server's action log.
     */
    private StandInServer server;
    /**
     * Replaced by a new screen where a test logs out or needs its own controller.
     */
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StandInBackend.start();
        // the permissions the splash screen asks for, which the login button checks
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Opened after the permissions are granted, because the login button checks them.
        activity = open();
    }

    private static LoginActivity open() {
        // setup() takes the activity through create, start and resume; the idle then runs the work
        // it posted.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private View view(int id) {
        // Views are always looked up in the current top fragment, so the same ids reach whichever
        // page shows.
        return ((Fragment) activity.getTopFragment()).getView().findViewById(id);
    }

    private void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    private void click(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the TextViews under view that show, each after a bar. */
    private static String shownTexts(View view) {
        StringBuilder out = new StringBuilder();
        // Hidden and empty TextViews add nothing; a shown text adds a bar and its text, e.g.
        // "|Retail".
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append('|').append(((TextView) view).getText());
        }
        // Children are visited in order, depth first, so the texts come out in layout order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(shownTexts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private void awaitToast(String text) {
        // Checks only the latest toast's text, until it matches.
        runUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aNewAccountLogsInByCodePicksAnIndustryAndTheMainScreenOpens() {
        // A number no other test here uses, so the codes read for it are this test's own.
        String mobile = "13912340801";
        // registered on the register page, whose code the app asks for
        click(R.id.tv_to_register);
        type(R.id.edt_login_phone, mobile);
        click(R.id.btn_verify_code);
        // The code is sent asynchronously, so the test waits until the server holds one for this
        // number.
        runUntil("register code", () -> server.lastCaptcha(mobile) != null);
        type(R.id.edt_register_code, server.lastCaptcha(mobile));
        click(R.id.btn_register);
        runUntil("industry page", () -> activity.getTopFragment() instanceof IndustrySelectFragment);
        // the page asks for the industry and names each on its circle
        runUntil("industries", () -> view(R.id.fl_one) != null && view(R.id.fl_one).isShown());
        // The page's texts, in layout order, must match exactly: title, prompt, one circle per
        // industry and the logout button.
        assertEquals("|选择行业|请选择您的店铺所在的行业|Food and drink|Retail|退出登录", shownTexts(((Fragment) activity.getTopFragment()).getView()));

        // logged out there, the login screen opens in its place without the account
        click(R.id.logout);
        // Logging out starts a new LoginActivity and finishes this one.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The stored user is cleared on logout.
        assertNull(UserInfoUtil.getUser());

        // the account still has no industry: the next login by code leads to the pick again
        activity = open();
        // Switches the page to its code login, where the phone and code ids below live.
        click(R.id.tv_login_status);
        type(R.id.edt_login_phone, mobile);
        click(R.id.btn_verify_code);
        // The verify button stops being clickable once its countdown starts, which shows that the
        // code was sent.
        runUntil("code sent, countdown", () -> !view(R.id.btn_verify_code).isClickable());
        type(R.id.edt_login_code, server.lastCaptcha(mobile));
        click(R.id.btn_login_pwd_code);
        runUntil("industry page", () -> activity.getTopFragment() instanceof IndustrySelectFragment);

        runUntil("industries", () -> view(R.id.fl_one) != null && view(R.id.fl_one).isShown());
        click(R.id.fl_one);
        RecyclerView children = (RecyclerView) view(R.id.rv_child_list);
        // The chosen industry lists its two sub-industries; the second is picked.
        runUntil("sub-industries", () -> children.getChildCount() == 2);
        assertEquals("Hotpot", ((TextView) children.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        children.getChildAt(1).performClick();
        // The pick is confirmed in the dialog it opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // peekNextStartedActivity leaves the intent in place for the assertion below, which takes
        // it.
        runUntil("main screen", () -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The stored user now carries the industry "1102".
        assertEquals("1102", UserInfoUtil.getUser().getIndustry());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStaysOnTheLoginScreen() {
        type(R.id.edt_login_uname, "cafe_lin");
        type(R.id.edt_login_pwd, "shop124");
        // The server refuses the wrong password, and its message shows as a toast.
        click(R.id.btn_login_pwd_code);
        awaitToast("用户名或密码错误");

        // The screen stays on the log-in page, starts nothing and is not finishing.
        assertTrue(activity.getTopFragment() instanceof LoginFragment);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anEmptyOrMalformedPhoneIsRefusedBeforeAnyRequest() {
        click(R.id.tv_login_status);
        // An empty phone is refused with the phone_num_error toast before any request.
        click(R.id.btn_verify_code);
        assertEquals(activity.getString(R.string.phone_num_error), ShadowToast.getTextOfLatestToast());

        // eleven digits, as the server takes, but no mobile prefix
        String malformed = "12000000000";
        type(R.id.edt_login_phone, malformed);
        click(R.id.btn_verify_code);
        assertEquals(activity.getString(R.string.phone_num_error), ShadowToast.getTextOfLatestToast());
        // The code login refuses the same number with its own message.
        type(R.id.edt_login_code, "123456");
        click(R.id.btn_login_pwd_code);
        assertEquals("请输入您的正确手机号", ShadowToast.getTextOfLatestToast());

        // No code was recorded for the number, so no request reached the server.
        assertNull(server.lastCaptcha(malformed));
        // No other screen was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aPasswordResetWithACodeLetsTheNewPasswordLogIn() {
        String mobile = "13912340802";
        // an account without a password, as a first login by code leaves it
        await(UserAccess.sendCaptchaValid(mobile, EnumSendCaptchaAction.MOBILE_QUICK_LOGIN.getType(),
                EnumSendCaptchaSource.ANDROID_PHONE.getSource()));
        // A first login by code through the API leaves this account without a password.
        await(UserAccess.merchantMobileCaptchaLogin(mobile, server.lastCaptcha(mobile)));

        click(R.id.tv_forget_pwd);
        assertTrue(activity.getTopFragment() instanceof FindPwdOneFragment);
        type(R.id.edt_login_phone, mobile);
        click(R.id.btn_verify_code);
        // Waits for the sent-code toast before reading the code from the server.
        awaitToast("验证码已发送");
        type(R.id.edt_register_code, server.lastCaptcha(mobile));
        type(R.id.edt_pwd, "newpass8");
        ((PasswordEditText) view(R.id.pwd_edt)).getEdt_email_pwd().setText("newpass8");
        // The new password is typed in both fields before the reset is sent.
        click(R.id.btn_next);
        awaitToast("密码重置成功");

        // After the reset the log-in page returns, where the new password is tried.
        runUntil("login page", () -> activity.getTopFragment() instanceof LoginFragment);
        type(R.id.edt_login_uname, mobile);
        type(R.id.edt_login_pwd, "newpass8");
        click(R.id.btn_login_pwd_code);
        // logged in: an account without an industry goes on to the industry pick
        runUntil("industry page", () -> activity.getTopFragment() instanceof IndustrySelectFragment);
        // The stored user is the account that was reset.
        assertEquals(mobile, UserInfoUtil.getUser().getMobile());
    }

    @Test
    public void leavingTheLoginScreenBeforeAnUnknownAccountIsAnsweredLeavesTheAppRunning() {
        // The controller is kept so the test can drive the screen's pause, stop and destroy
        // itself.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        type(R.id.edt_login_uname, "no_such_shop");
        type(R.id.edt_login_pwd, "shop123");
        // Only the action logs after this point are looked at.
        int logsBefore = server.actionLogs().size();
        // Clicked without idling, so the server's answer is not handled before the screen is
        // destroyed.
        view(R.id.btn_login_pwd_code).performClick();
        // the user leaves, and the screen closes, before the server's "not registered" is handled
        screen.pause().stop().destroy();

        // the answer is handled (the app reports the failed request), and the app is still up
        runUntil("the answer handled", () -> server.actionLogs().stream().skip(logsBefore).anyMatch(
                log -> log.get("url").getAsString().equals("/web/Security/merchantSignIn")));
        // The wait above ends once a merchantSignIn request shows in the new logs; the app's
        // process must not have been killed by the answer arriving after the screen closed.
        assertFalse("the app crashed", ShadowProcess.wasKilled(Process.myPid()));
    }
}
