package com.ralnozo.core.bean.scene;

import android.databinding.BaseObservable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A scene channel of an industry (getScenarioInfoByIndustry, LoginUserBean.scenarioInfo): its id,
 * its name and its English name. Observable, as the playing screen binds it.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ChannelInfoBean extends BaseObservable {
    private String id;
    private String name;
    private String english_name;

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

    public String getEnglish_name() {
        return english_name;
    }

    public void setEnglish_name(String english_name) {
        this.english_name = english_name;
    }
}
