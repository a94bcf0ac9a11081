/*
 * Loads a DJ's detail and the DJ's brand list as two independently paged requests, handing the
 * results to caller lambdas. Each request has its own page counter, and both counters are only
 * read here and rolled back by one when a page above 1 fails or returns nothing.
 */
package com.melrarex.business.module.search.vm

import android.annotation.SuppressLint
import android.os.Parcel
import com.melrarex.business.viewmodel.BaseViewModel
import com.ralnozo.core.bean.search.BrandBean
import com.ralnozo.core.bean.search.DJDetailBean
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.ExploreAccess
import com.ralnozo.core.utils.ListUtils

@SuppressLint("ParcelCreator")
class DJDetailViewModel() : BaseViewModel() {
    companion object {
        const val SIZE = 20
    }
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        TODO("not implemented")
    }

    override fun describeContents(): Int {
        TODO("not implemented")
    }
    /**
     * Separate counters let the program and brand lists page independently; both start at 1 and
     * never go below it here.
     */
    var mProgramPage: Int = 1
    var mBrandPage: Int = 1
    /**
     * Any non-null DJDetailBean counts as success, even on later pages, because the contents are
     * not checked for emptiness; null or failure rolls mProgramPage back, e.g. from 4 to 3.
     */
    fun loadDJDetail(uid: String, onLoadSucList: ((DJDetailBean) -> Unit), onLoadErrorList: () -> Unit) {
        val observable = ExploreAccess.getDjDetail(uid, mProgramPage, SIZE)
        observable.subscribe(object : ApiSubscribe<DJDetailBean>() {
            override fun onNext(t: DJDetailBean?) {
                super.onNext(t)
                if (null != t) {
                    onLoadSucList.invoke(t)
                } else {
                    if (mProgramPage != 1) {
                        mProgramPage -= 1
                    }
                    onLoadErrorList.invoke()
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e, "/AchieveAudioContent/getDjDetail", false)
                onLoadErrorList.invoke()
                if (mProgramPage != 1) {
                    mProgramPage -= 1
                }
            }
        })
    }

    /**
     * Unlike loadDJDetail, an empty brand list also counts as failure, so onLoadErrorList fires
     * and mBrandPage steps back when it is above 1.
     */
    fun loadBrandDetail(uid: String, onLoadSucList: ((ArrayList<BrandBean>) -> Unit), onLoadErrorList: () -> Unit) {
        val observable = ExploreAccess.listDjBrand(uid, mBrandPage, SIZE)
        observable.subscribe(object : ApiSubscribe<ArrayList<BrandBean>>() {
            override fun onNext(t: ArrayList<BrandBean>?) {
                super.onNext(t)
                if (null != t) {
                    if (ListUtils.isEmpty(t)) {
                        if (mBrandPage != 1) {
                            mBrandPage -= 1
                        }
                        onLoadErrorList.invoke()
                    } else {
                        onLoadSucList.invoke(t)
                    }
                } else {
                    if (mBrandPage != 1) {
                        mBrandPage -= 1
                    }
                    onLoadErrorList.invoke()
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e, "/AchieveAudioContent/listDjBrand", false)
                // The error callback runs before the rollback, so it still sees the failed
                // mBrandPage.
                onLoadErrorList.invoke()
                if (mBrandPage != 1) {
                    mBrandPage -= 1
                }
            }
        })
    }

}
