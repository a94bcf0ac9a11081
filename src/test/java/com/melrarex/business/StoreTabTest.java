/*
 * Walks the app through the store tab, the account's song lists, the collect folders, the player's
 * share and the explore tab's web bridge, and checks what shows on screen and, through the app's
 * own access APIs, what the server then holds. Views are searched across every window root from
 * the last added back to the first, so text in a dialog or sheet is found before text beneath it.
 * Every tap first waits with runUntil until its target shows, then clicks it and idles the main
 * looper. Toasts are matched by latest text or by a rising count, and server state is read with
 * await on ProgramAccess and CollectAccess calls. Each test starts through startAs, which launches
 * to MainActivity and taps iv_submit.
 */
package com.melrarex.business;

import static com.ralnozo.core.StandInBackend.await;
import static com.ralnozo.core.StandInBackend.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.TextView;

import com.melrarex.business.databinding.FragmentAccountBinding;
import com.melrarex.business.module.main.activity.MainActivity;
import com.melrarex.business.module.mine.AccountFragment;
import com.melrarex.business.module.playing.ui.PlayingFragment;
import com.melrarex.business.module.register_login.WebJsFragment;
import com.melrarex.business.module.search.BrandDetailFragment;
import com.melrarex.business.module.search.ExploreGenreFragment;
import com.melrarex.business.module.search.OpenSongListDetailFragment;
import com.ralnozo.core.StandInBackend;
import com.ralnozo.core.bean.program.CollectFolderBean;
import com.ralnozo.core.bean.program.ShowAddProgramBean;
import com.ralnozo.core.net.access.api.AppAccess;
import com.ralnozo.core.net.access.api.CollectAccess;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.utils.UserInfoUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/** The store tab's pages, my song lists, the collect sheet, the player screen's share and the explore tab's web page, from the start. */
@RunWith(RobolectricTestRunner.class)
public class StoreTabTest {

    /**
     * A new host for each test instance, closed in tearDown after every test.
     */
    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        // Started before any launch so that the app and the await calls reach a server.
        StandInBackend.start();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Starts the app with the account stored, and agrees to the first start's agreement. */
    private void startAs(String user, String password) throws Exception {
        // A null user starts the app as a visitor with no account stored.
        if (user != null) {
            StandInBackend.signIn(user, password);
        }
        host.permissionsAllowedBefore().launch();
        assertTrue(host.next() instanceof MainActivity);
        // Taps iv_submit, which the Javadoc names as agreeing to the first start's agreement.
        tap(R.id.iv_submit);
    }

