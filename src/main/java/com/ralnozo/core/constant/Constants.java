package com.ralnozo.core.constant;

import com.ralnozo.core.bean.app.OnOffBean;
import com.ralnozo.core.common.ApiConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide constants (bundle keys, H5 page addresses, WebView storage paths) and the shared state
 * that several screens and the player read and write.
 */
public class Constants {

    /**
     * Bundle key under which the login/registration flow passes its ResultRecord along.
     */
    public static final String TAG_RESULTRECORD = "tag_result_record";

    // H5 pages, on the API host in use: ApiFactory puts them on each host it takes (setHost).
    public static String LAVA_ACTIVITY;
    public static String ACTIVITY_ALL;
    public static String LAVA_SCORE;
    public static String H5_USER_AGREEMENT;
    public static String LAVA_SERVICE;
    public static String PRIVACY_POLICY_APP;
    public static String SUB_ACCOUNT;
    public static String HARD_ADD;
    public static String HARD_INFO;
    public static String HARD_CODE;

    static {
        setHost(ApiConfig.HOST);
    }

    /**
     * Puts the H5 pages on that host.
     */
    public static void setHost(String host) {
        LAVA_ACTIVITY = host + "/h5/activity";
        ACTIVITY_ALL = host + "/h5/activity/all";
        LAVA_SCORE = host + "/h5/score";
        H5_USER_AGREEMENT = host + "/h5/userAgreement";
        LAVA_SERVICE = host + "/h5/service";
        PRIVACY_POLICY_APP = host + "/h5/privacyPolicy";
        SUB_ACCOUNT = host + "/h5/subAccount";
        HARD_ADD = host + "/h5/hardware/add";
        HARD_INFO = host + "/h5/hardware/info";
        HARD_CODE = host + "/h5/hardware/code";
    }

    // WebView storage, inside the app's private data folder.
    public static final String DB_PATH = "/data/data/com.melrarex.business/databases/";
    public static final String APP_CACEDIR = "/data/data/com.melrarex.business/files/webcache";

    /**
     * True while an interrupt (spot) is playing over the normal play.
     */
    public static boolean isPlayInterrupt = false;
    /**
     * plan_id of the interrupt now playing.
     */
    public static String playingInterruptId;
    /**
     * Name of the plan that will play next, shown on the playing screen; null when none is pending.
     */
    public static String later_play_name;
    /**
     * True while plan and folders are both being re-fetched because the content sync found both
     * changed.
     */
    public static boolean fourUpdate = false;
    /**
     * Server time minus local time, in ms; 0 until the server time has been fetched.
     */
    public static long TIME_SERVER_LOCAL_D_VALUE = 0;
    /**
     * Set to fetch the server time again; cleared once it was fetched.
     */
    public static boolean RE_TRY_GET_SERVER_TIME = false;
    /**
     * The visitor token is requested again until one has been received (or a user logged in).
     */
    public static boolean RE_TRY_GET_SERVER_Token = true;
    /**
     * Set while the device page has taken over playback; plan updates and automatic resume are
     * skipped until a ResumePlayMsg clears it.
     */
    public static boolean isRM = false;
    /**
     * True once the user's downloaded programs have been synced with the server.
     */
    public static boolean isSyncUserDown = false;
    /**
     * Feature switches from the server; a default instance until getOnOff answers.
     */
    public static OnOffBean onOffBean = new OnOffBean();
    /**
     * Collected program id -> id of the favourites folder holding it.
     */
    public static Map<String, String> program_to_folder = new HashMap<>();
    /**
     * Follow type (FollowType.getType()) -> number of updates since last seen.
     */
    public static Map<String, Integer> follow_type = new HashMap<>();

    /**
     * How an interrupt repeats; compared with InterruptInfoDB.getSpot_type().
     */
    public enum Spot_Type {
        Count("count");

        private final String type;

        Spot_Type(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Where a shared activity went; its toString() is sent as the share "way".
     */
    public enum ShareWayType {
        Wechat, WechatMoment, Sina_weibo
    }
}
