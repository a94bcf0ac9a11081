/*
 * Loads the user's collection folders and the collected-song total for CollectFragment, and starts
 * playback of a folder. requestCollectProgram fetches the folders, rebuilds the global
 * program-to-folder map through dealCollectFolderBean, marks the folder the media session is
 * playing, and hands the list to the fragment. The media controller comes from the fragment's
 * activity, so the playing mark and the play action need the fragment to be attached. mCallback
 * refreshes the fragment's adapter when the session reports a collection play event.
 */
package com.melrarex.business.module.mine.vm

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Parcel
import android.support.v4.media.session.MediaControllerCompat
import android.text.TextUtils
import com.PlayType
import com.melrarex.business.message.CollectFolderChangeMessage
import com.melrarex.business.module.mine.CollectFragment
import com.melrarex.business.module.playing.PlayingUtil
import com.melrarex.business.viewmodel.BaseViewModel
import com.melrarex.business.widget.dialog.StopPlanDialog
import com.ralnozo.core.bean.program.CollectFolderBean
import com.ralnozo.core.bean.program.CollectTotal
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.ProgramAccess
import com.ralnozo.core.utils.CoroutinesUtil
import org.greenrobot.eventbus.EventBus

@SuppressLint("ParcelCreator")
class CollectVM(private var collectFragment: CollectFragment) : BaseViewModel() {

    init {
        setFragment(collectFragment)
    }

    /**
     * Handed out through getMCallback; any event other than event_play_collect, including a null
     * or empty one, is ignored.
     */
    private val mCallback = object : MediaControllerCompat.Callback() {
        override fun onSessionEvent(event: String?, extras: Bundle?) {
            super.onSessionEvent(event, extras)
            if (event == null || event.isEmpty()) {
                return
            }
            if (event == "event_play_collect") {
                (mFragment as CollectFragment).updateCollectAdapter()
            }
        }
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        TODO("not implemented")
    }

    override fun describeContents(): Int {
        TODO("not implemented")
    }

    /**
     * 请求收藏列表
     */
    fun requestCollectProgram(isRefresh: Boolean) {
        // The progress dialog is dismissed on both the success and the error path below.
        collectFragment.showProgreessDialog()
        ProgramAccess.getCollectionMerchant(true)
                .subscribe(object : ApiSubscribe<java.util.ArrayList<CollectFolderBean>>() {
                    override fun onNext(beans: ArrayList<CollectFolderBean>) {
                        super.onNext(beans)
                        if (collectFragment != null) {
                            collectFragment.dismissProgressDialog()
                            dealCollectFolderBean(beans)
                            var mediaController = getMediaController()
                            if (mediaController != null) {
                                // Folders are re-marked only when the session's extras say a
                                // collection is playing; otherwise isPlaying is left untouched.
                                if (mediaController.extras != null && mediaController.extras.containsKey("args_play_type")) {
                                    if (mediaController.extras.getString("args_play_type") == PlayType.Collect.name) {
                                        // Each folder is reset to not playing, and only the one
                                        // whose id string equals the session's args_b_collect_id
                                        // is set back to true; for an empty list the range 0..-1
                                        // runs no iterations.
                                        for(i in 0..(beans.size -1)){
                                            beans.get(i).isPlaying = false
                                            if(TextUtils.equals(beans.get(i).favorites_folder_id.toString(), mediaController.extras.getString("args_b_collect_id"))){
                                                beans.get(i).isPlaying = true
                                            }

                                        }

                                    }
                                }
                            }
                            collectFragment.handleCollectFolderData(beans)

                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e, "/client/User/getCollectionMerchant", false)
                        collectFragment.dismissProgressDialog()
                        // The fragment receives null instead of a list when the request fails.
                        collectFragment.handleCollectFolderData(null)
                    }
                })
    }

    fun getUserCollectionSongTotal() {
        collectFragment.showProgreessDialog()
        ProgramAccess.getUserCollectionSongTotal().subscribe(object : ApiSubscribe<CollectTotal>() {
            override fun onNext(collectTotal: CollectTotal) {
                super.onNext(collectTotal)
                if (collectFragment != null) {
                    collectFragment.dismissProgressDialog()
                    // Formats the total against a fixed limit, e.g. song_total 12 gives
                    // "12首/180首".
                    var songCount = collectTotal.song_total.toString() + "首/180首"

                    collectFragment.shouCount(songCount)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e, "/client/User/getUserCollectionSongTotal", false)
                collectFragment.dismissProgressDialog()
            }
        })
    }

    /**
     * Rebuilds Constants.program_to_folder from scratch so ids no longer in any folder do not
     * linger; a program listed in several folders ends up mapped to the last such folder in the
     * list. CollectFolderChangeMessage then tells subscribers the mapping changed.
     */
    private fun dealCollectFolderBean(ll: java.util.ArrayList<CollectFolderBean>) {
        //收藏节目转化为文件夹的映射表
        Constants.program_to_folder.clear()
        for (bean in ll) {
            for (program_id in bean.program_id) {

                Constants.program_to_folder.put(program_id, bean.favorites_folder_id)

            }
        }
        EventBus.getDefault().post(CollectFolderChangeMessage())
        CoroutinesUtil.postCollectDetail(ll)

    }

    fun onPlayCollectEvent(bean: CollectFolderBean) {
        // Nothing happens without a media controller. The dialog's first callback starts this
        // folder's programs through PlayingUtil; the second is an empty no-op.
        if (getMediaController() != null) {
            StopPlanDialog.create(mFragment.activity!!, {
                run {
                    PlayingUtil.isCanPlayPlayCollect(bean.program_id, mFragment.activity!! as Activity ,bean.favorites_folder_id.toString(),bean.favorites_folder_name)

                }
            }, {})
        }
    }

    /**
     * Null when the fragment is not attached to an activity.
     */
    fun getMediaController(): MediaControllerCompat? {
        return if (mFragment.activity != null) {
            (MediaControllerCompat.getMediaController(mFragment.activity!!))
        } else {
            null
        }
    }

    fun getMCallback(): MediaControllerCompat.Callback {
        return mCallback
    }


}
