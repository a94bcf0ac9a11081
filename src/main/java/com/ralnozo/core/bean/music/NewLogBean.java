/*
 * Holds one play-log record as a plain bean. LoganSquare serializes the @JsonField members, while
 * id and upload_state are marked @JsonIgnore, so they stay out of the JSON and only describe the
 * record locally. The string constants give the values used for action, upload_state, source, the
 * network flag and frm. copy() makes a field-by-field duplicate that can be changed without
 * touching the original, and toString() prints every field for logging.
 */
package com.ralnozo.core.bean.music;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import org.jetbrains.annotations.NotNull;

@JsonObject
public class NewLogBean {

    /**
     * Codes for the action field. They are strings rather than ints because action is declared and
     * serialized as a String.
     */
    public static final String ACTION_NEXT_SONG = "0";  // 下一首
    public static final String ACTION_NEXT_PROGRAM = "1";  // 下一个节目
    public static final String ACTION_NEXT_CHANNEL = "2";  // 下一个频道
    public static final String ACTION_CONTINUE = "3"; // 连续播放
    public static final String ACTION_PLAY = "4";
    public static final String ACTION_STOP = "5";


    public static final String state_upload_normal = "1";//正常
    public static final String state_upload_uploading = "2";//上传中
    public static final String state_upload_uploaded = "3";//已上传

    /**
     * 日志来源标记
     */
    public static final String SOURCE = "2";


    /**
     * 网络：0离线；1正常的在线状态
     */

    public static final String ONLINE = "1";
    public static final String OFFLINE = "0";



    /**
     * Values for frm, naming where playback started. NewLogModelImp picks one per play type, and
     * uses the _single variants when one song is played from a program list.
     */
    public static final String PLAN="plan";
    public static final String DJ="dj";

    public static final String MY_COLLECT="my_collect";
    public static final String SCENE="scene";
    public static final String BOUTIQUE_SINGLE="boutique_single";
    public static final String SCENE_SINGLE="scene_single";
    public static final String GENRE_SINGLE="genre_single";
    public static final String DJ_SINGLE="dj_single";
    public static final String MY_COLLECT_SINGLE="my_collect_single";
    public static final String MY_DOWNLOAD_SINGLE="my_download_single";
    public static final String GENRE="genre";
    public static final String PLAYER="player";
    public static final String MY_BRAND="my_brand";
    public static final String MY_BRAND_SINGLE="my_brand_single";
    public static final String MY_INDUSTRY ="my_industry";
    public static final String MY_INDUSTRY_SINGLE ="my_industry_single";
    public static final String OTHER_INDUSTRY_SINGLE ="other_industry_single";
    public static final String OTHER_BRAND="other_brand";
    public static final String OTHER_INDUSTRY ="other_industry";
    public static final String OTHER_BRAND_SINGLE="other_brand_single";
    /**
     * Not in the frm list documented below. NewLogModelImp sets it for a single song whose saved
     * list play type is remote_push.
     */
    public static final String REMOTE_PUSH="remote_push";

    /**
     * Also missing from the frm list below. NewLogModelImp sets it for a single song whose saved
     * list play type is recently.
     */
    public static final String RECENTLY_PLAY="recently_play";

    /**
     * 日志id
     */
    @JsonIgnore
    private Long id;

    /**
     * The ACTION_ constants above define the codes for this field.
     */
    @JsonField
    private String action;
    /**
     * 频道id
     */
    @JsonField
    private String channel_id;
    /**
     * 设备id
     */
    @JsonField
    private String device_id;

    @JsonField
    private String player_id;

    /**
     * 节目id
     */
    @JsonField
    private String program_id;
    /**
     * 事件关联的歌曲时长
     */
    @JsonField
    private long song_duration;

    /**
     * 歌曲实际播放时长
     */
    @JsonField
    private long real_duration;


    /**
     * 事件关联的歌曲ID
     */
    @JsonField
    private String song_id;

    /**
     * NewLogModelImp refills this from UserInfoUtil.getMID() every time it sets the play type.
     */
    @JsonField
    private String mid;



