/*
 * Shows the signed-in shop's header (name and cover image) above a two-tab pager, plus a one-key
 * brand play button whose label and icon follow playback state. The views are bound in
 * onCreateView, and initView then hides entries by user type and wires the collapsing header; for
 * visitors it instead waits for LoginSuccessMsg. initViewData refreshes the header and rebuilds
 * the pager each time the fragment becomes visible. EventBus handlers on the main thread react to
 * playback, profile and follow-count events, and the play button's tag carries the playing flag
 * that onClick reads.
 */
package com.melrarex.business.module.mine

import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.PlayType
import com.melrarex.business.R
import com.melrarex.business.databinding.FragmentBrandsV3Binding
import com.melrarex.business.databinding.IncludeTitleBarBinding
import com.melrarex.business.databinding.LayoutEmptyHomeBinding
import com.melrarex.business.message.CollectOperateMessage
import com.melrarex.business.message.HasNewFollowMsg
import com.melrarex.business.message.MyIndustryPlayFailMsg
import com.melrarex.business.message.PausePlayEventStateMsg
import com.melrarex.business.message.PlayTypeMsg
import com.melrarex.business.message.StartPlayEventStateMsg
import com.melrarex.business.message.SwitchIndustryMsg
import com.melrarex.business.message.user.LoginSuccessMsg
import com.melrarex.business.message.user.UserSnameUpdateMsg
import com.melrarex.business.module.common.bean.TitleBarDisplay
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment
import com.melrarex.business.module.mine.vm.BrandsViewModelV2
import com.melrarex.business.module.playing.PlayingUtil
import com.melrarex.business.module.playing.ui.PlayingFragment
import com.melrarex.business.widget.LavaDialog
import com.melrarex.business.widget.TabFunctionTabAdapter
import com.melrarex.business.widget.dialog.StopPlanDialog
import com.ralnozo.core.application.BaseApplication
import com.ralnozo.core.bean.app.MineTab
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.extra.glide.ImageLoader
import com.ralnozo.core.message.UserInfoChangeMsg
import com.ralnozo.core.utils.ExceptionUtil
import com.ralnozo.core.utils.LogUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ScreenUtils
import com.ralnozo.core.utils.StringUtils
import com.ralnozo.core.utils.UserInfoUtil

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BrandsFragmentV3 : BaseHomeTabFragment() {
    private val IS_TITLE_DISPLAY: String = "IS_TITLE_DISPLAY"

    /**
     * Assigned in onCreateView; any handler that reads it before then throws
     * UninitializedPropertyAccessException, so every handler touching it relies on the view
     * already existing.
     */
    private lateinit var mBinding: FragmentBrandsV3Binding
    private lateinit var mEmptyView: LayoutEmptyHomeBinding
    private lateinit var mBrandVM: BrandsViewModelV2
    /**
     * Created in onCreate, so it exists before the header offset listener starts toggling its
     * divider flag.
     */
    private lateinit var mTitleDisplay: TitleBarDisplay

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTitleDisplay = TitleBarDisplay()
        // Starts with the divider hidden, which matches the expanded-header state in which the
        // offset listener also hides it.
        initTitleDisplay()
    }

    private fun initTitleDisplay() {
        mTitleDisplay.setShowPlayBack(false)
        mTitleDisplay.setHideLine(true)
        mTitleDisplay.setShowTvTitle(true)
    }

    override fun initTitleBarListener(barBinding: IncludeTitleBarBinding?) {
        super.initTitleBarListener(barBinding)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_brands_v3, container, false)
        mEmptyView = DataBindingUtil.inflate(inflater, R.layout.layout_empty_home, null, false)
        // Exposes the fragment to the layout's binding expressions.
        mBinding.fragment = this
        // Visitors and sessions without a loaded user get only the bare layout here; loginSuccess
        // runs the same setup once a real login arrives.
        if (null != UserInfoUtil.getUser() && !UserInfoUtil.isVisitUser()) {
            initView()
        }
        return mBinding.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(event: LoginSuccessMsg) {
        if (null != UserInfoUtil.getUser() && !UserInfoUtil.isVisitUser()) {
            initView()
        }
    }

    /**
     * EventBus dispatches by parameter type, so these same-named overloads each receive only their
     * own event class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(event: StartPlayEventStateMsg) {
        try {
            // Only brand playback flips the button to the playing state; other play types are
            // handled in onStartPlayCollectEvent.
            if (TextUtils.equals(event.getPlayType(), PlayType.Brands.name)) {
                llOneKeyStartPlay(true)
            }
        } catch (e: Exception) {
            LogUtils.e(e.toString())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(event: PausePlayEventStateMsg) {
        try {
            if (TextUtils.equals(event.getPlayType(), PlayType.Brands.name)) {
                llOneKeyStartPlay(false)
            }
        } catch (e: Exception) {
            LogUtils.e(e.toString())
        }
    }

    /**
     * Normal suser hides the follow entry; brands suser hides both brand and follow; brands user
     * hides only brand; anyone else sees all entries. Nothing here makes a hidden entry visible
     * again.
     */
    private fun initView() {
        if (UserInfoUtil.isNormalSuser()) {
            mBinding.focus.visibility = View.GONE
        } else {
            if (UserInfoUtil.isBrandsSuser()) {
                mBinding.brand.visibility = View.GONE
                mBinding.focus.visibility = View.GONE
            } else {
                if (UserInfoUtil.isBrandsUser()) {
                    mBinding.brand.visibility = View.GONE
                }
            }
        }
        // Both initView and onSupportVisible call initViewData, so the pager is built even if the
        // user check in onCreateView fails.
        initViewData()
        // Show the title bar text once the header is collapsed past half its height
        mBinding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset <= -mBinding.collapsingToolbarLayout.height / 2) {
                mBinding.titleBar?.tvTitle?.visibility = View.VISIBLE
                mTitleDisplay.setHideLine(false)
            } else {
                mBinding.titleBar?.tvTitle?.visibility = View.GONE
                mTitleDisplay.setHideLine(true)
            }
        }
    }


    /**
     * Rebuilds the header and the pager adapter, with new child fragment instances, every time
     * this tab becomes visible.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        initViewData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUserInfoMsg(msg: UserInfoChangeMsg) {
        // Only image updates are handled; other update types are ignored.
        if (TextUtils.equals(msg.update_type, UserInfoChangeMsg.UPDATE_IMAGE)) {
            val user = UserInfoUtil.getUser()
            if (!TextUtils.isEmpty(user.picsrc))
                // The URL is picsrc + "!d" + width + "x" + height, with both sides taken from
                // dp_70, e.g. 210 px on a 3x screen gives "…!d210x210". user_p serves as both the
                // placeholder and the error image.
                ImageLoader.loadImageWithView(activity, UserInfoUtil.getUser()!!.getPicsrc() + "!d" + activity!!.resources.getDimensionPixelSize(R.dimen.dp_70) + "x" + activity!!.resources.getDimensionPixelSize(R.dimen.dp_70), mBinding.ivShopCover, R.drawable.user_p, R.drawable.user_p)
        }
    }

    private fun initViewData() {
        var user = UserInfoUtil.getUser()
        if (user != null) {
            // An empty name, or one equal to the current_none resource text, counts as no name:
            // placeholder text and the edit link are shown. onUserSetSnameEvent repeats this
            // branch, so keep the two in step.
            if (TextUtils.isEmpty(user.sname) || StringUtils.equals(user.sname, ResUtils.getStringFromRes(R.string.current_none))) {
                mBinding.tvUserShop.text = "您还没有店铺名称"
                mBinding.tvSnameend.visibility = View.GONE
                mBinding.tvEditShopName.visibility = View.VISIBLE
            } else {
                mBinding.tvUserShop.text = user.sname
                mBinding.tvSnameend.visibility = View.VISIBLE
                mBinding.tvEditShopName.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(user.picsrc)) {
                ImageLoader.loadImageWithView(activity, UserInfoUtil.getUser()!!.getPicsrc() + "!d" + activity!!.resources.getDimensionPixelSize(R.dimen.dp_70) + "x" + activity!!.resources.getDimensionPixelSize(R.dimen.dp_70), mBinding.ivShopCover, R.drawable.user_p, R.drawable.user_p)
            }
        }
        // 初始化标签页和ViewPager
        val tabAdapter = TabFunctionTabAdapter(childFragmentManager, arrayListOf(MineTab("歌单", 0), MineTab("品牌", 1)), arrayListOf((BrandsFragmentV2.newInstance() as Fragment), IndustryBrandListFragment.newInstance()))
        mBinding.vpContent.adapter = tabAdapter
        // A limit of 2 keeps both pages alive while the other tab is shown.
        mBinding.vpContent.setOffscreenPageLimit(2)
        // Bound only after the adapter is set on the pager.
        mBinding.pstsTab.setViewPager(mBinding.vpContent)
    }

    /**
     * Routes taps by view id; every navigation branch opens a new fragment instance through
     * startBrother, and any exception is printed rather than propagated.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        try {
            when (view?.id) {
                R.id.download -> {
                    // Inside run the receiver is the default EventBus, so post(Unit) goes to the
                    // bus, while startBrother still resolves to this fragment's method.
                    EventBus.getDefault().run {
                        startBrother(DownManagerFragment.newInstance())
                        post(Unit)
                    }
                }
                R.id.brand -> {
                    EventBus.getDefault().run {
                        startBrother(IndustryBrandListFragment.newInstance())
                        post(Unit)
                    }
                }
                R.id.collect -> {//收藏
                    EventBus.getDefault().run {
                        startBrother(CollectFragment.newInstance())
                        post(Unit)
                    }
                }
                R.id.focus -> {//我的关注
                    EventBus.getDefault().run {
                        startBrother(MyFollowFragment.newInstance())
                        post(Unit)
                    }
                }
                R.id.timing -> {//定时计划
                    EventBus.getDefault().run {
                        startBrother(PlanFragment.newInstance())
                        post(Unit)
                    }
                }
                R.id.ll_one_key_play -> {//一键播放
                    NetWorkUtils.isConnected()
                    // Normal suser accounts only get a one-button notice and never start playback.
                    if (UserInfoUtil.isNormalSuser()) {
                        LavaDialog.getInstance().setActivity(_mActivity).setTitle("提醒").setMessage(ResUtils.getStringFromRes(R.string.suser_no_play)).setOkText("我知道了").setPositiveButton(DialogInterface.OnClickListener { dialog, which -> }).show()
                        return
                    }
                    // A true tag comes from llOneKeyStartPlay(true), meaning brand playback is
                    // running, so a tap opens PlayingFragment; a null or false tag falls through
                    // to the play dialog.
                    if (view?.tag != null && view?.tag as Boolean) {//播放过程中，点击跳入播放界面
                        EventBus.getDefault().run {
                            startBrother(PlayingFragment.newInstance())
                            post(Unit)
                        }
                        return
                    }
                    // Both play choices store the user's industry name in
                    // Constants.later_play_name before starting; continue passes true and morning
                    // passes false as the first flag. The button's look changes only later, when
                    // StartPlayEventStateMsg arrives, while cancel just clears the tag.
                    StopPlanDialog.create(_mActivity,
                            onClickContinuePlay = {
                                Constants.later_play_name = UserInfoUtil.getUser().industry_name
                                PlayingUtil.startPlayBrands(activity!!, true, false, false)
                            },
                            onClickMorningPlay = {
                                Constants.later_play_name = UserInfoUtil.getUser().industry_name
                                PlayingUtil.startPlayBrands(activity!!, false, false, false)
                            },
                            onClickCancel = {
                                mBinding.llOneKeyPlay.tag = false
                            })
                }
                R.id.tv_edit_shop_name -> {//编辑
                    EventBus.getDefault().run {
                        startBrother(SetEditFragment.newInstance(""))
                        post(Unit)
                    }
                }
                R.id.iv_shop_cover -> {//店铺头像
                    EventBus.getDefault().run {
                        startBrother(AccountInfoFragment.newInstance())
                        post(Unit)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartPlayCollectEvent(msg: PlayTypeMsg) {
        try {
            mBinding.run {
                // Any play type other than Brands resets the button to idle; a Brands message
                // leaves it unchanged.
                if (msg.type != PlayType.Brands.name) {
                    llOneKeyStartPlay(false)
                }
            }
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }
    }

    override fun isShowPlanPopWindowPlayer(): Boolean {
        return true
    }

    //控制一键播放文字和图标的展示
    private fun llOneKeyStartPlay(bool: Boolean) {
        // The tag is stored first because onClick reads it to decide between opening the player
        // and showing the play dialog.
        mBinding.llOneKeyPlay.tag = bool
        when (bool) {
            true -> {
                mBinding.tvShopPlay.text = ResUtils.getStringFromRes(R.string.playing)
                mBinding.ivShopPlay.visibility = View.GONE
                mBinding.voisePlayintIcon.visibility = View.VISIBLE
                // The animated icon is made visible before start, and in the false branch it is
                // stopped before being hidden.
                mBinding.voisePlayintIcon.start()
            }
            false -> {
                mBinding.tvShopPlay.text = ResUtils.getStringFromRes(R.string.one_key_play)
                mBinding.voisePlayintIcon.stop()
                mBinding.voisePlayintIcon.visibility = View.GONE
                mBinding.ivShopPlay.visibility = View.VISIBLE
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectOpreateMessage(msg: CollectOperateMessage) {
        var id: String? = msg.data as String?
        if (!::mBrandVM.isInitialized)
            return
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleIndustryMsg(event: SwitchIndustryMsg) {
        if (mBrandVM == null) {
        } else {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserSetSnameEvent(msg: UserSnameUpdateMsg) {
        var user = UserInfoUtil.getUser()
        if (user != null) {
            if (TextUtils.isEmpty(user.sname) || StringUtils.equals(user.sname, ResUtils.getStringFromRes(R.string.current_none))) {
                mBinding.tvUserShop.text = "您还没有店铺名称"
                mBinding.tvSnameend.visibility = View.GONE
                mBinding.tvEditShopName.visibility = View.VISIBLE
            } else {
                mBinding.tvUserShop.text = user.sname
                mBinding.tvSnameend.visibility = View.VISIBLE
                mBinding.tvEditShopName.visibility = View.GONE
            }


        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessage(event: HasNewFollowMsg) {
        // Suser accounts ignore follow counts entirely.
        if (UserInfoUtil.isSuser()) {
            return
        }
        val data: Int = event.data as Int
        // A positive count shows the red dot on the follow entry; zero or a negative count hides
        // it.
        if (data > 0) {
            mBinding.focus.setDotShwo(View.VISIBLE)//小红点
        } else {
            mBinding.focus.setDotShwo(View.GONE)//小红点隐藏
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessage(event: MyIndustryPlayFailMsg) {
        // A failed industry play resets the button to idle whatever the play type.
        llOneKeyStartPlay(false)
    }

    companion object {
        @JvmStatic
        fun newInstance(): BrandsFragmentV3 {
            // No arguments bundle is set; the fragment reads its state from UserInfoUtil.
            var fragment = BrandsFragmentV3();
            return fragment
        }

        const val SIZE = 20
        @JvmStatic
        var PAGE = 1
        /**
         * Read once, when the companion object is first initialized, from the application
         * context's screen width.
         */
        private val size = ScreenUtils.getScreenWidth(BaseApplication.getContext())
    }

}
