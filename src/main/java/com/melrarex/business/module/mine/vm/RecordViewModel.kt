/*
 * Loads one day's merchant play log page by page for a RecordFragment and reports the results back
 * to it. The day comes from RecordTabViewModel.mTime, read at the start of every load, and the
 * source filter comes from mPlaySource, which setPlaySource sets before a load. Each callback
 * first closes the fragment's progress dialog. Page 1 results go to the fragment as a fresh list
 * and later pages as a load-more, while page records which page the next load-more should follow.
 */
package com.melrarex.business.module.mine.vm

import android.annotation.SuppressLint
import android.os.Parcel

import com.melrarex.business.module.mine.RecordFragment
import com.melrarex.business.viewmodel.BaseViewModel
import com.ralnozo.core.bean.RecordBean
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.ProgramAccess

import java.util.Calendar

@SuppressLint("ParcelCreator")
class RecordViewModel : BaseViewModel {
     var mPlaySource = ""

    var count = 1
    var page = 1
    /**
     * Day last requested, copied from RecordTabViewModel.mTime at the start of each load.
     */
    var mLastTime:Long = 0L
    //to select PlaySource
    fun setPlaySource(index:Int) {
        // Only indexes 1 to 4 change the filter; any other index keeps the previous mPlaySource.
        when(index) {
            1-> {
                mPlaySource = "23"
            }
            2-> {
                mPlaySource = "1"
            }
            3-> {
                mPlaySource = "5"
            }
            4-> {
                mPlaySource = "79"
            }
        }
    }

    constructor(recordFragment: RecordFragment) {
        setFragment(recordFragment)
        setmContext(recordFragment.context)
        count = 1
    }

    fun onLoadData(pn: Int) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = RecordTabViewModel.mTime
        mLastTime = RecordTabViewModel.mTime
        // Calendar.MONTH counts from zero, so a March timestamp gives 2 and is sent as "3"; year
        // and day of month are sent as they are.
        ProgramAccess.getMerchantPlayLog(calendar.get(Calendar.YEAR).toString(), (calendar.get(Calendar.MONTH) + 1).toString(),
                calendar.get(Calendar.DAY_OF_MONTH).toString(), pn, RecordFragment.SIZE,mPlaySource)
                .subscribe(object : ApiSubscribe<ArrayList<RecordBean>>() {
                    override fun onError(e: Throwable?) {
                        super.onError(e, "/client/Merchant/getMerchantPlayLog", false)
                        page = pn
                        (mFragment as RecordFragment).dismissProgressDialog()
                        // A failed first page reports with false. A failed later page reports with
                        // true and steps page back by one, so after pn 3 fails page is 2 and the
                        // next load-more asks for 3 again.
                        if (page == 1) {
                            (mFragment as RecordFragment).onResultError(false)
                        } else {
                            page = pn - 1
                            (mFragment as RecordFragment).onResultError(true)
                        }
                    }

                    override fun onNext(t: ArrayList<RecordBean>?) {
                        (mFragment as RecordFragment).dismissProgressDialog()
                        super.onNext(t)
                        page = pn
                        // Page 1 replaces the list; any later page is appended through
                        // onResultLoadMore.
                        if (pn == 1)
                            (mFragment as RecordFragment).onResultNewData(t)
                        else {
                            (mFragment as RecordFragment).onResultLoadMore(t)
                        }

                    }


                })

    }


    override fun writeToParcel(dest: Parcel?, flags: Int) {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun describeContents(): Int {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }
}
