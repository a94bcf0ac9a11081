/*
 * Loads the scene screen's environment radios and the channels of one environment, and fetches the
 * list a scene needs for playback. The channel request reads the id field, so id must be set
 * before loadChannelList is called. In both load methods, an empty list and a failed request both
 * end in onLoadError. onPlaySceneEvent reports failure with a warning toast and passes a non-empty
 * list to play.
 */
package com.melrarex.business.module.search.vm

import android.annotation.SuppressLint
import android.os.Parcel
import android.support.v4.app.Fragment
import com.melrarex.business.application.LavaBaseFragment
import com.melrarex.business.viewmodel.BaseViewModel
import com.ralnozo.core.bean.search.RadioBean
import com.ralnozo.core.bean.search.SceneChannelBean
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.ExploreAccess
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.ToastUtils

@SuppressLint("ParcelCreator")
class ExploreScenceListViewModel(fragment: Fragment) : BaseViewModel() {
    /**
     * Sent as the argument of getAllEnvironmentChannel; it stays empty until a caller sets it.
     */
    var id: String = ""


    init {
        mFragment = fragment as LavaBaseFragment
    }


    override fun describeContents(): Int {
        TODO("not implemented")
    }


    override fun writeToParcel(dest: Parcel?, flags: Int) {
    }


    fun loadRadioList(onLoadSuc: (list: ArrayList<RadioBean>) -> Unit, onLoadError: () -> Unit) {
        ExploreAccess.getAllEnvironmentRadio().subscribe(object : ApiSubscribe<ArrayList<RadioBean>>() {
            override fun onNext(t: ArrayList<RadioBean>?) {
                super.onNext(t)
                // The early return keeps onLoadSuc from running after onLoadError on an empty
                // list.
                if(ListUtils.isEmpty(t)){
                    onLoadError()
                    return
                }
                t?.let { onLoadSuc(it) }
            }

            override fun onError(e: Throwable?) {
                super.onError(e, "/AchieveAudioContent/getAllEnvironmentRadio", false)
                onLoadError()
            }
        })
    }


    fun loadChannelList(onLoadSuc: (list: ArrayList<SceneChannelBean>) -> Unit, onLoadError: () -> Unit) {
        ExploreAccess.getAllEnvironmentChannel(id).subscribe(object : ApiSubscribe<ArrayList<SceneChannelBean>>() {
            override fun onNext(t: ArrayList<SceneChannelBean>?) {
                super.onNext(t)
                if(ListUtils.isEmpty(t)){
                    // Same rule as the radio list: exactly one of the two callbacks runs per
                    // response.
                    onLoadError()
                }else t?.let { onLoadSuc(it) }
            }

            override fun onError(e: Throwable?) {
                super.onError(e, "/AchieveAudioContent/getAllEnvironmentChannel", false)
                onLoadError()
            }
        })
    }

    /**
     * The id parameter shadows the id field, so this request never reads the field.
     */
    fun onPlaySceneEvent(id: String, play: (list: ArrayList<String>) -> Unit) {
        ExploreAccess.brandPlay(id).subscribe(object : ApiSubscribe<ArrayList<String>>() {
            override fun onError(e: Throwable?) {
                super.onError(e, "/client/Industry/brandPlay", false)
                // The message text is built from e?.message, so a Throwable with no message shows
                // the text null in the toast.
                ToastUtils.getInstance().showShortToast("播放失败：${e?.message}", ToastType.Warn)
            }

            override fun onNext(t: ArrayList<String>?) {
                super.onNext(t)
                // A null or empty list shows a warning toast and never calls play.
                if (t == null || t.isEmpty()) {
                    ToastUtils.getInstance().showShortToast("播放失败", ToastType.Warn)
                    return
                }
                play(t)
            }
        })
    }

    companion object {
        const val SIZE = 20
    }
}
