/*
 * Drives MusicService as the app does, through a MediaControllerCompat built on the service's
 * session token, and checks what the session reports back. The registered callback records every
 * session event, its latest extras, each playback state and the program announced with each
 * program change; onEvent hooks let a test run the app's reaction inside that callback.
 * ShadowMediaPlayer is given a media info provider that reports SPOT_MS for registered spot files
 * and songMs for everything else, and a create listener that collects each player, so playing() is
 * the newest one. Time moves only when the helpers idle the main looper in 10 ms steps, with short
 * real sleeps for the player's own thread. download and storePlan put songs, files, download
 * records and plans into the database the way the download layer would, before a test sends its
 * action.
 */
package com.telredor.radio.playerlib;

import static com.ralnozo.core.StandInBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.ralnozo.core.StandInBackend;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.ApiResponse;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.InterruptInfoDB;
import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.bean.music.LocalPlayLogBean;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.bean.music.NewLogBean;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.bean.program.ShowAddProgramBean;
import com.ralnozo.core.bean.program.SongBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.db.DaoManager;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.db.MusicDaoUtil;
import com.ralnozo.core.db.NewLogTaskDaoUtil;
import com.ralnozo.core.db.PlayLogTaskDaoUtil;
import com.ralnozo.core.db.PlanInfoDBDaoUtil;
import com.ralnozo.core.db.ProgramInfoDBDaoUtil;
import com.ralnozo.core.db.SongBelongedDBDaoUtil;
import com.ralnozo.core.gen.DaoSession;
import com.ralnozo.core.net.access.api.CollectAccess;
import com.ralnozo.core.net.access.api.MusicAccess;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.UserInfoUtil;
import com.telredor.radio.playerlib.playback.PlaybackManager;
import com.telredor.radio.playerlib.playback.model.ModelPlay;
import com.telredor.radio.playerlib.utils.MusicPlayerLibConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * The player service driven as the app drives it: custom actions and transport controls through a
 * MediaControllerCompat on the service's session token, against the stand-in backend and the
 * database. MediaPlayer is Robolectric's: every source "plays" for a set time, as the clock runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, shadows = {SessionShadows.ShadowSession.class,
        SessionShadows.ShadowController.class, SessionShadows.ShadowTransportControls.class})
public class MusicServiceTest {

    // Every spot file plays this long, so an interruption with two spots takes 4000 ms of looper
    // time.
    private static final int SPOT_MS = 2000;

    // Returned by StandInBackend.start; its base URL builds song links and its action logs show
    // what the service reported.
    private StandInServer server;
    private ServiceController<MusicService> service;
    private MediaControllerCompat controller;
    /** How long a song (not a voice spot) plays, ms. */
    private int songMs = 60_000;
    // Every player created, in creation order; copy-on-write so the test can iterate while another
    // thread adds players.
    private final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
    /** The files of voice spots, which play for SPOT_MS. */
    private final Set<DataSource> spotSources = new CopyOnWriteArraySet<>();
    // Names of all session events in arrival order, duplicates kept.
    private final List<String> events = new CopyOnWriteArrayList<>();
    // Written only from the callback on the main looper, so a later event of the same name
    // replaces the earlier extras.
    private final Map<String, Bundle> lastEventExtras = new LinkedHashMap<>();
    private final List<Integer> states = new CopyOnWriteArrayList<>();
    /** The program of each event_changed_program, read from the extras when the event came. */
    private final List<String> changedPrograms = new CopyOnWriteArrayList<>();
    /** Run (on the main thread, as the app's callback) when the session sends an event. */
    private final Map<String, Runnable> onEvent = new LinkedHashMap<>();

