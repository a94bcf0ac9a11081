/*
 * Handles clicks on the account screen. Each on...Event method receives the clicked View, ignores
 * it, and posts a StartBrotherEvent wrapping a newly built fragment to the default EventBus.
 * Whatever subscribes to that event does the actual navigation, so none of these handlers touches
 * the fragment stack directly. The init block binds the owning AccountFragment and its context to
 * BaseViewModel when the object is constructed.
 */
package com.melrarex.business.module.mine.vm

import android.annotation.SuppressLint
import android.os.Parcel
import android.view.View
import com.melrarex.business.message.home.StartBrotherEvent
import com.melrarex.business.module.mine.AccountFragment
import com.melrarex.business.module.mine.AccountInfoFragment
import com.melrarex.business.module.mine.CollectFragment
import com.melrarex.business.module.mine.DownManagerFragment
import com.melrarex.business.module.mine.LavaMsgFragment
import com.melrarex.business.module.mine.MyActivityFragment
import com.melrarex.business.module.mine.MyFollowFragment
import com.melrarex.business.module.mine.RecordTabFragment
import com.melrarex.business.module.mine.SetFragment
import com.melrarex.business.module.search.MySongListFragment
import com.melrarex.business.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus

/**
 * Suppresses the lint check that a Parcelable class (BaseViewModel is one, given the overrides)
 * must declare a CREATOR field.
 */
@SuppressLint("ParcelCreator")
class AccountVM(accountFragment: AccountFragment) : BaseViewModel() {
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        TODO("not implemented")
    }

    override fun describeContents(): Int {
        TODO("not implemented")
    }

    /**
     * The context is read once, at construction time. Fragment.context is null until the fragment
     * is attached, so building this object before attachment passes null to setmContext.
     */
    init {
        setFragment(accountFragment)
        setmContext(accountFragment.context)
    }


    fun onAccountEvent(view: View) {
        // Every tap builds a new fragment instance, and nothing here filters out repeated taps, so
        // two quick taps post two events.
        EventBus.getDefault().post(StartBrotherEvent(AccountInfoFragment.newInstance()))
    }


    fun onPlayRecordEvent(view: View) {
        EventBus.getDefault().post(StartBrotherEvent(RecordTabFragment.newInstance()))
    }


    fun onSongListEvent(view: View) {
        EventBus.getDefault().post(StartBrotherEvent(MySongListFragment.newInstance()))
    }


    fun onMyFollowEvent(view: View) {
        EventBus.getDefault().post(StartBrotherEvent(MyFollowFragment.newInstance()))
    }


    fun onRecevieMsgEvent(view: View) {
        EventBus.getDefault().post(StartBrotherEvent(LavaMsgFragment.newInstance()))
    }


    fun onMyCollectEvent(view: View) {
        EventBus.getDefault().post(StartBrotherEvent(CollectFragment.newInstance()))
    }


    fun onMyDownloadEvent(view: View) {
        EventBus.getDefault().post(StartBrotherEvent(DownManagerFragment.newInstance()))
    }


    fun onSetEvent(view: View) {
        EventBus.getDefault().post(StartBrotherEvent(SetFragment.newInstance()))
    }


    /**
     * Despite the handler's name, the screen it posts is MyActivityFragment.
     */
    fun onIntegralEvent(view: View) {
        EventBus.getDefault().post(StartBrotherEvent(MyActivityFragment.newInstance()))
    }


    fun onQRCodeEvent(view: View) {

    }
}
