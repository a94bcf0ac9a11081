/*
 * Static entry points for app-level requests, each fetching a service from ApiFactory. Most return
 * an Observable composed with RetrofitCompose.baseApi, so subscribers receive unwrapped data and
 * the caller must subscribe. uploadActionLog adds the current user's mid and pmid to the map
 * before sending. getServiceTime, getOnOff and activityShare subscribe themselves, and the first
 * two store their results in static fields of Constants. The log and advertising upload methods
 * return null instead of an Observable when given a null or empty map.
 */
package com.ralnozo.core.net.access.api;

import android.text.TextUtils;

import com.ralnozo.core.bean.ApiResponse;
import com.ralnozo.core.bean.ad.AdPositionInfo;
import com.ralnozo.core.bean.ad.AdPositionScene;
import com.ralnozo.core.bean.app.CheckContentSyncBean;
import com.ralnozo.core.bean.app.LavaMsgBean;
import com.ralnozo.core.bean.app.OnOffBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.message.OnOffMsg;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.RetrofitCompose;
import com.ralnozo.core.net.exception.ApiException;
import com.ralnozo.core.net.exception.TokenExpireApiException;
import com.ralnozo.core.net.factory.ApiFactory;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AppAccess {

    //上传日志参数
    public static String ACTION = "action";
    /**
     * Map keys for uploadActionLog; MID and P_MID are filled from the current user rather than by
     * callers.
     */
    public static String MID = "mid";
    public static String P_MID = "pmid";
    public static String URL = "url";
    public static String PARAMETER1 = "parameter1";
    public static String PARAMETER2 = "parameter2";
    public static String PARAMETER3 = "parameter3";


    /**
     * Sent as the platform argument of getAdPositionScene.
     */
    public static String source = "android";



    public static Observable<ApiResponse<String>> commitFeedback(String content, String contact) {
        // The third argument is the string "4", built by concatenation; the response is returned
        // without unwrapping.
        return ApiFactory.getInstance().getAppApiService().commitFeedback(content, contact, "" + 4);
    }


    /**
     * Puts the five values under the URL, ACTION and PARAMETER1 to PARAMETER3 keys and hands the
     * map to the Map overload.
     */
    public static Observable<String> uploadActionLog(String url, String action, String param1, String param2, String param3) {
        // A new mutable map is needed because the Map overload adds MID and P_MID to it.
        HashMap<String, String> param = new HashMap<>();
        param.put(URL, url);
        param.put(ACTION, action);
        param.put(PARAMETER1, param1);
        param.put(PARAMETER2, param2);
        param.put(PARAMETER3, param3);
        return uploadActionLog(param);
    }

    //上传日志
    public static Observable<String> uploadActionLog(Map<String, String> paramMap) {
        // Null is returned, not an Observable, so callers must check before subscribing.
        if (paramMap == null || paramMap.size() <= 0) {
            return null;
        }
        // Example: action "register" with parameter1 "1" is sent without mid. Any other action, or
        // a map lacking either key, gets mid whenever a user is logged in.
        if (paramMap.containsKey(ACTION)
                && paramMap.containsKey(PARAMETER1)) {
            if (TextUtils.equals(paramMap.get(ACTION), "register") && TextUtils.equals(paramMap.get(PARAMETER1), "1")) {//注册日志不附带当前用户的mid
            } else {
                if (UserInfoUtil.getUser() != null) {
                    paramMap.put(MID, UserInfoUtil.getMID());
                    // pmid is added only when non-empty, so the key is absent rather than blank.
                    if (!TextUtils.isEmpty(UserInfoUtil.getUser().getPmid())) {
                        paramMap.put(P_MID, UserInfoUtil.getUser().getPmid());
                    }
                }
            }
        } else {
            if (UserInfoUtil.getUser() != null) {
                paramMap.put(MID, UserInfoUtil.getMID());
                if (!TextUtils.isEmpty(UserInfoUtil.getUser().getPmid())) {
                    paramMap.put(P_MID, UserInfoUtil.getUser().getPmid());
                }
            }
        }
        // The caller's map itself is modified and sent.
        return ApiFactory.getInstance().getUploadMsgApiService().uploadActionLog(paramMap).compose(RetrofitCompose.baseApi(String.class));
    }


    //广告上传
    public static Observable<String> uploAdvertisingLog(Map<String, String> paramMap) {
        // As with uploadActionLog, an empty map yields null instead of a request.
        if (paramMap == null || paramMap.size() <= 0) {
            return null;
        }
        return ApiFactory.getInstance().getUploadMsgApiService().uploAdvertisingLog(paramMap).compose(RetrofitCompose.baseApi(String.class));
    }


    public static Observable<String> uploadActionLogByRemoter(Map<String, Object> paramMap) {
        if (paramMap == null || paramMap.size() <= 0) {
            return null;
        }
        return ApiFactory.getInstance().getUploadMsgApiService().uploadActionLogByRemoter(paramMap).compose(RetrofitCompose.baseApi(String.class));
    }

    public static Observable<String> modifyActionLogByRemoter(Map<String, Object> paramMap) {
        if (paramMap == null || paramMap.size() <= 0) {
            return null;
        }
        return ApiFactory.getInstance().getUploadMsgApiService().modifyActionLogByRemoter(paramMap).compose(RetrofitCompose.baseApi(String.class));

    }


    /**
     * Returns the server time unwrapped, without storing it.
     */
    public static Observable<Long> _time() {
        return ApiFactory.getInstance().getAppApiService()._time().compose(RetrofitCompose.baseApi(Long.class));
    }

    public static void getServiceTime() {
        // An inline transformer replaces baseApi: ok 1 emits the data, and any other value emits
        // an ApiException carrying ok and a fixed message.
        ApiFactory.getInstance().getAppApiService()._time().compose(new Observable.Transformer<ApiResponse<Long>, Long>() {
            @Override
            public Observable<Long> call(Observable<ApiResponse<Long>> apiResponseObservable) {
                return apiResponseObservable.flatMap(new Func1<ApiResponse<Long>, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(ApiResponse<Long> response) {
                        if (response.getOk() == 1) {
                            return Observable.just(response.getData());
                        } else {
                            ApiException e;
                            // Ok value 22551 is raised as TokenExpireApiException, a subtype of
                            // ApiException.
                            if (response.getOk() == 22551) {
                                e = new TokenExpireApiException();
                            } else {
                                e = new ApiException();
                            }
                            e.setOk(response.getOk());
                            e.setErrorMessage("解析数据失败");
                            return Observable.error(e);
                        }
                    }
                }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
            }
        }).subscribe(new ApiSubscribe<Long>() {

            @Override
            public void onError(Throwable e) {
                LogUtils.e("hero", "获取网络时间失败"+ NetWorkUtils.isConnected() +"--" + e.getMessage());

                // Path "/_time" with showErrorToast false: the failure is logged and may be
                // uploaded, but no toast is shown.
                super.onError(e, "/_time", false);
                if (isUnsubscribed()) {
                    unsubscribe();
                }
            }

            @Override
            public void onNext(Long time) {
                super.onNext(time);
                if (isUnsubscribed()) {
                    unsubscribe();
                }
                // Offset of server time from the device clock, e.g. server 1,000,500 and local
                // 1,000,000 give 500; later readers add it to local time.
                Constants.TIME_SERVER_LOCAL_D_VALUE = time - System.currentTimeMillis();
                LogUtils.d("hero", "获取网络时间成功----" + Constants.TIME_SERVER_LOCAL_D_VALUE);
                // The retry flag is cleared only on success; after a failure it keeps whatever
                // value it had.
                Constants.RE_TRY_GET_SERVER_TIME = false;
            }
        });
    }


    public static Observable<LavaMsgBean> getMessageInfo(String content) {
        return ApiFactory.getInstance().getAppApiService().getMessageInfo(content).compose(RetrofitCompose.baseApi(LavaMsgBean.class));
    }


    //检查数据变化
    public static Observable<CheckContentSyncBean> checkContentSync(CheckContentSyncBean timesLocal) {
        // When timesLocal is null, an empty map is sent; otherwise all four update times are sent.
        HashMap map = new HashMap<>();
        if (timesLocal != null) {
            map.put("folder_update_time", timesLocal.getFolder_update_time());
            map.put("spot_update_time", timesLocal.getSpot_update_time());
            map.put("play_plan_update_time", timesLocal.getPlay_plan_update_time());
            map.put("spot_play_plan_update_time", timesLocal.getSpot_play_plan_update_time());
        }
        return ApiFactory.getInstance().getAppApiService().checkContentSync(map).compose(RetrofitCompose.baseApi(CheckContentSyncBean.class));
    }

    /**
     * Sends map to a caller-supplied url and unwraps the data as a plain Object.
     */
    public static Observable<Object> one(String url, HashMap map) {
        return ApiFactory.getInstance().getAppApiService().one(url, map).compose(RetrofitCompose.baseApi(Object.class));
    }


    public static Observable<AdPositionScene> getAdPositionScene() {
        // The path string is given to NewApiCompose together with the response.
        return ApiFactory.getInstance().getAppApiService().getAdPositionScene(source).compose(RetrofitCompose.baseApi(AdPositionScene.class, "/AchieveContent/getAdPositionScene"));
    }

    public static Observable<AdPositionInfo> getAdPositionInfo(String scene) {
        // Appending "#" plus the scene gives each scene its own method string, e.g.
        // "/AchieveContent/getAdPositionInfo#home".
        return ApiFactory.getInstance().getAppApiService().getAdPositionInfo(scene).compose(RetrofitCompose.baseApi(AdPositionInfo.class, "/AchieveContent/getAdPositionInfo" + "#" + scene));
    }

    public static void getOnOff() {
        ApiFactory.getInstance().getAppApiService().getOnOff("android").compose(RetrofitCompose.baseApi(OnOffBean.class)).subscribe(new ApiSubscribe<OnOffBean>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/AchieveContent/getOnOff", false);
            }

            @Override
            public void onNext(OnOffBean onOffBean) {
                super.onNext(onOffBean);
                // The bean is stored before OnOffMsg is posted, so receivers read the new value
                // from Constants.
                Constants.onOffBean = onOffBean;
                EventBus.getDefault().post(new OnOffMsg(false));
            }
        });
    }

    public static void activityShare(HashMap map) {
        // Fire-and-forget: the result is ignored, and errors are only logged and possibly
        // uploaded, without a toast.
        ApiFactory.getInstance().getAppApiService().activityShare(map).compose(RetrofitCompose.baseApi(Object.class)).subscribe(new ApiSubscribe<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e, "/common/Common/activityShare", false);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
            }
        });
    }
}
