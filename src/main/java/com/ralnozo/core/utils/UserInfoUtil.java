package com.ralnozo.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.app.CheckContentSyncBean;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.bean.user.ShopBean;

/**
 * The current user. The account that logged in is kept as JSON in the "user_info"
 * SharedPreferences file (and cached in memory), so a new process starts logged in. A visitor
 * (guest) user only lives in {@link #visitorUser} and, while set, is the current user.
 */
public class UserInfoUtil {

    private static final String FILE_NAME = "user_info";
    private static final String KEY_USER = "login_user";
    private static final String KEY_SHOP = "shop_bean";
    private static final String KEY_CHECK_REQ = "check_req_bean";
    private static final String KEY_UPDATE_PLAY_COUNT_BY_DB = "update_play_count_by_db";

    /**
     * The visitor user from the token request; null when none was fetched or a real login
     * followed.
     */
    public static LoginUserBean visitorUser;

    private static LoginUserBean loginUser;
    private static boolean loaded;

    private static SharedPreferences sp() {
        return BaseApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored login user, read from the file on first use. May have an empty token after
     * clearUserToken.
     */
    private static synchronized LoginUserBean getLoginUser() {
        if (!loaded) {
            loginUser = JsonUtil.fromJson(sp().getString(KEY_USER, null), LoginUserBean.class);
            loaded = true;
        }
        return loginUser;
    }

    static String getLoginUserToken() {
        LoginUserBean user = getLoginUser();
        return user == null ? null : user.getToken();
    }

    /**
     * The visitor user while one is set, otherwise the stored login user; null if neither.
     */
    public static LoginUserBean getUser() {
        LoginUserBean visitor = visitorUser;
        return visitor != null ? visitor : getLoginUser();
    }

    public static synchronized void setUser(LoginUserBean user) {
        String json = user == null ? null : JsonUtil.toJson(user);
        sp().edit().putString(KEY_USER, json).commit();
        loginUser = user;
        loaded = true;
    }

    public static String getMID() {
        LoginUserBean user = getUser();
        return user == null || user.getMid() == null ? "" : user.getMid();
    }

    public static String getUserToken() {
        LoginUserBean user = getUser();
        return user == null || user.getToken() == null ? "" : user.getToken();
    }

    /**
     * True while a visitor is set or no account is logged in (none stored, or its token was
     * cleared).
     */
    public static boolean isVisitUser() {
        return visitorUser != null || TextUtils.isEmpty(getLoginUserToken());
    }

    /**
     * True when the visitor already holds a visitor token.
     */
    public static boolean isVisitUserLogin() {
        return visitorUser != null;
    }

    /**
     * A sub-account (S user) has a parent account id.
     */
    public static boolean isSuser() {
        return isSuser(getUser());
    }

    public static boolean isSuser(LoginUserBean user) {
        return user != null && !TextUtils.isEmpty(user.getPmid());
    }

    /**
     * No industry chosen: LoginUserBean reads an empty industry as "-1"; "0" also means none.
     */
    public static boolean noIndustry() {
        return noIndustry(getUser());
    }

    public static boolean noIndustry(LoginUserBean user) {
        if (user == null) {
            return true;
        }
        String industry = user.getIndustry();
        return TextUtils.isEmpty(industry) || "-1".equals(industry) || "0".equals(industry);
    }

    /** A sub-account that is not brand level. */
    public static boolean isNormalSuser() {
        return isSuser() && !isBrandsUser();
    }

    /** A brand-level sub-account. */
    public static boolean isBrandsSuser() {
        return isSuser() && isBrandsUser();
    }

    public static boolean isBrandsUser() {
        LoginUserBean user = getUser();
        return user != null && user.isBrandsUser();
    }

    /**
     * A customised account ("customization" is "1"); it gets the extra song-list features.
     */
    public static boolean isHDL() {
        LoginUserBean user = getUser();
        return user != null && "1".equals(user.getCustomization());
    }

    public static ShopBean getShopBean() {
        return JsonUtil.fromJson(sp().getString(KEY_SHOP, null), ShopBean.class);
    }

    public static void setShopBean(ShopBean shopBean) {
        sp().edit().putString(KEY_SHOP, shopBean == null ? null : JsonUtil.toJson(shopBean)).apply();
    }

    /**
     * The last checkContentSync answer, sent back as the next request; null before the first.
     */
    public static CheckContentSyncBean getCheckReqBean() {
        return JsonUtil.fromJson(sp().getString(KEY_CHECK_REQ, null), CheckContentSyncBean.class);
    }

    public static void putCheckReqBean(CheckContentSyncBean bean) {
        sp().edit().putString(KEY_CHECK_REQ, bean == null ? null : JsonUtil.toJson(bean)).apply();
    }

    /**
     * Removes the stored user with its shop and sync data (used when another account logs in or
     * on logout from industry selection).
     */
    public static synchronized void clearUserData() {
        sp().edit().remove(KEY_USER).remove(KEY_SHOP).remove(KEY_CHECK_REQ).commit();
        loginUser = null;
        loaded = true;
    }

    /**
     * Logs out but keeps the account: the stored user stays with an empty token, so a later login
     * with the same mid keeps its local data.
     */
    public static synchronized void clearUserToken() {
        LoginUserBean user = getLoginUser();
        if (user != null) {
            user.setToken("");
            setUser(user);
        }
    }

    /**
     * Forgets which web pages were loaded, so each opens from the network again.
     */
    public static void clearUserWebviewData() {
        UserPreferencesUtils.getInstance().clear();
    }

    /**
     * Whether the one-time cleanup of the old play-count database has been done on this device.
     */
    public static boolean isUpdatePlayCountByDb() {
        return sp().getBoolean(KEY_UPDATE_PLAY_COUNT_BY_DB, false);
    }

    public static void setUpdatePlayCountByDb(boolean done) {
        sp().edit().putBoolean(KEY_UPDATE_PLAY_COUNT_BY_DB, done).apply();
    }
}
