/*
 * Routes taps on the child views of a song row by view id. A tap on the row layout sends visitors
 * to login. For other users, a song that is not already playing opens a StopPlanDialog whose
 * confirm action starts the fragment's list from that song. A song that is already playing just
 * opens the playing screen. A tap on the more button builds and shows a popup for adding that song
 * to a list. Taps on any other child id are ignored.
 */
package com.melrarex.business.module.search

import android.app.Activity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.PlayType
import com.melrarex.business.R
import com.melrarex.business.dialog.Popup_LikesongToList
import com.melrarex.business.message.home.StartBrotherEvent
import com.melrarex.business.message.user.ToLoginMsg
import com.melrarex.business.module.playing.PlayingUtil
import com.melrarex.business.module.playing.ui.PlayingFragment
import com.melrarex.business.widget.dialog.StopPlanDialog
import com.ralnozo.core.bean.program.SongBean
import com.ralnozo.core.utils.UserInfoUtil
import me.yokeyword.fragmentation.SupportFragment
import org.greenrobot.eventbus.EventBus

internal class SongListItemChildClickListener(private val fragment: OpenSongListDetailFragment) :
    BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.layout) {
            if (UserInfoUtil.isVisitUser()) {
                EventBus.getDefault().post(ToLoginMsg())
            } else {
                // position indexes the fragment's bean list directly, so the adapter's rows must
                // line up item for item with that list.
                if (!(fragment.openSongListBean!!.list[position] as SongBean).isPlaying) {
                    StopPlanDialog.create(
                        fragment._mActivity as Activity,
                        {
                            // Playback is tagged with the recently play type and starts from the
                            // tapped song's tsid.
                            PlayingUtil.isCanPlayPlayPlayList(
                                fragment.openSongListBean!!.program_id!!, (fragment._mActivity as Activity),
                                fragment.openSongListBean!!.program_name!!,
                                PlayType.recently.name,
                                (fragment.openSongListBean!!.list[position] as SongBean).tsid!!
                            )
                        },
                        { })
                } else {
                    EventBus.getDefault().post(StartBrotherEvent(PlayingFragment.newInstance() as SupportFragment))
                }
            }
        } else if (view.id == R.id.more) {
            fragment.popupLikesongtolist = Popup_LikesongToList(
                fragment.activity as Activity,
                fragment.openSongListBean!!.list[position] as SongBean,
                fragment.program_id, fragment.isMeSonglist
            )
            fragment.popupLikesongtolist?.showAsDropDown()
        }
    }
}
