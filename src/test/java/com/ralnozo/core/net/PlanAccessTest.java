/*
 * Checks that PlanAccess pulls an account's play plans and interruptions from StandInBackend,
 * writes them through the DAO utils and picks the plan or interruption due now. Each test starts
 * from a running backend, emptied tables and a signed-in account, and this instance is registered
 * on EventBus so onPlanChanged can record the PlanChangedMsg that a plan fetch posts. The tests
 * recompute what the access layer should choose from the stored rows and the current clock, so the
 * expected plan and interruption depend on the hour the test runs.
 */
package com.ralnozo.core.net;

import static com.ralnozo.core.StandInBackend.await;
import static com.ralnozo.core.StandInBackend.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.ralnozo.core.StandInBackend;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.db.InterruptInfoDB;
import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.constant.type.PlanUpdateType;
import com.ralnozo.core.db.InterruptDBDaoUtil;
import com.ralnozo.core.db.PlanInfoDBDaoUtil;
import com.ralnozo.core.db.URLCacheDBDaoUtil;
import com.ralnozo.core.download.CleanModelImp;
import com.ralnozo.core.message.PlanChangedMsg;
import com.ralnozo.core.net.access.api.PlanAccess;
import com.ralnozo.core.utils.JsonUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.List;

/** Play plans and interruptions synced from the stand-in backend into the database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PlanAccessTest {

    /**
     * Volatile so that a message written on whatever thread EventBus delivers it on is seen by the
     * lambda that runUntil polls; null until the first PlanChangedMsg arrives.
     */
    private volatile PlanChangedMsg planChanged;

    /**
     * Keeps only the latest message; earlier ones are overwritten.
     */
    @Subscribe
    public void onPlanChanged(PlanChangedMsg msg) {
        planChanged = msg;
    }

    @Before
    public void setUp() throws Exception {
        // Started before the sign-in, which is made against this backend.
        StandInBackend.start();
        // The database session outlives each test's application: start from empty tables.
        CleanModelImp.getInstance().cleanTableAndLocalMusic();
        // The sign-in comes after the clean, so the tables hold nothing from this account until a
        // test fetches.
        StandInBackend.signIn("cafe_lin", "shop123");
        // Registered per test and unregistered in tearDown, so EventBus keeps no reference to an
        // earlier test's instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hour of day in the JVM's default time zone, e.g. a timestamp for 08:00 local time gives 8.
     */
    private static int hour(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(Calendar.HOUR_OF_DAY);
    }

    @Test
    public void plansOfTheAccountLandInTheDatabaseAndTheRecentOneFollowsTheRules() {
        assertTrue(await(PlanAccess.update_plan_from_server()));
        runUntil("PlanChangedMsg", () -> planChanged != null);
        // The tables were emptied in setUp, so the fetch must report that new plans arrived.
        assertEquals(PlanUpdateType.HASNEW.getType(), ((Bundle) planChanged.getData()).getInt("plan_update_type"));

        // cafe_lin has p1 (daily 08:00-12:00, programs 101,105) and p2 (weekends 18:00-22:00).
        PlanInfoDB p1 = PlanInfoDBDaoUtil.getInstance().queryItemByPlanId("p1");
        PlanInfoDB p2 = PlanInfoDBDaoUtil.getInstance().queryItemByPlanId("p2");
        assertEquals(2, PlanInfoDBDaoUtil.getInstance().queryAllPlanInfos().size());
        assertEquals("101,105", p1.getProgram());
        assertEquals("Opening hours", JsonUtil.fromJson(p1.getPlan_json(), PlanBean.class).getName());
        assertEquals(8, hour(p1.getDay_start()));
        assertEquals(12, hour(p1.getDay_end()));
        // p2 runs on weekends only, so the day of its stored start must be Saturday or Sunday.
        Calendar p2Day = Calendar.getInstance();
        p2Day.setTimeInMillis(p2.getDay_start());
        int weekDay = p2Day.get(Calendar.DAY_OF_WEEK);
        assertTrue(weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY);
        assertEquals(18, hour(p2.getDay_start()));

        // The plan playing now, else the one starting first.
        long now = System.currentTimeMillis();
        // Among plans playing now, the one that started latest wins; with none playing, the
        // earliest future start wins.
        String expected = null;
        long best = 0;
        for (PlanInfoDB plan : PlanInfoDBDaoUtil.getInstance().queryAllPlanInfos()) {
            boolean playing = plan.getDay_start() <= now && now < plan.getDay_end();
            // Example: at 10:00 with p1 stored as 08:00-12:00, p1 is playing and becomes the
            // expected plan.
            if (playing && (expected == null || plan.getDay_start() > best)) {
                expected = plan.getPlan_id();
                best = plan.getDay_start();
            }
        }
        if (expected == null) {
            for (PlanInfoDB plan : PlanInfoDBDaoUtil.getInstance().queryAllPlanInfos()) {
                // The expected == null check lets the first future plan set best, whatever value
                // best still holds from the first loop.
                if (plan.getDay_start() > now && (expected == null || plan.getDay_start() < best)) {
                    expected = plan.getPlan_id();
                    best = plan.getDay_start();
                }
            }
        }
        assertEquals(expected, await(PlanAccess.update_plan()).getPlan_id());

        // The list is cached under the endpoint's path, as the download screen reads it.
        runUntil("cached plans", () -> URLCacheDBDaoUtil.Companion.getInstance().queryUrlCache("/client/User/getPlayPlan_App") != null);
        List<PlanBean> cached = JsonUtil.fromListJson(URLCacheDBDaoUtil.Companion.getInstance()
                .queryUrlCache("/client/User/getPlayPlan_App").getJson(), PlanBean.class);
        // The cached list holds both plans, the same count as the plan table.
        assertEquals(2, cached.size());
    }

    @Test
    public void interruptionsLandInTheDatabaseAndPlayInTheirWindow() {
        assertTrue(await(PlanAccess.update_interruption_from_server()));
        // i1: "count" spots of program 901, daily 17:00-19:00.
        InterruptInfoDB i1 = InterruptDBDaoUtil.getInstance().queryItemByPlanId("i1");
        assertEquals(1, InterruptDBDaoUtil.getInstance().queryAllInterrupts().size());
        assertEquals("901", i1.getProgram());
        assertEquals("count", i1.getSpot_type());
        // A count-based interruption keeps its spot interval from the server, here 3.
        assertEquals(3, i1.getSpot_interval());
        assertEquals(17, hour(i1.getDay_start()));
        // The two spots are present only inside the stored plan JSON, not as separate rows.
        assertEquals(2, JsonUtil.fromJson(i1.getPlan_json(), PlanBean.class).getSpots_list().size());

        // The answer may be null, which await can't tell from none: take it as a list.
        InterruptInfoDB due = await(PlanAccess.update_interruption().toList()).get(0);
        // The hour is read after the call, and the window is half open: at 18:59 i1 is expected,
        // at 19:00 null.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour >= 17 && hour < 19) {
            assertNotNull(due);
            assertEquals("i1", due.getPlan_id());
        } else {
            assertNull(due);
        }
    }
}
