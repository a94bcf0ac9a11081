package com.ralnozo.core.utils;

import com.ralnozo.core.bean.program.PlanBean;

import java.util.Calendar;

public class PlanTimeUtil {

    /**
     * Whether a plan's date range is over: its timerange end_date ("yyyy-MM-dd") lies before
     * today by the server clock. A plan with an end_date of today is not overdue yet; one without
     * an end_date (or without a timerange) never is.
     */
    public static boolean isOverdue(PlanBean plan) {
        if (plan == null || plan.getTimerange() == null) {
            return false;
        }
        long lastDay = TimeUtilsV2.string2Millis(plan.getTimerange().getEnd_date());
        if (lastDay <= 0) {
            return false;
        }
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(lastDay);
        end.add(Calendar.DAY_OF_MONTH, 1);
        return TimeUtilsV2.getServiceTime() >= end.getTimeInMillis();
    }
}
