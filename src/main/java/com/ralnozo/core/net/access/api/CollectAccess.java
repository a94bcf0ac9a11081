/*
 * Static wrappers for collection, song-list and subscription requests on the service from
 * ApiFactory.getCollectApiService(). Each write call composes baseApi(String.class), so a
 * subscriber receives the unwrapped data as a String, and a non-success response arrives through
 * onError. getLikeList instead uses newListApiV2 to deliver an ArrayList<String>. None of these
 * methods subscribe or choose threads; callers do both, for example with
 * RetrofitCompose.RxSchedulers.io_main.
 */
package com.ralnozo.core.net.access.api;

import com.ralnozo.core.net.access.RetrofitCompose;
import com.ralnozo.core.net.factory.ApiFactory;

import java.util.ArrayList;

import rx.Observable;

public class CollectAccess {


    public static Observable<String> addCollection(String content) {
        // content is passed to the service unchanged.
        return ApiFactory.getInstance().getCollectApiService().addCollection(content).compose(RetrofitCompose.baseApi(String.class));
    }

    public static Observable<String> addProgram(String title, String desc, String cover, String tag) {
        // Delegates to meNewSongList with the four arguments in the same order.
        return ApiFactory.getInstance().getCollectApiService().meNewSongList(title, desc, cover, tag).compose(RetrofitCompose.baseApi(String.class));
    }

    public static Observable<String> editCollection(String name, String id) {
        // name comes before id, as in the service call.
        return ApiFactory.getInstance().getCollectApiService().editCollection(name, id).compose(RetrofitCompose.baseApi(String.class));
    }

    public static Observable<String> editSongList(int id, String title) {
        // Unlike editCollection, the id here is an int and the title comes second.
        return ApiFactory.getInstance().getCollectApiService().editSongList(id, title).compose(RetrofitCompose.baseApi(String.class));
    }

    public static Observable<String> deleteCollection(String id) {
        // Only the collection id is sent.
        return ApiFactory.getInstance().getCollectApiService().deleteCollection(id).compose(RetrofitCompose.baseApi(String.class));
    }

    public static Observable<String> subscribeProgram(String programId, String groupId) {
        // The same two ids that unsubscribeProgram takes.
        return ApiFactory.getInstance().getCollectApiService().subscribeProgram(programId, groupId).compose(RetrofitCompose.baseApi(String.class));
    }

    public static Observable<String> unsubscribeProgram(String programId, String groupId) {
        return ApiFactory.getInstance().getCollectApiService().unsubscribeProgram(programId, groupId).compose(RetrofitCompose.baseApi(String.class));
    }

    public static Observable<String> delSelfBuildProgram(int id) {
        // The id is an int here, unlike the String ids of the collection calls.
        return ApiFactory.getInstance().getCollectApiService().delSelfBuildProgram(id).compose(RetrofitCompose.baseApi(String.class));
    }

    public static Observable<String> deleteSongToProgram(String songListId, String programId, String musicId) {
        // The service method's own name is delectdelectSongToProgram; the three ids are passed in
        // the same order.
        return ApiFactory.getInstance().getCollectApiService().delectdelectSongToProgram(songListId, programId, musicId).compose(RetrofitCompose.baseApi(String.class));
    }

    public static Observable<String> addToMySongList(int source, int program_id, String program_name, int musicId) {
        // The argument order differs from this method's parameters: the service receives
        // program_id, program_name, source and musicId, with source moved from first to third.
        return ApiFactory.getInstance().getCollectApiService().addMyNewSongList(program_id, program_name, source, musicId).compose(RetrofitCompose.baseApi(String.class));
    }

    public static Observable<String> addToMyLikeList(int musicId, String source) {
        // Unlike addToMySongList, source here is a String and comes after the music id.
        return ApiFactory.getInstance().getCollectApiService().addMyLikeSongList(musicId, source).compose(RetrofitCompose.baseApi(String.class));
    }

    public static Observable<ArrayList<String>> getLikeList() {
        // The constant 1 is passed to getLikeSong, and the list response is unwrapped into an
        // ArrayList of Strings.
        return ApiFactory.getInstance().getCollectApiService().getLikeSong(1).compose(RetrofitCompose.newListApiV2(String.class));
    }


}
