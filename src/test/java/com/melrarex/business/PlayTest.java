/*
 * Drives the app's screens through AppHost to start playback, then checks the outcome through the
 * MediaControllerCompat bound to the current activity: playback state, the playing media id, the
 * session extras and the queue. setUp runs in a fixed order: it starts the backend, clears local
 * music, gives every shadow media player a 180 000 ms duration and records each player made, then
 * signs in, launches and waits for the controller. Every helper and test depends on that order.
 * The navigation helpers open a program, answer the mobile-data and play-now dialogs, and wait for
 * rows. The reading helpers turn controller state and views into strings for assertions.
 */
package com.melrarex.business;

import static com.ralnozo.core.StandInBackend.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrarex.business.module.main.activity.MainActivity;
import com.melrarex.business.module.mine.AccountFragment;
import com.melrarex.business.module.mine.BrandsFragmentV4;
import com.melrarex.business.module.mine.CollectDetailFragment;
import com.melrarex.business.module.mine.CollectFragment;
import com.melrarex.business.module.mine.SetFragment;
import com.melrarex.business.module.mine.SetSwitchPlayFragment;
import com.melrarex.business.module.playing.ui.PlayingFragment;
import com.melrarex.business.module.search.BusinessSongListFragment;
import com.melrarex.business.module.search.OpenSongListDetailFragment;
import com.ralnozo.core.StandInBackend;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.download.CleanModelImp;
import com.ralnozo.core.utils.JsonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Playing from the screens, with a stored account (cafe_lin), against the stand-in backend: the
 * player is MainActivity's connection to MusicService; every song "plays" for a minute.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    /**
     * One host per test instance. It launches, taps, answers dialogs and renders the screen as
     * text, and tearDown closes it.
     */
    private final AppHost host = new AppHost();
    /** The media players the app made, in order. */
    private final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();

    /**
     * The create listener is set before the launch so that the players list holds every player
     * MusicService makes. Sign-in comes before the launch so the app starts with the stored
     * account.
     */
    @Before
    public void setUp() throws Exception {
        StandInBackend.start();
        // Nothing is downloaded: every program plays online.
        CleanModelImp.getInstance().cleanTableAndLocalMusic();
        // A song plays three minutes of the looper's clock, which runs fast while a test waits.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180_000, 0));
        // aPausedSongPlaysOnWhereItWas relies on the last element being the player in use.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        StandInBackend.signIn("cafe_lin", "shop123");
        // Fails at once if the first activity after the launch is not MainActivity.
        host.permissionsAllowedBefore().launch();
        assertTrue(host.next() instanceof MainActivity);
        // controller() is null until the activity gets its media controller, and every reading
        // helper dereferences it, so no test may start before this wait ends.
        runUntil("the player connects", () -> controller() != null);
    }

    @After
    public void tearDown() {
        host.close();
        // The create listener is static on ShadowMediaPlayer, so leaving it set would keep feeding
        // this instance's list during later tests.
        ShadowMediaPlayer.setCreateListener(null);
    }

    // --- the player as the app sees it

    private MediaControllerCompat controller() {
        // Follows host.current(), so after a move to another activity this returns that activity's
        // controller, which may be null.
        return MediaControllerCompat.getMediaController(host.current());
    }

    private int state() {
        PlaybackStateCompat state = controller().getPlaybackState();
        // A missing state counts as STATE_NONE, so checks such as state() != STATE_PLAYING hold
        // before the service publishes anything.
        return state == null ? PlaybackStateCompat.STATE_NONE : state.getState();
    }

    private String playingSong() {
        MediaMetadataCompat metadata = controller().getMetadata();
        // Null unless the session is playing and has metadata, so runUntil(... playingSong() !=
        // null) waits for real playback. The value is a song id such as "t1001".
        return state() != PlaybackStateCompat.STATE_PLAYING || metadata == null ? null
                : metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
    }

    private String extra(String key) {
        // Null when the session has no extras yet, so equals checks against a literal simply fail
        // instead of throwing.
        return controller().getExtras() == null ? null : controller().getExtras().getString(key);
    }

    /**
     * Media ids in queue order. Tests that do not care about order compare sorted(queue()).
     */
    private List<String> queue() {
        List<String> tsids = new ArrayList<>();
        for (MediaSessionCompat.QueueItem item : controller().getQueue()) {
            tsids.add(item.getDescription().getMediaId());
        }
        return tsids;
    }

    // --- the way there

    /** The song list of the shop tab's program at index (the first: Cafe Mornings, t1001 to t1003), opened. */
    private OpenSongListDetailFragment openSongList(int index) {
        // The grid fills after the backend answers, so the wait requires more than index rows
        // before one is tapped; index 1 needs at least two rows.
        RecyclerView grid = host.shown(BusinessSongListFragment.class).getView().findViewById(R.id.recyclerview);
        runUntil("the programs", () -> grid.getChildCount() > index);
        host.tap(grid.getChildAt(index).findViewById(R.id.cv_layout));
        OpenSongListDetailFragment detail = host.shown(OpenSongListDetailFragment.class);
        // Waiting for the adapter data makes "play all" and row taps act on the loaded song list.
        runUntil("the songs", () -> detail.songListAdapter.getData().size() > 0);
        return detail;
    }

    /** Taps "play all", goes on over mobile data and plays at once. */
    private PlayingFragment playAll(OpenSongListDetailFragment detail) {
        // The dialogs are answered in the order the app asks: first go on over mobile data, then
        // play now. Callers that expect only the first dialog answer it themselves.
        host.tap(detail.layoutSonglistDetailContentBinding.playBtn);
        host.answer("继续播放");
        host.answer("立即播放");
        PlayingFragment playing = host.shown(PlayingFragment.class);
        runUntil("a song plays", () -> playingSong() != null);
        return playing;
    }

    private RecyclerView playList(PlayingFragment playing) {
        // Waiting until the row count equals the queue size lets callers pair getChildAt(i) with
        // queue().get(i).
        host.tap(playing.getView().findViewById(R.id.song_list));
        RecyclerView list = playing.getView().findViewById(R.id.list);
        runUntil("the play list", () -> list.getChildCount() == queue().size());
        return list;
    }

    // --- the jobs

    @Test
    public void aSongListPlaysAllItsSongsAndATappedSongAndThePlayerShowsIt() {
        OpenSongListDetailFragment detail = openSongList(0);
        PlayingFragment playing = playAll(detail);
        assertEquals("101", extra("args_program_id"));
        // Sorted because only the set of songs is checked, not the order in which the service
        // queued them.
        assertEquals(Arrays.asList("t1001", "t1002", "t1003"), sorted(queue()));
        assertTrue(host.screen(), host.screen().contains("| Cafe Mornings"));
        assertTrue(host.screen(), host.screen().contains("| " + title(playingSong())));

        // Back on the list, a song that does not play yet.
        host.tap(playing.mBinding.closeIb);
        // Picks a song that is not playing: if t1001 plays, t1002 is tapped; otherwise t1001 is.
        String tapped = playingSong().equals("t1001") ? "t1002" : "t1001";
        // The row position comes from the id's fifth character on: "t1002".substring(4) is "2", so
        // row 2; "t1001" gives row 1.
        int row = Integer.parseInt(tapped.substring(4));
        RecyclerView songs = detail.mBinding.recyclerview;
        songs.scrollToPosition(row);
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the list is
        // scrolled and the holder awaited before use.
        runUntil("the row shows", () -> songs.findViewHolderForAdapterPosition(row) != null);
        View item = songs.findViewHolderForAdapterPosition(row).itemView;
        // Confirms the row shows the expected title before it is tapped, so the tap plays the
        // intended song.
        assertEquals(title(tapped), ((TextView) item.findViewById(R.id.song_name)).getText().toString());
        host.tap(item.findViewById(R.id.layout));
        host.answer("继续播放");

        runUntil("the tapped song plays", () -> tapped.equals(playingSong()));
        // The queue title carries the current song's index, as
        // thePlayersListShowsEachSongAndTheOneThatPlays also reads it; "0" means the tapped song
        // heads the new queue.
        assertEquals("0", controller().getQueueTitle().toString());
        host.shown(PlayingFragment.class);
        runUntil("the player shows it", () -> host.screen().contains("| " + title(tapped)));
    }

    @Test
    public void aCollectFolderAndItsPlayAllPlayTheFoldersPrograms() {
        host.tap(host.shown(BrandsFragmentV4.class).getView().findViewById(R.id.collect));
        RecyclerView folders = host.shown(CollectFragment.class).getView().findViewById(R.id.rv_list);
        runUntil("the folders", () -> folders.getChildCount() > 0);
        // texts() prefixes each TextView with '|', so "|Favourites" matches a whole label start.
        assertTrue(texts(folders), texts(folders).contains("|Favourites"));
        host.tap(folders.getChildAt(0).findViewById(R.id.action_play_iv));
        host.answer("继续播放");
        host.answer("立即播放");
        runUntil("the folder plays", () -> playingSong() != null);
        assertEquals("Collect", extra("args_play_type"));
        assertEquals("1", extra("args_b_collect_id"));
        // The folder's program ids travel as a string list in the extras, compared sorted.
        assertEquals(Arrays.asList("101", "103"), sorted(controller().getExtras().getStringArrayList("args_b_program_id_list")));
        assertTrue(Arrays.asList("101", "103").contains(program()));

        host.tap(folders.getChildAt(0));
        CollectDetailFragment detail = host.shown(CollectDetailFragment.class);
        // Adapter data arrives before its rows are laid out, so both the data and the child count
        // are awaited before rows are read.
        runUntil("the folder's programs", () -> detail.mCollectDetailAdapter.getData().size() == 2);
        RecyclerView programs = detail.getView().findViewById(R.id.rv_list);
        runUntil("their rows", () -> programs.getChildCount() == 2);
        assertTrue(texts(programs.getChildAt(0)), texts(programs.getChildAt(0)).startsWith("|Cafe Mornings|"));
        assertTrue(texts(programs.getChildAt(1)), texts(programs.getChildAt(1)).startsWith("|Boutique Beats|"));
        // Play all starts the folder anew while it plays (play now, as chosen on the first start).
        int before = players.size();
        host.tap(detail.getView().findViewById(R.id.play_all_layout));
        host.answer("继续播放");
        runUntil("the folder plays anew", () -> players.size() > before && playingSong() != null && program() != null);
        assertEquals("Collect", extra("args_play_type"));
        assertEquals(Arrays.asList("101", "103"), sorted(controller().getExtras().getStringArrayList("args_b_program_id_list")));
        assertTrue(Arrays.asList("101", "103").contains(program()));
    }

    @Test
    public void aPausedSongPlaysOnWhereItWas() throws Exception {
        PlayingFragment playing = playAll(openSongList(0));
        String song = playingSong();
        host.tap(playing.mBinding.actionPlayerIb);
        runUntil("paused", () -> state() == PlaybackStateCompat.STATE_PAUSED);
        // The last player created is the one the service is using.
        ShadowMediaPlayer player = players.get(players.size() - 1);
        int position = player.getCurrentPositionRaw();
        // The button takes one tap a second.
        host.settle();
        assertEquals(position, player.getCurrentPositionRaw());

        host.tap(playing.mBinding.actionPlayerIb);
        runUntil("plays again", () -> song.equals(playingSong()));
        // The same player object plays again, with no new one created, so playback resumes where
        // it was instead of restarting.
        assertEquals(player, players.get(players.size() - 1));
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }

    @Test
    public void thePlayersListShowsEachSongAndTheOneThatPlays() {
        PlayingFragment playing = playAll(openSongList(0));
        RecyclerView list = playList(playing);
        List<String> queue = queue();
        // The queue title is the current index as a decimal string.
        int current = Integer.parseInt(controller().getQueueTitle().toString());
        for (int i = 0; i < queue.size(); i++) {
            View row = list.getChildAt(i);
            assertTrue(texts(row), texts(row).contains(title(queue.get(i))));
            // Only the current row's time_tv is selected; every other row must be unselected.
            assertEquals(i == current, row.findViewById(R.id.time_tv).isSelected());
        }
    }

    @Test
    public void deletingThePlayingLastSongPlaysTheFirstAndTheListClears() {
        PlayingFragment playing = playAll(openSongList(0));
        RecyclerView list = playList(playing);
        List<String> queue = queue();
        // Row 2 is the third and last of the three songs.
        host.tap(list.getChildAt(2).findViewById(R.id.cv_layout));
        runUntil("the last song plays", () -> queue.get(2).equals(playingSong()));

        host.tap(list.getChildAt(2).findViewById(R.id.delete));
        host.answer("确定");
        // Deleting the playing last song wraps around to the first song.
        runUntil("the first song plays", () -> queue.get(0).equals(playingSong()));
        // The queue keeps its first two songs in their former order.
        assertEquals(queue.subList(0, 2), queue());
        assertEquals("0", controller().getQueueTitle().toString());

        host.tap(playing.getView().findViewById(R.id.clear));
        host.answer("确定");
        runUntil("the list is empty", () -> controller().getQueue().isEmpty() && state() != PlaybackStateCompat.STATE_PLAYING);
        // After clearing, the program id extra is an empty string rather than absent.
        assertEquals("", extra("args_program_id"));
    }

    @Test
    public void playAfterThisSongStartsTheSecondListWhenTheSongEnds() {
        // Account tab, settings, playback: "play after this song".
        host.tap(((ViewGroup) host.current().findViewById(R.id.bottom_bar)).getChildAt(2));
        // The tap goes to iv_go's parent, the whole row, rather than the arrow itself.
        host.tap((View) host.shown(AccountFragment.class).getView().findViewById(R.id.iv_go).getParent());
        host.tap(host.shown(SetFragment.class).getView().findViewById(R.id.fl_play_set));
        host.tap(host.shown(SetSwitchPlayFragment.class).getView().findViewById(R.id.fl_switch_play_next));
        // Two backs leave settings and the account page, returning to the main screen before the
        // shop tab is chosen.
        host.back();
        host.back();
        host.tap(((ViewGroup) host.current().findViewById(R.id.bottom_bar)).getChildAt(1));

        // The first list plays at once: nothing plays yet.
        host.tap(openSongList(0).layoutSonglistDetailContentBinding.playBtn);
        // Only the mobile-data dialog appears, because nothing plays yet.
        host.answer("继续播放");
        host.tap(host.shown(PlayingFragment.class).mBinding.closeIb);
        runUntil("the first list plays", () -> playingSong() != null);
        String song = playingSong();
        host.back();
        OpenSongListDetailFragment second = openSongList(1);
        // The second program's id, read from the fragment, is what the player must switch to.
        String next = second.program_id;
        host.tap(second.layoutSonglistDetailContentBinding.playBtn);
        host.answer("继续播放");
        host.tap(host.shown(PlayingFragment.class).mBinding.closeIb);
        // With "play after this song" on, the second list waits and the first song keeps playing.
        assertEquals(song, playingSong());
        assertEquals("101", extra("args_program_id"));

        // Each song lasts 180 000 ms of the looper's clock, so the second program takes over once
        // the current song ends.
        runUntil("the second list plays", () -> next.equals(extra("args_program_id")) && playingSong() != null);
    }

    // --- reading

    private String program() {
        // Parses the program-detail JSON extra into ProgramDetailBean. The result is null when the
        // extra is absent.
        String detail = extra("args_program_detail");
        return detail == null ? null : JsonUtil.fromJson(detail, ProgramDetailBean.class).getProgram_id();
    }

    private static String title(String tsid) {
        // Maps the three test songs to their titles. Any other id is returned unchanged, so a
        // failing contains check shows the id.
        switch (tsid) {
            case "t1001": return "Morning Light";
            case "t1002": return "Slow Coffee";
            case "t1003": return "Harbour Walk";
            default: return tsid;
        }
    }

    private static List<String> sorted(List<String> items) {
        // Sorts a copy in natural order, leaving the argument untouched: [t1003, t1001, t1002]
        // gives [t1001, t1002, t1003].
        List<String> copy = new ArrayList<>(items);
        copy.sort(null);
        return copy;
    }

    private static String texts(View view) {
        // Depth-first, in child order, each TextView adds '|' and its text, and other views add
        // nothing. A row holding "Cafe Mornings" then "3" gives "|Cafe Mornings|3".
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append('|').append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
