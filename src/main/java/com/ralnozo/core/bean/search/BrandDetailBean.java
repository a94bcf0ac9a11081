/*
 * Maps a brand channel detail to flat fields plus one page of programs; the mapping policy reads
 * private fields only through their getter and setter pair, so a field without both accessors
 * would not be mapped.
 */
package com.ralnozo.core.bean.search;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.bean.program.CollectProgramBean;

import java.util.ArrayList;

/**
 * Detail of a brand channel (getChannelDetail): name, description and cover, whether the merchant
 * follows it (bsubscribe), and one page of its programs in list.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BrandDetailBean {
    private String channel_id;
    private String channel_name;
    private String channel_desc;
    private String picsrc;
    /**
     * A response without the key leaves this false, which then reads as not followed.
     */
    private boolean bsubscribe;
    /**
     * Declared as ArrayList rather than List, so both accessors take and return that class; it is
     * null when the response has no list key, not an empty list.
     */
    private ArrayList<CollectProgramBean> list;

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getChannel_desc() {
        return channel_desc;
    }

    public void setChannel_desc(String channel_desc) {
        this.channel_desc = channel_desc;
    }

    public String getPicsrc() {
        return picsrc;
    }

    public void setPicsrc(String picsrc) {
        this.picsrc = picsrc;
    }

    public boolean getBsubscribe() {
        return bsubscribe;
    }

    public void setBsubscribe(boolean bsubscribe) {
        this.bsubscribe = bsubscribe;
    }

    public ArrayList<CollectProgramBean> getList() {
        return list;
    }

    public void setList(ArrayList<CollectProgramBean> list) {
        this.list = list;
    }
}
