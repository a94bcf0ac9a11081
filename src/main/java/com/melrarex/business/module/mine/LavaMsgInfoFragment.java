/*
 * Shows a single message. newInstance stores the message id in the arguments under ARGS_ID, and
 * onCreateView reads it back and requests the message. When the answer arrives, it fills the
 * title, sender, time and content views. The request is sent each time the view is created; a
 * failed request leaves the views as the layout draws them.
 */
package com.melrarex.business.module.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrarex.business.R;
import com.melrarex.business.databinding.FragmentLavaMsgInfoBinding;
import com.melrarex.business.module.common.bean.TitleBarDisplay;
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment;
import com.ralnozo.core.bean.app.LavaMsgBean;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.AppAccess;
import com.ralnozo.core.utils.TimeUtils;

/**
 * 消息详情: one message of LavaMsgFragment's list, fetched by its id with AppAccess.getMessageInfo
 * (which marks it read on the server): its title, sender, time and content.
 */
public class LavaMsgInfoFragment extends BaseHomeTabFragment {

    /**
     * Bundle key shared by newInstance and onCreateView. The fragment must be created through
     * newInstance, since onCreateView reads its arguments with no null check.
     */
    public static final String ARGS_ID = "id";

    private FragmentLavaMsgInfoBinding mBinding;
    private TitleBarDisplay mTitleDisplay;

    /**
     * The id travels as a string, the form LavaMsgFragment takes from its rows.
     */
    public static LavaMsgInfoFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString(ARGS_ID, id);
        LavaMsgInfoFragment fragment = new LavaMsgInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setHideLine(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle("消息详情");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_lava_msg_info, container, false);
        mBinding.title.setDisplay(mTitleDisplay);
        initTitleBarListener(mBinding.title);
        // Sent only after the binding and title bar are set up, since onNext writes straight into
        // mBinding.
        AppAccess.getMessageInfo(getArguments().getString(ARGS_ID))
                .subscribe(new ApiSubscribe<LavaMsgBean>() {
                    @Override
                    public void onNext(LavaMsgBean bean) {
                        super.onNext(bean);
                        // Each field is shown as received, with no fallback text for a missing
                        // value.
                        mBinding.tvMsgTitle.setText(bean.getTitle());
                        mBinding.tvMsgSender.setText(bean.getSender());
                        // create_time is in seconds, shown as in the list's rows
                        mBinding.tvMsgTime.setText(TimeUtils.formatDateInmmNoYear(bean.getCreate_time() * 1000) + " " + TimeUtils.geAmOrPmStr(bean.getCreate_time()));
                        mBinding.tvMsgContent.setText(bean.getContent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, "/client/User/getMessageInfo", true);
                    }
                });
        return mBinding.getRoot();
    }

    @Override
    public boolean ifShowBottomPlayer() {
        return false;
    }
}
