/*
 * Shows a horizontally scrolling list of industries, lets the user open one industry's
 * sub-industries and binds the chosen sub-industry to the logged-in user. Loading runs from the
 * lazy view setup: the server list is split into rows of six, and tapping a cell grows a circle
 * from it before the child panel appears. Confirming a child binds it on the server, updates the
 * stored user, then refreshes the user from the server before leaving. The screen is left either
 * by popping back with an event or by replacing the host activity with the main or login screen,
 * depending on whether a result record came in the arguments.
 */
package com.melrarex.business.module.register_login

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.graphics.Rect
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrarex.business.R
import com.melrarex.business.application.LavaApplication
import com.melrarex.business.databinding.FragmentSelectIndustryNewBinding
import com.melrarex.business.message.user.RegistSuccBackActivityMsg
import com.melrarex.business.module.main.activity.MainActivity
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment
import com.melrarex.business.widget.LavaDialog
import com.melrarex.business.widget.LavaLinearLayoutManager
import com.ralnozo.core.application.BaseApplication
import com.ralnozo.core.bean.app.IndustryBean
import com.ralnozo.core.bean.user.LoginUserBean
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.AppAccess
import com.ralnozo.core.net.access.api.UserAccess
import com.ralnozo.core.net.exception.ApiException
import com.ralnozo.core.net.factory.ApiFactory
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.LogUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ScreenUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil

import kotlinx.android.synthetic.main.fragment_select_industry_new.*

import me.yokeyword.fragmentation.helper.internal.ResultRecord

import org.greenrobot.eventbus.EventBus

/**
 * 选择行业界面fragment
 */
class IndustrySelectFragment : BaseHomeTabFragment() {
    /**
     * Screen size in pixels, read once in onCreate; the width limits where a circle may start and
     * the height sets how far it grows.
     */
    private var mScreenHeight: Int = 0
    private var mScreenWidth: Int = 0
    private var mAdapter: IndustryNewAdapter? = null

    /**
     * Subtracted from on-screen coordinates so the circle lines up inside this layout, which sits
     * below the status bar.
     */
    private var mStatusHeight: Int = 0
    /**
     * Last industry list received from the server; only assigned here.
     */
    private var list: ArrayList<IndustryBean>? = null
    /**
     * Adapter of the open child panel, or null when the chosen industry has no children, which
     * also skips the click handler.
     */
    internal var mChildAdapter: IndustryChildAdapter? = null

    /**
     * When non-null, finishing the flow pops this fragment and posts an event instead of opening
     * the main screen.
     */
    var resultRecord: ResultRecord? = null
    /**
     * Simple class name of the screen that opened this one; it decides which action log steps are
     * uploaded.
     */
    private var from_page: String = ""

