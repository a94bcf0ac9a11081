/*
 * Shows a detail page for one DJ passed in through the fragment arguments, with a header image, a
 * description, a follow/unfollow toggle and two tabs. newInstance puts the DJBean in the
 * arguments, onCreate reads it back, and onCreateView inflates the binding and wires up the title
 * bar, the collapse listener and the follow button. onLazyInitView then either shows the
 * no-network view or calls loadData, which builds the tab pager, loads the picture and asks
 * DJDetailViewModel for details. The server results, and the follow and unfollow calls, write into
 * the shared bean and reassign it to the binding so the layout shows the new state.
 */
package com.melrarex.business.module.search

import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.melrarex.business.R
import com.melrarex.business.databinding.FragmentDjDetailBinding
import com.melrarex.business.message.FocusEventStateMsg
import com.melrarex.business.message.user.ToLoginMsg
import com.melrarex.business.module.common.bean.TitleBarDisplay
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment
import com.melrarex.business.module.search.vm.DJDetailViewModel
import com.melrarex.business.widget.LavaDialog
import com.melrarex.business.widget.TabFunctionTabAdapter
import com.ralnozo.core.bean.app.MineTab
import com.ralnozo.core.bean.search.DJBean
import com.ralnozo.core.bean.search.DJDetailBean
import com.ralnozo.core.constant.type.FollowType
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.UserAccess
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil

import me.yokeyword.fragmentation.anim.FragmentAnimator

import org.greenrobot.eventbus.EventBus

