/*
 * Shows the account tab: inflates a data-binding layout, reads an optional "showBack" argument and
 * sets up the title bar in onCreateView. On lazy init it shows a progress dialog, requests the
 * user info, stores it when it is complete, then runs initLoad to fill the sub-account rows, song
 * list, profile-completion progress, avatar and score. Main-thread EventBus handlers refresh
 * single parts of the view when user fields or badge counts change. Every method after
 * onCreateView writes through mBinding, so the view must be created before they run.
 */
package com.melrarex.business.module.mine

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings

import com.melrarex.business.R
import com.melrarex.business.databinding.FragmentAccountBinding
import com.melrarex.business.message.HasNewFollowMsg
import com.melrarex.business.message.HasNewLavaMsg
import com.melrarex.business.message.user.LoginSuccessMsg
import com.melrarex.business.message.user.UserAddressUpdateMsg
import com.melrarex.business.message.user.UserMobileUpdateMsg
import com.melrarex.business.message.user.UserSnameUpdateMsg
import com.melrarex.business.message.user.UserUnameUpdateMsg
import com.melrarex.business.message.home.StartBrotherEvent
import com.melrarex.business.module.common.bean.TitleBarDisplay
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment
import com.melrarex.business.module.main.fragment.MainFragment
import com.melrarex.business.module.mine.vm.AccountVM
import com.melrarex.business.module.register_login.WebJsFragment
import com.ralnozo.core.bean.user.LoginUserBean
import com.ralnozo.core.bean.user.ScoreBean
import com.ralnozo.core.bean.user.ShopBean
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.extra.glide.ImageLoader
import com.ralnozo.core.message.UserInfoChangeMsg
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.UserAccess
import com.ralnozo.core.net.factory.ApiFactory
import com.ralnozo.core.utils.JsonUtil
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.SharedPreferencesUtils
import com.ralnozo.core.utils.UserInfoUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 账户
 */
class AccountFragment : BaseHomeTabFragment() {
    /**
     * Kept internal rather than private so the bound property reference in
     * AccountFragmentBindingRef can read and write it; initScore checks it with isInitialized
     * before use.
     */
    internal lateinit var mBinding: FragmentAccountBinding
    /**
     * Comes from the "showBack" argument and only drives the title bar's back button; it stays
     * false when the fragment was built without arguments.
     */
    private var showBack: Boolean = false
    private lateinit var mDisplay: TitleBarDisplay
    private lateinit var mVm : AccountVM



