package com.ralnozo.core.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.bean.program.PlanBean;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The plan rules that starting, stopping and downloading plans rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PlanQueryTest {

    private static final long MINUTE = 60 * 1000L;

    private static PlanBean plan(String id, String type, String startDate, String endDate, String week,
                                 String startTime, String endTime) {
        PlanBean.TimeRange range = new PlanBean.TimeRange();
        range.setStart_date(startDate);
        range.setEnd_date(endDate);
        range.setWeek(week);
        range.setStart_time(startTime);
        range.setEnd_time(endTime);
        PlanBean plan = new PlanBean();
        plan.setId(id);
        plan.setName("plan " + id);
        plan.setProgram("p" + id + ",q" + id);
        plan.setUpdate_time("2024-05-01 08:00:00");
        plan.setType(type);
        plan.setTimerange(range);
        return plan;
    }

    private static long at(Calendar day, int addDays, int hour, int minute) {
        Calendar c = (Calendar) day.clone();
        c.add(Calendar.DAY_OF_MONTH, addDays);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c.getTimeInMillis();
    }

    @Test
    public void insertedPlansLandInMusicDbAndTheRecentOneIsTheLastStartedThenTheNextToStart() {
        // Wednesday 2024-05-15, 10:00 local time.
        Calendar today = Calendar.getInstance();
        today.clear();
        today.set(2024, Calendar.MAY, 15);
        long now = at(today, 0, 10, 0);
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String yesterday = date.format(at(today, -1, 0, 0));

        PlanInfoDBDaoUtil util = PlanInfoDBDaoUtil.getInstance();
        // The database session outlives each test's application: start from an empty plan table.
        util.cleanAll();
        util.insertPlan(plan("A", "1", "", "", "", "08:00", "22:00"), now);       // playing since 08:00
        util.insertPlan(plan("B", "1", "", "", "", "09:30", "11:00"), now);       // playing since 09:30
        util.insertPlan(plan("C", "1", "", "", "", "10:03", "10:30"), now);       // starts in 3 minutes
        util.insertPlan(plan("D", "3", "2024-05-01", yesterday, "", "00:00", "23:59"), now); // over
        util.insertPlan(plan("E", "2", "", "", "4", "08:00", "09:00"), now);      // Thursdays only

        // Counted on the app's own connection, which is to music.db (of the first test that opened
        // it in this JVM).
        Database db = DaoManager.getInstance().getDaoSession().getDatabase();
        assertTrue(((SQLiteDatabase) db.getRawDatabase()).getPath().endsWith("/music.db"));
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM PLAN_INFO_DB", null);
        cursor.moveToFirst();
        assertEquals(5, cursor.getInt(0));
        cursor.close();

        // Of the two plans playing, the one that began last plays; it ends at 11:00 today.
        PlanInfoDB recent = util.queryOnePlanRecentPlay();
        assertEquals("B", recent.getPlan_id());
        assertTrue(recent.isImmediatelyPlay());
        assertEquals(at(today, 0, 11, 0), recent.getDay_end());
        assertEquals("pB,qB", recent.getProgram());

        // With no plan playing, the one starting in 3 minutes is to be played later.
        util.deletePlanInfoDB(util.queryItemByPlanId("A"));
        util.deletePlanInfoDB(util.queryItemByPlanId("B"));
        recent = util.queryOnePlanRecentPlay();
        assertEquals("C", recent.getPlan_id());
        assertFalse(recent.isImmediatelyPlay());
        assertTrue(recent.isPlayLatter());
        assertEquals(3 * MINUTE, Math.abs(recent.getStart_time_jet_lag()));

        // Next is the weekly plan, tomorrow (Thursday) at 08:00; the plan whose dates are over
        // never comes up.
        util.deletePlanInfoDB(util.queryItemByPlanId("C"));
        recent = util.queryOnePlanRecentPlay();
        assertEquals("E", recent.getPlan_id());
        assertEquals(at(today, 1, 8, 0), recent.getDay_start());
        assertFalse(recent.isImmediatelyPlay());
        assertFalse(recent.isPlayLatter());

        util.deletePlanInfoDB(util.queryItemByPlanId("E"));
        assertNull(util.queryOnePlanRecentPlay());
        assertTrue(util.isPlan());
    }
}
