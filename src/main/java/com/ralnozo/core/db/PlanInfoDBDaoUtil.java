package com.ralnozo.core.db;

import android.text.TextUtils;

import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.gen.PlanInfoDBDao;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.TimeUtilsV2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Access to the PlanInfoDB table, the stored play plans.
 * <p>
 * Each row carries the window its plan plays in, worked out at one moment, "now" (insertPlan, or
 * updateDB for all rows): the window that holds now, else the next one. A plan plays on every
 * day from timerange.start_date to timerange.end_date (either may be empty), on a weekly plan
 * (type "2") only on the week days of timerange.week (1 = Monday ... 7 = Sunday), from
 * start_time to end_time ("HH:mm"; an end not after the start is on the next day), or all day
 * when those are not set. day_start/day_end are that window ({0, 0} when the plan has none
 * left), start_time_jet_lag = now - day_start and time_jet_lag = now - day_end. So at that
 * moment a plan plays if start_time_jet_lag > 0 and time_jet_lag < 0 (isImmediatelyPlay), and
 * it has not started yet if start_time_jet_lag <= 0.
 */
public class PlanInfoDBDaoUtil {

    /** Weekly plans play only on the days of timerange.week. */
    private static final String TYPE_WEEK = "2";

    private DaoManager mManager;

    private PlanInfoDBDaoUtil() {
        mManager = DaoManager.getInstance();
    }

    public static PlanInfoDBDaoUtil getInstance() {
        return Holder.greenDaoUtil;
    }

    private static class Holder {
        private static PlanInfoDBDaoUtil greenDaoUtil = new PlanInfoDBDaoUtil();
    }

    private PlanInfoDBDao dao() {
        return mManager.getDaoSession().getPlanInfoDBDao();
    }

    public List<PlanInfoDB> queryAllPlanInfos() {
        return dao().loadAll();
    }

