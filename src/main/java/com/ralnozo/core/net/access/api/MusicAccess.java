/*
 * Static wrappers for playback logging and song URL requests on the music service from ApiFactory.
 * Most return the raw ApiResponse without a transformer, so callers must check its status
 * themselves; only getUrlProgram unwraps its list with newListApiV2. None of these methods
 * subscribe.
 */
package com.ralnozo.core.net.access.api;

import com.ralnozo.core.bean.ApiResponse;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.net.access.RetrofitCompose;
import com.ralnozo.core.net.factory.ApiFactory;
import com.ralnozo.core.utils.TimeUtilsV2;

import java.util.ArrayList;

import rx.Observable;

public class MusicAccess {


    /**
     * ts is the integer division of getServiceTime by 1000; for example, 12,345,678 gives "12345".
     */
    public static Observable<ApiResponse<String>> devicePlayLog(String songId, String uid) {
        // 服务器时间，单位秒
        String ts = String.valueOf((TimeUtilsV2.getServiceTime() / 1000L));
        return ApiFactory.getInstance().getMusicApiService().devicePlayLog(songId, uid, ts);
    }

    // logList: NewLogBean 的 JSON 数组
    public static Observable<ApiResponse<String>> deviceNewLog(String logList) {
        // The JSON string is passed through as is.
        return ApiFactory.getInstance().getMusicApiService().deviceNewLog(logList);
    }

    public static Observable<ApiResponse<String>> uploadRunTimeStatus(String uid) {
        return ApiFactory.getInstance().getMusicApiService().uploadRunTimeStatus(uid);
    }

    //  通过id获取歌曲地址
    public static Observable<ApiResponse<Music>> getUrl(String songId) {
        // The constants 1 and 4 are also passed by getUrlProgram.
        return ApiFactory.getInstance().getMusicApiService().getUrl(songId, 1, 4);
    }

    public static Observable<ArrayList<Music>> getUrlProgram(String programId) {
        // Unlike getUrl, the list response is unwrapped, so subscribers receive the Music items
        // directly.
        return ApiFactory.getInstance().getMusicApiService().getUrlProgram(programId, 1, 4).compose(RetrofitCompose.newListApiV2(Music.class));
    }

}
