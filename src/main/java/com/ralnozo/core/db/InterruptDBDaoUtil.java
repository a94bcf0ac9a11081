package com.ralnozo.core.db;

import android.text.TextUtils;

import com.ralnozo.core.bean.db.InterruptInfoDB;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.gen.InterruptInfoDBDao;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.TimeUtilsV2;

import java.util.List;

/**
 * Access to the InterruptInfoDB table, the stored interruption (voice spot) plans. Each row
 * carries the window its plan plays in as at one moment, worked out as for the play plans (see
 * PlanInfoDBDaoUtil): day_start/day_end, start_time_jet_lag = now - day_start and time_jet_lag =
 * now - day_end.
 */
public class InterruptDBDaoUtil {

    private static final long MINUTE = 60 * 1000L;

    private DaoManager mManager;

    private InterruptDBDaoUtil() {
        mManager = DaoManager.getInstance();
    }

    public static InterruptDBDaoUtil getInstance() {
        return Holder.greenDaoUtil;
    }

    private static class Holder {
        private static InterruptDBDaoUtil greenDaoUtil = new InterruptDBDaoUtil();
    }

    private InterruptInfoDBDao dao() {
        return mManager.getDaoSession().getInterruptInfoDBDao();
    }

    /**
     * The interruption stored under planId, or null.
     */
    public InterruptInfoDB queryItemByPlanId(String planId) {
        return dao().load(planId);
    }

    public List<InterruptInfoDB> queryAllInterrupts() {
        return dao().loadAll();
    }

    /**
     * Stores the interruption plan, replacing the row of the same id, with its window as at now
     * (ms).
     */
    public void insertInterrupt(PlanBean planBean, long now) {
        try {
            InterruptInfoDB interrupt = new InterruptInfoDB();
            interrupt.setPlan_id(planBean.getId());
            interrupt.setProgram(planBean.getProgram());
            interrupt.setType(planBean.getType());
            interrupt.setUpdate_time(TimeUtilsV2.string2Millis(planBean.getUpdate_time()));
            interrupt.setPlan_json(JsonUtil.toJson(planBean));
            interrupt.setSpot_type(TextUtils.isEmpty(planBean.getSpot_type()) ? "" : planBean.getSpot_type());
            interrupt.setSpot_interval(planBean.getSpot_interval());
            setPlayTime(interrupt, planBean, now);
            dao().insertOrReplace(interrupt);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    public void deleteInterrupt(InterruptInfoDB interrupt) {
        try {
            dao().delete(interrupt);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * Works every row's window out again as at the current time.
     */
    public void updateDB() {
        try {
            List<InterruptInfoDB> interrupts = dao().loadAll();
            long now = System.currentTimeMillis();
            for (InterruptInfoDB interrupt : interrupts) {
                PlanBean planBean = JsonUtil.fromJson(interrupt.getPlan_json(), PlanBean.class);
                if (planBean != null) {
                    setPlayTime(interrupt, planBean, now);
                }
            }
            dao().updateInTx(interrupts);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * The interruption to play as the rows stand, or null: of those inside their window that are
     * due, the one that began last. A "count" one (every spot_interval songs, counted by the
     * player) is due all through its window; any other is due in the minutes that are a multiple
     * of spot_interval after the window began, or in its first minute when it has no interval.
     */
    public InterruptInfoDB queryOneInterruptPlay() {
        List<InterruptInfoDB> playing = dao().queryBuilder()
                .where(InterruptInfoDBDao.Properties.Start_time_jet_lag.gt(0), InterruptInfoDBDao.Properties.Time_jet_lag.lt(0))
                .orderAsc(InterruptInfoDBDao.Properties.Start_time_jet_lag)
                .list();
        for (InterruptInfoDB interrupt : playing) {
            long minutes = interrupt.getStart_time_jet_lag() / MINUTE;
            int interval = interrupt.getSpot_interval();
            if (Constants.Spot_Type.Count.getType().equals(interrupt.getSpot_type())
                    || (interval > 0 ? minutes % interval == 0 : minutes == 0)) {
                return interrupt;
            }
        }
        return null;
    }

    private static void setPlayTime(InterruptInfoDB interrupt, PlanBean planBean, long now) {
        long[] window = PlanInfoDBDaoUtil.playWindow(planBean, now);
        interrupt.setDay_start(window[0]);
        interrupt.setDay_end(window[1]);
        interrupt.setStart_time_jet_lag(now - window[0]);
        interrupt.setTime_jet_lag(now - window[1]);
    }
}
