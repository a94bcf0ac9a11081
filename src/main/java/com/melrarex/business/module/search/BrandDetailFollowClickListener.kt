/*
 * Handles taps on the brand detail follow button by running checks in a fixed order: a visitor
 * gets a ToLoginMsg posted to EventBus, an offline user gets a network toast, and a user for whom
 * isSuser holds gets an info dialog. Only after all three checks pass does it toggle the follow
 * state, using the fragment's bean, view model and activity. Unfollowing asks for confirmation
 * first; following starts at once. Both calls show the fragment's progress dialog and give the
 * view model two callbacks: one that dismisses the dialog and one that passes its result to
 * focusUI.
 */
package com.melrarex.business.module.search

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import com.melrarex.business.R
import com.melrarex.business.message.user.ToLoginMsg
import com.melrarex.business.widget.LavaDialog
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil
import org.greenrobot.eventbus.EventBus

/**
 * Keeps only the fragment, so each tap reads the fragment's current bean and view model rather
 * than values captured when the listener was built.
 */
internal class BrandDetailFollowClickListener(private val fragment: BrandDetailFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        if (UserInfoUtil.isVisitUser()) {
            EventBus.getDefault().post(ToLoginMsg())
        } else {
            if (!NetWorkUtils.isConnected()) {
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect),
                    ToastType.NetFailur)
                return
            }
            if (UserInfoUtil.isSuser()) {
                LavaDialog.getInstance()
                    .setActivity(fragment._mActivity as Activity)
                    .setTitle("提示")
                    .setMessage(ResUtils.getStringFromRes(R.string.suser_no_play))
                    .setOkText("我知道了")
                    .setPositiveButton { dialogInterface: DialogInterface?, i: Int -> }
                    .show()
                return
            }

            // When mBrandDetailBean is null the block is skipped, so the tap does nothing and no
            // dialog or request appears.
            fragment.mBrandDetailBean?.run {
                // A true bsubscribe means the item is already followed, so this branch unfollows.
                if (fragment.mBrandDetailBean!!.bsubscribe) {
                    LavaDialog.getInstance()
                        .setActivity(fragment.activity)
                        .setTitle("提示")
                        .setMessage("您确定不再关注该" + fragment.getTypeName() + "？")
                        .setOkText("确定")
                        .setCancelText("取消")
                        .setOKCancel()
                        .setNegativeButton { dialogInterface: DialogInterface?, i: Int -> }
                        .setPositiveButton { dialogInterface: DialogInterface?, i: Int ->
                            fragment.showProgreessDialog()
                            // The bean's channel_id is read when the positive button is pressed,
                            // not when the dialog opens. Cancelling never reaches this call, so
                            // the follow state stays as it was.
                            fragment.mBrandDetailViewModel.unFocus(fragment.getFollowType(),
                                fragment.mBrandDetailBean!!.channel_id,
                                { fragment.dismissProgressDialog() },
                                { fragment.focusUI(it) })
                        }
                        .show()
                } else {
                    fragment.showProgreessDialog()
                    fragment.mBrandDetailViewModel.focus(fragment.getFollowType(), fragment.mBrandDetailBean!!.channel_id,
                        { fragment.dismissProgressDialog() },
                        { fragment.focusUI(it) })
                }
            }
        }
    }
}