    @JsonField
    private String pmid;


    /**
     * 来源标识
     */
    @JsonField
    private String source;

    /**
     * 云服务频道id
     */
    @JsonField
    private String b_channel_id;

    /**
     * 生活场景标识
     */
    @JsonField
    private String scenario_id;

    /**
     * 歌曲Tsid
     */
    @JsonField
    private String tsid;

    /**
     * 云服务行业id
     */
    @JsonField
    private String industry_id;

    /**
     * 文件夹id
     */
    @JsonField
    private String folder_id;

    /**
     * 引流渠道，平台使用
     */
    @JsonField
    private String channel_source;

    /**
     * 计划id
     */
    @JsonField
    private String plan_id;

    /**
     frm :
     plan  计划播放
     dj_single  dj节目
     dj    dj电台界面播放
     my_collect_single  收藏单曲
     my_collect  收藏电台
     scene_single  生活场景
     scene   生活场景
     genre_single  分类节目
     genre   分类
     player  播放器组件
     my_brand_single  品牌单曲
     my_brand  品牌电台
     my_industry_single  行业单曲
     my_industry   行业电台
     my_download_single 下载
     */
    @JsonField
    private String frm;


    /**
     * Also used for a DJ's id. NewLogModelImp stores the play id here when the play type is
     * Search_dj, or when it is a DJ single from a program list.
     */
    @JsonField
    private String uid;


    /**
     *创建日志的时间
     */
    @JsonField
    private long create_time;

    /**
     * 上传状态
     */
    @JsonIgnore
    private String upload_state;// 1：正常  2：上传中 3：已上传

    public NewLogBean(Long id, String action, String channel_id, String device_id,
                      String player_id, String program_id, long song_duration, long real_duration,
                      String song_id, String mid, String pmid, String source, String b_channel_id,
                      String scenario_id, String tsid, String industry_id, String folder_id,
                      String channel_source, String plan_id, String frm, String uid,
                      long create_time, String upload_state) {
        this.id = id;
        this.action = action;
        this.channel_id = channel_id;
        this.device_id = device_id;
        this.player_id = player_id;
        this.program_id = program_id;
        this.song_duration = song_duration;
        this.real_duration = real_duration;
        this.song_id = song_id;
        this.mid = mid;
        this.pmid = pmid;
        this.source = source;
        this.b_channel_id = b_channel_id;
        this.scenario_id = scenario_id;
        this.tsid = tsid;
        this.industry_id = industry_id;
        this.folder_id = folder_id;
        this.channel_source = channel_source;
        this.plan_id = plan_id;
        this.frm = frm;
        this.uid = uid;
        this.create_time = create_time;
        this.upload_state = upload_state;
    }