class DJDetailFragment : BaseHomeTabFragment() {
    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return super.onCreateFragmentAnimator()
    }

    /**
     * The DJ on display. It is null when no arguments were set, and it is changed in place by the
     * detail callback and by focus and unFocus.
     */
    private var bean: DJBean? = null
    /**
     * The title bar state. The collapse listener changes hideLine on this object directly instead
     * of going through the binding.
     */
    private lateinit var mDisplay: TitleBarDisplay

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        bean = arguments?.getParcelable(ARGS_BEAN)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dj_detail,
            container,
            false
        )
        mDisplay = TitleBarDisplay()
        mBinding.titleBar?.display = mDisplay
        mBinding.titleBar?.display?.hideLine = true
        mBinding.titleBar?.display?.showPlayBack = true
        mBinding.titleBar?.display?.showTvTitle = true
        mBinding.titleBar?.display?.title = bean?.uname
        initTitleBarListener(mBinding.titleBar)
        mBinding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // For example, if the collapsing layout is 400 px tall the limit is -200, so an offset
            // of -250 shows the title and the divider, while -150 hides them again.
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // Show the title once the header is collapsed by at least half
                if (verticalOffset <= (-mBinding.collapsingToolbarLayout.height / 2)) {
                    mBinding.titleBar.tvTitle?.visibility = View.VISIBLE
                    mDisplay.hideLine = false
                } else {
                    mBinding.titleBar.tvTitle?.visibility = View.GONE
                    mDisplay.hideLine = true
                }
            }
        })
        // The checks run in order and each one returns early: a visitor is sent to login, a
        // missing network gets a toast, a suser gets an info dialog, and only then does
        // b_subscribe pick unfollow or follow.
        mBinding.tvFocus.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (UserInfoUtil.isVisitUser()) {
                    EventBus.getDefault().post(ToLoginMsg())
                    return
                }
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(
                        ResUtils.getStringFromRes(R.string.network_disconnect),
                        ToastType.NetFailur
                    )
                    return
                }
                if (UserInfoUtil.isSuser()) {
                    LavaDialog.getInstance().setActivity(_mActivity).setTitle("提示")
                        .setMessage(ResUtils.getStringFromRes(R.string.suser_no_play))
                        .setOkText("我知道了")
                        .setPositiveButton(object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                            }
                        }).show()
                    return
                }
                // Unfollowing needs confirmation but following starts at once. In both paths the
                // progress dialog is shown just before the request and closed again in onNext or
                // onError.
                if (bean!!.b_subscribe) {
                    LavaDialog.getInstance().setActivity(activity).setTitle("提示")
                        .setMessage("您确定不再关注该设计师？")
                        .setOkText("确定").setCancelText("取消").setOKCancel()
                        .setNegativeButton(object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                dismissProgressDialog()
                            }
                        }).setPositiveButton(object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                showProgreessDialog()
                                unFocus()
                            }
                        }).show()
                } else {
                    showProgreessDialog()
                    focus()
                }
            }

        })
        return mBinding.root
    }

    /**
     * Follows this DJ with the DJ follow type and the bean's uid. On success it posts a
     * FocusEventStateMsg with that uid, shows the server's text as a toast, sets b_subscribe to
     * true and reassigns the binding's bean so the view reads it again. On error the bean stays
     * unchanged and only the dialog is closed.
     */
    internal fun focus() {
        UserAccess.userSubscribe(FollowType.DJ.type, bean!!.uid).subscribe(object : ApiSubscribe<String>() {
            override fun onNext(t: String?) {
                EventBus.getDefault().post(FocusEventStateMsg(bean!!.uid))
                super.onNext(t)
                dismissProgressDialog()
                ToastUtils.getInstance().showShortToast(t, ToastType.Success)
                bean!!.b_subscribe = true
                mBinding.bean = bean
            }

            override fun onError(t: Throwable?) {
                // Hands the endpoint path and the flag to the base error handler.
                super.onError(t, "/client/User/UserSubscribe", true)
                dismissProgressDialog()
            }
        })
    }

    /**
     * Works like focus but calls the unsubscribe endpoint, shows a fixed success text instead of
     * the server's, and sets b_subscribe to false.
     */
    internal fun unFocus() {
        UserAccess.userUnSubscribe(FollowType.DJ.type, bean!!.uid).subscribe(object : ApiSubscribe<String>() {
            override fun onNext(t: String?) {
                EventBus.getDefault().post(FocusEventStateMsg(bean!!.uid))
                super.onNext(t)
                dismissProgressDialog()
                ToastUtils.getInstance().showShortToast("取消成功", ToastType.Success)
                bean!!.b_subscribe = false
                mBinding.bean = bean
            }

            override fun onError(t: Throwable?) {
                super.onError(t, "/client/User/userUnsubscribe", true)
                dismissProgressDialog()
            }
        })
    }

    /**
     * One set of options for both image loads: center crop, the same drawable as placeholder and
     * error image, and no animation.
     */
    val option = RequestOptions.centerCropTransform().placeholder(R.drawable.default_bg_color).error(R.drawable.default_bg_color)
        .dontAnimate()

    private lateinit var mBinding: FragmentDjDetailBinding
    /**
     * Data loading waits for this lazy hook rather than onCreateView. With no network it shows the
     * error view, whose refresh button leads back to onClick.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        if (!NetWorkUtils.isConnected()) {
            showNetErrorView(true)
        } else {
            showNetErrorView(false)
            loadData()
        }
    }

    /**
     * When b is true the content frame is swapped for the included no-network layout, and this
     * fragment is passed to that layout. When b is false the content comes back and the error
     * layout is hidden.
     */
    private fun showNetErrorView(b: Boolean) {
        if (b) {
            mBinding.llNoNet?.ivIcon?.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net))
            mBinding.llNoNet?.tvEmptyTitle?.setText(R.string.no_net_str)
            mBinding.llNoNet?.tvRefresh?.visibility = View.VISIBLE
            mBinding.llNoNet?.setFragment(this)
            mBinding.flContent.visibility = View.GONE
            mBinding.llNoNet?.root?.visibility = View.VISIBLE
        } else {
            mBinding.flContent.visibility = View.VISIBLE
            mBinding.llNoNet?.root?.visibility = View.GONE
        }
    }

    companion object {
        private val ARGS_BEAN = "bean"

        @JvmStatic
        fun newInstance(bean: DJBean): DJDetailFragment {
            val mDJProgramListFragment = DJDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARGS_BEAN, bean)
            mDJProgramListFragment.arguments = bundle
            return mDJProgramListFragment
        }
    }

    /**
     * Runs on first lazy init and on each successful refresh, and every run makes a new adapter,
     * new child fragments and a new view model. The two titles are in the same order as the two
     * fragments.
     */
    private fun loadData() {
        val childFragmentManager = childFragmentManager
        //设置页签
        val titles = arrayListOf<MineTab>()
        titles.add(MineTab("创作歌单", 0))
        titles.add(MineTab("服务品牌", 1))
        val objects = arrayListOf<Fragment>(
            DJProgramListFragment.newInstance(
                bean!!
            ),
            DJBrandListFragment.newInstance(bean!!.uid)
        )
        val adapter = TabFunctionTabAdapter(childFragmentManager, titles, objects)
        mBinding.vpContent.adapter = adapter
        // With just two pages a limit of 2 keeps both child fragments alive while switching tabs.
        mBinding.vpContent.offscreenPageLimit = 2
        mBinding.pstsTab.setViewPager(mBinding.vpContent)
        if (bean != null) {
            // A non-blank picsrc gets "!d" plus the dp_96 size twice. If dp_96 is 288 px, "pic"
            // becomes "pic!d288x288". A blank picsrc loads an empty string, so the error drawable
            // from option is shown.
            Glide.with(this).load(
                if (bean!!.picsrc.isNotBlank()) bean!!.picsrc + "!d" + ResUtils.getDimensionPixelSize(R.dimen.dp_96) +
                        "x" + ResUtils.getDimensionPixelSize(R.dimen.dp_96) else ""
            ).apply(option).into(mBinding.img)

            mDJDetailViewModel = DJDetailViewModel()
            showProgreessDialog()
            // The progress dialog opened just above is closed in both callbacks.
            mDJDetailViewModel.loadDJDetail(bean!!.uid, { onLoadSucList(it) }, { onLoadErrorList() })
        }
    }

    /**
     * Copies the follow state and name from the server into the shared bean, then rebinds it. A
     * blank description is shown as the fallback text.
     */
    private fun onLoadSucList(djDetailBean: DJDetailBean) {
        dismissProgressDialog()
        bean?.b_subscribe = djDetailBean.b_subscribe
        bean?.uname = djDetailBean.uname
        mBinding.bean = bean
        mBinding.tvDes.text =
                if (djDetailBean.description.isBlank()) "暂无设计师介绍" else djDetailBean.description

        // The server's picture is loaded only when the passed bean had no picsrc, so an image
        // already loaded by loadData is not replaced.
        if (TextUtils.isEmpty(bean?.picsrc))
            Glide.with(this).load(
                if (djDetailBean.picsrc.isNotBlank()) djDetailBean.picsrc +
                        "!d" + ResUtils.getDimensionPixelSize(R.dimen.dp_96) +
                        "x" + ResUtils.getDimensionPixelSize(R.dimen.dp_96) else ""
            ).apply(option).into(mBinding.img)
        // Sets the title again because uname may have changed from the server response.
        mBinding.titleBar?.display?.title = bean?.uname
    }

    private lateinit var mDJDetailViewModel : DJDetailViewModel

    /**
     * On failure only the fallback description is shown, and the bean and the follow button keep
     * the values from the arguments.
     */
    private fun onLoadErrorList() {
        dismissProgressDialog()
        mBinding.tvDes.text = "暂无设计师介绍"
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_refresh -> {
                // The network is checked again here, so a refresh while still offline keeps the
                // error view and only shows a toast.
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(
                        ResUtils.getStringFromRes(R.string.network_disconnect),
                        ToastType.NetFailur
                    )
                    return
                }
                showNetErrorView(false)
                loadData()
            }
        }
    }
}
