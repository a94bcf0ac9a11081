/*
 * Builds the explore-section network calls, each taking exploreApiService from
 * ApiFactory.getInstance() at call time and calling the matching method with the given arguments.
 * The resulting stream is passed through a RetrofitCompose transformer. baseApi gets the class of
 * a single result object and newListApiV2 the element class of an ArrayList result, so the
 * returned rx Observable is typed to match. The object keeps no state of its own, so calls need no
 * order, and subscribing is left to the caller.
 */
package com.ralnozo.core.net.access.api

import com.ralnozo.core.bean.program.CollectProgramBean
import com.ralnozo.core.bean.program.ProgramDetailBean
import com.ralnozo.core.bean.search.BrandBean
import com.ralnozo.core.bean.search.BrandDetailBean
import com.ralnozo.core.bean.search.DJBean
import com.ralnozo.core.bean.search.DJDetailBean
import com.ralnozo.core.bean.search.ExploreHotBean
import com.ralnozo.core.bean.search.GenreChannelBean
import com.ralnozo.core.bean.search.RadioBean
import com.ralnozo.core.bean.search.SceneChannelBean
import com.ralnozo.core.net.access.RetrofitCompose.baseApi
import com.ralnozo.core.net.access.RetrofitCompose.newListApiV2
import com.ralnozo.core.net.factory.ApiFactory
import com.ralnozo.core.utils.UserInfoUtil
import rx.Observable

/**
 * 发现接口类
 */
object ExploreAccess {

    // 品牌详情
    fun getBrandDetail(brand_id: String, page: Int, size: Int): Observable<BrandDetailBean> {
        return ApiFactory.getInstance().exploreApiService
                .getBrandDetail(brand_id, page, size)
                .compose(baseApi(BrandDetailBean::class.java))
    }

    //一级歌单内二级列表数据
    fun getMusicPackageTagProgram(channel_id: String, tag_id: String, page: Int, size: Int)
            : Observable<ArrayList<CollectProgramBean>> {
        // Integer.parseInt throws NumberFormatException right here for a non-numeric channel_id or
        // tag_id, so the caller gets a thrown exception before any Observable exists rather than
        // an onError.
        return ApiFactory.getInstance().exploreApiService
                .getMusicPackageTagProgram(Integer.parseInt(channel_id),
                        Integer.parseInt(tag_id), page, size)
                .compose(newListApiV2(CollectProgramBean::class.java))
    }

    //总部推荐歌单详情页
    fun getOpenSongListDetial(program_id: String): Observable<ProgramDetailBean> {
        return ApiFactory.getInstance().exploreApiService
                .getOpenSongListDetial(program_id)
                .compose(baseApi(ProgramDetailBean::class.java))
    }

    //猜你喜欢歌单详情页面
    fun getMeNewSongListDetial(program_id: Int): Observable<ProgramDetailBean> {
        return ApiFactory.getInstance().exploreApiService
                .getMeNewSongListDetial(program_id, if (program_id == 0) 1 else 0)
                .compose(baseApi(ProgramDetailBean::class.java))
    }

    //猜你喜欢列表
    fun getMusicLibraryProgremList(page: Int, size: Int): Observable<ArrayList<CollectProgramBean>> {
        return ApiFactory.getInstance().exploreApiService
                .getMusicLibraryProgremList(page, size)
                .compose(newListApiV2(CollectProgramBean::class.java))
    }


    fun listBrands(map: Map<String, String>): Observable<ArrayList<BrandBean>> {
        // When the query map already holds a "_pn" entry an empty path is given to newListApiV2,
        // otherwise the fixed listBrand path is given; the map itself goes to the service
        // unchanged in both cases.
        val path = if (map.containsKey("_pn")) "" else "/AchieveAudioContent/listBrand"
        return ApiFactory.getInstance().exploreApiService
                .listBrand(map)
                .compose(newListApiV2(BrandBean::class.java, path))
    }

    fun brandPlay(brand_id: String): Observable<ArrayList<String>> {
        // The result elements are plain strings, so newListApiV2 is typed with String rather than
        // a bean class.
        return ApiFactory.getInstance().exploreApiService
                .brandPlay(brand_id)
                .compose(newListApiV2(String::class.java))
    }

    fun djPlay(uid: String): Observable<ArrayList<String>> {
        return ApiFactory.getInstance().exploreApiService
                .djPlay(uid)
                .compose(newListApiV2(String::class.java))
    }

    fun listDj(pn: Int, sz: Int): Observable<ArrayList<DJBean>> {
        return ApiFactory.getInstance().exploreApiService
                .listDj(pn, sz)
                .compose(newListApiV2(DJBean::class.java))
    }

    fun listDjBrand(uid: String, pn: Int, sz: Int): Observable<ArrayList<BrandBean>> {
        return ApiFactory.getInstance().exploreApiService
                .listDjBrand(uid, pn, sz)
                .compose(newListApiV2(BrandBean::class.java))
    }

    fun getDjDetail(uid: String, pn: Int, sz: Int): Observable<DJDetailBean> {
        // Unlike the DJ list calls, this goes through baseApi, so the paged data arrives inside
        // one DJDetailBean rather than as a list.
        return ApiFactory.getInstance().exploreApiService
                .getDjDetail(uid, pn, sz)
                .compose(baseApi(DJDetailBean::class.java))
    }

    fun listHotData(): Observable<ExploreHotBean> {
        // The user token is read when this function is called, not when the Observable is
        // subscribed, so an Observable built before a login change still carries the old token.
        return ApiFactory.getInstance().exploreApiService
                .listHotData(UserInfoUtil.getUserToken())
                .compose(baseApi(ExploreHotBean::class.java))
    }

    // 获取所有电台
    fun getAllEnvironmentRadio(): Observable<ArrayList<RadioBean>> {
        return ApiFactory.getInstance().exploreApiService
                .getAllEnvironmentRadio()
                .compose(newListApiV2(RadioBean::class.java))
    }

    fun getAllEnvironmentChannel(id: String): Observable<ArrayList<SceneChannelBean>> {
        return ApiFactory.getInstance().exploreApiService
                .getAllEnvironmentChannel(id)
                .compose(newListApiV2(SceneChannelBean::class.java))
    }

    fun listProgramRecommend(pn: Int, sz: Int): Observable<String> {
        // baseApi is typed with String here, so subscribers receive the result as a string and
        // must parse it themselves.
        return ApiFactory.getInstance().exploreApiService
            .listProgramRecommend(pn, sz)
            .compose(baseApi(String::class.java))
    }

    fun listHotGenre(): Observable<ArrayList<GenreChannelBean>> {
        return ApiFactory.getInstance().exploreApiService
            .listHotGenre()
            .compose(newListApiV2(GenreChannelBean::class.java))
    }

    fun listGenre(): Observable<ArrayList<GenreChannelBean>> {
        return ApiFactory.getInstance().exploreApiService
            .listGenre()
            .compose(newListApiV2(GenreChannelBean::class.java))
    }

    fun listGenrePage(pn: Int, sz: Int, count: Int): Observable<ArrayList<GenreChannelBean>> {
        // count is passed to the service along with the page number and page size, without any
        // change.
        return ApiFactory.getInstance().exploreApiService
            .listGenrePage(pn, sz, count)
            .compose(newListApiV2(GenreChannelBean::class.java))
    }

    fun listHotDataTest(): Observable<Any> {
        // Typed with Any, so subscribers get an untyped result and must cast it themselves.
        return ApiFactory.getInstance().exploreApiService
            .listHotDataTest()
            .compose(baseApi(Any::class.java))
    }

}
