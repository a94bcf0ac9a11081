/*
 * Loads one page of the user's message list for LavaMsgFragment and reports the outcome back to
 * it. The adapter's load-more is turned off while the first page is requested and turned back on
 * however the request ends. A successful response also posts HasNewLavaMsg with 0 over EventBus.
 */
package com.melrarex.business.module.mine.vm

import android.annotation.SuppressLint
import android.os.Parcel
import com.melrarex.business.message.HasNewLavaMsg
import com.melrarex.business.module.mine.LavaMsgFragment
import com.melrarex.business.viewmodel.BaseViewModel
import com.ralnozo.core.bean.app.LavaMsgBean
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.UserAccess
import com.ralnozo.core.net.exception.ApiException
import com.ralnozo.core.utils.ListUtils
import org.greenrobot.eventbus.EventBus

@SuppressLint("ParcelCreator")
class LavaMsgViewModel(lavaMsgFragment: LavaMsgFragment) : BaseViewModel() {
    lateinit var lavaMsgFragment: LavaMsgFragment
    var count: Int = 1

    // 获取数据的起始 起始应为1
    var page = 1

    init {
        this.lavaMsgFragment = lavaMsgFragment
        setFragment(lavaMsgFragment)
        setmContext(lavaMsgFragment.context)
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        TODO("not implemented")
    }

    override fun describeContents(): Int {
        TODO("not implemented")
    }


    fun initData(pn: Int) {
        if (pn == 1) {
            lavaMsgFragment.mLavaMsgAdapter.setEnableLoadMore(false)
        }
        // Page numbers start at 1, matching the page field's initial value; LavaMsgFragment.SIZE
        // sets the page size.
        UserAccess.getMessageList(pn, LavaMsgFragment.SIZE)
                .subscribe(object : ApiSubscribe<ArrayList<LavaMsgBean>>() {
                    override fun onNext(msgList: ArrayList<LavaMsgBean>) {
                        super.onNext(msgList)
                        EventBus.getDefault().post(HasNewLavaMsg().putData(0))
                        if (pn == 1) {
                            lavaMsgFragment.mLavaMsgAdapter.setEnableLoadMore(true)
                        }
                        // An empty or null page does not reach handleMsgList.
                        if (!ListUtils.isEmpty(msgList)) {
                            lavaMsgFragment.handleMsgList(msgList)
                        }
                    }


                    override fun onError(e: Throwable) {
                        super.onError(e, "/client/User/getMessageList", false)

                        // For error code 65536 the same HasNewLavaMsg with 0 is posted as on
                        // success; other errors post nothing.
                        if (ApiException.getErrCode(e) == 65536) {
                            EventBus.getDefault().post(HasNewLavaMsg().putData(0))
                        }
                        if (pn == 1) {
                            lavaMsgFragment.mLavaMsgAdapter.setEnableLoadMore(true)
                        }

                        // Every failure ends with handleMsgList(null), whereas on success an empty
                        // page produces no call at all.
                        lavaMsgFragment.handleMsgList(null)
                    }
                })
    }
}
