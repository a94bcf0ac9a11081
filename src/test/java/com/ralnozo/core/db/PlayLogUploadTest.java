/*
 * Runs NewPlayLogUtil upload rounds against the StandInBackend server and checks what stays in the
 * PlayLogTaskDaoUtil table and in the PlayLogSpUtils batch store. Each round ends when an
 * UploadPlayLogActionOkMsg arrives on EventBus: setUp registers the test, uploadRound arms a fresh
 * one-count latch and starts the round, and onUploaded releases the latch. setUp also empties the
 * log table and the batch keys, because both outlive each test's application. A rejected token or
 * an unreachable host must leave the rows at state "2" under one shared batch key. A round that
 * gets through clears both stores, and the server then lists three play records.
 */
package com.ralnozo.core.db;

import static com.ralnozo.core.StandInBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ralnozo.core.StandInBackend;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.RecordBean;
import com.ralnozo.core.bean.msg.UploadPlayLogActionOkMsg;
import com.ralnozo.core.bean.music.LocalPlayLogBean;
import com.ralnozo.core.bean.music.NewLogBean;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.net.factory.ApiFactory;
import com.ralnozo.core.utils.DongDongSpUtils;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.PlayLogSpUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Play logs uploaded by NewPlayLogUtil, kept for the next round when an upload fails. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PlayLogUploadTest {

    /**
     * Volatile because the event may be posted from a thread other than the one waiting in
     * uploadRound. A new latch for each round keeps one round's message from releasing the next
     * round.
     */
    private volatile CountDownLatch roundDone;

    @Subscribe
    public void onUploaded(UploadPlayLogActionOkMsg msg) {
        roundDone.countDown();
    }

    @Before
    public void setUp() throws Exception {
        StandInBackend.start();
        // The database session outlives each test's application: start from an empty log table.
        PlayLogTaskDaoUtil.getInstance().cleanTable();
        // Each key is a batch id, so clearing every key keeps batches left by earlier tests out of
        // this test's rounds.
        for (String batch : PlayLogSpUtils.getInstance().getAll().keySet()) {
            PlayLogSpUtils.getInstance().clearItem(batch);
        }
        // Registering is what lets onUploaded see the round's message. tearDown unregisters so
        // that an old test instance does not keep receiving messages during later tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private void uploadRound() throws InterruptedException {
        // The latch is armed before the round starts, so a message posted during uploadPlayLogList
        // itself is still counted.
        roundDone = new CountDownLatch(1);
        NewPlayLogUtil.INSTANCE.uploadPlayLogList();
        // await returns false after 20 s with no message, and that fails the test.
        assertTrue("no UploadPlayLogActionOkMsg", roundDone.await(20, TimeUnit.SECONDS));
    }

    private static void insertLog(String tsid, String mid) {
        LocalPlayLogBean log = new LocalPlayLogBean();
        log.setTsid(tsid);
        log.setProgram_id("101");
        log.setMid(mid);
        log.setSource("2");
        log.setAction("0");
        log.setIsonline("1");
        log.setSong_duration(180);
        log.setReal_duration(180);
        // The creation time is in seconds, not milliseconds.
        log.setCreate_time(System.currentTimeMillis() / 1000);
        // The rows start at state "1". After a failed round, assertKeptForNextRound expects "2".
        log.setUpload_state("1");
        PlayLogTaskDaoUtil.getInstance().insertPlayLog(log);
    }

    /** The rows are still there, sent once under one batch number that waits for the next round. */
    private static void assertKeptForNextRound() {
        List<LocalPlayLogBean> rows = PlayLogTaskDaoUtil.getInstance().queryAllPlayLogList();
        // The three rows inserted by the test must all survive the failed round.
        assertEquals(3, rows.size());
        for (LocalPlayLogBean row : rows) {
            assertEquals("2", row.getUpload_state());
            assertNotNull(row.getMd5());
            // Every row carries the same md5, so one round sends all three under one batch.
            assertEquals(rows.get(0).getMd5(), row.getMd5());
        }
        // That shared md5 is the key left in PlayLogSpUtils for the next round.
        assertTrue(PlayLogSpUtils.getInstance().getAll().containsKey(rows.get(0).getMd5()));
    }

    @Test
    public void logsGoUpOnceTheServerTakesThemAndStayWhileItFails() throws Exception {
        LoginUserBean user = StandInBackend.signIn("cafe_lin", "shop123");
        insertLog("t1001", user.getMid());
        insertLog("t1002", user.getMid());
        insertLog("t1003", user.getMid());

        // The server answers an error (the token has expired).
        LoginUserBean expired = JsonUtil.fromJson(JsonUtil.toJson(user), LoginUserBean.class);
        // The JSON round trip makes a separate copy, so changing its token leaves the real user
        // intact for the later rounds.
        expired.setToken("expired-token");
        UserInfoUtil.setUser(expired);
        uploadRound();
        assertKeptForNextRound();

        // The server can't be reached.
        UserInfoUtil.setUser(user);
        // The host points at a local address where no server is expected. updateOldApiService
        // makes the API service use the new host.
        DongDongSpUtils.getInstance().putString("NetWrokHost", "http://127.0.0.1:9/");
        ApiFactory.getInstance().updateOldApiService();
        uploadRound();
        assertKeptForNextRound();

        // The next round gets through: the rows are marked uploaded and then dropped.
        StandInBackend.start();
        uploadRound();
        assertTrue(PlayLogTaskDaoUtil.getInstance().queryAllPlayLogList().isEmpty());
        assertTrue(PlayLogSpUtils.getInstance().getAll().isEmpty());

        Calendar today = Calendar.getInstance();
        // Calendar months count from 0, hence the +1. The query is for today, the day the logs
        // were created.
        ArrayList<RecordBean> records = await(ProgramAccess.getMerchantPlayLog(String.valueOf(today.get(Calendar.YEAR)),
                String.valueOf(today.get(Calendar.MONTH) + 1), String.valueOf(today.get(Calendar.DAY_OF_MONTH)), 1, 20, ""));
        // Three records, one per log: the two failed rounds recorded nothing on the server.
        assertEquals(3, records.size());
    }

    @Test
    public void aRoundWithALeftoverBatchWhoseLogsAreGoneStillFinishes() throws Exception {
        StandInBackend.signIn("cafe_lin", "shop123");
        // A batch key stored as uploadDate stores it, whose rows were dropped before the key was
        // cleared (e.g. the app stopped between the two steps of a successful upload).
        PlayLogSpUtils.getInstance().setString("5f2b9c0e8d7a6b4c3e1f0a9b8c7d6e5f", "");
        uploadRound();
    }

    @Test
    public void newStyleLogsGoUpAndAreDroppedOnceUploaded() {
        LoginUserBean user = StandInBackend.signIn("cafe_lin", "shop123");
        for (String tsid : new String[]{"t1001", "t1002"}) {
            NewLogBean log = new NewLogBean();
            log.setTsid(tsid);
            log.setMid(user.getMid());
            log.setAction(NewLogBean.ACTION_NEXT_SONG);
            log.setCreate_time(System.currentTimeMillis() / 1000);
            log.setUpload_state(NewLogBean.state_upload_normal);
            NewLogTaskDaoUtil.getInstance().insertNewLog(log);
        }
        // No event marks the end of this round, so the test polls until the table is empty.
        // runUntil runs the main looper between checks and gives up after 30 s.
        NewLogUtil.INSTANCE.getNewLogList(true);
        StandInBackend.runUntil("new logs uploaded", () -> NewLogTaskDaoUtil.getInstance().queryNewLogListCount() == 0);
    }
}
