/*
 * Screen with three switches that save mobile-data playback, mobile-data download and
 * traffic-alert flags to shared preferences. onCreateView inflates the binding and sets up the
 * title bar. The base class later calls onLazyInitView, which attaches the switch listeners and
 * then loads each switch's state from the stored flags.
 */
package com.melrarex.business.module.mine

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melrarex.business.R
import com.melrarex.business.databinding.FragmentSetNetworkBinding
import com.melrarex.business.module.common.bean.TitleBarDisplay
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment
import com.melrarex.business.module.playing.PlayingUtil
import com.melrarex.business.widget.dialog.PlayTrafficDialog
import com.ralnozo.core.db.SongBelongedDBDaoUtil
import com.ralnozo.core.download.SongTaskDownload
import com.ralnozo.core.utils.SharedPreferencesUtils

/**
 * 网络设置
 */
class SetNetworkFragment : BaseHomeTabFragment() {

    private lateinit var mBinding: FragmentSetNetworkBinding
    private lateinit var mDisplay: TitleBarDisplay

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_network, container,
                false)
        mDisplay = TitleBarDisplay()
        // The included title bar is nullable in the binding, so it gets its display settings and
        // listeners only when the layout has it.
        if (mBinding.titleBar != null) {
            mBinding.titleBar?.display = mDisplay
            mBinding.titleBar?.tvSave?.tag = false
            mBinding.titleBar?.display?.title = "网络设置"
            mBinding.titleBar?.display?.showTvTitle = true
            mBinding.titleBar?.display?.showPlayBack = true
            mBinding.titleBar?.display?.hideLine = true
            initTitleBarListener(mBinding.titleBar)
        }

        return mBinding.root
    }


    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)

        // When playback over mobile data is switched off and a song is current, the song is looked
        // up among downloads with status "completed". If no such download exists, the traffic
        // dialog is shown with empty callbacks.
        mBinding.switchSetNetworkPlay.setOnCheckedChangeListener { _, b ->
            SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.KEY_NETWORK_IS_MOBILE_PLAY, b)
            if (!b && null != activity) {
                val music = PlayingUtil.getCurrentMusic(activity!!)
                if (null != music) {
                    val mDBMusic = SongBelongedDBDaoUtil.getInstance().queryMusicByTsidAndDownloadStatus(music.tsid, "completed")
                    if (mDBMusic == null) {
                        PlayTrafficDialog.create(activity!!, PlayTrafficDialog.TYPE_ALLOW_MOBILE,
                                PlayTrafficDialog.ACTION_PLAY, {
                        }, {

                        }, {

                        })
                    }
                }
            }
        }
        // Turning mobile downloads off pauses every download task before the flag is saved.
        mBinding.switchSetNetworkDownload.setOnCheckedChangeListener { _, b ->
            if (!b) {
                SongTaskDownload.getInstance().pauseAll("", "stop")
            }
            SharedPreferencesUtils.getInstance().setBoolean(
                    SharedPreferencesUtils.KEY_NETWORK_IS_MOBILE_DOWNLOAD, b)
        }
        mBinding.switchSetNetworkTrafficAlert.setOnCheckedChangeListener { _, b ->
            SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.KEY_TRAFFIC_ALERT, b)
        }
        // The listeners are already attached, so if a stored value differs from the switch's
        // current state, its listener runs and repeats the save and side effects above. Each flag
        // defaults to true when it has never been stored.
        mBinding.switchSetNetworkDownload.isChecked = SharedPreferencesUtils.getInstance().getBoolean(SharedPreferencesUtils.KEY_NETWORK_IS_MOBILE_DOWNLOAD, true)
        mBinding.switchSetNetworkPlay.isChecked = SharedPreferencesUtils.getInstance().getBoolean(SharedPreferencesUtils.KEY_NETWORK_IS_MOBILE_PLAY, true)
        mBinding.switchSetNetworkTrafficAlert.isChecked = SharedPreferencesUtils.getInstance().getBoolean(SharedPreferencesUtils.KEY_TRAFFIC_ALERT, true)

    }


    /**
     * This screen keeps the bottom player hidden.
     */
    override fun ifShowBottomPlayer(): Boolean {
        return false
    }


    companion object {

        @JvmStatic
        fun newInstance(): SetNetworkFragment {
            return SetNetworkFragment()
        }
    }
}
