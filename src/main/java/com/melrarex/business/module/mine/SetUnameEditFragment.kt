/*
 * Lets the user change their account name. The submit button checks the trimmed input, then asks
 * for confirmation in a dialog, and only that dialog's positive button calls onSubmitEvent.
 * onSubmitEvent checks connectivity and rejects all-digit names before sending the rename request.
 * On success it writes the new name into the stored user, posts UserUnameUpdateMsg and pops this
 * fragment. On error code "5998" it refreshes the stored name from the extended user info and
 * shows a notice whose button leads to updateUserInfo, which reloads the full user and posts the
 * same message.
 */
package com.melrarex.business.module.mine

import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melrarex.business.R
import com.melrarex.business.databinding.FragmentSetEditUnameBinding
import com.melrarex.business.message.user.UserUnameUpdateMsg
import com.melrarex.business.module.common.bean.TitleBarDisplay
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment
import com.melrarex.business.widget.LavaDialog
import com.ralnozo.core.bean.user.LoginUserBean
import com.ralnozo.core.bean.user.UserInfoExtendBean
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.UserAccess
import com.ralnozo.core.net.exception.ExceptionCode
import com.ralnozo.core.net.factory.ApiFactory
import com.ralnozo.core.utils.KeyboardUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil
import org.greenrobot.eventbus.EventBus

class SetUnameEditFragment : BaseHomeTabFragment() {

    /**
     * Assigned in onCreateView, and onSubmitEvent reads the edit text from it, so onSubmitEvent
     * must not run before the view is created.
     */
    private lateinit var mBinding: FragmentSetEditUnameBinding
    private lateinit var mDisplay: TitleBarDisplay

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate<FragmentSetEditUnameBinding>(inflater, R.layout.fragment_set_edit_uname, container, false)
        mDisplay = TitleBarDisplay()
        // The title bar is set up only when the inflated binding includes one; the shared mDisplay
        // object holds the title text and visibility flags.
        if (mBinding.titleBar != null) {
            mBinding.titleBar?.display = mDisplay
            mBinding.titleBar?.tvSave?.tag = false
            mBinding.titleBar?.display?.title = "修改账户名"
            mBinding.titleBar?.display?.isShowTvTitle = true
            mBinding.titleBar?.display?.isShowPlayBack = true
            mBinding.titleBar?.display?.isHideLine = true
            initTitleBarListener(mBinding.titleBar)
        }

