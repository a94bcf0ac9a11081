/*
 * Loads playlist details for a detail fragment, deletes self-built playlists, and relays
 * media-session events back to that fragment. The constructor stores the fragment in the inherited
 * mFragment, which every other member reads. The mediaController getter and mCallback both go
 * through mFragment, and mCallback casts it to OpenSongListDetailFragment, so the fragment passed
 * in must be of that type. Each load or delete call subscribes to a request and reports the
 * outcome only through the lambdas the caller supplies.
 */
package com.melrarex.business.module.search.vm

import android.annotation.SuppressLint
import android.os.Parcel
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

import com.melrarex.business.module.main.fragment.BaseHomeTabFragment
import com.melrarex.business.module.search.OpenSongListDetailFragment
import com.melrarex.business.viewmodel.BaseViewModel
import com.ralnozo.core.bean.program.ProgramDetailBean
import com.ralnozo.core.bean.program.SongBean
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.CollectAccess
import com.ralnozo.core.net.access.api.ExploreAccess

@SuppressLint("ParcelCreator")
class OpenSongListDetialVm(fragment: Fragment) : BaseViewModel() {

    /**
     * The cast runs at construction, so passing a fragment that is not a BaseHomeTabFragment
     * throws a ClassCastException immediately.
     */
    init {
        mFragment = fragment as BaseHomeTabFragment
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
    }

    override fun describeContents(): Int {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    /**
     * The controller is looked up again on every access and is null while the fragment is not
     * attached to an activity, so callers must handle null.
     */
    val mediaController: MediaControllerCompat?
        get() {
            if (mFragment.activity != null) {
                return MediaControllerCompat.getMediaController(
                    mFragment.activity as FragmentActivity
                )
            }
            return null
        }


    /**
     * Both handlers cast mFragment to OpenSongListDetailFragment, so this callback only works when
     * the fragment is that subtype.
     */
    val mCallback: MediaControllerCompat.Callback = object : MediaControllerCompat.Callback() {


        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            super.onMetadataChanged(metadata)
            (mFragment as OpenSongListDetailFragment).updatePlayList()
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            super.onPlaybackStateChanged(state)
            if (null != state) {
                // Only paused and stopped states reach pauseStatus; a null state, playing,
                // buffering and every other state are ignored here.
                if (state.state == PlaybackStateCompat.STATE_PAUSED || state.state == PlaybackStateCompat.STATE_STOPPED) {
                    (mFragment as OpenSongListDetailFragment).pauseStatus()
                }
            }
        }
    }

    /**
     * 获取公开歌单详情
     */
    fun loadOpenSongListDetial(id: String, onLoadSucShowDetail: ((ProgramDetailBean) -> Unit),
                               onLoadErrorDetail: (() -> Unit),
                               onLoadSucList: ((List<SongBean>) -> Unit),
                               onLoadErrorList: (() -> Unit)) {
        // A non-null result goes to the detail callback first and then to the list callback, while
        // a null result fires both error callbacks, so the caller always hears about both parts.
        ExploreAccess.getOpenSongListDetial(id).subscribe(object : ApiSubscribe<ProgramDetailBean>() {
            override fun onNext(t: ProgramDetailBean?) {
                super.onNext(t)
                if (t != null) {
                    onLoadSucShowDetail(t)
                    onLoadSucList(t.list!!)
                } else {
                    onLoadErrorDetail()
                    onLoadErrorList()
                }
            }

            // The error is reported with this endpoint path, and then both error callbacks run
            // just as they do for a null result.
            override fun onError(e: Throwable?) {
                super.onError(e, "/AchieveAudioContent/getOpenProgramDetail", false)
                onLoadErrorDetail()
                onLoadErrorList()
            }
        })
    }

    /**
     * 删除自建歌单
     */
    fun delSelfBuildProgram(id: Int, deleteSuccess: (() -> Unit), deleteError: (() -> Unit)) {
        // Success is signalled whenever a value arrives, and the returned string itself is never
        // inspected.
        CollectAccess.delSelfBuildProgram(id).subscribe(object : ApiSubscribe<String?>() {
            override fun onNext(t: String?) {
                super.onNext(t)
                deleteSuccess()
            }

            override fun onError(e: Throwable?) {
                super.onError(e, "/client/program/delSelfBuildProgram", false)
                deleteError()
            }
        })
    }

    /**
     * 获取我的歌单详情
     */
    fun loadMeNewSongListDetial(id: String, onLoadSucShowDetail: ((ProgramDetailBean) -> Unit),
                                onLoadErrorDetail: (() -> Unit),
                                onLoadSucList: ((List<SongBean>) -> Unit),
                                onLoadErrorList: (() -> Unit)) {
        // The id is converted with toInt before the request is built, so "42" becomes 42, while a
        // non-numeric id throws NumberFormatException and no callback runs.
        ExploreAccess.getMeNewSongListDetial(id.toInt()).subscribe(object : ApiSubscribe<ProgramDetailBean>() {
            override fun onNext(t: ProgramDetailBean?) {
                super.onNext(t)
                if (t != null) {
                    onLoadSucShowDetail(t)
                    onLoadSucList(t.list!!)
                } else {
                    onLoadErrorDetail()
                    onLoadErrorList()
                }
            }

            override fun onError(e: Throwable?) {
                // The same endpoint path as the public playlist load is reported here.
                super.onError(e, "/AchieveAudioContent/getOpenProgramDetail", false)
                onLoadErrorDetail()
                onLoadErrorList()
            }
        })
    }
}
