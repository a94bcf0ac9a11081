/*
 * A settings screen offers two switch-play options and saves the choice as an int in shared
 * preferences: 2 for the "next" row, 1 for the "now" row. onCreateView inflates the data-bound
 * layout and sets up the title bar. onLazyInitView then wires both rows and restores the saved
 * choice into the check icons and hint text. Each tap also sets KEY_IS_SHOW_SWITCH_PLAY_ACTION to
 * false.
 */
package com.melrarex.business.module.mine

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.melrarex.business.R
import com.melrarex.business.databinding.FragmentSetPlayBinding
import com.melrarex.business.module.common.bean.TitleBarDisplay
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment
import com.ralnozo.core.utils.SharedPreferencesUtils

class SetSwitchPlayFragment : BaseHomeTabFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentSetPlayBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_play, container, false)
        // The included title bar is null-checked before use; without it, the screen shows no
        // configured title.
        if (binding.titleBar != null) {
            // A fresh TitleBarDisplay is assigned first, so the safe-call setters below write into
            // this object.
            binding.titleBar.display = TitleBarDisplay()
            binding.titleBar.tvSave?.tag = false
            binding.titleBar.display?.title = "播放设置"
            binding.titleBar.display?.showTvTitle = true
            binding.titleBar.display?.showPlayBack = true
            binding.titleBar.display?.hideLine = true
            initTitleBarListener(binding.titleBar)
        }
        return binding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Runs after onCreateView, which is what makes view!! non-null here; the click handlers
        // re-read view at click time.
        view!!.findViewById<FrameLayout>(R.id.fl_switch_play_next).setOnClickListener {
            // Saving 2 shows only the "next" check and its hint; the "now" handler mirrors this
            // with 1.
            SharedPreferencesUtils.getInstance().setInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION, 2)
            view!!.findViewById<ImageView>(R.id.iv_switch_play_next).visibility = View.VISIBLE
            view!!.findViewById<ImageView>(R.id.iv_switch_play_now).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tv_switch_play_hint).text = resources.getString(R.string.switch_play_action_next_hint)
            // Either choice clears this flag, so picking an option here, even the one already
            // selected, always sets it to false.
            SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.KEY_IS_SHOW_SWITCH_PLAY_ACTION, false)
        }
        view!!.findViewById<FrameLayout>(R.id.fl_switch_play_now).setOnClickListener {
            SharedPreferencesUtils.getInstance().setInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION, 1)
            view!!.findViewById<ImageView>(R.id.iv_switch_play_next).visibility = View.GONE
            view!!.findViewById<ImageView>(R.id.iv_switch_play_now).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_switch_play_hint).text = resources.getString(R.string.switch_play_action_now_hint)
            SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.KEY_IS_SHOW_SWITCH_PLAY_ACTION, false)
        }
        // The stored value picks the initial UI: 2 selects "next", 1 selects "now", and anything
        // else selects neither.
        val playSetInt = SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION)
        if (playSetInt == 2) {
            view!!.findViewById<ImageView>(R.id.iv_switch_play_next).visibility = View.VISIBLE
            view!!.findViewById<ImageView>(R.id.iv_switch_play_now).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tv_switch_play_hint).text = resources.getString(R.string.switch_play_action_next_hint)
        } else if (playSetInt == 1) {
            view!!.findViewById<ImageView>(R.id.iv_switch_play_next).visibility = View.GONE
            view!!.findViewById<ImageView>(R.id.iv_switch_play_now).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_switch_play_hint).text = resources.getString(R.string.switch_play_action_now_hint)
        } else {
            view!!.findViewById<ImageView>(R.id.iv_switch_play_next).visibility = View.GONE
            view!!.findViewById<ImageView>(R.id.iv_switch_play_now).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tv_switch_play_hint).text = ""
        }
    }

    /**
     * Returning false keeps the bottom player hidden while this screen shows.
     */
    override fun ifShowBottomPlayer(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun newInstance(): SetSwitchPlayFragment {
            return SetSwitchPlayFragment()
        }
    }
}
