/*
 * Loads a brand or music-library detail screen page by page and runs follow, unfollow and play
 * requests for it, reporting every outcome through caller-supplied lambdas instead of return
 * values. loadLibraryOrCollect picks one of three loaders, and each one subscribes to an
 * ExploreAccess observable built from the shared page counter and SIZE. All three loaders treat
 * page the same way: they only read it, and roll it back by one when a page above 1 comes back
 * empty, null or failed. A null or failed page 1 also fires the detail-error callback.
 */
package com.melrarex.business.module.search.vm

import android.annotation.SuppressLint
import android.os.Parcel
import android.support.v4.app.Fragment
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment
import com.melrarex.business.viewmodel.BaseViewModel
import com.ralnozo.core.bean.program.CollectProgramBean
import com.ralnozo.core.bean.search.BrandDetailBean
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.ExploreAccess
import com.ralnozo.core.net.access.api.UserAccess
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.ToastUtils

@SuppressLint("ParcelCreator")
class BrandDetailViewModel(fragment: Fragment) : BaseViewModel() {
    /**
     * One-based page number shared by all three loaders; this class never increases it, and only
     * rolls it back by one on a failed or empty page above 1, so it never drops below 1.
     */
    var page: Int = 1
    /**
     * Requests the music-library program list for the current page: a non-empty list goes to
     * onLoadSucList, an empty one to onLoadErrorList, and a null result or error on page 1 also
     * fires onLoadErrorDetail.
     */
    fun loadMusicLibraryDetail(id: String, onLoadSucShowDetail: ((BrandDetailBean) -> Unit), onLoadErrorDetail: () -> Unit, onLoadSucList: ((list: ArrayList<CollectProgramBean>) -> Unit), onLoadErrorList: () -> Unit) {
        val observable = ExploreAccess.getMusicLibraryProgremList(page, SIZE)
        observable.subscribe(object : ApiSubscribe<ArrayList<CollectProgramBean>>() {
            override fun onNext(t: ArrayList<CollectProgramBean>?) {
                super.onNext(t)
                if (null != t) {
                    if (ListUtils.isEmpty(t)) {
                        // Rolling back keeps page on the last page that had data: e.g. an empty
                        // page 3 leaves page at 2, while an empty page 1 stays at 1.
                        if (page != 1) {
                            page -= 1
                        }
                        onLoadErrorList.invoke()
                    } else {
                        onLoadSucList.invoke(t)
                    }
                } else {
                    if (page == 1) {
                        onLoadErrorDetail.invoke()
                    }
                    if (page != 1) {
                        page -= 1
                    }
                    onLoadErrorList.invoke()
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e, "/client/user/getMerchantCollectionProgramList", false)
                if (page == 1) {
                    onLoadErrorDetail.invoke()
                }
                // In onError the list callback runs before the rollback, so code reading page
                // inside onLoadErrorList still sees the failed page number, unlike the onNext
                // paths.
                onLoadErrorList.invoke()
                if (page != 1) {
                    page -= 1
                }
            }
        })

    }

    /**
     * The id "-999" always goes to the music-library list, whatever isTag says; otherwise isTag
     * chooses the tag program list over the brand detail. Because all routes share page, switching
     * route without resetting it carries the old page number over.
     */
    fun loadLibraryOrCollect(id: String, tagId: String, isTag: Boolean, onLoadSucShowDetail: ((BrandDetailBean) -> Unit), onLoadErrorDetail: () -> Unit, onLoadSucList: ((list: ArrayList<CollectProgramBean>) -> Unit), onLoadErrorList: () -> Unit) {
        if (id == "-999") {
            loadMusicLibraryDetail(id, onLoadSucShowDetail, onLoadErrorDetail, onLoadSucList, onLoadErrorList)
        } else {
            if (!isTag) {
                loadBrandDetail(id, onLoadSucShowDetail, onLoadErrorDetail, onLoadSucList, onLoadErrorList)
            } else {
                getMusicPackageTagProgram(id, tagId, onLoadSucShowDetail, onLoadErrorDetail, onLoadSucList, onLoadErrorList)
            }
        }
    }

    /**
     * Fetches brand detail plus one page of its programs; the detail bean is delivered only on
     * page 1, so later pages update just the list.
     */
    fun loadBrandDetail(id: String, onLoadSucShowDetail: ((BrandDetailBean) -> Unit), onLoadErrorDetail: () -> Unit, onLoadSucList: ((list: ArrayList<CollectProgramBean>) -> Unit), onLoadErrorList: () -> Unit) {
        val observable = ExploreAccess.getBrandDetail(id, page, SIZE)
        observable.subscribe(object : ApiSubscribe<BrandDetailBean>() {
            override fun onNext(t: BrandDetailBean?) {
                super.onNext(t)
                if (null != t) {
                    if (page == 1) {
                        onLoadSucShowDetail.invoke(t)
                    }
                    // An empty program list on a response that did return detail still counts as a
                    // list error and rolls page back when it is above 1.
                    if (ListUtils.isEmpty(t.list)) {
                        if (page != 1) {
                            page -= 1
                        }
                        onLoadErrorList.invoke()
                    } else {
                        onLoadSucList.invoke(t.list!!)
                    }
                } else {
                    if (page == 1) {
                        onLoadErrorDetail.invoke()
                    }
                    if (page != 1) {
                        page -= 1
                    }
                    onLoadErrorList.invoke()
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e, "/AchieveAudioContent/getChannelDetail", false)
                if (page == 1) {
                    onLoadErrorDetail.invoke()
                }
                onLoadErrorList.invoke()
                if (page != 1) {
                    page -= 1
                }
            }
        })
    }