    /**
     * The binding is assigned first because every later step and handler writes through it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_account, container, false)
        arguments?.let {
            showBack = it.getBoolean("showBack", false)
        }
        // The view model is bound to the layout below so the layout's bindings can reach it.
        mVm = AccountVM(this)
        if(UserInfoUtil.getUser() != null){
            mBinding.user = UserInfoUtil.getUser()
        }

        mBinding.vm = mVm
        mDisplay = TitleBarDisplay()
        // titleBar is nullable on the binding, so the whole title setup is skipped when the layout
        // has none.
        if (mBinding.titleBar != null) {
            mBinding.titleBar?.setDisplay(mDisplay)
            mBinding.titleBar?.tvSave?.tag = false
            mBinding.titleBar?.display?.title = "我的账户"
            mBinding.titleBar?.display?.isShowTvTitle = true
            mBinding.titleBar?.display?.isShowPlayBack = showBack
            mBinding.titleBar?.display?.isHideLine = true
            initTitleBarListener(mBinding.titleBar)
        }

        return mBinding.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(event: LoginSuccessMsg) {
        // Visitor users leave the bound user unchanged even after a login message.
        if (!UserInfoUtil.isVisitUser()) {
            if (UserInfoUtil.getUser() != null){
                mBinding.user = UserInfoUtil.getUser()
            }
        }
    }

    /**
     * Both the success and the error path dismiss the dialog and call initLoad, so the page is
     * always filled, from the stored user when the request fails.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        showProgreessDialog()
        val call = UserAccess.getUserInfo()
        call.subscribe(object : ApiSubscribe<LoginUserBean>() {
            override fun onNext(loginUserBean: LoginUserBean?) {
                super.onNext(loginUserBean)
                dismissProgressDialog()
                // The stored user is replaced only when the response has a non-empty token and
                // mid; a "new" link_type switches the API service before storing.
                if (loginUserBean != null && !TextUtils.isEmpty(loginUserBean.token)&& !TextUtils.isEmpty(loginUserBean.mid)){
                    if (loginUserBean.link_type.equals("new")){
                        ApiFactory.getInstance().updateNewApiService()
                    }
                    UserInfoUtil.setUser(loginUserBean)
                }
                initLoad()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                dismissProgressDialog()
                initLoad()
            }
        })
    }

    fun initLoad(){
        // A missing shop bean shows a sub-account count of 0.
        val shopBean: ShopBean? = UserInfoUtil.getShopBean()
        // When isSuser is false, the count row is shown and opens the sub-account web page;
        // otherwise the row is hidden and a sub-account label with the master name is shown
        // instead.
        if (!UserInfoUtil.isSuser()) {
            mBinding.mainUserTv.visibility = View.VISIBLE
            mBinding.childUserTv.visibility = View.VISIBLE
            mBinding.childUserTv2.visibility = View.GONE
            if (shopBean == null){
                mBinding.childUserTv.text = "子账户数量 " + 0 + " 个"
            }else{
                mBinding.childUserTv.text = "子账户数量 " + shopBean.subAccountNumber + " 个"
            }

            mBinding.childUserTv.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("url", Constants.SUB_ACCOUNT)
                bundle.putString("title", "")
                bundle.putInt("cache_mode", WebSettings.LOAD_NO_CACHE)
                // Opens the page with an empty title and caching off, posted as an event rather
                // than started here.
                EventBus.getDefault().post(StartBrotherEvent(WebJsFragment.newInstance().setArgument(bundle)))
            }
        }else{
            mBinding.childUserTv2.visibility = View.VISIBLE
            mBinding.mainUserTv.visibility = View.VISIBLE
            mBinding.childUserTv.visibility = View.GONE
            mBinding.mainUserTv.text = ResUtils.getStringFromRes(R.string.sub_account)
            val masterName = ResUtils.getStringFromRes(R.string.belong_master)
            // The master name falls back to an empty string when there is no user or no puname.
            mBinding.childUserTv2.text = String.format(masterName, UserInfoUtil.getUser()?.puname?:"")
        }
        // The song list and its divider line are always shown or hidden together.
        if (UserInfoUtil.isHDL()) {
            mBinding.mySongList.visibility = View.VISIBLE
            mBinding.mySongListLine.visibility = View.VISIBLE
        } else {
            mBinding.mySongList.visibility = View.GONE
            mBinding.mySongListLine.visibility = View.GONE
        }
        initProgress()
        // The image URL is picsrc, then "!d", then the dp_96 size in pixels twice, e.g.
        // "…!d288x288" when dp_96 resolves to 288 px; user_p is used as both placeholder and error
        // image.
        if(UserInfoUtil.getUser() != null && !UserInfoUtil.getUser()!!.picsrc.isNullOrBlank()){
            ImageLoader.loadImageWithView(activity, StringBuilder().append(UserInfoUtil.getUser()?.picsrc)
                    .append("!d").append(activity?.resources?.getDimensionPixelSize(R.dimen.dp_96))
                    .append("x").append(activity?.resources?.getDimensionPixelSize(R.dimen.dp_96)).toString(),
                    mBinding.userCoverIv, R.drawable.user_p, R.drawable.user_p)
        }
        initScore()
    }

    /**
     * Each of sname and address adds 50 when it is non-empty and differs from the current_none
     * text: both set gives 100, one gives 50, none gives 0.
     */
    fun initProgress() {
        var count = 0
        // With no current user, both fields count as unset.
        if (!TextUtils.isEmpty(UserInfoUtil.getUser()?.sname)) {
            if (ResUtils.getStringFromRes(R.string.current_none) != UserInfoUtil.getUser()?.sname) {
                count += 50
            }
        }
        if (!TextUtils.isEmpty(UserInfoUtil.getUser()?.address)) {
            if (ResUtils.getStringFromRes(R.string.current_none) != UserInfoUtil.getUser()?.address) {
                count += 50
            }
        }
        // At 100 the block is hidden and the progress bar is left as it was; at 50 it shows one
        // step left and at 0 two steps left.
        if (count == 100) {
            mBinding.addressLayout.visibility = View.GONE
        } else {
            mBinding.addressLayout.visibility = View.VISIBLE
            mBinding.progressbar.progress = count
            if (count == 50) {
                mBinding.addressTvCount.text = "还有1步"
            } else {
                mBinding.addressTvCount.text = "还有2步"
            }
        }
    }