    public void cleanAll() {
        try {
            dao().deleteAll();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    public PlanInfoDB queryItemByPlanId(String planId) {
        return dao().load(planId);
    }

    /**
     * Stores the plan, replacing the row of the same id, with its window as at now (ms).
     */
    public void insertPlan(PlanBean planBean, long now) {
        try {
            PlanInfoDB plan = new PlanInfoDB();
            plan.setPlan_id(planBean.getId());
            plan.setProgram(planBean.getProgram());
            plan.setUpdate_time(TimeUtilsV2.string2Millis(planBean.getUpdate_time()));
            plan.setPlan_json(JsonUtil.toJson(planBean));
            setPlayTime(plan, planBean, now);
            dao().insertOrReplace(plan);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    public void deletePlanInfoDB(PlanInfoDB planInfoDB) {
        try {
            dao().delete(planInfoDB);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * Works out every row's window again as at the current time.
     */
    public void updateDB() {
        try {
            List<PlanInfoDB> plans = dao().loadAll();
            long now = System.currentTimeMillis();
            for (PlanInfoDB plan : plans) {
                PlanBean planBean = JsonUtil.fromJson(plan.getPlan_json(), PlanBean.class);
                if (planBean != null) {
                    setPlayTime(plan, planBean, now);
                }
            }
            dao().updateInTx(plans);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * The plan to play as the rows stand: of the plans playing, the one that began last;
     * when none plays, the one that begins first; null when no plan has a window left.
     */
    public PlanInfoDB queryOnePlanRecentPlay() {
        List<PlanInfoDB> playing = queryPlaying();
        if (!playing.isEmpty()) {
            return playing.get(0);
        }
        List<PlanInfoDB> coming = queryComing();
        return coming.isEmpty() ? null : coming.get(0);
    }

    /**
     * The first plan, in the order queryOnePlanRecentPlay ranks them (the playing ones, then the
     * coming ones), that has a program not yet downloaded completely for it; null when there is
     * none.
     */
    public PlanInfoDB queryUndownPlan() {
        List<PlanInfoDB> plans = new ArrayList<>(queryPlaying());
        plans.addAll(queryComing());
        for (PlanInfoDB plan : plans) {
            if (CheckDatautils.isNeedDownMusic(plan.getPlan_id(), DownProgramType.Plan)) {
                return plan;
            }
        }
        return null;
    }

    /**
     * Whether any plan is stored.
     */
    public boolean isPlan() {
        return dao().count() > 0;
    }

    private List<PlanInfoDB> queryPlaying() {
        return dao().queryBuilder()
                .where(PlanInfoDBDao.Properties.Start_time_jet_lag.gt(0), PlanInfoDBDao.Properties.Time_jet_lag.lt(0))
                .orderAsc(PlanInfoDBDao.Properties.Start_time_jet_lag)
                .list();
    }

    private List<PlanInfoDB> queryComing() {
        return dao().queryBuilder()
                .where(PlanInfoDBDao.Properties.Start_time_jet_lag.le(0))
                .orderDesc(PlanInfoDBDao.Properties.Start_time_jet_lag)
                .list();
    }

    private static void setPlayTime(PlanInfoDB plan, PlanBean planBean, long now) {
        long[] window = playWindow(planBean, now);
        plan.setDay_start(window[0]);
        plan.setDay_end(window[1]);
        plan.setStart_time_jet_lag(now - window[0]);
        plan.setTime_jet_lag(now - window[1]);
    }

    /**
     * The plan's window [start, end) in ms that holds now, else its next one; {0, 0} when it has
     * none left. Days are looked at from yesterday (whose window may run past midnight) or from
     * start_date if that is later, for as many days as a weekly plan needs. Interruptions
     * (InterruptDBDaoUtil) have their windows worked out the same way.
     */
    static long[] playWindow(PlanBean planBean, long now) {
        PlanBean.TimeRange range = planBean.getTimerange();
        List<String> week = null;
        if (TYPE_WEEK.equals(planBean.getType()) && range != null && !TextUtils.isEmpty(range.getWeek())) {
            week = Arrays.asList(range.getWeek().replace(" ", "").split(","));
        }
        long firstDay = range == null ? 0 : TimeUtilsV2.string2Millis(range.getStart_date());
        long lastDay = range == null ? 0 : TimeUtilsV2.string2Millis(range.getEnd_date());

        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, -1);
        if (firstDay > day.getTimeInMillis()) {
            day.setTimeInMillis(firstDay);
        }
        for (int i = 0; i < 9; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            if (lastDay > 0 && day.getTimeInMillis() > lastDay) {
                break;
            }
            // Calendar counts Sunday as 1 and Saturday as 7; the plan counts Monday as 1.
            int weekDay = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
            if (week != null && !week.contains(String.valueOf(weekDay))) {
                continue;
            }
            long start;
            long end;
            if (range != null && range.startEndCheck()) {
                start = timeOfDay(day, range.getStart_time(), 0);
                end = timeOfDay(day, range.getEnd_time(), 0);
                if (end <= start) {
                    end = timeOfDay(day, range.getEnd_time(), 1);
                }
            } else {
                start = day.getTimeInMillis();
                end = timeOfDay(day, "00:00", 1);
            }
            if (end > now) {
                return new long[]{start, end};
            }
        }
        return new long[]{0, 0};
    }

    /**
     * The time "HH:mm" (or "HH:mm:ss") of the day that is addDays after day, in ms.
     */
    private static long timeOfDay(Calendar day, String time, int addDays) {
        String[] parts = time.trim().split(":");
        Calendar calendar = (Calendar) day.clone();
        calendar.add(Calendar.DAY_OF_MONTH, addDays);
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0].trim()));
        calendar.set(Calendar.MINUTE, parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0);
        calendar.set(Calendar.SECOND, parts.length > 2 ? Integer.parseInt(parts[2].trim()) : 0);
        return calendar.getTimeInMillis();
    }
}
