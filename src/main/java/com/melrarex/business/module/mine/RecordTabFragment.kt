/*
 * Builds a recently-played screen: it inflates the layout, fills the title bar through a fresh
 * TitleBarDisplay, and puts one phone tab backed by a RecordFragment into a ViewPager. When the
 * tab strip reports a selected page, that page's RecordFragment is told to load its data. A
 * RecordTabViewModel is created with this fragment, and the shared static RecordTabViewModel.mTime
 * is reset to the current moment on every view creation. The time label and the previous/next
 * arrow setters read that shared time or take an enabled flag, and onLazyInitView uses them to
 * draw the initial state.
 */
package com.melrarex.business.module.mine

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melrarex.business.R
import com.melrarex.business.databinding.FragmentRecordTabBinding
import com.melrarex.business.module.common.bean.TitleBarDisplay
import com.melrarex.business.module.main.fragment.BasicTabFragment
import com.melrarex.business.module.mine.vm.RecordTabViewModel
import com.melrarex.business.widget.TabFunctionTabAdapter
import com.ralnozo.core.bean.app.MineTab
import com.ralnozo.core.utils.TimeUtils

class RecordTabFragment : BasicTabFragment() {


    private lateinit var mBinding: FragmentRecordTabBinding
    private lateinit var mVm: RecordTabViewModel

    lateinit var tabAdapter: TabFunctionTabAdapter
    private lateinit var mDisplay: TitleBarDisplay

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_record_tab, container, false)
        mDisplay = TitleBarDisplay()
        // The title bar setup runs only when the binding has a titleBar, so a layout without one
        // still inflates and keeps working.
        if (null != mBinding.titleBar) {
            mBinding.titleBar?.display = mDisplay
            mBinding.titleBar?.tvSave?.tag = false
            mBinding.titleBar.display?.setTitle("最近播放")
            mBinding.titleBar.display?.isShowTvTitle = true
            mBinding.titleBar.display?.isShowPlayBack = true
            mBinding.titleBar.display?.isHideLine = true

            initTitleBarListener(mBinding.titleBar)
        }

        // Only PHONE_INDEX gets a tab and a page, which is why the tab strip is hidden below.
        var tabList = arrayListOf<MineTab>(MineTab("手机", PHONE_INDEX))
        var fragList = arrayListOf<Fragment>(RecordFragment.newInstance(PHONE_INDEX))

        tabAdapter = TabFunctionTabAdapter(childFragmentManager, tabList, fragList)
        mBinding.vpContent.adapter = tabAdapter
        // With a single page there are no neighbouring pages, so a limit of 4 retains nothing
        // extra until more tabs are added.
        mBinding.vpContent.offscreenPageLimit = 4
        mBinding.pstsTab.setViewPager(mBinding.vpContent)
        mBinding.pstsTab.visibility = View.GONE
        // The listener goes on the tab strip after setViewPager, so page changes reach the
        // fragments through the strip.
        mBinding.pstsTab.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The cast holds because fragList contains only RecordFragment; adding any other
                // page type to fragList would throw ClassCastException here.
                var frag = tabAdapter.getItem(position) as RecordFragment
                frag.loadData()
            }
        })

        mVm = RecordTabViewModel(this)

        //刷新时间
        RecordTabViewModel.mTime = System.currentTimeMillis()
        mBinding.vm = mVm
        return mBinding.getRoot()
    }

    fun setTimeTv() {
        // The label shows whatever mTime holds now, so it must be called again after mTime
        // changes.
        mBinding.timeTv.text = TimeUtils.formatDateInmmNoYear(RecordTabViewModel.mTime)
    }

    fun setNextUI(isEnable: Boolean) {
        // Only the opacity changes, 1 when enabled and 0.5 when disabled; click handling on the
        // arrow is left untouched.
        mBinding.ivNext.alpha = if (isEnable) 1f else 0.5f
    }

    fun setPreviousUI(isEnable: Boolean) {
        mBinding.ivPrevious.alpha = if (isEnable) 1f else 0.5f
    }

    override fun isShowPlanPopWindowPlayer(): Boolean {
        return true
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        setTimeTv()
        // Next starts dimmed, while the previous arrow keeps its layout alpha until setPreviousUI
        // is called.
        setNextUI(false)
    }

    /**
     * Of these indexes, only PHONE_INDEX is used in this fragment.
     */
    companion object {
        const val ALL_INDEX = 0
        const val PHONE_INDEX = 1
        const val WEB_INDEX = 2
        const val PC_INDEX = 3
        const val HARDWARE_INDEX = 4
        @JvmStatic
        fun newInstance(): RecordTabFragment {
            return RecordTabFragment()
        }
    }
}