    private fun initScore() {
        // Makes the call a no-op while the binding has not been assigned.
        if (this::mBinding.isInitialized) {
            if (MainFragment.isHasNewEnergy) {
                mBinding.ivIntegralNew.visibility = View.VISIBLE
            } else {
                mBinding.ivIntegralNew.visibility = View.GONE
            }
            // The score comes from cached JSON under "key_score"; a missing bean or a null score
            // shows empty text.
            val json: String? = SharedPreferencesUtils.getInstance().getString("key_score")
            var bean: ScoreBean? = JsonUtil.fromJson(json, ScoreBean::class.java)
            var score: String? = bean?.score ?: ""

            mBinding.tvIntegralCount.text = "$score"
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessage(event: HasNewLavaMsg) {
        // Expects event.data to be an Int, since the cast fails otherwise; the badge is shown only
        // for a count above zero.
        if ((event.data as Int) > 0){
            mBinding.ivMsgNew.visibility = View.VISIBLE
        }else{
            mBinding.ivMsgNew.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserSetSnameEvent(msg: UserUnameUpdateMsg) {
        // Shares its name with the sname handler below; EventBus picks the handler by the
        // parameter's event type.
        mBinding.tvAccountInfoName.text = UserInfoUtil.getUser().uname
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessage(event: HasNewFollowMsg) {
        // For sub-accounts (isSuser) the follow badge is never changed.
        if (UserInfoUtil.isSuser())
            return
        if ((event.data as Int) > 0){
            mBinding.ivFollowNew.visibility = View.VISIBLE
        }else{
            mBinding.ivFollowNew.visibility = View.GONE
        }
    }

    override fun isShowPlanPopWindowPlayer(): Boolean {
        return false
    }

    /**
     * Each time the tab becomes visible, the avatar and score are reloaded from stored data
     * without a network request.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()

        if(UserInfoUtil.getUser() != null && !UserInfoUtil.getUser()!!.picsrc.isNullOrBlank()){
            ImageLoader.loadImageWithView(activity, StringBuilder().append(UserInfoUtil.getUser()?.picsrc)
                    .append("!d").append(activity?.resources?.getDimensionPixelSize(R.dimen.dp_96))
                    .append("x").append(activity?.resources?.getDimensionPixelSize(R.dimen.dp_96)).toString(),
                    mBinding.userCoverIv, R.drawable.user_p, R.drawable.user_p)
        }
        initScore()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUserInfoMsg(msg: UserInfoChangeMsg) {
        val updateType = msg.update_type
        // Only an image update with a non-empty picsrc reloads the avatar; other update types are
        // ignored here.
        if (TextUtils.equals(updateType, UserInfoChangeMsg.UPDATE_IMAGE) && !TextUtils.isEmpty(UserInfoUtil.getUser().picsrc)) {
            ImageLoader.loadImageWithView(activity, StringBuilder().append(UserInfoUtil.getUser()!!.picsrc)
                    .append("!d").append(activity!!.resources.getDimensionPixelSize(R.dimen.dp_96))
                    .append("x").append(activity!!.resources.getDimensionPixelSize(R.dimen.dp_96)).toString(),
                    mBinding.userCoverIv, R.drawable.user_p, R.drawable.user_p)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserSetSnameEvent(msg: UserSnameUpdateMsg) {
        // sname is half of the completion count, so the progress is recomputed after the text
        // changes.
        mBinding.snameTv.text = UserInfoUtil.getUser().sname
        initProgress()

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserSetAddressEvent(msg: UserAddressUpdateMsg) {
        // Only the progress is recomputed; no address text is set here.
        initProgress()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserSetPhoneEvent(msg: UserMobileUpdateMsg) {
        mBinding.tvPhone.text = UserInfoUtil.getUser()!!.onSetPhoneNumber()
    }

    companion object {
        /**
         * Leaves the arguments unset, so showBack stays false and no back button is shown.
         */
        @JvmStatic
        fun newInstance(): AccountFragment {
            return AccountFragment()
        }
        @JvmStatic
        fun newInstance(showBack: Boolean): AccountFragment {
            val args = Bundle()

            val fragment = AccountFragment()
            // Uses the same "showBack" key that onCreateView reads.
            args.putBoolean("showBack", showBack)
            fragment.arguments = args
            return fragment
        }
    }

    private fun setDownloadCount() {
    }
}
