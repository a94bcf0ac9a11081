package com.melrarex.business.module.main.activity.prestener;

import android.content.Intent;
import android.text.TextUtils;

import com.melrarex.business.MobLinkActivity;
import com.melrarex.business.module.main.activity.Constrants;
import com.melrarex.business.module.main.activity.MainActivity;
import com.melrarex.business.module.main.fragment.MainFragment;
import com.mob.moblink.Scene;
import com.ralnozo.core.bean.ad.AdPositionInfo;
import com.ralnozo.core.bean.ad.AdPositionScene;
import com.ralnozo.core.bean.ad.ColumnListItemItem;
import com.ralnozo.core.bean.app.URLCacheBean;
import com.ralnozo.core.db.URLCacheDBDaoUtil;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.AppAccess;
import com.ralnozo.core.utils.DongDongSpUtils;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.TimeUtilsV2;
import com.ralnozo.core.utils.UserInfoUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * MainActivity's presenter: the ads of the open-ad position and the routing of pushed links.
 *
 * <p>Ads: initAd fetches the position (getAdPositionScene) and its ads (getAdPositionInfo of the
 * open-ad scene) into the URL cache, under the keys SplashActivity reads, and downloads each ad's
 * picture to ImageLoader.getSDPicture(hash of its path). The splash screen shows a cached ad full
 * screen; showAd offers the main screen the ad due now as a popup: one in its time window, not
 * shown before (unless it repeats at an interval), of the best priority (lowest number) and then
 * the newest. An ad whose picture is not on disk yet waits (setDelayAdInfo) until it is.
 */
public class MainActivityPresenter implements Constrants.IPresenter {
    private static final String TAG = "MainActivityPresenter";

    /** URL cache key of the ad position; the open-ad ads are under URL_AD_INFO + "#" + scene. */
    public static final String URL_AD_SCENE = "/AchieveContent/getAdPositionScene";
    public static final String URL_AD_INFO = "/AchieveContent/getAdPositionInfo";
    private static final String URL_AD_LOG = "/common/Common/uploAdvertisingLog";
    /** DongDongSpUtils key of the ids of the ads already shown. */
    private static final String KEY_SHOWN_ADS = "AD_SHOWN_IDS";
    /** DongDongSpUtils key set once the user agreement is accepted (MainActivity.showAgreement). */
    private static final String KEY_AGREEMENT = "AGREEMENT";
    /** The JSON payload JPush puts into the intent of an opened notification. */
    private static final String JPUSH_EXTRA = "cn.jpush.android.EXTRA";

    private final MainActivity mActivity;
    private Constrants.IView mIView;
    private ColumnListItemItem mDelayAd;
    private String mAdId;

    public MainActivityPresenter(MainActivity activity) {
        mActivity = activity;
    }

    @Override
    public void setIView(Constrants.IView iView) {
        mIView = iView;
    }

    @Override
    public void initAd() {
        if (!NetWorkUtils.isConnected()) {
            return;
        }
        AppAccess.getAdPositionScene().subscribe(new ApiSubscribe<AdPositionScene>() {
            @Override
            public void onNext(AdPositionScene scene) {
                super.onNext(scene);
                URLCacheDBDaoUtil.Companion.getInstance().generateBean(URL_AD_SCENE, scene);
                if (scene != null && !TextUtils.isEmpty(scene.getOpenAd())) {
                    loadAdInfo(scene.getOpenAd());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, URL_AD_SCENE, false);
            }
        });
    }

