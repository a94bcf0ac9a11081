/*
 * Builds a settings screen: it inflates a data-bound layout, fills in the title bar and gives
 * every row a click handler that opens another screen. Most rows post a StartBrotherEvent on the
 * default EventBus and let its subscriber open the target fragment. The web rows send
 * WebJsFragment a bundle with url, title and cache_mode. Logging out goes through two confirmation
 * dialogs and then resets session state and opens the login activity. The password label is set in
 * onLazyInitView and set again when a SetPwdSucMsg arrives, and both need onCreateView to have run
 * first.
 */
package com.melrarex.business.module.mine

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaControllerCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.databinding.DataBindingUtil
import com.melrarex.business.R
import com.melrarex.business.databinding.FragmentSetBinding
import com.melrarex.business.message.SetPwdSucMsg
import com.melrarex.business.message.home.StartBrotherEvent
import com.melrarex.business.module.common.bean.TitleBarDisplay
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment
import com.melrarex.business.module.register_login.LoginActivity
import com.melrarex.business.module.register_login.WebJsFragment
import com.melrarex.business.widget.LavaDialog
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.download.SongTaskDownload
import com.ralnozo.core.net.factory.ApiFactory
import com.ralnozo.core.utils.UserInfoUtil
import com.ralnozo.core.utils.UserPreferencesUtils
import com.ralnozo.core.utils.log4j.Log4j4Lava
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.JvmStatic

class SetFragment : BaseHomeTabFragment() {
    /**
     * Set only in onCreateView, so reading it earlier in onLazyInitView or onSetPwdEvent throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentSetBinding
    private lateinit var mDisplay: TitleBarDisplay

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate<FragmentSetBinding>(inflater, R.layout.fragment_set, container, false)
        mDisplay = TitleBarDisplay()
        // The title bar binding is nullable, so its setup and listener are skipped when it is
        // absent, while the row listeners below are still attached.
        if (mBinding.titleBar != null){
            mBinding.titleBar?.display = mDisplay
            mBinding.titleBar?.tvSave?.tag = false
            mBinding.titleBar?.display?.title = "设置"
            mBinding.titleBar?.display?.showTvTitle = true
            mBinding.titleBar?.display?.showPlayBack = true
            mBinding.titleBar?.display?.hideLine = true
            initTitleBarListener(mBinding?.titleBar)
        }
        initViewListener()
        return mBinding.root
    }

    fun initViewListener() {
        // Only this row calls start() directly; the other rows post an event.
        mBinding.flClear.setOnClickListener { start(CleanCacheFragment()) }
        mBinding.flVersion.setOnClickListener {
            EventBus.getDefault().post(StartBrotherEvent(VersionUpdateFragment.newInstance()))
        }
        mBinding.flFeedback.setOnClickListener {
            EventBus.getDefault().post(StartBrotherEvent(FeedbackFragment.newInstance()))
        }
        mBinding.flAbout.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("url", "http://music.vendor.example/webapp")
            bundle.putString("title", "关于Lava")
            // The stored cache mode is looked up with the page address as its key.
            bundle.putInt(
                "cache_mode",
                UserPreferencesUtils.getInstance().getInt("http://music.vendor.example/webapp", -1)
            ) //-1表示未设置过缓存模式
            EventBus.getDefault()
                .post(StartBrotherEvent(WebJsFragment.newInstance().setArgument(bundle)))
        }
        mBinding.flSetPwd.setOnClickListener { EventBus.getDefault().post(StartBrotherEvent(SetPwdFragment.newInstance())) }
        mBinding.flNetworkSet.setOnClickListener { EventBus.getDefault().post(StartBrotherEvent(SetNetworkFragment.newInstance())) }
        mBinding.flPlaySet.setOnClickListener { EventBus.getDefault().post(StartBrotherEvent(SetSwitchPlayFragment.newInstance())) }
        mBinding.flPrivacyPolicy.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("url", Constants.LAVA_SERVICE)
            bundle.putString("title", "Lava隐私条款")
            // These web rows pass a fixed cache mode of 2 instead of a stored value.
            bundle.putInt(
                "cache_mode",
                2
            )
            EventBus.getDefault()
                .post(StartBrotherEvent(WebJsFragment.newInstance().setArgument(bundle)))
        }
        mBinding.flUserAgreement.setOnClickListener {
            val bundle=Bundle()
            bundle.putString("url", Constants.PRIVACY_POLICY_APP)
            bundle.putString("title", "用户协议")
            bundle.putInt("cache_mode", 2)
            EventBus.getDefault().post(StartBrotherEvent(WebJsFragment.newInstance().setArgument(bundle)))
        }
        mBinding.exitTv.setOnClickListener{
            // A detached fragment has no activity to host the dialog, so the click is ignored.
            if (activity == null)
                return@setOnClickListener

            LavaDialog.getInstance().setActivity(activity).setTitle("提示")
                    .setMessage("当前账户的数据将会被保留，如果您使用\n新的账户进行登录将清空当前账户的全部数据。")
                    .setPositiveButton("", DialogInterface.OnClickListener { dialog, which ->
                        if (activity == null)
                            return@OnClickListener

                        LavaDialog.getInstance().setActivity(activity).setTitle("提示")
                                .setMessage("确定退出当前账户吗？")
                                .setPositiveButton(DialogInterface.OnClickListener { dialog, which ->
                                    val activity = activity!!
                                    // getMediaController returns null when the activity has no
                                    // controller set, and the safe calls then skip the stop.
                                    val controllerCompat = MediaControllerCompat.getMediaController(activity)
                                    controllerCompat?.transportControls?.stop()

                                    Log4j4Lava.d("devtestlog", "清空token")
                                    // The token is cleared and downloads are paused before the API
                                    // service is refreshed and the login screen opened.
                                    UserInfoUtil.clearUserToken()
                                    SongTaskDownload.getInstance().pauseAll()
                                    // Sets result code 100 with no data for the fragment that
                                    // started this one.
                                    setFragmentResult(100, null)
                                    ApiFactory.getInstance().updateOldApiService()
                                    startActivity(Intent(activity, LoginActivity::class.java))
                                    // Finishing the activity takes the logged-out screens off the
                                    // back stack behind the login activity.
                                    activity.finish()
                                })
                                .setNegativeButton(DialogInterface.OnClickListener { dialog, which -> })
                                .show()
                    })
                    .show()
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // The version label is a fixed string set here, not read from the package.
        mBinding.versionTv.text = "2.5.13"
        // isCanSetPwd picks the label: true shows the text for setting a new password, false shows
        // the text for changing it.
        mBinding.tvSetpwd.text=if (UserInfoUtil.getUser().isCanSetPwd()) "设置密码" else "修改密码"
    }

    /**
     * Runs on the main thread because it writes to a view, and it recomputes the same label as
     * onLazyInitView after a password change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetPwdEvent(event: SetPwdSucMsg) {
        mBinding.tvSetpwd.text=if (UserInfoUtil.getUser().isCanSetPwd()) "设置密码" else "修改密码"
    }

    /**
     * Returning false keeps the bottom player hidden on this screen.
     */
    override fun ifShowBottomPlayer(): Boolean {
        return false
    }

    companion object {

        @JvmStatic
        fun newInstance(): SetFragment {
            return SetFragment()
        }
    }
}