    /**
     * Metrics come from the application context, so they exist before any view does.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mStatusHeight = ScreenUtils.getStatusBarHeight(BaseApplication.getContext())
        mScreenHeight = ScreenUtils.getScreenHeight(BaseApplication.getContext())
        mScreenWidth = ScreenUtils.getScreenWidth(BaseApplication.getContext())
    }

    /**
     * Only inflates and reads the result record; views are wired up later, in onLazyInitView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dataBinding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_industry_new, container, false)
        val binding = (dataBinding as FragmentSelectIndustryNewBinding)
        val arguments = arguments
        // The record is read only when its key exists, so a fragment built by newInstance keeps it
        // null.
        if (arguments != null && arguments.containsKey(Constants.TAG_RESULTRECORD)) {
            resultRecord = arguments.getParcelable(Constants.TAG_RESULTRECORD)
        }
        return binding.root
    }

    /**
     * Runs after the view exists, so the synthetic view references used here are already bound.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        rv_select_list.layoutManager = LavaLinearLayoutManager(LavaApplication.getContext(), LinearLayoutManager.HORIZONTAL, false)
        // 退出登录: the stored user is cleared and the login screen opens in place of this one.
        logout.setOnClickListener {
            UserInfoUtil.clearUserData()
            login()
        }
        loadData()
        // The item animation runs only while the list is moving: any non-idle state starts it and
        // idle stops it.
        rv_select_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    // 滚动
                    LogUtils.d("选择行业---开始动画")
                    if (mAdapter != null) {
                        mAdapter!!.startAnima()
                    }
                } else {
                    // 没有滚动
                    LogUtils.d("选择行业---结束动画")
                    if (mAdapter != null) {
                        mAdapter!!.endAnima()
                    }
                }
            }
        })
    }

    /**
     * Stops with a toast and no request when offline, so no progress dialog is left showing.
     */
    fun loadData() {
        if (!NetWorkUtils.isNetworkAvailable()) {
            ToastUtils.getInstance().showShortToast(getString(R.string.network_disconnect), ToastType.NetFailur)
            return
        }


        // With arguments but no FROM key, from_page keeps its earlier value; with no arguments it
        // is reset to empty.
        if (arguments != null) {
            if (arguments!!.containsKey(FROM)) {
                from_page = arguments!!.get(FROM) as String
            }
        } else {
            from_page = ""
        }

        // Arriving from the second registration step logs registration step 3.
        if (TextUtils.equals(from_page, RegisterStepTwoFragment::class.java.simpleName)) {
            val params = HashMap<String, String>()
            params[AppAccess.ACTION] = "register"
            params[AppAccess.PARAMETER1] = "3"
            AppAccess.uploadActionLog(params).subscribe(object : ApiSubscribe<String>() {})
        }

        showProgreessDialog()
        // The progress dialog is dismissed on both success and error, so it never stays up after
        // the request ends.
        UserAccess.getIndustry("").subscribe(object : ApiSubscribe<ArrayList<IndustryBean>>() {
            override fun onError(e: Throwable) {
                super.onError(e, "/AchieveContent/getIndustry2", true)
                dismissProgressDialog()
                if (e is ApiException) {
                    ToastUtils.getInstance().showNetFailure(e.errorMessage)
                } else {
                    ToastUtils.getInstance().showNetFailure(e.message)
                }
            }

            override fun onNext(industryBeanList: ArrayList<IndustryBean>) {
                super.onNext(industryBeanList)
                dismissProgressDialog()
                onLoadDataResultSuc(industryBeanList)
            }
        })

    }

