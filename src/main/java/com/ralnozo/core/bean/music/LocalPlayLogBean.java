/*
 * A play log that LoganSquare turns into JSON field by field. Under the default detection policy
 * it maps only the fields marked @JsonField, each under its own field name as key, and leaves the
 * three @JsonIgnore fields to the database. The full constructor takes all 21 fields in a fixed
 * order, and copy() passes them back in that same order, so a new field has to go into the
 * constructor, the copy call and an accessor pair together. Every field is a String, a boxed Long
 * or a long, so a copy shares no mutable state with its source.
 */
package com.ralnozo.core.bean.music;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import org.jetbrains.annotations.NotNull;

/**
 * One play log of a song, kept in the database until a batch of them is uploaded as JSON
 * (devicePlayLog). id, upload_state ("1" normal, "2" uploading, "3" uploaded) and md5 (the
 * batch number the row was sent under) are local only and not in the JSON, so a batch sent again
 * is the same JSON as the first time.
 */
@JsonObject
public class LocalPlayLogBean {

    /**
     * Boxed, so it can be null while the log has no row key yet.
     */
    @JsonIgnore
    private Long id;

    /**
     * 日志来源标记
     */
    @JsonField
    private String source;

    @JsonField
    private String device_id;

    @JsonField
    private String mid;

    /**
     * 引流渠道
     */
    @JsonField
    private String channel_source;

    @JsonField
    private String tsid;

    @JsonField
    private String program_id;

    /**
     * 歌曲时长
     */
    @JsonField
    private long song_duration;

    /**
     * 歌曲实际播放时长
     */
    @JsonField
    private long real_duration;

    /**
     * 网络：0离线；1在线
     */
    @JsonField
    private String isonline;

    @JsonField
    private String action;

    /**
     * 创建日志的时间, in seconds
     */
    @JsonField
    private long create_time;

    /**
     * Stored as text, so states must be compared as strings, e.g. "3".equals(getUpload_state()),
     * never as numbers.
     */
    @JsonIgnore
    private String upload_state;

    /**
     * Logs sent in one request share this value, so the whole batch can be found again by it.
     */
    @JsonIgnore
    private String md5;

    @JsonField
    private String industry_id;

    @JsonField
    private String plan_id;

    @JsonField
    private String channel_id;

    @JsonField
    private String folder_id;

    @JsonField
    private String scenario_id;

    @JsonField
    private String uid;

    @JsonField
    private String frm;

    /**
     * Positional over 21 values, many of them Strings in a row. Swapping two, say plan_id and
     * channel_id, still compiles but writes wrong data into the log, so match the field order
     * exactly.
     */
    public LocalPlayLogBean(Long id, String source, String device_id, String mid,
                            String channel_source, String tsid, String program_id,
                            long song_duration, long real_duration, String isonline, String action,
                            long create_time, String upload_state, String md5, String industry_id,
                            String plan_id, String channel_id, String folder_id,
                            String scenario_id, String uid, String frm) {
        this.id = id;
        this.source = source;
        this.device_id = device_id;
        this.mid = mid;
        this.channel_source = channel_source;
        this.tsid = tsid;
        this.program_id = program_id;
        // Both durations are stored as given; nothing here relates real_duration to song_duration.
        this.song_duration = song_duration;
        this.real_duration = real_duration;
        this.isonline = isonline;
        this.action = action;
        this.create_time = create_time;
        this.upload_state = upload_state;
        this.md5 = md5;
        this.industry_id = industry_id;
        this.plan_id = plan_id;
        this.channel_id = channel_id;
        this.folder_id = folder_id;
        this.scenario_id = scenario_id;
        this.uid = uid;
        this.frm = frm;
    }

    /**
     * LoganSquare builds the bean through this constructor when parsing, so every field starts as
     * null or 0.
     */
    public LocalPlayLogBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getChannel_source() {
        return channel_source;
    }

    public void setChannel_source(String channel_source) {
        this.channel_source = channel_source;
    }

    public String getTsid() {
        return tsid;
    }

    public void setTsid(String tsid) {
        this.tsid = tsid;
    }

    public String getProgram_id() {
        return program_id;
    }

    public void setProgram_id(String program_id) {
        this.program_id = program_id;
    }

    public long getSong_duration() {
        return song_duration;
    }

    public void setSong_duration(long song_duration) {
        this.song_duration = song_duration;
    }

    public long getReal_duration() {
        return real_duration;
    }

    public void setReal_duration(long real_duration) {
        this.real_duration = real_duration;
    }

    /**
     * Returns the text "0" or "1", not a boolean, so test it with string equality.
     */
    public String getIsonline() {
        return isonline;
    }

    public void setIsonline(String isonline) {
        this.isonline = isonline;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getUpload_state() {
        return upload_state;
    }

    public void setUpload_state(String upload_state) {
        this.upload_state = upload_state;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(String industry_id) {
        this.industry_id = industry_id;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getFolder_id() {
        return folder_id;
    }

    public void setFolder_id(String folder_id) {
        this.folder_id = folder_id;
    }

    public String getScenario_id() {
        return scenario_id;
    }

    public void setScenario_id(String scenario_id) {
        this.scenario_id = scenario_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFrm() {
        return frm;
    }

    public void setFrm(String frm) {
        this.frm = frm;
    }

    /**
     * A copy of every field, id, upload_state and md5 included.
     */
    @NotNull
    public LocalPlayLogBean copy() {
        // The argument order mirrors the constructor's parameters one for one; for example,
        // upload_state sits after create_time and before md5. Reordering either side breaks the
        // copy without a compile error.
        return new LocalPlayLogBean(id, source, device_id, mid, channel_source, tsid, program_id,
                song_duration, real_duration, isonline, action, create_time, upload_state, md5,
                industry_id, plan_id, channel_id, folder_id, scenario_id, uid, frm);
    }
}
