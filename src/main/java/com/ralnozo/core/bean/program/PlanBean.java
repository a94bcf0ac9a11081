package com.ralnozo.core.bean.program;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.db.CheckDatautils;

import java.util.List;

/**
 * A play plan of getPlayPlan_App: it plays the programs in program (comma-separated ids) on the
 * days its type names, inside the daily window of timerange. An interruption plan (interruption
 * true) is a spot plan instead: its spots_list is played over the music, spot_type and
 * spot_interval telling how often. The whole bean is also kept as JSON in the database rows of
 * plans and interruptions.
 * isSelect is list state only: no JSON key reads or writes it.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PlanBean {

    /**
     * Values of type: every day, on the week days of timerange.week, on the dates from
     * timerange.start_date to timerange.end_date.
     */
    private static final String TYPE_DAY = "1";
    private static final String TYPE_WEEK = "2";
    private static final String TYPE_DATE = "3";

    private static final String[] WEEK_DAYS = {"一", "二", "三", "四", "五", "六", "日"};

    private String id;
    private String name;
    private String program;
    private String update_time;
    private String type;
    private int is_push;
    private TimeRange timerange;
    private boolean interruption;
    private String spot_type;
    private int spot_interval;
    private List<Spot> spots_list;
    @JsonIgnore
    private boolean isSelect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProgram() {
        return program;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIs_push() {
        return is_push;
    }

    public void setIs_push(int is_push) {
        this.is_push = is_push;
    }

    public TimeRange getTimerange() {
        return timerange;
    }

    public void setTimerange(TimeRange timerange) {
        this.timerange = timerange;
    }

    /**
     * Whether the plan's programs are not all downloaded here yet: the download screens list it
     * as downloading until they are, then as downloaded.
     */
    public boolean isNeedDown() {
        return CheckDatautils.isNeedDownMusic(id, DownProgramType.Plan);
    }

    public boolean isInterruption() {
        return interruption;
    }

    public void setInterruption(boolean interruption) {
        this.interruption = interruption;
    }

    public String getSpot_type() {
        return spot_type;
    }

    public void setSpot_type(String spot_type) {
        this.spot_type = spot_type;
    }

    public int getSpot_interval() {
        return spot_interval;
    }

    public void setSpot_interval(int spot_interval) {
        this.spot_interval = spot_interval;
    }

    public List<Spot> getSpots_list() {
        return spots_list;
    }

    public void setSpots_list(List<Spot> spots_list) {
        this.spots_list = spots_list;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Short name of the repeat type: "每天", "每周" or "指定日期"; "" for an unknown type.
     */
    public String getTypeStr() {
        if (TYPE_DAY.equals(type)) {
            return "每天";
        } else if (TYPE_WEEK.equals(type)) {
            return "每周";
        } else if (TYPE_DATE.equals(type)) {
            return "指定日期";
        }
        return "";
    }

    /**
     * The days the plan plays on, e.g. "每天", "每周一、三、五" or "2020-05-01至2020-05-07".
     */
    public String getTypeDes() {
        if (timerange == null) {
            return getTypeStr();
        }
        if (TYPE_WEEK.equals(type) && !TextUtils.isEmpty(timerange.getWeek())) {
            StringBuilder days = new StringBuilder();
            for (String day : timerange.getWeek().split(",")) {
                int index;
                try {
                    index = Integer.parseInt(day.trim()) - 1;
                } catch (NumberFormatException e) {
                    continue;
                }
                if (index < 0 || index >= WEEK_DAYS.length) {
                    continue;
                }
                if (days.length() > 0) {
                    days.append("、");
                }
                days.append(WEEK_DAYS[index]);
            }
            return "每周" + days;
        }
        String start = timerange.getStart_date();
        String end = timerange.getEnd_date();
        if (TYPE_DATE.equals(type) && !TextUtils.isEmpty(start)) {
            if (TextUtils.isEmpty(end) || start.equals(end)) {
                return start;
            }
            return start + "至" + end;
        }
        return getTypeStr();
    }

    /**
     * The daily window, e.g. "08:00-22:00"; "" without a time range.
     */
    public String getTimeStr() {
        return timerange == null ? "" : timerange.getTime();
    }

    /**
     * How often the spots play, to follow getTimeStr: every spot_interval songs for the Count
     * type, every spot_interval minutes for the others; "" when there is no interval.
     */
    public String getSpotTypeStr() {
        if (spot_interval <= 0) {
            return "";
        }
        if (Constants.Spot_Type.Count.getType().equals(spot_type)) {
            return "  每" + spot_interval + "首插播一次";
        }
        return "  每" + spot_interval + "分钟插播一次";
    }

    /**
     * When the plan plays: dates as "yyyy-MM-dd" (start_date to end_date, either may be empty),
     * week as comma-separated week days (1 = Monday ... 7 = Sunday), and the daily window
     * start_time to end_time as "HH:mm".
     */
    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
    public static class TimeRange {
        private String start_date;
        private String end_date;
        private String week;
        private String start_time;
        private String end_time;

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        /**
         * Whether the plan has a daily window, i.e. both its start and its end time are set; only
         * then does a stored window need checking against the clock.
         */
        public boolean startEndCheck() {
            return !TextUtils.isEmpty(start_time) && !TextUtils.isEmpty(end_time);
        }

        /**
         * The daily window as "start-end", e.g. "08:00-22:00"; "" when it is not set.
         */
        public String getTime() {
            return startEndCheck() ? start_time + "-" + end_time : "";
        }
    }

    /**
     * One voice clip of an interruption plan. Only the number of clips is read so far, so it maps
     * no key.
     */
    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
    public static class Spot {
    }
}
