/*
 * Shows an explore screen as a tab strip over a view pager, where each page is a WebJsFragment
 * loading one navigation entry's URL. Tabs come from a list cached under "DISCOVERTABMAP", seeded
 * with five fixed entries when empty. A request for the "Android" navigation list then overwrites
 * that cache without touching the pages already built, so fetched entries only show on a later
 * build. Building happens in the lazy init hook and again on some OnOffMsg events, while
 * ExploreTurnToTab messages switch pages and hiding the fragment posts a message to stop web
 * video.
 */
package com.melrarex.business.module.search

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melrarex.business.R
import com.melrarex.business.databinding.FragmentExploreBinding
import com.melrarex.business.message.ExploreTurnToTab
import com.melrarex.business.message.ScrollEventMsg
import com.melrarex.business.message.StopVideoWebViewMsg
import com.melrarex.business.module.main.fragment.FullScreenFragment
import com.melrarex.business.module.register_login.WebJsFragment
import com.melrarex.business.widget.TabFunctionTabAdapter
import com.ralnozo.core.bean.app.MineTab
import com.ralnozo.core.bean.user.NavigationBean
import com.ralnozo.core.bean.user.TabHotTextImg
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.message.OnOffMsg
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.UserAccess
import com.ralnozo.core.utils.DongDongSpUtils
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.SharedPreferencesUtils
import com.ralnozo.core.utils.StringUtils

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExploreFragment : FullScreenFragment() {

    /**
     * Set in onCreateView; initExploreView, getFullScreenView and handleTab all read it, so they
     * need the view to exist first.
     */
    private lateinit var mBinding: FragmentExploreBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_explore, container, false)
        return mBinding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        initExploreView()
    }

    fun initExploreView() {

        // Whatever list the last network call saved is used here, so a fresh response affects only
        // the next build, not the current one.
        val listData = DongDongSpUtils.getInstance().getListData("DISCOVERTABMAP", NavigationBean::class.java)

        // The defaults are written back to the cache, so later builds read them from there until a
        // non-empty network response replaces them.
        if (ListUtils.isEmpty(listData)) {
            var search = NavigationBean()
            search.title = "店铺音乐"
            search.url = "https://m.musicapp.example/shopmusic"
            listData.add(search)
            search = NavigationBean()
            search.title = "情景造乐师"
            search.url = "https://m.musicapp.example/market"
            listData.add(search)
            search = NavigationBean()
            search.title = "品牌案例"
            search.url = "https://m.musicapp.example/collect"
            listData.add(search)
            search = NavigationBean()
            search.title = "硬件"
            search.url = "https://m.musicapp.example/hardwares"
            listData.add(search)
            search = NavigationBean()
            search.title = "商业合作"
            search.url = "https://m.musicapp.example/business"
            listData.add(search)
            DongDongSpUtils.getInstance().putListData("DISCOVERTABMAP", listData)
        }

        val mineTabArrayList = arrayListOf<MineTab>()
        // 根据tab的数量设置对应的fragment
        // 根据tab位置通过fragment的newInstance方法创建fragment
        // 返回不同的fragment给适配器
        val fragments = mutableListOf<Fragment>()

        // The index keeps MineTab positions in step with the fragments list; each entry adds
        // exactly one tab and one fragment, so both lists stay the same length for the adapter.
        var i = 0
        for (search:NavigationBean in listData) {
            // Every page gets the entry's URL plus the same fixed flags and cache mode 2; only the
            // URL differs between pages.
            val bundle = Bundle()
            bundle.putString("url", search.url)
            bundle.putBoolean("SPACE", true)
            bundle.putString("FROM","HomeTab")
            bundle.putBoolean("hhide_titleide_title", true)
            bundle.putInt("cache_mode", 2)
            val title = search.title
            mineTabArrayList.add(MineTab(title, i))
            val webJsFragment = WebJsFragment.newInstance().setArgument(bundle)
            fragments.add(webJsFragment)
            // Entries with a special_icon get an image badge on the tab matched by title; entries
            // without one add nothing to the strip.
            if (!StringUtils.isEmpty(search.special_icon)) {
                var tabHotTextImg = TabHotTextImg()
                tabHotTextImg.imageUrl = search.special_icon
                tabHotTextImg.tabName = search.title
                mBinding.pstsTab.addVisibleDot(tabHotTextImg)
            }
            i++
        }

        val fragmentAdapter = TabFunctionTabAdapter(childFragmentManager,mineTabArrayList,fragments)

        mBinding.vpContent.adapter = fragmentAdapter
        // With ten pages kept alive on each side, all five default pages stay loaded while
        // switching tabs.
        mBinding.vpContent.offscreenPageLimit = 10
        mBinding.pstsTab.setViewPager(mBinding.vpContent)
        mBinding.pstsTab.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Acts only when the isFiveSenses switch is on and the tab at position 1 is chosen: it
            // clears "key_explore_hot" and posts OnOffMsg(true).
            override fun onPageSelected(position: Int) {
                if (Constants.onOffBean.isFiveSenses) {
                    if (position == 1) {
                        SharedPreferencesUtils.getInstance().setBoolean("key_explore_hot", false)
                        EventBus.getDefault().post(OnOffMsg(true))
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // A response replaces the cache only when it is non-empty. The pager is not rebuilt here,
        // and errors are only logged, so the cached list stays as it was.
        UserAccess.getNavigationList("Android")
            .subscribe(object : ApiSubscribe<ArrayList<NavigationBean>>() {
                override fun onNext(navigationBeans: ArrayList<NavigationBean>) {
                    super.onNext(navigationBeans)
                    if (!ListUtils.isEmpty(navigationBeans)) {
                        Log.d("getNavigationList", "onNext: ${navigationBeans.size}")
                        DongDongSpUtils.getInstance().putListData("DISCOVERTABMAP", navigationBeans)

                    }
                }

                override fun onError(tr: Throwable) {
                    super.onError(tr)
                    Log.d("getNavigationList", "onError: ${tr}")

                }
            })
    }


    /**
     * Rebuilds the whole tab set when isHieHot is false, which also picks up any list saved by an
     * earlier network call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMsg(onOffMsg: OnOffMsg) {
        if (!onOffMsg.isHieHot) {
            initExploreView()
        }
    }

    /**
     * Posts only on hiding, not on showing again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden)
            EventBus.getDefault().post(StopVideoWebViewMsg())
    }

    /**
     * Gives the base class the top layout for its full-screen handling.
     */
    override fun getFullScreenView(): View? {
        return mBinding.llTop
    }


    /**
     * msg.data must be an Int; any other type makes the cast throw. After switching pages it posts
     * ScrollEventMsg(false).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleTab(msg: ExploreTurnToTab) {
        val position = msg.data as Int
        mBinding.vpContent.currentItem = position
        EventBus.getDefault().post(ScrollEventMsg(false))
    }

    override fun isShowPlanPopWindowPlayer(): Boolean {
        return true
    }

    override fun isTop(): Boolean {
        return true
    }

    companion object {
        const val HOT_INDEX = 0
        const val INDUSTRY_INDEX = 1
        const val BRANDS_INDEX = 2
        const val DJ_INDEX = 3
        const val GENRE_INDEX = 4
        private const val SCENE_INDEX = 5
        private const val DEVICE_INFO = 6
        private const val ACTIVITY_ALL = 7
        private const val EIGHT = 8

        val list = null

        @JvmStatic
        fun newInstance(): ExploreFragment {
            return ExploreFragment()
        }
    }


}
