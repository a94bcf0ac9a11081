/*
 * Loads a collection's contents and starts playing it. onLoadData shows a progress dialog and
 * requests the contents through ProgramAccess.getCollectionContent. On either outcome it dismisses
 * the dialog and passes the bean, or null on error, to CollectDetailFragment.loadDataResult, so
 * that method must treat null as a failed load. onPlayCollectEvent goes ahead only when the host
 * activity has a MediaControllerCompat, then asks for confirmation through StopPlanDialog before
 * playback starts. mFragment is cast to CollectDetailFragment on each use, which relies on the
 * fragment set in init.
 */
package com.melrarex.business.module.mine.vm

import android.annotation.SuppressLint
import android.os.Parcel
import android.support.v4.app.FragmentActivity
import android.support.v4.media.session.MediaControllerCompat
import com.melrarex.business.module.mine.CollectDetailFragment
import com.melrarex.business.module.playing.PlayingUtil
import com.melrarex.business.viewmodel.BaseViewModel
import com.melrarex.business.widget.dialog.StopPlanDialog
import com.ralnozo.core.bean.program.CollectDetailBean
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.ProgramAccess

@SuppressLint("ParcelCreator")
class CollectDetailVM(collectDetailFragment: CollectDetailFragment) : BaseViewModel() {
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        TODO("not implemented")
    }

    override fun describeContents(): Int {
        TODO("not implemented")
    }

    init {
        setFragment(collectDetailFragment)
        setmContext(collectDetailFragment.context)
    }


    /**
     * dir_id is passed on unchanged, even when it is null.
     */
    fun onLoadData(dir_id: String?) {
        (mFragment as CollectDetailFragment).showProgreessDialog()
        ProgramAccess.getCollectionContent(dir_id)
                .subscribe(object : ApiSubscribe<CollectDetailBean>() {
                    // super.onNext runs first, then the dialog is dismissed before the result is
                    // delivered, so loadDataResult never runs while the spinner is still showing.
                    override fun onNext(bean: CollectDetailBean?) {
                        super.onNext(bean)
                        (mFragment as CollectDetailFragment).dismissProgressDialog()
                        (mFragment as CollectDetailFragment).loadDataResult(bean)
                    }

                    // This override does not call super.onError, so ApiSubscribe's own error
                    // handling is bypassed; the fragment receives only null.
                    override fun onError(e: Throwable?) {
                        (mFragment as CollectDetailFragment).dismissProgressDialog()
                        (mFragment as CollectDetailFragment).loadDataResult(null)
                    }
                })
    }


    /**
     * When the activity has no media controller, the method does nothing and no dialog appears.
     * The activity!! call requires the fragment to be attached.
     */
    fun onPlayCollectEvent(list: MutableList<String>, id: String, name: String) {
        val mediaControllerCompat = getMediaController()
        if (mediaControllerCompat != null) {
            // The confirm lambda reads activity again, so play is skipped if the fragment has
            // detached by then. The second lambda, for cancel, does nothing.
            StopPlanDialog.create(mFragment.activity!!,
                    { mFragment.activity?.let { PlayingUtil.isCanPlayPlayCollect(list, it, id, name) } }, {})

        }
    }

    /**
     * Returns null when the fragment has no activity. Otherwise it returns the controller set on
     * that activity, which is itself null when none was registered.
     */
    fun getMediaController(): MediaControllerCompat? {
        if (mFragment.activity != null) {
            val mediaControllerCompat = MediaControllerCompat.getMediaController(mFragment.activity as FragmentActivity)
            return mediaControllerCompat
        }
        return null
    }
}
