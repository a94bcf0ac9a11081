/*
 * Moves the day shown by RecordTabFragment backward and forward and keeps its previous and next
 * buttons in step. mTime lives in the companion object, so every instance shares it; it starts at
 * the current time when the class is first loaded. count tracks how many days back the view is,
 * with 1 meaning the starting day. Stepping back notifies listeners with RecordChangeTimeMsg,
 * while stepping forward reloads only the RecordFragment on the pager's current page.
 */
package com.melrarex.business.module.mine.vm

import android.annotation.SuppressLint
import android.os.Parcel
import android.support.v4.view.ViewPager
import android.view.View
import com.melrarex.business.R
import com.melrarex.business.message.RecordChangeTimeMsg
import com.melrarex.business.module.mine.RecordFragment
import com.melrarex.business.module.mine.RecordTabFragment
import com.melrarex.business.viewmodel.BaseViewModel
import com.ralnozo.core.utils.TimeUtils
import org.greenrobot.eventbus.EventBus

@SuppressLint("ParcelCreator")
class RecordTabViewModel(recordTabFragment: RecordTabFragment) : BaseViewModel() {

    companion object {
        var mTime: Long = System.currentTimeMillis()
    }

    var count: Int = 1

    init {
        setFragment(recordTabFragment)
        setmContext(recordTabFragment.context)
    }

     override fun writeToParcel(dest: Parcel?, flags: Int) {
        TODO("not implemented")
    }

    override fun describeContents(): Int {
        TODO("not implemented")
    }

    fun onPreviousDayEvent(view: View) {
        // count runs from 1 to 7, so there are at most six steps back: at count 6 the previous
        // button is disabled before count becomes 7, and any later call does nothing.
        if (count < 7) {

            if (count == 6)
                (mFragment as RecordTabFragment).setPreviousUI(false)
            count++

            (mFragment as RecordTabFragment).setNextUI(true)



            mTime = TimeUtils.getPreviousDay(mTime)
            (mFragment as RecordTabFragment).setTimeTv()
            EventBus.getDefault().post(RecordChangeTimeMsg())

        }

    }


    fun onNextDayEvent(view: View) {
        // At count 1 the view is already on the starting day; from count 2 this step returns
        // there, so the next button is disabled.
        if (count == 1)
            return

        if (count == 2) {
            (mFragment as RecordTabFragment).setNextUI(false)
        }
        (mFragment as RecordTabFragment).setPreviousUI(true)
        count--

        mTime = TimeUtils.getNextDay(mTime)
        (mFragment as RecordTabFragment).setTimeTv()
        val recordTabFragment = mFragment as RecordTabFragment
        val pager = recordTabFragment.view!!.findViewById<ViewPager>(R.id.vp_content)
        val fragment = recordTabFragment.tabAdapter.getItem(pager.currentItem)
        (fragment as RecordFragment).loadData()
    }
}
