/*
 * Mutable holder for six strings and two ints, each read and written through a plain getter/setter
 * pair. It carries no logic of its own. The annotation marks it for LoganSquare, whose mapper
 * fills it through the setters when parsing and reads it through the getters when writing.
 */
package com.ralnozo.core.bean.user;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * All fields are private, so this policy depends on the public accessors; a field without a
 * get/set pair would not be reached through them.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class NavigationBean {
    private String title;
    private String url;
    private String describe;
    private String special_icon;
    private String stat_action;
    private String stat_describe;
    /**
     * Both ints default to 0 when their keys are absent. The mapper also writes them
     * unconditionally, so 0 cannot be told apart from "not sent".
     */
    private int need_new_page;
    private int need_stat;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getSpecial_icon() {
        return special_icon;
    }

    public void setSpecial_icon(String special_icon) {
        this.special_icon = special_icon;
    }

    public String getStat_action() {
        return stat_action;
    }

    public void setStat_action(String stat_action) {
        this.stat_action = stat_action;
    }

    public String getStat_describe() {
        return stat_describe;
    }

    public void setStat_describe(String stat_describe) {
        this.stat_describe = stat_describe;
    }

    public int getNeed_new_page() {
        return need_new_page;
    }

    public void setNeed_new_page(int need_new_page) {
        this.need_new_page = need_new_page;
    }

    public int getNeed_stat() {
        return need_stat;
    }

    public void setNeed_stat(int need_stat) {
        this.need_stat = need_stat;
    }
}