    /**
     * Leaves every reference field null and every long field 0. copy() starts from this
     * constructor, and NewLogModelImp fills its own instance field by field afterwards.
     */
    public NewLogBean() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getChannel_id() {
        return this.channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getDevice_id() {
        return this.device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getPlayer_id() {
        return this.player_id;
    }

    public void setPlayer_id(String player_id) {
        this.player_id = player_id;
    }

    public String getProgram_id() {
        return this.program_id;
    }

    public void setProgram_id(String program_id) {
        this.program_id = program_id;
    }

    public long getSong_duration() {
        return this.song_duration;
    }

    public void setSong_duration(long song_duration) {
        this.song_duration = song_duration;
    }

    public long getReal_duration() {
        return this.real_duration;
    }

    public void setReal_duration(long real_duration) {
        this.real_duration = real_duration;
    }

    public String getSong_id() {
        return this.song_id;
    }

    public void setSong_id(String song_id) {
        this.song_id = song_id;
    }

    public String getMid() {
        return this.mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getPmid() {
        return this.pmid;
    }

    public void setPmid(String pmid) {
        this.pmid = pmid;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getB_channel_id() {
        return this.b_channel_id;
    }

    public void setB_channel_id(String b_channel_id) {
        this.b_channel_id = b_channel_id;
    }

    public String getScenario_id() {
        return this.scenario_id;
    }

    public void setScenario_id(String scenario_id) {
        this.scenario_id = scenario_id;
    }

    public String getTsid() {
        return this.tsid;
    }

    public void setTsid(String tsid) {
        this.tsid = tsid;
    }

    public String getIndustry_id() {
        return this.industry_id;
    }

    public void setIndustry_id(String industry_id) {
        this.industry_id = industry_id;
    }

    public String getFolder_id() {
        return this.folder_id;
    }

    public void setFolder_id(String folder_id) {
        this.folder_id = folder_id;
    }

    public String getChannel_source() {
        return this.channel_source;
    }

    public void setChannel_source(String channel_source) {
        this.channel_source = channel_source;
    }

    public String getPlan_id() {
        return this.plan_id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public String getFrm() {
        return this.frm;
    }

    public void setFrm(String frm) {
        this.frm = frm;
    }


    public void setUpload_state(String upload_state) {
        this.upload_state = upload_state;
    }

    public String getUpload_state() {
        return upload_state;
    }
    /**
     * Builds a fresh bean and copies each of the 23 fields through its setter, with id and
     * upload_state included, so the duplicate starts with the same local identity and state.
     * Strings are shared references, but String is immutable, so a later setter on either bean
     * does not affect the other. NewLogModelImp copies its running bean before adjusting
     * real_duration and upload_state, which leaves the running bean unchanged.
     */
    @NotNull
    public NewLogBean copy(){
        NewLogBean  copy=new NewLogBean();
        copy.setCreate_time(getCreate_time());
        copy.setUid(uid);
        copy.setFrm(frm);
        copy.setIndustry_id(industry_id);
        copy.setChannel_id(channel_id);
        copy.setChannel_source(channel_source);
        copy.setProgram_id(program_id);
        copy.setFolder_id(folder_id);
        copy.setPlan_id(plan_id);
        copy.setAction(action);
        copy.setB_channel_id(b_channel_id);
        copy.setDevice_id(device_id);
        // NewLogModelImp never sets an id on its running bean, so the copies it inserts carry a
        // null id.
        copy.setId(id);
        copy.setMid(mid);
        copy.setPlayer_id(player_id);
        copy.setPmid(pmid);
        copy.setReal_duration(real_duration);
        copy.setScenario_id(scenario_id);
        copy.setSong_duration(song_duration);
        copy.setSong_id(song_id);
        copy.setSource(source);
        copy.setTsid(tsid);
        // The upload state is copied as well, so a caller that needs a fresh state must set it
        // after copying, as NewLogModelImp does with state_upload_normal.
        copy.setUpload_state(upload_state);
        return copy;
    }
    @Override
    public String toString() {
        return "NewLogBean{" +
                "id=" + id +
                ", action='" + action + '\'' +
                ", channel_id='" + channel_id + '\'' +
                ", device_id='" + device_id + '\'' +
                ", player_id='" + player_id + '\'' +
                ", program_id='" + program_id + '\'' +
                ", song_duration=" + song_duration +
                ", real_duration=" + real_duration +
                ", song_id='" + song_id + '\'' +
                ", mid='" + mid + '\'' +
                ", pmid='" + pmid + '\'' +
                ", source='" + source + '\'' +
                ", b_channel_id='" + b_channel_id + '\'' +
                ", scenario_id='" + scenario_id + '\'' +
                ", tsid='" + tsid + '\'' +
                ", industry_id='" + industry_id + '\'' +
                ", folder_id='" + folder_id + '\'' +
                ", channel_source='" + channel_source + '\'' +
                ", plan_id='" + plan_id + '\'' +
                ", frm='" + frm + '\'' +
                ", uid='" + uid + '\'' +
                ", create_time=" + create_time +
                ", upload_state='" + upload_state + '\'' +
                '}';
    }
    /**
     * NewLogModelImp sets this to the service time divided by 1000, with the remainder truncated.
     */
    public long getCreate_time() {
        return this.create_time;
    }
    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