    /**
     * Replaces the adapter each time it runs, so a reload rebuilds the rows and the click handler
     * from scratch.
     */
    private fun onLoadDataResultSuc(industryBeanList: ArrayList<IndustryBean>) {
        this.list = industryBeanList
        // 每 6 个分为一组
        val rows = ArrayList<List<IndustryBean>>()
        var i = 1
        // For 14 items fromIndex runs 0, 6, 12 with toIndex 6, 12 and 18 clamped to 14, giving
        // rows of 6, 6 and 2; an empty list gives no rows.
        for (fromIndex in 0..industryBeanList.size - 1 step 6) {
            var toIndex = i * 6
            if (toIndex >= industryBeanList.size) {
                toIndex = industryBeanList.size
            }
            // Each subList is a view over the server list, and listOf wraps it so addAll appends
            // one whole row.
            rows.addAll(listOf(industryBeanList.subList(fromIndex, toIndex)))
            i++
        }
        mAdapter = IndustryNewAdapter(R.layout.item_industry_select_new_layout, rows)
        rv_select_list.adapter = mAdapter
        // Clicks arrive as child clicks, so position is the row and the clicked view's id picks
        // the cell within it.
        mAdapter!!.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                startClickAnimation(view, position)
            }
        }
    }

    /**
     * Expands the overlay circle from the tapped cell to cover the screen, hides the row list
     * while it grows and opens the child panel when it finishes.
     */
    private fun startClickAnimation(view: View, position: Int) {
        val rect = Rect()
        view.getGlobalVisibleRect(rect)

        // 判断宽度是否小于一定的范围
        val availableWidth = mScreenWidth - rect.left
        // For example, a cell starting 40 px from the right edge with a minimum circle size of 120
        // px is ignored, since the circle would not fit.
        if (availableWidth < mAdapter!!.getMinCircleSize()) {
            return
        }

        // Each cell id maps to an index 0 to 5 in the row that was clicked.
        var bean: IndustryBean? = null
        when (view.id) {
            R.id.fl_one -> bean = mAdapter!!.getData()[position][0]
            R.id.fl_two -> bean = mAdapter!!.getData()[position][1]
            R.id.fl_three -> bean = mAdapter!!.getData()[position][2]
            R.id.fl_four -> bean = mAdapter!!.getData()[position][3]
            R.id.fl_five -> bean = mAdapter!!.getData()[position][4]
            R.id.fl_six -> bean = mAdapter!!.getData()[position][5]
        }

        // The circle is sized to the cell but never below the adapter's minimum, in each axis
        // separately.
        val params = civ_hint.layoutParams as RelativeLayout.LayoutParams
        if (view.width < mAdapter!!.getMinCircleSize()) {
            params.width = mAdapter!!.getMinCircleSize()
        } else {
            params.width = view.width
        }

        if (view.height < mAdapter!!.getMinCircleSize()) {
            params.height = mAdapter!!.getMinCircleSize()
        } else {
            params.height = view.height
        }
        params.leftMargin = rect.left
        // getGlobalVisibleRect measures from the top of the screen, so the status bar height is
        // removed to place the circle in this layout.
        params.topMargin = rect.top - mStatusHeight
        civ_hint.layoutParams = params
        civ_hint.visibility = View.VISIBLE
        tv_subtitle.visibility = View.GONE
        tv_title.setTextColor(resources.getColor(R.color.white))
        // The target scale is twice the screen height over the cell's width: a 1920 px screen and
        // a 240 px cell give 16x. The divisor is the cell width, not the possibly enlarged circle
        // width.
        val animator_scale_x = ObjectAnimator.ofFloat(civ_hint, "scaleX", mScreenHeight * 2 / (view.width * 100.0f / 100.0f))

        val animator_scale_y = ObjectAnimator.ofFloat(civ_hint, "scaleY", mScreenHeight * 2 / (view.width * 100.0f / 100.0f))

        val inAnimator = AnimatorSet()
        inAnimator.playTogether(animator_scale_x, animator_scale_y)
        inAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                rv_select_list.visibility = View.GONE
            }

            override fun onAnimationEnd(animation: Animator?) {
                // The panel is filled only after the growth has finished, so it appears over the
                // fully expanded circle.
                showChildIndustry(bean!!)
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {

            }
        })
        inAnimator.start()

    }

    /**
     * Fills and shows the child panel for one industry and sets up the close button and the
     * confirm dialog for its children.
     */
    private fun showChildIndustry(bean: IndustryBean) {
        tv_name.text = bean.industry_name
        // Two columns of sub-industries.
        rv_child_list.layoutManager = GridLayoutManager(context, 2)
        // With no children the adapter is cleared, so the panel shows only the name and the close
        // button.
        if (!ListUtils.isEmpty(bean.children)) {
            mChildAdapter = IndustryChildAdapter(R.layout.item_layout_industry_child, bean.children)
            rv_child_list.adapter = mChildAdapter
        } else {
            mChildAdapter = null
            rv_child_list.adapter = null
        }
        view_line.visibility = View.VISIBLE
        rl_child.visibility = View.VISIBLE
        rv_select_list.visibility = View.GONE
        // The listener is set again each time the panel opens, replacing the previous one, so the
        // close button always acts on the current circle.
        iv_close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val animator_scale_x = ObjectAnimator.ofFloat(civ_hint, "scaleX", 1.0f)

                val animator_scale_y = ObjectAnimator.ofFloat(civ_hint, "scaleY", 1.0f)

                val inAnimator = AnimatorSet()
                inAnimator.playTogether(animator_scale_x, animator_scale_y)
                inAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?) {
                    }

                    // Restores the row list and the title look changed in startClickAnimation once
                    // the circle is back to its normal size.
                    override fun onAnimationEnd(animation: Animator?) {
                        rv_select_list.visibility = View.VISIBLE
                        civ_hint.visibility = View.GONE
                        rl_child.visibility = View.GONE
                        view_line.visibility = View.GONE
                        tv_subtitle.visibility = View.VISIBLE
                        tv_title.setTextColor(resources.getColor(R.color.app_black))
                    }

                    override fun onAnimationCancel(animation: Animator?) {

                    }

                    override fun onAnimationRepeat(animation: Animator?) {

                    }
                })
                inAnimator.start()
            }
        })
        // A child tap opens a confirm dialog; only the positive button sends the bind request, and
        // the negative one just closes it.
        if (mChildAdapter != null) {
            mChildAdapter!!.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    LavaDialog.getInstance().setActivity(_mActivity).setTitle("设置行业").setMessage("您确定要将当前行业设置为我的行业吗？")
                            .setCancelText("取消").setOkText("确定").setNegativeButton { dialog, whichButton ->

                            }.setPositiveButton { dialog, whichButton ->
                                requestSelectIndustry(mChildAdapter?.getItem(position)!!)
                            }.show()
                }
            }
        }
    }

    /**
     * Binds the chosen sub-industry on the server, copies it into the stored user, reloads user
     * info and then leaves this screen.
     */
    fun requestSelectIndustry(item: IndustryBean) {

        if (!NetWorkUtils.isNetworkAvailable()) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur)
            return
        }
        showProgreessDialog()
        // The progress dialog shown above is dismissed at the start of both onNext and onError.
        UserAccess.bindIndustry(item.id).subscribe(object : ApiSubscribe<String>() {
            override fun onNext(industryBeanList: String) {
                super.onNext(industryBeanList)
                dismissProgressDialog()
                ToastUtils.getInstance().showShortToast("选择行业成功", ToastType.Success)
                //设置user下边的行业
                val user = UserInfoUtil.getUser()
                // With no stored user the success toast is the only effect and the screen stays
                // open.
                if (null != user) {
                    // Clearing the visitor user before saving leaves the logged-in user as the one
                    // kept.
                    UserInfoUtil.visitorUser = null

                    user.setIndustry(item.id)
                    user.setIndustry_name(item.industry_name)
                    user.setDefault_industry(item.id)
                    user.setDefault_industry_english(item.english_name)

                    UserInfoUtil.setUser(user)

                    // Arriving from the shop info registration screen logs registration step 4.
                    if (TextUtils.equals(from_page, RegisteShopInfoFragment::class.java.simpleName)) {
                        val params = HashMap<String, String>()
                        params[AppAccess.ACTION] = "register"
                        params[AppAccess.PARAMETER1] = "4"
                        AppAccess.uploadActionLog(params).subscribe(object : ApiSubscribe<String>() {
                        })
                    }

                    // If the refresh fails the session is treated as expired: the user sees a
                    // toast and the login screen replaces the current activity.
                    UserAccess.getUserInfo().subscribe(object : ApiSubscribe<LoginUserBean>() {
                        override fun onError(e: Throwable) {
                            super.onError(e, "/web/Security/getUserInfo", false)
                            ToastUtils.showShortToast("用户信息过期，请重新登录 0x04")
                            login()
                        }

                        override fun onNext(loginModel: LoginUserBean?) {
                            super.onNext(loginModel)
                            // A link type of "new" switches the API factory to its new service
                            // before any later request is made.
                            if (loginModel != null && loginModel.getLink_type().equals("new")) {
                                ApiFactory.getInstance().updateNewApiService()
                            }
                            // The server copy replaces the locally edited user; a null result is
                            // still passed on and navigation still happens.
                            UserInfoUtil.setUser(loginModel)
                            startPlayingActivity()
                        }
                    })
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e, "/client/Industry/bindIndustry", true)
                dismissProgressDialog()
                ToastUtils.getInstance().showShortToast("选择行业失败", ToastType.Warn)
            }
        })
    }

    /**
     * Returning true reports the back press as handled, so back does nothing on this screen.
     */
    override fun onBackPressedSupport(): Boolean {
        return true
    }

    /**
     * Ends the flow: with a result record the opener is notified and this fragment is popped,
     * otherwise the main screen replaces the host activity.
     */
    fun startPlayingActivity() {
        if (resultRecord != null) {
            val registSuccBackActivityMsg = RegistSuccBackActivityMsg()
            EventBus.getDefault().post(registSuccBackActivityMsg)
            pop()
            return
        }
        // Navigation is skipped if the fragment is no longer attached to an activity.
        val activity = activity
        if (activity != null) {
            startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }

    /**
     * Opens the login screen and finishes the host activity so the user cannot go back to this
     * screen; nothing happens if detached.
     */
    internal fun login() {
        val activity = activity
        if (activity != null) {
            startActivity(Intent(activity, LoginActivity::class.java))
            activity.finish()
        }
    }

    /**
     * Lets the row adapter release what it holds, such as its running animation.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mAdapter != null) {
            mAdapter!!.onDestroy()
        }
    }

    companion object {
        /**
         * Argument key under which the caller passes the simple class name of the opening screen.
         */
        var FROM = "from"
        /**
         * Returns a fragment with no arguments, so from_page is empty and the flow ends on the
         * main screen unless the caller adds arguments.
         */
        @JvmStatic
        fun newInstance(): IndustrySelectFragment {
            return IndustrySelectFragment()
        }
    }
}