    /** The shown view that matches, in the top window first (dialogs over the activity). */
    private static View shown(Predicate<View> match) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        // Each name is the root of one window: the activity's, or a dialog's or sheet's added over
        // it.
        String[] names = windows.getViewRootNames();
        // Walks from the last root back to the first, so a match in a dialog wins over one in the
        // activity under it.
        for (int i = names.length - 1; i >= 0; i--) {
            View found = AppHost.find(windows.getRootView(names[i]), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View awaitView(String what, Predicate<View> match) {
        // Waits until a match shows, then looks again to return it.
        runUntil(what + " shows", () -> shown(match) != null);
        return shown(match);
    }

    /** A tap on the shown text: the view that takes it is the text or what holds it. */
    private static void tap(String text) {
        View view = awaitView(text, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        // Climbs from the text to the first ancestor that has a click listener, e.g. a list row
        // that holds the tapped name.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private static void tap(int id) {
        click(awaitView("view " + id, v -> v.getId() == id));
    }

    private static void click(View view) {
        // The click's posted work runs when the looper is idled, before the next step reads the
        // screen.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(int id, String text) {
        ((TextView) awaitView("view " + id, v -> v.getId() == id)).setText(text);
    }

    private static void awaitToast(String text) {
        // Compares only the latest toast's text, so an earlier toast with the same text would also
        // satisfy the wait.
        runUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the shown text and gives the toast that answers it. */
    private static String answer(String text) {
        // The count before the tap lets a repeated text, such as a second identical success toast,
        // still count as a new answer.
        int toasts = ShadowToast.shownToastCount();
        tap(text);
        runUntil("the answer to " + text, () -> ShadowToast.shownToastCount() > toasts);
        return ShadowToast.getTextOfLatestToast();
    }

    private <T extends Fragment> T awaitShown(Class<T> type) {
        // Uses the first fragment of the type in host.shownFragments() order.
        runUntil(type.getSimpleName() + " shows", () -> shownFragment(type) != null);
        return shownFragment(type);
    }

    private <T extends Fragment> T shownFragment(Class<T> type) {
        for (Fragment fragment : host.shownFragments().values()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** The names and song counts of the account's own song lists, as the server has them. */
    private static List<String> serverSongLists() {
        List<String> lists = new ArrayList<>();
        // await blocks until the request answers; each entry reads name:count, e.g. "Evening
        // list:0" for a new empty list.
        for (ShowAddProgramBean list : await(ProgramAccess.getAddAllSongList()).getSelf_build_list()) {
            lists.add(list.getProgram_name() + ":" + list.getSong_num());
        }
        return lists;
    }

    @Test
    public void anAccountWithTheGenreTabSeesTheHotGenresAndOpensOne() throws Exception {
        startAs("mart_zhou", "old456");
        // The store tab's sub-tabs show only after the account's pages load, so the test waits for
        // that text.
        runUntil("the store tab's pages", () -> host.screen().contains("| 场景 | 流派 | Urban Mart"));
        tap("流派");
        awaitShown(ExploreGenreFragment.class);
        // Waits for the genre page's list to fill before tapping a genre in it.
        runUntil("the hot genres", () -> host.screen().contains("| 全部流派 | Jazz | Pop"));

        tap("Jazz");
        awaitShown(BrandDetailFragment.class);
        runUntil("the genre's programs", () -> host.screen().contains("| Cafe Mornings"));
    }

    @Test
    public void aSongListIMakeStartsEmptyAndIsRenamedThenDeleted() throws Exception {
        startAs("cafe_lin", "shop123");
        tap("我的");
        // The account page's song-list entry is reached through its data binding and clicked.
        click(((FragmentAccountBinding) DataBindingUtil.getBinding(awaitShown(AccountFragment.class).getView())).mySongList);
        // Kept to check that the list deleted at the end leaves the server as it was.
        List<String> before = serverSongLists();
        tap(R.id.new_songlist);
        type(R.id.edt_folder_name, "Evening list");
        tap(R.id.btn_save);
        awaitToast("创建成功");
        // A newly made list holds no songs, so it shows on the server with count 0.
        assertTrue(serverSongLists().contains("Evening list:0"));

        tap("Evening list");
        awaitShown(OpenSongListDetailFragment.class);
        // iv_share is tapped before update and delete in this test, so that each has shown before
        // it is tapped.
        tap(R.id.iv_share);
        tap(R.id.update);
        // A blank name of one space is refused with a toast, and nothing is sent.
        type(R.id.edt_folder_name, " ");
        tap(R.id.btn_save);
        awaitToast("请输入歌单名称");
        type(R.id.edt_folder_name, "Evening picks");
        tap(R.id.btn_save);
        awaitToast("修改成功");
        assertTrue(serverSongLists().contains("Evening picks:0"));

        tap(R.id.iv_share);
        tap(R.id.delete);
        awaitToast("删除成功");
        // After the delete the account's lists match the snapshot taken before the list was made.
        assertEquals(before, serverSongLists());
    }

    @Test
    public void aShareFromThePlayerScreenIsCountedOnTheServer() throws Exception {
        startAs("cafe_lin", "shop123");
        // The share count is read before the share so the test can expect exactly one more.
        int shares = await(ProgramAccess.getProgramDetail("101")).getShare_num();
        tap("Cafe Mornings");
        tap("Morning Light");
        // Two prompts are answered in turn before the program plays.
        tap("继续播放");
        tap("立即播放");
        PlayingFragment playing = awaitShown(PlayingFragment.class);
        // Waits until the player shows the tapped song's name, so the share is of that song.
        runUntil("the player shows the song", () -> playing.mBinding.programNameTv.getText().toString().startsWith("Morning Light"));
        tap(R.id.ll_share);

        // no WeChat on this phone: the app says so and shares nothing
        tap(R.id.ll_wx);
        // Without WeChat installed the app only shows a toast, and the test goes on to the next
        // share target.
        awaitToast("您还没有安装微信，请先安装微信客户端");
        tap(R.id.ll_sina);
        awaitToast("分享完成");
        // the shared link names the account by its id, not by its log-in token
        List<ShadowLog.LogItem> shared = ShadowLog.getLogsForTag("ShareSDK");
        // The newest ShareSDK log line holds the link that was shared.
        String link = shared.get(shared.size() - 1).msg;
        assertTrue(link, link.contains("&id=10001&") && !link.contains(UserInfoUtil.getUserToken()));
        // The count goes up by a separate request, so the test waits until the server shows
        // exactly one more share.
        runUntil("the share counted", () -> await(ProgramAccess.getProgramDetail("101")).getShare_num() == shares + 1);
    }

    @Test
    public void theCollectSheetsDonePutsTheProgramInTheFoldersChosen() throws Exception {
        startAs("cafe_lin", "shop123");
        // a second folder beside Favourites, which holds Cafe Mornings already
        await(CollectAccess.addCollection("Evening"));
        tap("Cafe Mornings");
        // Waits for the program's detail, identified by its song-count text, before opening the
        // collect sheet.
        awaitView("the program's detail", v -> v instanceof TextView && "3 首单曲".contentEquals(((TextView) v).getText()));
        tap(R.id.fl_collect);
        tap("Evening");
        awaitToast("收藏成功");
        // Counting toasts lets the second success toast be seen even though its text is the same
        // as the first.
        assertEquals("收藏成功", answer("完成"));

        // an own song list goes into a folder too, which lists it; its row opens the list, which plays
        host.back();
        tap("我的");
        click(((FragmentAccountBinding) DataBindingUtil.getBinding(awaitShown(AccountFragment.class).getView())).mySongList);
        tap("Afternoon picks");
        awaitView("the list's detail", v -> v instanceof TextView && "2 首单曲".contentEquals(((TextView) v).getText()));
        tap(R.id.fl_collect);
        // The own song list goes into the same Evening folder through the sheet.
        assertEquals("收藏成功", answer("Evening"));
        assertEquals("收藏成功", answer("完成"));
        host.back();
        // Two backs leave the list's detail and the song-list page.
        host.back();
        tap("我的收藏");
        tap("Evening");
        tap("Afternoon picks");
        // (?s) lets the leading .* span lines, but [^\n]* keeps every later part on the
        // OpenSongListDetailFragment line, so the name, count and both songs must show on that
        // page in that order.
        runUntil("the list's page", () -> host.screen().matches("(?s).*OpenSongListDetailFragment[^\n]*"
                + "\\| Afternoon picks \\|[^\n]*\\| 2 首单曲[^\n]*\\| Harbour Walk[^\n]*\\| City Pop Night.*"));
        tap(R.id.play_btn);
        tap("继续播放");
        tap("立即播放");
        PlayingFragment playing = awaitShown(PlayingFragment.class);
        runUntil("the player plays the list", () -> playing.mBinding.programNameTv.getText().toString().startsWith("Harbour Walk"));

        List<String> folders = new ArrayList<>();
        // Lists each folder as name:program ids, e.g. "Evening:[101, 5001]", and deletes the
        // Evening folder after reading it, so the server loses the folder the test made.
        for (CollectFolderBean folder : await(ProgramAccess.getCollectionMerchant(false))) {
            folders.add(folder.getFavorites_folder_name() + ":" + folder.getProgram_id());
            if (folder.getFavorites_folder_name().equals("Evening")) {
                await(CollectAccess.deleteCollection(folder.getFavorites_folder_id()));
            }
        }
        // The list was built before each deletion, so Evening still appears in it.
        assertEquals(Arrays.asList("Favourites:[101, 103]", "Evening:[101, 5001]"), folders);
    }

    @Test
    public void aPagesHandlerCallReachesItsScreenAndTheAppsAnswerReachesThePage() throws Exception {
        // A visitor start, whose first tab holds the explore web page.
        startAs(null, null);
        WebJsFragment page = awaitShown(WebJsFragment.class);
        // Kept so the test can tell when the page gets a new view.
        View shownFirst = page.getView();
        // The start's feature switches answer once the page shows, as on a slow network: the
        // explore tab builds its pages again and the page's view is made anew, which loads the page.
        AppAccess.getOnOff();
        runUntil("the page loading in its new view", () -> page.getView() != null && page.getView() != shownFirst
                && shadowOf((WebView) page.getView().findViewById(R.id.device_web_view)).getLastLoadedUrl() != null);
        WebView web = page.getView().findViewById(R.id.device_web_view);
        ShadowWebView engine = shadowOf(web);
        // The shadow WebView runs no page, so the test calls the client's onPageFinished itself
        // with the last loaded URL.
        engine.getWebViewClient().onPageFinished(web, engine.getLastLoadedUrl());

        // A handler with a callbackId gets an evaluated script whose escaped data holds
        // canInterrupt set to 1.
        pageSends(engine, "{\"handlerName\":\"getPlayStatus\",\"data\":\"\",\"callbackId\":\"js_cb_1\"}");
        assertTrue(engine.getLastEvaluatedJavascript(), engine.getLastEvaluatedJavascript()
                .contains("{\\\"handlerName\\\":\\\"getPlayStatus\\\",\\\"data\\\":\\\"{\\\\\\\"canInterrupt\\\\\\\":\\\\\\\"1\\\\\\\"}\\\"}"));
        // An unknown handler still gets a response for its callbackId, with empty responseData.
        pageSends(engine, "{\"handlerName\":\"unknown\",\"data\":\"\",\"callbackId\":\"js_cb_2\"}");
        assertTrue(engine.getLastEvaluatedJavascript(), engine.getLastEvaluatedJavascript()
                .contains("{\\\"responseId\\\":\\\"js_cb_2\\\",\\\"responseData\\\":\\\"\\\"}"));

        // This message has no callbackId; its router and id open the brand's detail page.
        pageSends(engine, "{\"handlerName\":\"enterSecondLevelVC\",\"data\":\"{\\\"router\\\":\\\"jump_brand_detail\\\",\\\"id\\\":\\\"201\\\"}\"}");
        awaitShown(BrandDetailFragment.class);
        runUntil("the brand's programs", () -> host.screen().contains("| Bean House | Coffee chain sound."));
    }

    /** The page's script posts a message to the app through the bridge's JavaScript interface, as the WebView does. */
    private static void pageSends(ShadowWebView engine, String message) throws Exception {
        // Looks up the object the app added under JsBridgeNative and calls its send(String) method
        // by reflection.
        Object bridge = engine.getJavascriptInterface("JsBridgeNative");
        Method send = bridge.getClass().getMethod("send", String.class);
        // setAccessible lets the call through even when the interface's class is not public.
        send.setAccessible(true);
        send.invoke(bridge, message);
        // The bridge's work is posted, so the looper is idled before the caller checks the answer.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