    private void loadAdInfo(final String scene) {
        AppAccess.getAdPositionInfo(scene).subscribe(new ApiSubscribe<AdPositionInfo>() {
            @Override
            public void onNext(AdPositionInfo info) {
                super.onNext(info);
                URLCacheDBDaoUtil.Companion.getInstance().generateBean(URL_AD_INFO + "#" + scene, info);
                downloadPictures(info);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, URL_AD_INFO, false);
            }
        });
    }

    /**
     * Downloads the pictures not on disk yet; when the waiting ad's picture arrives, it shows.
     */
    private void downloadPictures(AdPositionInfo info) {
        List<ColumnListItemItem> missing = new ArrayList<>();
        for (ColumnListItemItem item : adsOf(info)) {
            if (!ImageLoader.isSDPicture(pictureKey(item))) {
                missing.add(item);
            }
        }
        if (missing.isEmpty()) {
            return;
        }
        Observable.from(missing)
                .subscribeOn(Schedulers.io())
                .filter(item -> download(item.getResource().getResourcePath(), ImageLoader.getSDPicture(pictureKey(item))))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscribe<ColumnListItemItem>() {
                    @Override
                    public void onNext(ColumnListItemItem item) {
                        super.onNext(item);
                        if (mDelayAd != null && mIView != null && TextUtils.equals(mDelayAd.getId(), item.getId())) {
                            mIView.showAdAlertNow(mDelayAd, mAdId);
                        }
                    }
                });
    }

    @Override
    public void showAd() {
        if (mIView == null) {
            return;
        }
        if (!DongDongSpUtils.getInstance().getBoolean(KEY_AGREEMENT, false)) {
            mIView.showAgreement();
            return;
        }
        AdPositionInfo info = cachedAdInfo();
        if (info == null) {
            return;
        }
        mAdId = info.getAdId();
        ColumnListItemItem item = pickAd(info);
        if (item != null) {
            mIView.showAdAlert(item, mAdId);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String extra = intent.getStringExtra(JPUSH_EXTRA);
        if (TextUtils.isEmpty(extra)) {
            return;
        }
        // A push opened while the app runs carries the same keys as a MobLink scene
        // (push_type, push_id, push_h5URL ...).
        try {
            JSONObject json = new JSONObject(extra);
            HashMap<String, Object> params = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, json.opt(key));
            }
            Scene scene = new Scene();
            scene.params = params;
            scene.source = "jpush";
            onMobLink(scene);
        } catch (JSONException e) {
            LogUtils.e(TAG, "push extra is not JSON: " + extra);
        }
    }

    @Override
    public void cleanDelayAdInfo() {
        mDelayAd = null;
    }

    @Override
    public void showAdUpdatelog(String id, String type, String adId) {
        uploadAdLog(id, type, adId);
    }

    @Override
    public void showAdUpdateRecord(ColumnListItemItem item) {
        recordAdShown(item);
    }

    @Override
    public void setDelayAdInfo(ColumnListItemItem item) {
        mDelayAd = item;
    }

    /**
     * The home screen handles the scene; before it exists the scene waits in MobLinkActivity.
     */
    @Override
    public void onMobLink(Scene scene) {
        if (scene == null) {
            return;
        }
        MainFragment mainFragment = mActivity.findFragment(MainFragment.class);
        if (mainFragment != null && mainFragment.isAdded()) {
            mainFragment.onMobLink(scene);
        } else {
            MobLinkActivity.mScene = scene;
        }
    }

    // ---- shared with the splash ad (AdFragment) ----

    /**
     * Reports an ad event: type "1" shown, "2" clicked.
     */
    public static void uploadAdLog(String id, String type, String adId) {
        Map<String, String> map = new HashMap<>();
        map.put("ad_id", adId == null ? "" : adId);
        map.put("id", id == null ? "" : id);
        map.put("type", type);
        if (UserInfoUtil.getUser() != null) {
            map.put("mid", UserInfoUtil.getMID());
        }
        AppAccess.uploAdvertisingLog(map).subscribe(new ApiSubscribe<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e, URL_AD_LOG, false);
            }
        });
    }

    /**
     * Remembers that the ad was shown, so showAd does not offer it again (unless it repeats).
     */
    public static void recordAdShown(ColumnListItemItem item) {
        if (item == null || TextUtils.isEmpty(item.getId())) {
            return;
        }
        List<String> shown = DongDongSpUtils.getInstance().getListData(KEY_SHOWN_ADS, String.class);
        if (!shown.contains(item.getId())) {
            shown.add(item.getId());
            DongDongSpUtils.getInstance().putListData(KEY_SHOWN_ADS, shown);
        }
    }

    public static String pictureKey(ColumnListItemItem item) {
        return "" + item.getResource().getResourcePath().hashCode();
    }

    // ---- ad choice ----

    private static AdPositionInfo cachedAdInfo() {
        URLCacheBean sceneBean = URLCacheDBDaoUtil.Companion.getInstance().queryUrlCache(URL_AD_SCENE);
        AdPositionScene scene = sceneBean == null ? null : JsonUtil.fromJson(sceneBean.getJson(), AdPositionScene.class);
        if (scene == null || TextUtils.isEmpty(scene.getOpenAd())) {
            return null;
        }
        URLCacheBean infoBean = URLCacheDBDaoUtil.Companion.getInstance().queryUrlCache(URL_AD_INFO + "#" + scene.getOpenAd());
        return infoBean == null ? null : JsonUtil.fromJson(infoBean.getJson(), AdPositionInfo.class);
    }

    /**
     * The ads of the position's first column that have a picture.
     */
    private static List<ColumnListItemItem> adsOf(AdPositionInfo info) {
        List<ColumnListItemItem> ads = new ArrayList<>();
        if (info == null || ListUtils.isEmpty(info.getColumnList()) || info.getColumnList().get(0) == null) {
            return ads;
        }
        for (ColumnListItemItem item : info.getColumnList().get(0)) {
            if (item != null && item.getResource() != null && !TextUtils.isEmpty(item.getResource().getResourcePath())) {
                ads.add(item);
            }
        }
        return ads;
    }

    private static ColumnListItemItem pickAd(AdPositionInfo info) {
        long now = System.currentTimeMillis();
        List<String> shown = DongDongSpUtils.getInstance().getListData(KEY_SHOWN_ADS, String.class);
        String interval = "" + ColumnListItemItem.PopupType.INTERVAL.getType();
        ColumnListItemItem best = null;
        for (ColumnListItemItem item : adsOf(info)) {
            if (TimeUtilsV2.string2Millis(item.getStartTime()) >= now || TimeUtilsV2.string2Millis(item.getEndTime()) <= now) {
                continue;
            }
            if (shown.contains(item.getId()) && !interval.equals(item.getPopupType())) {
                continue;
            }
            if (best == null || item.getPriority() < best.getPriority()
                    || (item.getPriority() == best.getPriority()
                    && TimeUtilsV2.string2Millis(item.getCreate_time()) > TimeUtilsV2.string2Millis(best.getCreate_time()))) {
                best = item;
            }
        }
        return best;
    }

    /**
     * Saves the picture at url into dest (through a temporary file, so a broken download never
     * looks cached).
     */
    private static boolean download(String url, File dest) {
        File tmp = new File(dest.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(30 * 1000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return tmp.renameTo(dest);
        } catch (IOException | RuntimeException e) {
            LogUtils.e(TAG, "ad picture not saved: " + url + " " + e);
            tmp.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
