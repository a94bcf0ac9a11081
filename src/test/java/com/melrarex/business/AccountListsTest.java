package com.melrarex.business;

import static com.ralnozo.core.StandInBackend.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrarex.business.module.main.activity.MainActivity;
import com.melrarex.business.module.mine.VoiceCallWaitingFragment;
import com.melrarex.business.module.register_login.LoginActivity;
import com.melrarex.business.module.splash.AdActivity;
import com.melrarex.business.module.playing.PlayingUtil;
import com.melrarex.business.module.playing.ui.PlayingFragment;
import com.ralnozo.core.StandInBackend;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.db.InterruptDBDaoUtil;
import com.ralnozo.core.net.access.RetrofitCompose;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.net.factory.ApiFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

import server.StandInServer;

/**
 * The shop's header, voice inserts and play history, and the account's messages, follows, shop name,
 * cover and log-out, each reached from the start through the shop and account tabs as a user goes.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountListsTest {

    private AppHost host = new AppHost();
    private LoginUserBean seeded;

    @Before
    public void setUp() throws Exception {
        StandInBackend.start();
        seeded = StandInBackend.signIn("cafe_lin", "shop123");
        // every song plays a minute
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        start();
    }

    /** The account's edits are undone, so that other tests meet it as seeded. */
    @After
    public void tearDown() {
        host.close();
        Map<String, String> fields = new HashMap<>();
        fields.put("sname", seeded.getSname());
        fields.put("picsrc", seeded.getPicsrc());
        StandInBackend.await(ApiFactory.getInstance().getUserApiService().editAccountInfo(fields).compose(RetrofitCompose.baseApi(String.class)));
    }

    private void start() throws Exception {
        host.permissionsAllowedBefore().launch();
        assertTrue(host.next() instanceof MainActivity);
    }

    /** The page on top: the shop tab's main screen or the page it opened last. */
    private View top() {
        return host.top().getView();
    }

    private void tap(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapTab(int index) {
        tap(((ViewGroup) host.current().findViewById(R.id.bottom_bar)).getChildAt(index));
    }

    private void awaitScreen(String text) {
        try {
            runUntil("the screen shows " + text, () -> host.screen().contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", it shows " + host.screen());
        }
    }

    private void awaitToast(String text) {
        runUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(int resId) {
        return BaseApplication.getContext().getString(resId);
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void theShopHeaderNamesItsEntriesAndTheVoiceInsertsAreListedAndSynced() {
        // each entry of the shop header: an icon over what it opens
        awaitScreen("| 定时播放 | 品牌 | 我的收藏 | 语音插播 | 我的关注 | 下载管理 | 播放记录 | 设备信息 |");
        ViewGroup entries = host.current().findViewById(R.id.ll_quick_enter);
        for (int i = 0; i < entries.getChildCount(); i++) {
            assertNotNull(AppHost.find(entries.getChildAt(i), v -> v instanceof ImageView && ((ImageView) v).getDrawable() != null));
            // each label whole and apart, within its eighth of the 360 dp width: a CJK glyph is one em wide
            TextView label = (TextView) AppHost.find(entries.getChildAt(i), v -> v instanceof TextView);
            assertTrue(label.getText() + " fits", label.getTextSize() * label.length() <= entries.getChildAt(i).getWidth() - label.getTotalPaddingLeft() - label.getTotalPaddingRight());
        }
        // and 同步 within its button: with the CJK font's line spacing a line is 1.5 em high
        TextView sync = host.current().findViewById(R.id.syn);
        assertTrue("同步 fits", sync.getTextSize() * 3 / 2 <= sync.getHeight() - sync.getPaddingTop() - sync.getPaddingBottom());

        tap(host.current().findViewById(R.id.bw_voice_call_waiting));
        awaitScreen("| Happy hour spots | 每天 | 17:00-19:00  每3首插播一次");

        tap(top().findViewById(R.id.ll_syn));
        awaitToast("刷新完成");
        assertTrue(host.screen().contains("| Happy hour spots"));
        assertNotNull(InterruptDBDaoUtil.getInstance().queryItemByPlanId("i1"));
    }

    @Test
    public void leavingTheVoicePageBeforeItsListArrivesKeepsTheShopTabUp() throws Exception {
        awaitScreen("| 语音插播 |");
        // the page asks for its list as it opens, and the user goes back before the answer comes
        StandInServer server = StandInBackend.start();
        server.holdAnswers(true);
        try {
            assertTrue(host.current().findViewById(R.id.bw_voice_call_waiting).performClick());
            Fragment page = host.top();
            assertTrue(page instanceof VoiceCallWaitingFragment);
            host.current().onBackPressed();
            runUntil("the voice page closes", () -> page.getActivity() == null);
        } finally {
            server.holdAnswers(false);
        }
        host.settle();
        assertFalse("the app crashed", ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(host.current() instanceof MainActivity && !host.current().isFinishing());
        awaitScreen("| 语音插播 |");
    }

    @Test
    public void playHistoryShowsWhatPlayedTodayAndNothingTheDaysBefore() {
        // a program of the shop tab, played in full
        RecyclerView programs = host.current().findViewById(R.id.recyclerview);
        runUntil("the shop's programs", () -> programs.getChildCount() > 0);
        tap(programs.getChildAt(0).findViewById(R.id.cv_layout));
        awaitScreen("播放全部");
        tap(top().findViewById(R.id.play_btn));
        // the user goes on in each dialog that asks (mobile network, play now) until the player shows
        runUntil("the player shows", () -> {
            View ok = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok);
            if (ok != null && ok.isShown()) {
                ok.performClick();
            }
            return host.top() instanceof PlayingFragment;
        });
        String song = PlayingUtil.getCurrentMusic(host.current()).getName();
        // the song plays to its end, the next one starts
        runUntil("the next song plays", () -> !song.equals(PlayingUtil.getCurrentMusic(host.current()).getName()));
        host.current().onBackPressed();
        host.current().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        tap(host.current().findViewById(R.id.history));
        awaitScreen("| " + song + " |");

        View previousDay = ((ViewGroup) top().findViewById(R.id.time_tv).getParent()).getChildAt(0);
        tap(previousDay);
        awaitScreen(text(R.string.no_recode_data_str));
        assertFalse(host.screen().contains(song));
        tap(previousDay);
        shadowOf(Looper.getMainLooper()).idle();
        awaitScreen(text(R.string.no_recode_data_str));
    }

    private static String day(long seconds) {
        return DateTimeFormatter.ofPattern("MM月dd日").format(Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()));
    }

    private RecyclerView openMessages() {
        tap((View) host.current().findViewById(R.id.tv_msg).getParent());
        awaitScreen("| Welcome | Your shop music account is ready. | " + day(1714521600));
        return top().findViewById(R.id.rv_list);
    }

    @Test
    public void messagesShowTheirTitlesContentTimesAndUnreadMarksAndOpenOnATap() throws Exception {
        tapTab(2);
        RecyclerView messages = openMessages();
        assertTrue(host.screen().contains("| New programs | Two new programs were added to your industry. |"));
        assertEquals(View.VISIBLE, messages.getChildAt(0).findViewById(R.id.iv_msg_new).getVisibility());

        // the second message opens, and from then on its row and the server have it read
        tap(messages.getChildAt(1));
        awaitScreen("| 消息详情 | New programs | Music editors | " + day(1717200000));
        assertTrue(host.screen().contains("| Two new programs were added to your industry."));
        tap(top().findViewById(R.id.iv_PlayBack));
        runUntil("its row read", () -> messages.getChildAt(1).findViewById(R.id.iv_msg_new).getVisibility() == View.GONE);
        assertEquals(1, StandInBackend.await(UserAccess.getIsNewMessage()).getNumber());
        tap(top().findViewById(R.id.iv_PlayBack));
        RecyclerView again = openMessages();
        assertEquals(View.GONE, again.getChildAt(1).findViewById(R.id.iv_msg_new).getVisibility());
        assertEquals(View.VISIBLE, again.getChildAt(0).findViewById(R.id.iv_msg_new).getVisibility());

        // with both read, the next start marks no new message on the account tab
        tap(again.getChildAt(0));
        awaitScreen("| 消息详情 | Welcome");
        assertEquals(0, StandInBackend.await(UserAccess.getIsNewMessage()).getNumber());
        host.close();
        host = new AppHost();
        host.permissionsAllowedBefore().launch();
        // on to the main screen, past the opening ad when its picture is saved by now
        for (Activity next = host.next(); !(next instanceof MainActivity); next = host.next()) {
        }
        tapTab(2);
        awaitScreen("| 消息");
        assertEquals(View.GONE, host.current().findViewById(R.id.iv_msg_new).getVisibility());
    }

    @Test
    public void followsShowTheirNames() {
        tapTab(2);
        tap((View) host.current().findViewById(R.id.tv_my_follow).getParent());
        awaitScreen("| Cafe");
        assertTrue(host.screen().contains("| DJ Lin"));
    }

    @Test
    public void loggingOutAsksTwiceAndOpensTheLoginScreenWhereASubAccountLogsIn() throws Exception {
        tapTab(2);
        tap((View) host.current().findViewById(R.id.iv_go).getParent());
        tap(top().findViewById(R.id.exit_tv));
        // the first dialog tells that the account's data stays, the second asks to go on
        host.answer("确定");
        host.answer("确定");
        assertTrue(host.next() instanceof LoginActivity);

        // a sub-account of cafe_lin, which follows nothing: no new follows are marked
        host.logIn("cafe_lin_s1", "sub123");
        assertTrue(host.next() instanceof MainActivity);
        tapTab(2);
        awaitScreen("| 子账户 | 主账户：cafe_lin");
        host.settle();
        assertEquals(View.GONE, host.current().findViewById(R.id.iv_follow_new).getVisibility());
        // signed in again for tearDown, which puts the account back as seeded
        StandInBackend.signIn("cafe_lin", "shop123");
    }

    private void openAccountInfo() {
        tapTab(2);
        tap(((ViewGroup) host.current().findViewById(R.id.ll_user_info)).getChildAt(2));
        awaitScreen("账户信息");
    }

    @Test
    public void aNewShopNameIsKeptAfterARestart() throws Exception {
        openAccountInfo();
        tap(top().findViewById(R.id.shop_name_set));
        awaitScreen("店铺名称");
        ((TextView) top().findViewById(R.id.edit)).setText("林记咖啡");
        tap(top().findViewById(R.id.submit_tv));
        awaitToast("修改成功");
        awaitScreen("| 林记咖啡");

        host.close();
        host = new AppHost();
        host.permissionsAllowedBefore().launch();
        // the opening ad, whose picture the first start saved, shows before the main screen
        assertTrue(host.next() instanceof AdActivity);
        assertTrue(host.next() instanceof MainActivity);
        awaitScreen("| 林记咖啡 |");
    }

    @Test
    public void aNewCoverIsTakenUploadedAndShown() {
        openAccountInfo();
        tap(top().findViewById(R.id.user_cover_iv));
        host.allowPermissions();
        host.takePhoto();
        awaitToast("头像修改成功");
        ImageView cover = top().findViewById(R.id.user_cover_iv);
        // the picture the server keeps in place of the placeholder
        runUntil("the new cover shows", () -> cover.getDrawable() instanceof BitmapDrawable
                && shadowOf(((BitmapDrawable) cover.getDrawable()).getBitmap()).getCreatedFromResId() != R.drawable.user_p);
    }
}
