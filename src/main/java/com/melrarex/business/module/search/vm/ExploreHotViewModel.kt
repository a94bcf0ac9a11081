/*
 * Gives the explore-hot screen its network calls: hot data, industry playback and the recommended
 * program page. Each method subscribes to an access-layer request through an ApiSubscribe and
 * reports back only through the lambdas the caller passes in. The constructor stores the fragment
 * in mFragment, and the industry path uses it for requireActivity. That path runs
 * onPlayIndustryEvent, then a StopPlanDialog, then requestIndustryProgram, and finally PlayingUtil
 * with the returned list.
 */
package com.melrarex.business.module.search.vm

import android.annotation.SuppressLint
import android.os.Parcel
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.view.View
import com.melrarex.business.application.LavaBaseFragment
import com.melrarex.business.module.playing.PlayingUtil
import com.melrarex.business.module.search.ExploreHotFragment
import com.melrarex.business.viewmodel.BaseViewModel
import com.melrarex.business.widget.dialog.StopPlanDialog
import com.ralnozo.core.bean.program.CollectProgramBean
import com.ralnozo.core.bean.search.ExploreHotBean
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.ExploreAccess
import com.ralnozo.core.net.access.api.ProgramAccess
import com.ralnozo.core.net.exception.ExceptionCode
import com.ralnozo.core.utils.ListUtils

@SuppressLint("ParcelCreator")
class ExploreHotViewModel(fragment: Fragment) : BaseViewModel() {
    init {
        // The as cast throws ClassCastException for any fragment that is not a LavaBaseFragment,
        // so construction fails early.
        mFragment = fragment as LavaBaseFragment
    }


    override fun describeContents(): Int {
        TODO("not implemented")
    }


    override fun writeToParcel(dest: Parcel?, flags: Int) {
    }

    fun loadData(onLoadSuc: (data: ExploreHotBean) -> Unit, onLoadError: () -> Unit, closeDialog: () -> Unit) {
        ExploreAccess.listHotData().subscribe(object : ApiSubscribe<ExploreHotBean>() {
            override fun onNext(t: ExploreHotBean?) {
                super.onNext(t)
                // The dialog closes before either callback runs, so it is dismissed on every
                // outcome; a null body goes to onLoadError, not onLoadSuc.
                closeDialog()
                if (t != null) {
                    onLoadSuc(t)
                } else onLoadError()
            }

            override fun onError(e: Throwable?) {
                super.onError(e, "/AchieveAudioContent/listHotData", false)
                closeDialog()
                onLoadError()
            }
        })
    }

    fun onPlayIndustryEvent(mIndustryId: String, name: String, view: View) {
       if(TextUtils.isEmpty(mIndustryId)){
           return
       }
        // Only the first lambda does anything: it sets the view's tag to true and then requests
        // the industry programs; the second lambda is empty.
        StopPlanDialog.create(mFragment.requireActivity(), {
            view.tag = true
            requestIndustryProgram(mIndustryId, name)
        }, {})
    }

    fun requestIndustryProgram(mIndustryId: String, name: String){
        // The id check is repeated here because this public method can be called without going
        // through the dialog.
        if (TextUtils.isEmpty(mIndustryId)) return
        ProgramAccess.industryPlay(mIndustryId).subscribe(object : ApiSubscribe<ArrayList<String>>() {
            override fun onError(e: Throwable) {
                super.onError(e, "/client/Industry/IndustryPlay", true)
            }

            override fun onNext(program_list: ArrayList<String>?) {
                super.onNext(program_list)
                // A null or empty list ends the call silently, with no callback and no playback.
                if (program_list == null || program_list.isEmpty()) {
                    return
                }
                PlayingUtil.isCanPlayIndustry(program_list, mFragment.requireActivity(), mIndustryId, name)
            }
        })
    }

    fun requestHotProgram(
        onResult: (data: ArrayList<CollectProgramBean>) -> Unit,
        onError: (errCode: Int) -> Unit,
        onDismiss: () -> Unit,
        isRefress: Boolean
    ) {
        // The page comes from the shared ExploreHotFragment.PAGE, so the caller must set it before
        // calling; the page size is fixed at 20.
        ProgramAccess.listProgramRecommend(ExploreHotFragment.PAGE, 20)
            .subscribe(object : ApiSubscribe<ArrayList<CollectProgramBean>>() {
                override fun onError(e: Throwable) {
                    super.onError(e, "/client/Program/listProgramRecommend", true)
                    // 65536: empty result, 65537: request failed
                    if (ExceptionCode.isEmptyDataError(e)) {
                        onError(65536)
                    } else onError(65537)
                    // onDismiss runs after onError, so the caller sees the error code before it is
                    // told to dismiss.
                    onDismiss()
                }

                override fun onNext(program_list: ArrayList<CollectProgramBean>?) {
                    super.onNext(program_list)
                    // An empty or null list skips onResult, but onDismiss still runs, so the
                    // caller gets neither data nor an error code in that case.
                    if (!ListUtils.isEmpty( program_list)) {
                        onResult(program_list!!)
                    }
                    onDismiss()
                }
            })
    }
}