    // Registered with a main-looper Handler, so its methods run only while the test idles that
    // looper.
    private final MediaControllerCompat.Callback callback = new MediaControllerCompat.Callback() {
        @Override
        public void onSessionEvent(String event, Bundle extras) {
            events.add(event);
            lastEventExtras.put(event, extras);
            if (MusicPlayerLibConstant.EVENT_CHANGED_PROGRAM.equals(event)) {
                // The session extras are read at event time because a later program change
                // replaces them; an empty string keeps one entry per event when no detail is
                // present.
                Bundle sessionExtras = controller.getExtras();
                ProgramDetailBean detail = sessionExtras == null ? null
                        : JsonUtil.fromJson(sessionExtras.getString(MusicPlayerLibConstant.ARGS_PROGRAM_DETAIL), ProgramDetailBean.class);
                changedPrograms.add(detail == null ? "" : detail.getProgram_id());
            }
            // Runs the test's hook synchronously within the event, before the looper runs anything
            // else.
            Runnable action = onEvent.get(event);
            if (action != null) {
                action.run();
            }
        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            states.add(state.getState());
        }
    };

    @Before
    public void setUp() throws Exception {
        server = StandInBackend.start();
        // No one logged in (another test may have left a stale token): programs and links are open.
        UserInfoUtil.clearUserData();
        Constants.isPlayInterrupt = false;
        PlaybackManager.currentBundle = null;
        PlaybackManager.isDelayStop = false;
        PlaybackManager.isDelayNextPlay = false;
        // The database outlives a test here: nothing is downloaded to begin with.
        DaoSession session = DaoManager.getInstance().getDaoSession();
        // Empties every table the service and download read, so each test seeds exactly the rows
        // it needs.
        session.getSongBelongedDBDao().deleteAll();
        session.getMusicDao().deleteAll();
        session.getDownProgramInfoDao().deleteAll();
        session.getProgramInfoDBDao().deleteAll();
        session.getPlanInfoDBDao().deleteAll();
        session.getLocalPlayLogBeanDao().deleteAll();
        session.getNewLogBeanDao().deleteAll();
        // Must be set before the service creates any player; a source counts as a spot only if its
        // DataSource was added to spotSources.
        ShadowMediaPlayer.setMediaInfoProvider(source ->
                new ShadowMediaPlayer.MediaInfo(spotSources.contains(source) ? SPOT_MS : songMs, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // create() runs onCreate, which gives the session its token; the controller below needs
        // that token.
        service = Robolectric.buildService(MusicService.class).create();
        controller = new MediaControllerCompat(BaseApplication.getContext(), service.get().getSessionToken());
        // Events and state changes come through the main looper, which the time helpers idle.
        controller.registerCallback(callback, new Handler(Looper.getMainLooper()));
    }

    @After
    public void tearDown() {
        // Unregistered before destroy, so the session's teardown posts nothing to this test's
        // lists.
        controller.unregisterCallback(callback);
        service.destroy();
        // The create listener is cleared; the media info provider is set again in each setUp.
        ShadowMediaPlayer.setCreateListener(null);
    }

    @Test
    public void aProgramPlaysItsServerSongsAndSkipsToTheNext() {
        Bundle args = new Bundle();
        args.putString(MusicPlayerLibConstant.ARGS_PROGRAM_ID, "101");
        // Playing by program ID makes the service fetch program 101's songs from the backend.
        controller.getTransportControls().sendCustomAction(MusicPlayerLibConstant.ACTION_B_PLAY_PLAYLIST, args);

        waitUntil("the program plays", 10, () -> state() == PlaybackStateCompat.STATE_PLAYING && queueTsids().size() == 3);
        // Compared as sets, so the order the service gives the queue does not matter here; the
        // steps below take their order from the queue itself.
        assertEquals(new HashSet<>(Arrays.asList("t1001", "t1002", "t1003")), new HashSet<>(queueTsids()));
        Bundle extras = controller.getExtras();
        assertEquals("101", extras.getString(MusicPlayerLibConstant.ARGS_PROGRAM_ID));
        assertEquals("PlayList", extras.getString(MusicPlayerLibConstant.ARGS_PLAY_TYPE));
        ProgramDetailBean detail = JsonUtil.fromJson(extras.getString(MusicPlayerLibConstant.ARGS_PROGRAM_DETAIL), ProgramDetailBean.class);
        assertEquals("Cafe Mornings", detail.getProgram_name());
        assertTrue(events.contains(MusicPlayerLibConstant.EVENT_PLAY_PLAYLIST));
        assertTrue(events.contains(MusicPlayerLibConstant.EVENT_CHANGED_PROGRAM));

        // The first queue item plays, from the link the server gave for it, which its song now carries.
        assertEquals("0", controller.getQueueTitle().toString());
        String first = queueTsids().get(0);
        assertEquals(first, mediaId());
        assertEquals(DataSource.toDataSource(songUrl(first)), playing().getDataSource());
        // The song bean in the queue extras now holds the same link the player was given.
        assertEquals(songUrl(first), queueMusic(0).getPath());

        controller.getTransportControls().skipToNext();

        String second = queueTsids().get(1);
        waitUntil("the next song plays", 10, () -> "1".equals(String.valueOf(controller.getQueueTitle()))
                && second.equals(mediaId()) && state() == PlaybackStateCompat.STATE_PLAYING);
        assertEquals(DataSource.toDataSource(songUrl(second)), playing().getDataSource());
        // The first player is ended rather than reused; the next song gets a new player.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertEquals(3, controller.getQueue().size());
        // Leaving the first song wrote its play logs.
        LocalPlayLogBean playLog = PlayLogTaskDaoUtil.getInstance().queryPlayLogLast();
        assertEquals(first, playLog.getTsid());
        assertEquals("101", playLog.getProgram_id());
        NewLogBean newLog = NewLogTaskDaoUtil.getInstance().queryNewLogLast();
        assertEquals(first, newLog.getTsid());
        assertEquals("101", newLog.getProgram_id());
    }

    @Test
    public void aPlanPlaysItsProgramsFromTheDownloadedFiles() throws Exception {
        // With 2 s songs, each song needs about 200 looper steps, each followed by a 2 ms real
        // sleep, well inside the 60 s wait.
        songMs = 2000;
        Map<String, String> files = new LinkedHashMap<>();
        // Both programs are recorded under plan p1 with type Plan; files maps each local path to
        // its TSID in program order.
        files.putAll(download("p1", "101", DownProgramType.Plan.getType()));
        files.putAll(download("p1", "105", DownProgramType.Plan.getType()));
        // Stored after the downloads, with a 00:00-23:59 range, so the plan is in effect at
        // whatever hour the test runs.
        PlanInfoDB plan = storePlan("p1", "101,105");

        Bundle args = new Bundle();
        args.putInt(MusicPlayerLibConstant.ARGS_PROGRAM_TYPE, DownProgramType.Plan.getType());
        // The plan travels as the JSON of its database row.
        args.putString(MusicPlayerLibConstant.ARGS_PLAY_PLANBEAN, JsonUtil.toJson(plan));
        controller.getTransportControls().sendCustomAction(MusicPlayerLibConstant.ACTION_PLAY_PLAN, args);

        waitUntil("the plan plays", 10, () -> state() == PlaybackStateCompat.STATE_PLAYING);
        Bundle extras = controller.getExtras();
        assertEquals("Plan", extras.getString(MusicPlayerLibConstant.ARGS_PLAY_TYPE));
        assertEquals(DownProgramType.Plan.getType(), extras.getInt(MusicPlayerLibConstant.ARGS_PROGRAM_TYPE));
        assertTrue(events.contains(MusicPlayerLibConstant.EVENT_PLAY_PLAN));

        // Every song of both programs plays, each from its downloaded file, one program after
        // the other; the songs run 2 s each.
        waitUntil("all songs of the plan played", 60, () -> playedTsids(files).containsAll(files.values()));
        for (ShadowMediaPlayer player : players) {
            // pathOf gives null for a network link, and files never has a null key, so any player
            // given a URL fails this check.
            assertTrue("played from a file", files.containsKey(pathOf(player.getDataSource(), files)));
        }
        assertTrue(changedPrograms.containsAll(Arrays.asList("101", "105")));
        // Together with the line above, the list holds at least two entries, and the first two
        // must name different programs.
        assertFalse(changedPrograms.get(0).equals(changedPrograms.get(1)));
    }

    @Test
    public void aPlanWhoseDownloadRecordsAreNotInYetWaitsForThem() throws Exception {
        // The plan's songs are stored and its programs are downloaded to the user's own list,
        // but the plan's own download records are not in yet.
        for (String program : new String[]{"101", "105"}) {
            download("p1", program, DownProgramType.Plan.getType());
            // Removes only the plan's download record; the songs, their rows and files stay.
            DownProgramInfoDaoUtil.getInstance().deleteDownProgramInfo("p1", program, DownProgramType.Plan.getType());
            // The same programs are also recorded as the user's own downloads, so the data exists
            // under another owner.
            download(UserInfoUtil.getMID(), program, DownProgramType.UserDown.getType());
        }
        PlanInfoDB plan = storePlan("p1", "101,105");

        Bundle args = new Bundle();
        args.putInt(MusicPlayerLibConstant.ARGS_PROGRAM_TYPE, DownProgramType.Plan.getType());
        args.putString(MusicPlayerLibConstant.ARGS_PLAY_PLANBEAN, JsonUtil.toJson(plan));
        controller.getTransportControls().sendCustomAction(MusicPlayerLibConstant.ACTION_PLAY_PLAN, args);

        // Instead of playing, the service announces that it waits, naming the start-wait type and
        // the plan's ID.
        waitUntil("the plan waits for its downloads", 10, () -> events.contains(MusicPlayerLibConstant.EVENT_PLAY_WAIT));
        Bundle wait = lastEventExtras.get(MusicPlayerLibConstant.EVENT_PLAY_WAIT);
        assertEquals(ModelPlay.Companion.getTYPE_START_WAIT(), wait.getInt(MusicPlayerLibConstant.ARGS_PLAY_WAIT_TYPE));
        assertEquals("p1", wait.getString(MusicPlayerLibConstant.ARGS_MAIN_ID));
        assertTrue(events.contains(MusicPlayerLibConstant.EVENT_PLAY_PLAN));
        // No player was ever created while waiting.
        assertTrue(players.isEmpty());
    }

    @Test
    public void aListOfProgramsWithNoSongsStopsAndSaysThereIsNothingToPlay() {
        // Two self-built lists, made empty, are all the scene holds.
        StandInBackend.signIn("tea_wu", "tea789");
        await(CollectAccess.addProgram("Empty one", "0", null, ""));
        await(CollectAccess.addProgram("Empty two", "0", null, ""));
        List<ShowAddProgramBean> lists = await(ProgramAccess.getAddAllSongList()).getSelf_build_list();
        ArrayList<String> ids = new ArrayList<>();
        // Takes the last two self-built lists, expecting the two just added to be at the end of
        // the list the backend returns.
        for (ShowAddProgramBean list : lists.subList(lists.size() - 2, lists.size())) {
            ids.add(String.valueOf(list.getProgram_id()));
        }

        Bundle args = new Bundle();
        args.putString(MusicPlayerLibConstant.ARGS_B_SCENE_ID, "s1");
        args.putStringArrayList(MusicPlayerLibConstant.ARGS_B_PROGRAM_ID_LIST, ids);
        controller.getTransportControls().sendCustomAction(MusicPlayerLibConstant.ACTION_B_PLAY_SEARCH_SCENE, args);

        // The toast text is matched exactly as the service shows it.
        waitUntil("the player says there is nothing to play", 10, () -> ShadowToast.showedToast("此歌单中无可播放内容"));
        // The failure also reaches the backend as an action log entry.
        waitUntil("the failure is logged", 10, () -> server.actionLogs().toString().contains("尝试播放试听场景，播放列表为空"));
        // After another second of looper time, still only one toast was shown: the failure is not
        // repeated.
        advance(1000);
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(players.isEmpty());
    }

    @Test
    public void anInterruptPausesTheMusicAndItResumesWhenTheInterruptEnds() throws Exception {
        // Only the two spot songs are stored, under main ID "-1" with type Interrupt; no program
        // detail is fetched for them.
        Map<String, String> spots = download("-1", "i1", DownProgramType.Interrupt.getType(), "spot01", "spot02");
        for (String path : spots.keySet()) {
            // Registering the spot files makes the media info provider give them SPOT_MS.
            spotSources.add(DataSource.toDataSource(path));
        }

        Bundle args = new Bundle();
        args.putString(MusicPlayerLibConstant.ARGS_PROGRAM_ID, "102");
        controller.getTransportControls().sendCustomAction(MusicPlayerLibConstant.ACTION_B_PLAY_PLAYLIST, args);
        waitUntil("the program plays", 10, () -> state() == PlaybackStateCompat.STATE_PLAYING && queueTsids().size() == 2);
        String song = mediaId();
        ShadowMediaPlayer songPlayer = playing();
        // 1500 ms of looper time is 150 steps; the song's raw position must have moved at least
        // that far.
        advance(1500);
        int before = songPlayer.getCurrentPositionRaw();
        assertTrue(before >= 1500);

        // As the app does when the interrupt ends: clear the flag, pause, and resume.
        onEvent.put(MusicPlayerLibConstant.EVENT_CLOSE_INTERRUPT, () -> {
            Constants.isPlayInterrupt = false;
            controller.getTransportControls().pause();
            controller.getTransportControls().sendCustomAction(MusicPlayerLibConstant.ACTION_RESUME_PLAY, null);
        });
        // Built by hand with spot type "time", so only its ID, program, type and name come from
        // here; the spots themselves come from the stored rows.
        InterruptInfoDB interrupt = new InterruptInfoDB();
        interrupt.setPlan_id("i1");
        interrupt.setProgram("901");
        interrupt.setType("1");
        interrupt.setSpot_type("time");
        PlanBean planBean = new PlanBean();
        planBean.setId("i1");
        planBean.setName("Happy hour spots");
        interrupt.setPlan_json(JsonUtil.toJson(planBean));
        Bundle interruptArgs = new Bundle();
        interruptArgs.putString(MusicPlayerLibConstant.ARGS_INTERRUPT_BEAN, JsonUtil.toJson(interrupt));
        // Only states reported after the interrupt action are checked below.
        int statesBefore = states.size();
        controller.getTransportControls().sendCustomAction(MusicPlayerLibConstant.ACTION_PLAY_INTERRUPT, interruptArgs);

        waitUntil("the first spot plays", 10, () -> events.contains(MusicPlayerLibConstant.EVENT_INTERRUPT_PLAY)
                && state() == PlaybackStateCompat.STATE_PLAYING && playing() != songPlayer);
        assertTrue(states.subList(statesBefore, states.size()).contains(PlaybackStateCompat.STATE_PAUSED));
        // The song's player is ended, not kept paused, so resuming needs a new player.
        assertEquals(ShadowMediaPlayer.State.END, songPlayer.getState());
        // The first spot in download order plays first.
        assertEquals(DataSource.toDataSource(spots.keySet().iterator().next()), playing().getDataSource());
        Bundle shown = lastEventExtras.get(MusicPlayerLibConstant.EVENT_INTERRUPT_PLAY);
        assertEquals("i1", shown.getString(MusicPlayerLibConstant.ARGS_INTERRUPT_ID));
        assertEquals("Happy hour spots", shown.getString(MusicPlayerLibConstant.ARGS_INTERRUPT_NAME));
        // The spot's title comes from its song record fetched from the backend.
        assertEquals("Happy hour starts now", shown.getString(MusicPlayerLibConstant.ARGS_MUSIC_NAME));
        assertTrue(Constants.isPlayInterrupt);

        // Both spots play (2 s each), then the song goes on where it was.
        waitUntil("the song resumes", 20, () -> events.contains(MusicPlayerLibConstant.EVENT_CLOSE_INTERRUPT)
                && state() == PlaybackStateCompat.STATE_PLAYING
                && DataSource.toDataSource(songUrl(song)).equals(playing().getDataSource()));
        // Exact list equality: both spots played, in download order, each once.
        assertEquals(new ArrayList<>(spots.values()), playedTsids(spots));
        assertEquals("i1", lastEventExtras.get(MusicPlayerLibConstant.EVENT_CLOSE_INTERRUPT).getString(MusicPlayerLibConstant.ARGS_INTERRUPT_ID));
        assertFalse(Constants.isPlayInterrupt);
        assertEquals(song, mediaId());
        ShadowMediaPlayer resumed = playing();
        // Without letting time run: the position comes from the seek to where the song was.
        settle("the song is where it was", () -> resumed.getCurrentPositionRaw() >= before);
        assertTrue(resumed.getState() == ShadowMediaPlayer.State.STARTED);
    }

    // --- the session as the app sees it

    private int state() {
        // STATE_NONE stands in for a session that has not yet reported any state.
        PlaybackStateCompat state = controller.getPlaybackState();
        return state == null ? PlaybackStateCompat.STATE_NONE : state.getState();
    }

    private String mediaId() {
        MediaMetadataCompat metadata = controller.getMetadata();
        // Null until the session publishes metadata.
        return metadata == null ? null : metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
    }

    private List<String> queueTsids() {
        // Empty when the session has no queue yet, so size checks in waitUntil don't throw.
        List<String> tsids = new ArrayList<>();
        List<MediaSessionCompat.QueueItem> queue = controller.getQueue();
        if (queue != null) {
            for (MediaSessionCompat.QueueItem item : queue) {
                tsids.add(item.getDescription().getMediaId());
            }
        }
        return tsids;
    }

    private Music queueMusic(int index) {
        // The song bean is JSON under ARGS_SONG_BEAN in the queue item's description extras.
        return JsonUtil.fromJson(controller.getQueue().get(index).getDescription().getExtras()
                .getString(MusicPlayerLibConstant.ARGS_SONG_BEAN), Music.class);
    }

    /** The player last made, the one playing. */
    private ShadowMediaPlayer playing() {
        // Throws IndexOutOfBoundsException while no player exists, so conditions check the playing
        // state first.
        return players.get(players.size() - 1);
    }

    private String songUrl(String tsid) {
        // E.g. "t1001" gives the server's base URL followed by audio/t1001.wav, the link the
        // backend hands out for that song.
        return server.baseUrl() + "audio/" + tsid + ".wav";
    }

    /** The TSIDs of the files (path to TSID) the players were given, in order, once each. */
    private List<String> playedTsids(Map<String, String> files) {
        // Example: players on files A, A, B give [TSID of A, TSID of B]; players on links add
        // nothing.
        List<String> played = new ArrayList<>();
        for (ShadowMediaPlayer player : players) {
            String path = pathOf(player.getDataSource(), files);
            if (path != null && !played.contains(files.get(path))) {
                played.add(files.get(path));
            }
        }
        return played;
    }

    private static String pathOf(DataSource source, Map<String, String> files) {
        // Linear search by DataSource equality; null when the source is none of the files.
        for (String path : files.keySet()) {
            if (DataSource.toDataSource(path).equals(source)) {
                return path;
            }
        }
        return null;
    }

    // --- time

    /** Lets time run on: the main looper's clock, which the players and the player thread go by. */
    private void advance(long ms) {
        // Steps of 10 ms, rounded up: 1005 ms runs 101 steps, 1010 ms in all.
        for (long done = 0; done < ms; done += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // The real sleep gives the player's thread time to act on what the looper ran.
            pause();
        }
    }

    /** Lets time run on, 10 ms at a time, until the condition holds; fails after seconds of real time. */
    private void waitUntil(String what, int seconds, BooleanSupplier condition) {
        // The limit is real time, not looper time, so a slow machine gets fewer steps before
        // failing.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                StringBuilder sources = new StringBuilder();
                for (ShadowMediaPlayer player : players) {
                    // The failure message lists each player's source hash and state, with all
                    // events and states seen so far.
                    sources.append(player.getDataSource().hashCode()).append('/').append(player.getState()).append(' ');
                }
                fail("timed out: " + what + "; events " + new LinkedHashSet<>(events) + ", states " + states + ", players " + sources + ", media id " + mediaId());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            pause();
        }
        // Runs what is due at the final moment without moving the clock further.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits, with the clock standing still, until the condition holds; fails after 5 s of real time. */
    private void settle(String what, BooleanSupplier condition) {
        // Fixed 5 s real-time limit; the looper's clock never moves here.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                fail("timed out: " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            pause();
        }
    }

    private static void pause() {
        try {
            Thread.sleep(2);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of swallowing it.
            Thread.currentThread().interrupt();
        }
    }

    // --- the database as the download layer leaves it

    /**
     * Stores the program (or, for an interrupt, the given spots) as downloaded for mainId and
     * type: program detail, download record, songs and their files fetched from the server.
     * Returns file path to TSID, in the program's order.
     */
    private Map<String, String> download(String mainId, String programId, int type, String... spotTsids) throws Exception {
        List<String> tsids = new ArrayList<>(Arrays.asList(spotTsids));
        // With no spot TSIDs, the program detail is fetched and its download record marked
        // completed, and its songs give the TSIDs; with spot TSIDs, only those songs are stored.
        if (tsids.isEmpty()) {
            ProgramDetailBean detail = await(ProgramAccess.getProgramDetail(programId));
            ProgramInfoDBDaoUtil.getInstance().insertProgramInfoDb(detail);
            DownProgramInfo info = DownProgramInfoDaoUtil.getInstance().insertUserDownProgram(mainId, detail, type);
            info.setDownState("completed");
            DownProgramInfoDaoUtil.getInstance().updateItem(info);
            for (SongBean song : detail.getList()) {
                tsids.add(song.getTsid());
            }
        }
        Map<String, String> files = new LinkedHashMap<>();
        for (String tsid : tsids) {
            // Each song's record is fetched from the backend for its link; the row and the file
            // both follow from it.
            ApiResponse<Music> answer = await(MusicAccess.getUrl(tsid));
            Music music = answer.getData();
            assertNotNull(music);
            MusicDaoUtil.getInstance().insertMusic(music);
            SongBelongedDBDaoUtil.getInstance().insertOrReplace(music, mainId, programId, type, "completed");
            // Read back to learn the local path chosen for this song, where the file is then
            // written.
            SongBelongedDB row = SongBelongedDBDaoUtil.getInstance().queryMusicByMajorID(mainId, programId, tsid, type);
            File file = new File(row.getDownload_path());
            file.getParentFile().mkdirs();
            try (InputStream in = new URL(music.getPath()).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                // Copies until read returns -1; it can't return 0 here because the buffer is never
                // empty.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
            // LinkedHashMap keeps insertion order, so callers can rely on the first key being the
            // first song or spot.
            files.put(file.getPath(), tsid);
        }
        return files;
    }

    private static PlanInfoDB storePlan(String id, String programs) {
        PlanBean.TimeRange range = new PlanBean.TimeRange();
        // Empty dates and weeks, with a 00:00-23:59 time range, leave the plan in effect at any
        // hour of any day.
        range.setStart_date("");
        range.setEnd_date("");
        range.setWeek("");
        range.setStart_time("00:00");
        range.setEnd_time("23:59");
        PlanBean plan = new PlanBean();
        plan.setId(id);
        plan.setName("Opening hours");
        plan.setProgram(programs);
        plan.setUpdate_time("2024-05-01 08:00:00");
        plan.setType("1");
        plan.setTimerange(range);
        // Stored with the current time as its second argument, then read back so the caller gets
        // the database row.
        PlanInfoDBDaoUtil.getInstance().insertPlan(plan, System.currentTimeMillis());
        return PlanInfoDBDaoUtil.getInstance().queryItemByPlanId(id);
    }
}
