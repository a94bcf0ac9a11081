/*
 * Handles taps on the brand detail play button through a chain of early returns. A visitor is sent
 * to login, a view tagged true is ignored, an offline user gets a toast, and a user for whom
 * isSuser holds gets a dialog unless their set_content is 1. After these checks,
 * StopPlanDialog.create receives two lambdas. In the first, the view model's onPlayBrandEvent
 * loads a list for the fragment's main id and hands it to the PlayingUtil check that matches the
 * fragment type. The second lambda is empty.
 */
package com.melrarex.business.module.search

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import com.melrarex.business.R
import com.melrarex.business.message.user.ToLoginMsg
import com.melrarex.business.module.playing.PlayingUtil
import com.melrarex.business.widget.LavaDialog
import com.melrarex.business.widget.dialog.StopPlanDialog
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.ExceptionUtil
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil
import org.greenrobot.eventbus.EventBus

internal class BrandDetailPlayClickListener(private val fragment: BrandDetailFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (UserInfoUtil.isVisitUser()) {
            EventBus.getDefault().post(ToLoginMsg())
            return
        }
        try {
            // The cast throws when the tag is null or not a Boolean. That exception is logged and
            // the tap carries on, so only a tag of true stops it.
            if (v.tag as Boolean) return
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect),
                ToastType.NetFailur)
            return
        }

        val user = UserInfoUtil.getUser()

        // A null user skips this dialog, and so does a user whose set_content is exactly 1.
        if (UserInfoUtil.isSuser() && user != null && user.set_content != 1) {
            LavaDialog.getInstance()
                .setActivity(fragment._mActivity as Activity)
                .setTitle("提示")
                .setMessage(ResUtils.getStringFromRes(R.string.suser_no_play))
                .setOkText("我知道了")
                .setPositiveButton { dialogInterface: DialogInterface?, i: Int -> }
                .show()
            return
        }
        StopPlanDialog.create(fragment._mActivity as Activity, {
            fragment.mBrandDetailViewModel.onPlayBrandEvent(
                fragment.getMainId(),
                { list ->
                    if (fragment.type == BrandDetailFragment.ARGS_BRANDS) {
                        PlayingUtil.isCanPlayOnlineBrand(
                            list!!,
                            fragment._mActivity as Activity,
                            fragment.getName(),
                            fragment.getMainId()
                        )
                    } else if (fragment.type == BrandDetailFragment.ARGS_SCENCE) {
                        PlayingUtil.isCanPlayOnlineScene(
                            list!!,
                            fragment._mActivity as Activity,
                            fragment.getName(),
                            fragment.getMainId()
                        )
                    } else if (fragment.type == BrandDetailFragment.ARGS_GENRE) {
                        PlayingUtil.isCanPlayOnlineGenre(
                            list!!,
                            fragment._mActivity as Activity,
                            fragment.getName(),
                            fragment.getMainId()
                        )
                    }
                }
            )
        }, {
        })
    }
}
