/*
 * Shows the logged-in user's account type on a screen with a title bar. onCreateView inflates the
 * data-binding layout, attaches a fresh TitleBarDisplay to the title bar and wires its listeners.
 * onLazyInitView then reads the cached shop and user from UserInfoUtil and fills the three text
 * views. onCreateView must run before onLazyInitView, because mBinding is lateinit and reading it
 * earlier throws UninitializedPropertyAccessException.
 */
package com.melrarex.business.module.mine

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melrarex.business.R
import com.melrarex.business.databinding.FragmentUserTypeInfoBinding
import com.melrarex.business.module.common.bean.TitleBarDisplay
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.UserInfoUtil

/**
 * Shows the account type of the logged-in user.
 */
class UserTypeInfoFragment : BaseHomeTabFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): UserTypeInfoFragment {
            return UserTypeInfoFragment()
        }
    }

    lateinit var mBinding: FragmentUserTypeInfoBinding

    lateinit var mDisplay: TitleBarDisplay

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated with a null parent and attachToParent false, so the fragment
        // machinery adds the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_type_info, null, false)
        mDisplay = TitleBarDisplay()

        // The binding exposes titleBar as nullable, and all title setup is skipped when it is
        // null.
        if (mBinding.titleBar != null) {
            mBinding.titleBar?.display = mDisplay
            mBinding.titleBar?.tvSave?.tag = false
            // Title flags are set through titleBar.display after mDisplay is assigned, so they all
            // land on the same mDisplay object the binding reads.
            mBinding.titleBar?.display?.title = "账户类型"
            mBinding.titleBar?.display?.isShowTvTitle = true
            mBinding.titleBar?.display?.isShowPlayBack = true

            mBinding.titleBar?.display?.isHideLine = true
            initTitleBarListener(mBinding.titleBar)
        }
        return mBinding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        val shopBean = UserInfoUtil.getShopBean()
        val user = UserInfoUtil.getUser()
        // The sub-account count is written only when pmid is empty; for example, subAccountNumber
        // 3 gives "3 个", and a missing shop bean gives the fixed placeholder.
        if (TextUtils.isEmpty(user.pmid)) {
            if (shopBean != null) {
                mBinding.tvUserTypeSub.text = "${shopBean.subAccountNumber} 个"
            } else {
                mBinding.tvUserTypeSub.text = " 00个"
            }
        }
        // This check runs after the pmid branch, so for a sub-user it overwrites tvUserTypeSub
        // with the parent's puname, whatever the earlier branch wrote.
        if (UserInfoUtil.isSuser()) {//如果是子账户
            mBinding.tvUserType.text = ResUtils.getStringFromRes(com.melrarex.business.R.string.sub_account)
            mBinding.tvUserTypeAddons.text = "主账户名称"
            mBinding.tvUserTypeSub.text = UserInfoUtil.getUser().puname
        }
    }
}
