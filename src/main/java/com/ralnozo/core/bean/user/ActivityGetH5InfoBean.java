/*
 * Holds what an H5 page reports about itself, as LoganSquare parses it, each private field reached
 * through its public getter and setter under the field's own name as JSON key. Nothing here sets a
 * default, so absent strings stay null and absent flags stay false, and readers must allow for
 * both.
 */
package com.ralnozo.core.bean.user;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Page settings an H5 activity page hands to the web view (bridge handler getH5Info): title bar,
 * share button, login requirement, reload on return, and what a share sends (target is the URL).
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ActivityGetH5InfoBean {
    /**
     * Kept as the text the page sends; nothing here checks or converts it.
     */
    private String activity_id;
    private String h5_title;
    /**
     * Keep the is-prefixed boolean accessors, such as isFullScreen and isCanShare, in step with
     * their field names, since the accessor-based mapping pairs them by name.
     */
    private boolean fullScreen;
    private boolean canShare;
    private boolean needLogin;
    private boolean refresh;
    private String share_title;
    private String share_desc;
    private String share_image;
    /**
     * Null when the page omits it, so code that shares this link has to check it first.
     */
    private String target;

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getH5_title() {
        return h5_title;
    }

    public void setH5_title(String h5_title) {
        this.h5_title = h5_title;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public boolean isCanShare() {
        return canShare;
    }

    public void setCanShare(boolean canShare) {
        this.canShare = canShare;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public String getShare_image() {
        return share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
