/*
 * Backs a genre browsing screen with three separate requests: a single hot-genre list, a paged
 * genre list and a brand play list. The hot-genre and play calls ignore page. Only loadGenreList
 * reads it, sending it with SIZE and stepping it back by one after an empty or failed page unless
 * it is 1. Paged results are filtered so that only genres holding at least two items reach the
 * caller. Brand play failures are shown to the user as a warning toast instead of going to a
 * callback.
 */
package com.melrarex.business.module.search.vm

import android.annotation.SuppressLint
import android.os.Parcel
import android.support.v4.app.Fragment
import com.melrarex.business.application.LavaBaseFragment
import com.melrarex.business.viewmodel.BaseViewModel
import com.ralnozo.core.bean.search.GenreChannelBean
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.ExploreAccess
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.ToastUtils

@SuppressLint("ParcelCreator")
class ExploreGenreListViewModel : BaseViewModel {
    constructor(fragment: Fragment) : super() {
        // Throws ClassCastException for any fragment that is not a LavaBaseFragment.
        this.mFragment = fragment as LavaBaseFragment

    }

    companion object {
        const val SIZE = 20
    }

    var page = 1
    override fun describeContents(): Int = TODO("not implemented")
    override fun writeToParcel(parcel: Parcel?, flags: Int) {}


    /**
     * 加载热门栏目列表
     */
    fun loadHotGenreList(onLoadSuc: (arrayList: ArrayList<GenreChannelBean>) -> Unit) {

        ExploreAccess.listHotGenre().subscribe(object : ApiSubscribe<java.util.ArrayList<GenreChannelBean>>() {
            override fun onNext(t: java.util.ArrayList<GenreChannelBean>?) {
                super.onNext(t)
                if (ListUtils.isEmpty(t)) {
                    onLoadSuc(ArrayList())
                    return
                }
                if (t != null) {
                    onLoadSuc(t)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e, "/AchieveAudioContent/listHotGenre", false)
                onLoadSuc(ArrayList())
            }

        })
    }

    /**
     * 加载栏目列表
     */
    fun loadGenreList(onLoadSuc: (arrayList: ArrayList<GenreChannelBean>) -> Unit, onLoadError: () -> Unit) {

        // Empty and failed pages go to onLoadError; everything else goes, filtered, to onLoadSuc.
        ExploreAccess.listGenrePage(page, SIZE, 2).subscribe(object : ApiSubscribe<ArrayList<GenreChannelBean>>() {
            override fun onNext(t: java.util.ArrayList<GenreChannelBean>?) {
                super.onNext(t)

                if (ListUtils.isEmpty(t)) {
                    //如果下一页数据为空，page--
                    if (page != 1) {
                        page--
                    }
                    onLoadError()
                    return
                }


                if (t != null) {
                    //只保留至少有2个节目的栏目
                    val list = ArrayList<GenreChannelBean>()
                    t.forEach {
                        val subList = it.list
                        if ((subList?.size ?: 0) >= 2) {
                            list.add(it)
                        }
                    }
                    onLoadSuc(list)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e, "/client/Industry/listGenre", false)
                // onLoadError runs before the decrement, so it still sees the failed page number.
                onLoadError()
                //请求失败，page--
                if (page != 1) {
                    page--
                }
            }

        })
    }


    /**
     * 功能：播放品牌
     */
    fun onPlayBrandEvent(id: String, play: (playList: ArrayList<String>) -> Unit) {
        ExploreAccess.brandPlay(id).subscribe(object : ApiSubscribe<java.util.ArrayList<String>>() {
            override fun onError(e: Throwable?) {
                super.onError(e, "/client/Industry/brandPlay", false)
                ToastUtils.getInstance().showShortToast("播放失败：${e?.message}", ToastType.Warn)
            }

            override fun onNext(t: ArrayList<String>?) {
                super.onNext(t)
                if (t == null || t.isEmpty()) {
                    ToastUtils.getInstance().showShortToast("播放失败", ToastType.Warn)
                    return
                }
                play(t)
            }

        })
    }

}
