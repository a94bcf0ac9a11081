/*
 * Fetches one page of hot brands for a fragment and hands it to a success or error callback. The
 * page field chooses which page loadHotBrands requests. This class never advances it, but after an
 * empty, null or failed page it steps it back by one, so a later call asks for the same page
 * number again. The fragment passed in is stored on the base view model at construction, before
 * any load.
 */
package com.melrarex.business.module.search.vm

import android.annotation.SuppressLint
import android.os.Parcel
import android.support.v4.app.Fragment
import com.melrarex.business.application.LavaBaseFragment
import com.melrarex.business.viewmodel.BaseViewModel
import com.ralnozo.core.bean.search.BrandBean
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.ExploreAccess
import com.ralnozo.core.utils.ListUtils

@SuppressLint("ParcelCreator")
//TODO 共用一个ViewModel
class ExploreBrandsListViewModel(fragment: Fragment) : BaseViewModel() {
    override fun describeContents(): Int = TODO("not implemented")

    companion object {
        const val SIZE = 20
    }

    init {
        // The cast throws ClassCastException when the fragment is not a LavaBaseFragment.
        super.mFragment = fragment as LavaBaseFragment
    }

    /**
     * For example, if page 3 returns no brands, page drops to 2 and onLoadError runs; a page of 1
     * stays 1.
     */
    var page = 1

    /**
     * 加载热门品牌列表
     */
    fun loadHotBrands(onLoadSuc: (arrayList: ArrayList<BrandBean>) -> Unit, onLoadError: () -> Unit) {

        // Query values are strings, so page and SIZE are converted: page 2 sends _pn=2 and _sz=20.
        val map = HashMap<String, String>()
        map["_pn"] = page.toString() //页码
        map["_sz"] = SIZE.toString() //size
        ExploreAccess.listBrands(map).subscribe(object : ApiSubscribe<java.util.ArrayList<BrandBean>>() {
            override fun onNext(t: java.util.ArrayList<BrandBean>?) {
                super.onNext(t)
                if (t != null) {
                    if (ListUtils.isEmpty(t)) {
                        //如果下一页数据为空，page--
                        if (page != 1) {
                            page--
                        }
                        onLoadError()
                    } else {
                        onLoadSuc(t)
                    }
                } else {
                    //如果下一页数据为空，page--
                    if (page != 1) {
                        page--
                    }
                    onLoadError()
                }

            }

            override fun onError(e: Throwable?) {
                // Here onLoadError runs before the decrement, so it still sees the failed page
                // number.
                super.onError(e, "/AchieveAudioContent/listBrand", false)
                onLoadError()
                //请求失败，page--
                if (page != 1) {
                    page--
                }
            }

        })
    }

    override fun writeToParcel(parcel: Parcel?, flags: Int) {}

}
