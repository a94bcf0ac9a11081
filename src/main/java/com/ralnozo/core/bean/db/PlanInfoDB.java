package com.ralnozo.core.bean.db;

/**
 * 计划DB: one stored play plan (a PlanBean of getPlayPlan_App) and the window it plays in.
 * day_start and day_end are the plan's current daily window if it is playing at the time the row
 * was last computed (PlanInfoDBDaoUtil.insertPlan or updateDB), else its next window, in ms;
 * both are 0 when the plan has no window left. The two jet lags are that time minus the window's
 * start and minus its end.
 */
public class PlanInfoDB {
    private String plan_id; // 计划主键
    private String program; // 节目id, comma separated
    private long day_start; // 播放时段开始时间
    private long day_end; // 播放时段结束时间
    private long update_time; // 更新时间
    private long start_time_jet_lag; // start_time差
    private long time_jet_lag; // end_time差
    private String plan_json; // 整个计划对象

    public PlanInfoDB() {
    }

    public PlanInfoDB(String plan_id, String program, long day_start, long day_end, long update_time, long start_time_jet_lag, long time_jet_lag, String plan_json) {
        this.plan_id = plan_id;
        this.program = program;
        this.day_start = day_start;
        this.day_end = day_end;
        this.update_time = update_time;
        this.start_time_jet_lag = start_time_jet_lag;
        this.time_jet_lag = time_jet_lag;
        this.plan_json = plan_json;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public String getProgram() {
        return program;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public long getDay_start() {
        return day_start;
    }

    public void setDay_start(long day_start) {
        this.day_start = day_start;
    }

    public long getDay_end() {
        return day_end;
    }

    public void setDay_end(long day_end) {
        this.day_end = day_end;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public long getStart_time_jet_lag() {
        return start_time_jet_lag;
    }

    public void setStart_time_jet_lag(long start_time_jet_lag) {
        this.start_time_jet_lag = start_time_jet_lag;
    }

    public long getTime_jet_lag() {
        return time_jet_lag;
    }

    public void setTime_jet_lag(long time_jet_lag) {
        this.time_jet_lag = time_jet_lag;
    }

    public String getPlan_json() {
        return plan_json;
    }

    public void setPlan_json(String plan_json) {
        this.plan_json = plan_json;
    }

    /**
     * 立即播放: the window had begun and not yet ended when the row was computed.
     */
    public boolean isImmediatelyPlay() {
        return start_time_jet_lag > 0 && time_jet_lag < 0;
    }

    /**
     * 稍后播放: the window begins within the next 5 minutes of when the row was computed;
     * Math.abs(start_time_jet_lag) is the wait.
     */
    public boolean isPlayLatter() {
        return start_time_jet_lag < 0 && Math.abs(start_time_jet_lag) < 5 * 60 * 1000;
    }

    @Override
    public String toString() {
        return "PlanInfoDB{" +
                "plan_id='" + plan_id + '\'' +
                ", program='" + program + '\'' +
                ", day_start=" + day_start +
                ", day_end=" + day_end +
                ", update_time=" + update_time +
                ", start_time_jet_lag=" + start_time_jet_lag +
                ", time_jet_lag=" + time_jet_lag +
                ", plan_json='" + plan_json + '\'' +
                '}';
    }
}