        mBinding.submitTv.setOnClickListener {
            // The trimmed text needs at least 5 characters: "abcd" (4) shows the warning and stops
            // here, while "abcde" goes on to the dialog. Empty or whitespace-only input fails the
            // isEmpty check first.
            if (TextUtils.isEmpty(mBinding?.edit?.text?.trim()) || mBinding?.edit?.text!!.trim().length < 5) {
                ToastUtils.getInstance().showShortToast("账户名长度请大于5位", ToastType.Warn)
                return@setOnClickListener
            }
            LavaDialog.getInstance()
                .setActivity(_mActivity)
                .setTitle(ResUtils.getStringFromRes(R.string.update_uname))
                .setMessage(ResUtils.fmtStringFromRes(R.string.update_uname_warn, mBinding?.edit?.text!!.trim()))
                .setPositiveButton(object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {
                        // The request is sent only after confirmation; the negative button just
                        // closes the dialog.
                        onSubmitEvent()
                    }

                })
                .setNegativeButton(object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {
                        // do nothing
                    }

                })
                .show()
        }
        return mBinding.root
    }

    fun onSubmitEvent() {

        val mInputStr = mBinding.edit.text.toString().trim()
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showShortToast(getString(R.string.network_disconnect), ToastType.NetFailur)
            return
        }
        // matches needs the whole string to be digits, so "12345" is rejected but "a1234" passes
        // to the request.
        if (mInputStr.matches(Regex("[0-9]+"))) {
            ToastUtils.getInstance().showWarn("账户名不可用纯数字")
            return
        }
        UserAccess.merchantModifyUname(mInputStr).subscribe(object : ApiSubscribe<Any>() {
            override fun onNext(it: Any?) {
                super.onNext(it)
                // The stored user is read, changed and saved back before the event is posted, so
                // listeners that reload the user see the new name and the is_modify_uname value
                // "0".
                val loginModel = UserInfoUtil.getUser()
                loginModel.uname = mInputStr
                loginModel.is_modify_uname = "0"
                UserInfoUtil.setUser(loginModel)
                EventBus.getDefault().post(UserUnameUpdateMsg())
                ToastUtils.getInstance().showShortToast("修改成功", ToastType.Success)
                KeyboardUtils.hideSoftInput(_mActivity)
                pop()
            }

            override fun onError(e: Throwable?) {
                // The request path and true go to the base error handler first; only the code
                // check below adds extra handling.
                super.onError(e, "/client/User/merchantModifyUname", true)
                // Only error code "5998" gets the refresh and the notice; any other error ends
                // after the base handler.
                if (TextUtils.equals(ExceptionCode.getErrCode(e), "5998")) {
                    // This request runs while the notice below is shown. When it succeeds, the
                    // stored name is replaced by the server's uname, which is null if the response
                    // body is null.
                    UserAccess.getUserInfoExtend().subscribe(object : ApiSubscribe<UserInfoExtendBean>() {
                        override fun onNext(t: UserInfoExtendBean?) {
                            super.onNext(t)
                            val model = UserInfoUtil.getUser()
                            model.uname = t?.uname
                            model.is_modify_uname = "0"
                            UserInfoUtil.setUser(model)
                            EventBus.getDefault().post(UserUnameUpdateMsg())
                        }

                        override fun onError(e: Throwable?) {
                            // On failure the stored user stays as it was and no update message is
                            // posted.
                            super.onError(e, "/web/Security/getUserInfoExtend", false)
                        }
                    })
                    LavaDialog.getInstance()
                            .setActivity(_mActivity)
                            .setTitle(ResUtils.getStringFromRes(R.string.notice))
                            .setMessage("修改失败，您的账户名已经在其他端进行了修改。")
                            .setOkText(ResUtils.getStringFromRes(R.string.iknow))
                            .setPositiveButton(object : DialogInterface.OnClickListener {
                                // Confirming sets is_modify_uname to "0" again whether or not the
                                // extended info request has finished or failed, then reloads the
                                // full user.
                                override fun onClick(di: DialogInterface, i: Int) {
                                    val model = UserInfoUtil.getUser()
                                    model.is_modify_uname = "0"
                                    UserInfoUtil.setUser(model)

                                    updateUserInfo()
                                }

                            })
                            .show()
                }
            }
        })
    }

    fun updateUserInfo() {
        UserAccess.getUserInfo().subscribe(object : ApiSubscribe<LoginUserBean>() {
            override fun onError(e: Throwable) {
                super.onError(e, "/web/Security/getUserInfo", true)
                // The update message is posted even when the reload fails, so listeners re-read
                // whatever user is stored.
                EventBus.getDefault().post(UserUnameUpdateMsg())
            }

            override fun onNext(loginModel: LoginUserBean?) {
                super.onNext(loginModel)
                if (loginModel != null) {
                    //如果旧账号是新线,将apiservice改成新线
                    if (loginModel.link_type == "new") {
                        ApiFactory.getInstance().updateNewApiService()
                    }
                }
                dismissProgressDialog()
                UserInfoUtil.setUser(loginModel)
                EventBus.getDefault().post(UserUnameUpdateMsg())
            }
        })
    }

    /**
     * This screen answers false to the base fragment's bottom player hook.
     */
    override fun ifShowBottomPlayer(): Boolean {
        return false
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        if (arguments != null) {
            // The argument string is read and trimmed here; the blank branch below does nothing.
            val email = arguments?.getString(ARGS_STR).toString().trim()

            if (email.isBlank()) {

            }
        }
    }

    companion object {
        /**
         * Bundle key that onLazyInitView reads the argument under.
         */
        val ARGS_STR = "str"

        @JvmStatic
        fun newInstance(string: String): SetUnameEditFragment {
            val args = Bundle()
            val fragment = SetUnameEditFragment()
            args.putString(SetEditFragment.ARGS_STR, string)
            fragment.arguments = args
            return fragment
        }
    }

}
