package com.melrarex.business;

import static com.ralnozo.core.StandInBackend.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.PlayType;
import com.melrarex.business.module.main.activity.MainActivity;
import com.melrarex.business.module.mine.AccountFragment;
import com.melrarex.business.module.mine.BrandsFragmentV4;
import com.melrarex.business.module.mine.DownFragment;
import com.melrarex.business.module.mine.DowningFragment;
import com.melrarex.business.module.mine.MyActivityFragment;
import com.melrarex.business.module.mine.PlanFragment;
import com.melrarex.business.module.mine.SetFragment;
import com.melrarex.business.module.mine.SetNetworkFragment;
import com.ralnozo.core.StandInBackend;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.db.InterruptDBDaoUtil;
import com.ralnozo.core.db.SongBelongedDBDaoUtil;
import com.ralnozo.core.db.URLCacheDBDaoUtil;
import com.ralnozo.core.download.CleanModelImp;
import com.ralnozo.core.utils.SharedPreferencesUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.StandInServer;

/**
 * A start as tea_wu (no plans of its own until a test gives it one): a plan whose time is now
 * plays by itself and the timing list marks it, its songs download, a voice spot interrupts it,
 * voice spots download after a log-in and after the voice page's sync, the account shows the
 * server's score, and with the traffic alert off a move to mobile data goes on without a prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanPlayTest {

    private static final String MID = "10003";

    private final AppHost host = new AppHost();
    private StandInServer server;
    private final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandInBackend.start();
        server.dropPlans(MID);
        server.holdAudio(false);
        CleanModelImp.getInstance().cleanTableAndLocalMusic();
        // The looper's clock runs fast while a test waits: a song plays ten hours, a voice spot five minutes.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(isSpot(source) ? 300_000 : 36_000_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @After
    public void tearDown() {
        host.close();
        ShadowMediaPlayer.setCreateListener(null);
    }

    private MainActivity start() throws Exception {
        StandInBackend.signIn("tea_wu", "tea789");
        // On an earlier run the user answered the one-time play setting question: play at once.
        SharedPreferencesUtils.getInstance().setInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION, 1);
        SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.KEY_IS_SHOW_SWITCH_PLAY_ACTION, false);
        host.permissionsAllowedBefore().onWifi().launch();
        return (MainActivity) host.next();
    }

    /** Whether the file is a downloaded voice spot of the plan i33, whenever the player opens it. */
    private static boolean isSpot(DataSource source) {
        for (SongBelongedDB spot : SongBelongedDBDaoUtil.getInstance().queryList_MId_PId_Type_status("-1", "i33", DownProgramType.Interrupt.getType(), "completed")) {
            if (DataSource.toDataSource(spot.getDownload_path()).equals(source)) {
                return true;
            }
        }
        return false;
    }

    private MediaControllerCompat controller() {
        return MediaControllerCompat.getMediaController(host.current());
    }

    private boolean playing(PlayType type) {
        MediaControllerCompat controller = controller();
        return controller != null && controller.getPlaybackState() != null && controller.getExtras() != null
                && controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING
                && type.name().equals(controller.getExtras().getString("args_play_type"));
    }

    private void tapTab(int index) {
        host.tap(((ViewGroup) host.current().findViewById(R.id.bottom_bar)).getChildAt(index));
    }

    /** The texts of the row's text views that show. */
    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return "|" + ((TextView) view).getText();
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The rows of the list that shows, a line each. */
    private static String rows(View fragmentView, int list) {
        RecyclerView recycler = fragmentView.findViewById(list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; recycler.isShown() && i < recycler.getChildCount(); i++) {
            out.append(texts(recycler.getChildAt(i))).append('\n');
        }
        return out.toString();
    }

    @Test
    public void aPlanWhoseTimeIsNowPlaysAfterTheSyncAndTheTimingListMarksIt() throws Exception {
        server.planFromNow(MID, "p31", "午间音乐", "101", 60, "", 0);
        start();
        runUntil("the plan plays", () -> playing(PlayType.Plan));
        assertTrue(controller().getMetadata().getDescription().getMediaId().matches("t100[123]"));

        tapTab(1);
        host.tap(host.current().findViewById(R.id.timing));
        assertTrue(host.top() instanceof PlanFragment);
        RecyclerView plans = host.top().getView().findViewById(R.id.rclv_my_plan);
        runUntil("the plan is listed", () -> plans.getChildCount() == 1);
        View row = plans.getChildAt(0);
        String time = ((TextView) row.findViewById(R.id.tv_plan_time)).getText().toString();
        assertTrue(time, time.matches("\\d\\d:\\d\\d-\\d\\d:\\d\\d"));
        assertEquals("|午间音乐|每天|" + time + "|" + host.current().getString(R.string.already_down), texts(row));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_plan_icon).getVisibility());
    }

    @Test
    public void thePlanSongsDownloadAndTheDownloadScreensFollowThem() throws Exception {
        server.planFromNow(MID, "p32", "傍晚音乐", "102", 60, "", 0);
        server.holdAudio(true);
        start();
        runUntil("the plan synced", () -> URLCacheDBDaoUtil.Companion.getInstance().queryUrlCache("/client/User/getPlayPlan_App") != null);
        tapTab(1);
        host.tap(host.current().findViewById(R.id.download));
        Fragment manager = host.top();
        DowningFragment downing = (DowningFragment) manager.getChildFragmentManager().getFragments().get(0);
        runUntil("the plan shows as downloading", () -> rows(downing.getView(), R.id.rclv_plan_downing).startsWith("|傍晚音乐"));
        server.holdAudio(false);

        runUntil("the plan is downloaded", () -> rows(downing.getView(), R.id.rclv_plan_downing).isEmpty());
        host.tap(manager.getView().findViewById(R.id.ll_02));
        DownFragment down = (DownFragment) manager.getChildFragmentManager().getFragments().get(1);
        assertTrue(rows(down.getView(), R.id.rclv_plan_down), rows(down.getView(), R.id.rclv_plan_down).startsWith("|傍晚音乐"));
    }

    @Test
    public void aVoiceSpotWhoseTimeIsNowInterruptsThePlanWhichThenGoesOn() throws Exception {
        server.planFromNow(MID, "p33", "全天音乐", "101", 60, "", 0);
        server.planFromNow(MID, "i33", "整点播报", "901", 60, "time", 1);
        start();
        runUntil("the plan plays", () -> playing(PlayType.Plan));
        runUntil("the spots downloaded", () -> SongBelongedDBDaoUtil.getInstance().queryList_MId_PId_Type_status(
                "-1", "i33", DownProgramType.Interrupt.getType(), "completed").size() == 2);
        runUntil("the plan plays on", () -> playing(PlayType.Plan));

        // The minute ticks and the spot is due: it plays over the plan, whose song stays.
        host.current().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // (the session's event can show the spot's name before its player has the file)
        runUntil("the spot plays", () -> host.screen().contains("| 整点播报 | Happy hour starts now")
                && isSpot(players.get(players.size() - 1).getDataSource()));
        String song = controller().getMetadata().getDescription().getMediaId();
        // Both spots play out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        runUntil("the plan goes on", () -> playing(PlayType.Plan) && !host.screen().contains("整点播报"));
        assertEquals(song, controller().getMetadata().getDescription().getMediaId());
    }

    /** How many plans the voice page lists with both spots downloaded. */
    private static int plansDownloaded(View page) {
        return rows(page, R.id.rclv_my_plan).split("\\|2/2条语音\\|已下载", -1).length - 1;
    }

    /**
     * Waits in real time, long before the half-hourly sync would download them too, until the voice
     * page lists that many plans, each with both spots downloaded.
     */
    private void awaitSpotsDownloaded(View page, int plans) throws InterruptedException {
        for (int i = 0; i < 10 && plansDownloaded(page) < plans; i++) {
            host.settle();
        }
        assertEquals(rows(page, R.id.rclv_my_plan), plans, plansDownloaded(page));
    }

    @Test
    public void theVoiceSpotsDownloadAfterALogInOnTheLogInScreenAndAfterTheVoicePagesSync() throws Exception {
        server.planFromNow(MID, "i34", "整点播报", "901", 60, "time", 1);
        host.permissionsAllowedBefore().onWifi().launch();
        host.next();
        runUntil("the visitor token", () -> UserInfoUtil.visitorUser != null);
        tapTab(1);
        host.logIn("tea_wu", "tea789");
        host.shown(BrandsFragmentV4.class);
        host.tap(host.current().findViewById(R.id.bw_voice_call_waiting));
        View page = host.top().getView();
        awaitSpotsDownloaded(page, 1);

        // the merchant adds a voice-spot plan on the web; the page's sync lists and downloads it
        server.planFromNow(MID, "i35", "午后播报", "901", 60, "count", 3);
        host.tap(page.findViewById(R.id.ll_syn));
        awaitSpotsDownloaded(page, 2);
    }

    @Test
    public void theAccountTabAndMyActivityShowTheScoreTheServerGives() throws Exception {
        start();
        // The account tab reads the score when it shows: it is opened once the start has fetched it.
        runUntil("the score fetched", () -> !SharedPreferencesUtils.getInstance().getString("key_score").isEmpty());
        tapTab(2);
        TextView count = host.current().findViewById(R.id.tv_integral_count);
        runUntil("the score", () -> "86".equals(count.getText().toString()));
        host.tap((View) count.getParent());
        assertTrue(host.top() instanceof MyActivityFragment);
        assertEquals("86", ((TextView) host.top().getView().findViewById(R.id.tv_score_count)).getText().toString());
    }

    @Test
    public void withTheTrafficAlertTurnedOffTheAppPlaysOnWhenTheDeviceMovesToMobileData() throws Exception {
        MainActivity main = start();
        tapTab(2);
        host.tap((View) host.shown(AccountFragment.class).getView().findViewById(R.id.iv_go).getParent());
        host.tap(host.shown(SetFragment.class).getView().findViewById(R.id.fl_network_set));
        CompoundButton alert = host.shown(SetNetworkFragment.class).getView().findViewById(R.id.switch_set_network_traffic_alert);
        // the page sets its switches from the stored settings once it has opened: the alert is on
        runUntil("the alert shows on", alert::isChecked);
        host.tap(alert);
        assertFalse(alert.isChecked());

        // The device leaves Wi-Fi for 4G, and the system says so.
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        runUntil("the app says it plays on mobile data", () -> host.screen().contains("toast: 正在使用移动网络播放"));
        assertFalse(main.isFinishing());
    }
}
