/*
 * Fetches the user's song list in a single request and passes the whole bean to the success
 * callback, or calls the error callback on failure. The constructor requires a
 * BaseHomeTabFragment, which it stores in mFragment.
 */
package com.melrarex.business.module.search.vm

import android.annotation.SuppressLint
import android.os.Parcel
import android.support.v4.app.Fragment
import com.melrarex.business.application.LavaBaseFragment
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment
import com.melrarex.business.viewmodel.BaseViewModel
import com.ralnozo.core.bean.program.ShowAddSongListBean
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.ProgramAccess

@SuppressLint("ParcelCreator")
class MySongListViewModel(fragment: Fragment) : BaseViewModel() {
    var page: Int = 1

    init {
        // The cast throws ClassCastException unless the fragment is a BaseHomeTabFragment.
        mFragment = fragment as BaseHomeTabFragment
    }

    override fun describeContents(): Int {
        TODO("not implemented")
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
    }

    fun getMySongList(
        onLoadSucList: (showAddSongListBean: ShowAddSongListBean) -> Unit,
        onLoadErrorList: () -> Unit
    ) {
        ProgramAccess.getAddAllSongList().subscribe(object : ApiSubscribe<ShowAddSongListBean>() {
            override fun onError(e: Throwable) {
                // The path string is the label passed to the base error handler, and it differs
                // from the name of the access method called.
                super.onError(e, "/client/program/getSelfBuildProgramList", false)
                onLoadErrorList()
            }

            // bean is declared non-null, so a null value fails Kotlin's parameter check and
            // onLoadSucList is never called with null.
            override fun onNext(bean: ShowAddSongListBean) {
                super.onNext(bean)
                onLoadSucList(bean)
            }
        })
    }

    companion object {
        const val SIZE = 20
    }
}
