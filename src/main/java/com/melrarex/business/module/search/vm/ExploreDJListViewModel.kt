/*
 * Loads one page of hot DJs and reports it through a success or an error callback, using the same
 * paging rule as the brand list. page and SIZE go straight to ExploreAccess.listDj. page is read
 * here and only ever decremented, on an empty, null or failed result and only when it is not 1, so
 * any advancing is up to callers. Each DJ in a non-empty page is flagged to show its follow view
 * before the list is handed over.
 */
package com.melrarex.business.module.search.vm

import android.annotation.SuppressLint
import android.os.Parcel
import android.support.v4.app.Fragment
import com.melrarex.business.application.LavaBaseFragment
import com.melrarex.business.viewmodel.BaseViewModel
import com.ralnozo.core.bean.search.DJBean
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.ExploreAccess
import com.ralnozo.core.utils.ListUtils

@SuppressLint("ParcelCreator")
class ExploreDJListViewModel : BaseViewModel {
    constructor(fragment: Fragment) : super() {
        // Throws ClassCastException if the fragment is not a LavaBaseFragment.
        this.mFragment = fragment as LavaBaseFragment
    }

    var page = 1

    companion object {
        const val SIZE = 20
    }

    override fun describeContents(): Int = TODO("not implemented")
    override fun writeToParcel(parcel: Parcel?, flags: Int) {}

    /**
     * Only one of onLoadSuc or onLoadError runs per response: a non-empty list goes to onLoadSuc,
     * and anything else goes to onLoadError.
     */
    fun loadHotDJ(onLoadSuc: (ArrayList<DJBean>) -> Unit, onLoadError: () -> Unit) {
        ExploreAccess.listDj(page, SIZE)
                .subscribe(object : ApiSubscribe<ArrayList<DJBean>>() {
                    override fun onNext(t: ArrayList<DJBean>?) {
                        super.onNext(t)
                        if (t != null) {
                            if (ListUtils.isEmpty(t)) {
                                //如果下一页数据为空，page--
                                if (page != 1) {
                                    page--
                                }
                                onLoadError()
                            } else {
                                //显示关注按钮
                                val mSize = t.size
                                // The received beans are changed in place, so every item in the
                                // list given to onLoadSuc carries the flag.
                                for (i in 0 until mSize) {
                                    t[i].setShowAttentionView(true)
                                }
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
                        super.onError(e, "/AchieveAudioContent/listDj", false)
                        // Unlike on the empty-page path, the callback runs before page is stepped
                        // back, so at page 4 it still sees 4.
                        onLoadError()
                        //请求失败，page--
                        if (page != 1) {
                            page--
                        }
                    }

                })
    }

}
