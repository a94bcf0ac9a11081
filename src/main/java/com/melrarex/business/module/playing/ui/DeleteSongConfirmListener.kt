package com.melrarex.business.module.playing.ui

import android.content.DialogInterface
import android.widget.TextView
import com.melrarex.business.R

/**
 * Three cases relative to currentPlay: the deleted song comes before, is, or comes after the
 * current one.
 */
internal class DeleteSongConfirmListener(private val outer: PlaylistItemChildClickListener, private val position: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val fragment = outer.fragment
        val playList = outer.playList

        // Deleting before the current song shifts it down one index. For example, with currentPlay
        // 5, deleting 2 leaves the current song at index 4.
        if (fragment.mPlayingAdapter.getCurrentPlay() > position) {
            playList.removeAt(position)
            fragment.mPlayingAdapter.setNewData(playList)
            (fragment.mBinding.head.findViewById<TextView>(R.id.count)).text = "（共${playList.size}首）"
            fragment.mPlayingViewModel.removeAndUpdatePlayCurrent(position.toLong(), true)
            fragment.mPlayingAdapter.notifyDataSetChanged()
        } else if (fragment.mPlayingAdapter.getCurrentPlay() == position.toLong()) {
            // 删除的是正在播放的歌曲，先执行删除后在显示正在播放的歌曲
            // 先删除，在执行播放新歌曲
            if (playList.size == position + 1) {
                // 播放到列表最后一首
                if (playList.size == 1) {
                    // 只有这一首，直接清空列表
                    fragment.clearPlayList(playList)
                } else {
                    // In this branch the view model is told before the local list shrinks; the
                    // other branches shrink the list first.
                    fragment.mPlayingViewModel.removeCurrentLastSong(position.toLong(), true)
                    playList.removeAt(position)
                    fragment.mPlayingAdapter.setNewData(playList)
                    fragment.mBinding.head.findViewById<TextView>(R.id.count).text = "（共${playList.size}首）"
                    fragment.updatePlayList()
                }
            } else {
                // The song after the deleted one slides into the same index. For example, deleting
                // index 3 of 6 moves the old index 4 to 3.
                playList.removeAt(position)
                fragment.mPlayingAdapter.setNewData(playList)
                fragment.mBinding.head.findViewById<TextView>(R.id.count).text = "（共${playList.size}首）"
                fragment.mPlayingViewModel.removeAndSkipToPosi(position.toLong())
                fragment.updatePlayList()
            }
        } else {
            // 删除在播放歌曲之后的歌曲
            fragment.mPlayingViewModel.removeToPosi(position.toLong(), false)
            // Songs after the current one leave its index unchanged.
            playList.removeAt(position)
            fragment.mBinding.head.findViewById<TextView>(R.id.count).text = "（共${playList.size}首）"
            fragment.mPlayingAdapter.setNewData(playList)
            fragment.updatePlayList()
        }
    }
}
