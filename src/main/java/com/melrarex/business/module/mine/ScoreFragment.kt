/*
 * Shows the user's score and total play time from a ScoreBean JSON cached in shared preferences
 * under "key_score". On first lazy init it also clears the "key_is_new_score" flag and posts
 * HasNewScoreMsg on the default EventBus, so other subscribers can update their new-score state;
 * the bottom player is hidden on this page.
 */
package com.melrarex.business.module.mine

import android.annotation.SuppressLint
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melrarex.business.R
import com.melrarex.business.databinding.FragmentScoreBinding
import com.melrarex.business.message.HasNewScoreMsg
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment
import com.ralnozo.core.bean.user.ScoreBean
import com.ralnozo.core.utils.JsonUtil
import com.ralnozo.core.utils.SharedPreferencesUtils
import org.greenrobot.eventbus.EventBus

class ScoreFragment : BaseHomeTabFragment() {

    private lateinit var mBinding: FragmentScoreBinding

    override fun ifShowBottomPlayer(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_score, container, false)
        return mBinding.getRoot()
    }

    @SuppressLint("SetTextI18n")
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        val json = SharedPreferencesUtils.getInstance().getString("key_score")
        var bean = JsonUtil.fromJson<ScoreBean>(json, ScoreBean::class.java);
        // When JsonUtil gives back no bean, both text views keep their layout defaults.
        if (null != bean){
            mBinding.tvScoreCount.text = bean.score
            // Dividing by 60f keeps the fractional hour: hour 2 and minute 45 give 2.75, which
            // %.1f shows as "2.8小时".
            val timeHours = bean.hour + bean.minute / 60f
            mBinding.tvScorePlayTime.text = String.format("%.1f小时", timeHours)
        }
        // The flag is cleared and the message posted even when no score could be read.
        SharedPreferencesUtils.getInstance().setBoolean("key_is_new_score", false)
        EventBus.getDefault().post(HasNewScoreMsg())
    }

    companion object {
        @JvmStatic
        fun newInstance(): ScoreFragment {
            return ScoreFragment()
        }
    }
}
