/*
 * Holds the detail record of one program together with its songs, filled from JSON by the
 * generated mapper through the public setters. Most members are plain get/set pairs. A few members
 * derive values instead: isCollect reads the iscollect flag, and is_charge reads vip_level.
 * isPlaying is local state kept out of JSON, and isDownload is fixed at false. The class extends
 * BaseObservable for data binding and implements Serializable.
 */
package com.ralnozo.core.bean.program;

import android.databinding.BaseObservable;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * With NONPRIVATE_FIELDS_AND_ACCESSORS, private fields take part in JSON only through their getter
 * and setter pairs. The key names come from the field names, such as "apply_time" and "iscollect".
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ProgramDetailBean extends BaseObservable implements Serializable {
    private int is_self_build;
    @JsonIgnore
    private boolean isPlaying;

    public int getIs_self_build() {
        return is_self_build;
    }

    public void setIs_self_build(int is_self_build) {
        this.is_self_build = is_self_build;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * A plain assignment. It makes no BaseObservable notify call.
     */
    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    /**
     * Returns false whatever the bean's state is.
     */
    public boolean isDownload() {
        return false;
    }

    public String getUname() {
        return uname;
    }

    public void setDj_id(String dj_id) {
        this.dj_id = dj_id;
    }

    public String getDj_id() {
        return dj_id;
    }

    private String dj_id;

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    private String genre;

    public void setUname(String uname) {
        this.uname = uname;
    }

    private String uname;

    /**
     * Both this pair and getIscollect/setIscollect read and write the same iscollect field. The
     * mapper uses this pair.
     */
    public int getIsCollect() {
        return iscollect;
    }

    public void setIsCollect(int iscollect) {
        this.iscollect = iscollect;
    }

    private int iscollect;

    public String getProgram_id() {
        return program_id;
    }

    public void setProgram_id(String program_id) {
        this.program_id = program_id;
    }

    private String program_id;

    public String getProgram_name() {
        return program_name;
    }

    public void setProgram_name(String program_name) {
        this.program_name = program_name;
    }

    private String program_name;

    public String getProgram_desc() {
        return program_desc;
    }

    public void setProgram_desc(String program_desc) {
        this.program_desc = program_desc;
    }

    private String program_desc;

    public long getPic_id() {
        return pic_id;
    }

    public void setPic_id(long pic_id) {
        this.pic_id = pic_id;
    }

    private long pic_id;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    private String uid;

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    private long create_time;

    public long getModify_time() {
        return modify_time;
    }

    public void setModify_time(long modify_time) {
        this.modify_time = modify_time;
    }

    private long modify_time;

    public int getSubscribe_num() {
        return subscribe_num;
    }

    public void setSubscribe_num(int subscribe_num) {
        this.subscribe_num = subscribe_num;
    }

    private int subscribe_num;

    public int getSong_num() {
        return song_num;
    }

    public void setSong_num(int song_num) {
        this.song_num = song_num;
    }

    private int song_num;

    public int getPlay_num() {
        return play_num;
    }

    public void setPlay_num(int play_num) {
        this.play_num = play_num;
    }

    private int play_num;

    public int getShare_num() {
        return share_num;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }

    private int share_num;

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    private int recommend;

    public int getLavadj() {
        return lavadj;
    }

    public void setLavadj(int lavadj) {
        this.lavadj = lavadj;
    }

    private int lavadj;

    public long getPub_time() {
        return pub_time;
    }

    public void setPub_time(long pub_time) {
        this.pub_time = pub_time;
    }

    private long pub_time;

    public int getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }

    private int audit_status;

    public long getApply_time() {
        return apply_time;
    }

    public void setApply_time(long apply_time) {
        this.apply_time = apply_time;
    }

    private long apply_time;

    public String getRef_link() {
        return ref_link;
    }

    public void setRef_link(String ref_link) {
        this.ref_link = ref_link;
    }

    private String ref_link;

    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    private int vip_level;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private int status;

    public int getSort_order() {
        return sort_order;
    }

    public void setSort_order(int sort_order) {
        this.sort_order = sort_order;
    }

    private int sort_order;

    public List<SongBean> getList() {
        return list;
    }

    public void setList(List<SongBean> list) {
        this.list = list;
    }

    private List<SongBean> list;

    /**
     * This accessor pair stores the genres list, which is separate from the single genre string.
     * The mapper shown for this class neither reads nor writes it.
     */
    public List<String> getChannels() {
        return genres;
    }

    public void setChannels(List<String> genres) {
        this.genres = genres;
    }

    private List<String> genres;

    public String getPicsrc() {
        return picsrc;
    }

    public void setPicsrc(String picsrc) {
        this.picsrc = picsrc;
    }

    private String picsrc;

    public String getDj_picsrs() {
        return dj_picsrs;
    }

    public void setDj_picsrs(String dj_picsrs) {
        this.dj_picsrs = dj_picsrs;
    }

    private String dj_picsrs;
    private String dj_name;

    public String getDj_name() {
        return dj_name;
    }

    public void setDj_name(String dj_name) {
        this.dj_name = dj_name;
    }

    public String getShareid() {
        return shareid;
    }

    public void setShareid(String shareid) {
        this.shareid = shareid;
    }

    private String shareid;

    /**
     * True only when iscollect is exactly 1. Values such as 0, 2 or -1 all give false.
     */
    public boolean isCollect() {
        return (getIsCollect() == 1 ? true : false);
    }

    public void setIscollect(int iscollect) {
        this.iscollect = iscollect;
    }

    public int getIscollect() {
        return iscollect;
    }

    /**
     * Any non-zero vip_level counts, so both 3 and -1 give true, and only 0 gives false.
     */
    public boolean is_charge() {
        return vip_level != 0;
    }

}
