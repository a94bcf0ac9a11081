/*
 * Shows the cached points balance and a new-points dot, and opens the two web pages behind the
 * page's rows. showScore reads both values from SharedPreferences. It runs again when the page
 * becomes visible and when HasNewScoreMsg is posted, so the dot and count follow what the score
 * page stores. Each row builds the same Bundle of url, title and cache_mode and pushes a
 * WebJsFragment with it.
 */
package com.melrarex.business.module.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrarex.business.R;
import com.melrarex.business.databinding.FragmentMyActivityBinding;
import com.melrarex.business.message.HasNewScoreMsg;
import com.melrarex.business.module.common.bean.TitleBarDisplay;
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment;
import com.melrarex.business.module.register_login.WebJsFragment;
import com.ralnozo.core.bean.user.ScoreBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的活动 (the account page's points entry): the points balance kept under "key_score", with a
 * dot while there are points the user has not looked at, and the two H5 pages behind it: 积分兑换
 * (Constants.LAVA_SCORE, whose opening clears the dot and posts HasNewScoreMsg) and the
 * activities (Constants.LAVA_ACTIVITY).
 */
public class MyActivityFragment extends BaseHomeTabFragment {

    private FragmentMyActivityBinding mBinding;
    private TitleBarDisplay mTitleDisplay;

    public static MyActivityFragment newInstance() {
        return new MyActivityFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setHideLine(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle("我的活动");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_activity, container, false);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        initTitleBarListener(mBinding.titleBar);
        mBinding.llScore.setOnClickListener(v -> openPage(Constants.LAVA_SCORE, "积分兑换"));
        mBinding.llActivity.setOnClickListener(v -> openPage(Constants.LAVA_ACTIVITY, "活动"));
        showScore();
        return mBinding.getRoot();
    }

    /**
     * Both rows share this builder, so the two pages differ only in url and title; cache_mode is
     * passed as 2 for each.
     */
    private void openPage(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putInt("cache_mode", 2);
        startBrother(WebJsFragment.newInstance().setArgument(bundle));
    }

    /**
     * The dot shows until "key_is_new_score" has been written, which the score page does.
     */
    private void showScore() {
        // A missing or unparsed bean, or one with a null score, leaves the count blank instead of
        // failing.
        ScoreBean bean = JsonUtil.fromJson(SharedPreferencesUtils.getInstance().getString("key_score"), ScoreBean.class);
        mBinding.tvScoreCount.setText(bean == null || bean.getScore() == null ? "" : bean.getScore());
        // Only the key's presence is checked, not its value: once anything is stored under it, the
        // dot stays hidden.
        boolean hasNewScore = !SharedPreferencesUtils.getInstance().isContainKey("key_is_new_score");
        mBinding.ivScoreNew.setVisibility(hasNewScore ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // onSupportVisible can come before onCreateView has set mBinding, so the redraw waits
        // until a view exists.
        if (mBinding != null) {
            showScore();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(HasNewScoreMsg msg) {
        if (mBinding != null) {
            showScore();
        }
    }

    @Override
    public boolean ifShowBottomPlayer() {
        return false;
    }
}