    /**
     * Loads the programs for one tag within the package id, with the same result handling as
     * loadMusicLibraryDetail: detail callbacks fire only when page 1 is null or fails.
     */
    fun getMusicPackageTagProgram(id: String, tagId: String, onLoadSucShowDetail: ((BrandDetailBean) -> Unit), onLoadErrorDetail: () -> Unit, onLoadSucList: ((list: ArrayList<CollectProgramBean>) -> Unit), onLoadErrorList: () -> Unit) {
        val observable = ExploreAccess.getMusicPackageTagProgram(id, tagId, page, SIZE)
        observable.subscribe(object : ApiSubscribe<ArrayList<CollectProgramBean>>() {
            override fun onNext(t: ArrayList<CollectProgramBean>?) {
                super.onNext(t)
                if (null != t) {
                    if (ListUtils.isEmpty(t)) {
                        if (page != 1) {
                            page -= 1
                        }
                        onLoadErrorList.invoke()
                    } else {
                        onLoadSucList.invoke(t)
                    }
                } else {
                    if (page == 1) {
                        onLoadErrorDetail.invoke()
                    }
                    if (page != 1) {
                        page -= 1
                    }
                    onLoadErrorList.invoke()
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e, "/client/user/getMerchantCollectionProgramList", false)
                if (page == 1) {
                    onLoadErrorDetail.invoke()
                }
                onLoadErrorList.invoke()
                if (page != 1) {
                    page -= 1
                }
            }
        })
    }


    companion object {
        /**
         * Page size sent with every list request.
         */
        const val SIZE = 20
    }

    init {
        // Throws ClassCastException at construction if the fragment is not a BaseHomeTabFragment;
        // mFragment is inherited, not declared here.
        mFragment = fragment as BaseHomeTabFragment
    }

    /**
     * Fetches the strings to play for a brand; play runs only with a non-empty list, otherwise a
     * warning toast is shown, and on error the toast adds the exception message.
     */
    fun onPlayBrandEvent(id: String, play: ((data: ArrayList<String>) -> Unit)) {
        val brandPlay = ExploreAccess.brandPlay(id)
        brandPlay.subscribe(object : ApiSubscribe<ArrayList<String>>() {
            override fun onError(e: Throwable?) {
                super.onError(e, "/client/Industry/brandPlay", false)
                ToastUtils.getInstance().showShortToast("播放失败：" + e?.message, ToastType.Warn)
            }

            override fun onNext(t: ArrayList<String>?) {
                super.onNext(t)
                if (t.isNullOrEmpty()) {
                    ToastUtils.getInstance().showShortToast("播放失败", ToastType.Warn)
                } else {
                    play.invoke(t!!)
                }
            }
        })
    }

    /**
     * 关注
     */
    fun focus(type: String, channel_id: String, closeDialog: () -> Unit, result: (Boolean) -> Unit) {
        // On success the server's returned string becomes the toast, then the dialog closes and
        // result(true) reports the followed state; on error only the dialog closes and result is
        // not called.
        val userSubscribe = UserAccess.userSubscribe(type, channel_id)
        userSubscribe.subscribe(object : ApiSubscribe<String>() {
            override fun onNext(t: String?) {
                super.onNext(t)
                ToastUtils.getInstance().showShortToast(t, ToastType.Success)
                closeDialog()
                result(true)
            }

            override fun onError(e: Throwable?) {
                super.onError(e, "/client/User/UserSubscribe", true)
                closeDialog()
            }
        })
    }

    /**
     * 取关
     */
    fun unFocus(type: String, channel_id: String, closeDialog: () -> Unit, result: (Boolean) -> Unit) {
        // Mirrors focus but with a fixed success toast and result(false); on failure the dialog
        // closes and result is not invoked, so the caller's state stays as it was.
        val userUnSubscribe = UserAccess.userUnSubscribe(type, channel_id)
        userUnSubscribe.subscribe(object : ApiSubscribe<String>() {
            override fun onNext(t: String?) {
                super.onNext(t)
                ToastUtils.getInstance().showShortToast("取消成功", ToastType.Success)
                closeDialog()
                result(false)
            }

            override fun onError(e: Throwable?) {
                super.onError(e, "/client/User/userUnsubscribe", true)
                closeDialog()
            }
        })
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
    }

    override fun describeContents(): Int {
        TODO("not implemented")
    }
}
