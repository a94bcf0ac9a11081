/*
 * Handles a tap on the song list's play-all control for the given fragment. Visitor users are sent
 * to login through an EventBus message. Other users see a StopPlanDialog when the fragment's list
 * bean exists and has songs. Its confirm action plays the whole list as the boutique play type
 * with an empty start song id, and its other action does nothing. A missing or empty list shows a
 * short warning toast instead.
 */
package com.melrarex.business.module.search

import android.app.Activity
import android.view.View
import com.PlayType
import com.melrarex.business.message.user.ToLoginMsg
import com.melrarex.business.module.playing.PlayingUtil
import com.melrarex.business.widget.dialog.StopPlanDialog
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.StringUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil
import org.greenrobot.eventbus.EventBus

internal class PlayListClickListener(private val fragment: OpenSongListDetailFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (UserInfoUtil.isVisitUser()) {
            EventBus.getDefault().post(ToLoginMsg())
        } else {
            if (fragment.openSongListBean != null && !ListUtils.isEmpty(fragment.openSongListBean!!.list)) {
                StopPlanDialog.create(
                    fragment._mActivity as Activity,
                    {
                        // The liked-list id wins when it is non-empty. For example, a likeId of ""
                        // falls back to program_id.
                        val id: String
                        if (StringUtils.isEmpty(fragment.likeId)) {
                            id = fragment.program_id
                        } else {
                            id = fragment.likeId
                        }
                        PlayingUtil.isCanPlayPlayPlayList(
                            id,
                            fragment.activity!!, if (fragment.openSongListBean == null) {
                                ""
                            } else {
                                fragment.openSongListBean!!.program_name
                            },
                            PlayType.boutique.name, ""
                        )
                    },
                    {}
                )
            } else {
                ToastUtils.getInstance().showShortToast("暂无播放列表", ToastType.Warn)
            }
        }
    }
}
