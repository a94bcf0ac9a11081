/*
 * Validates a feedback form and submits it once. submit() reads and trims both fields, then stops
 * with a toast if the content is blank or the device is offline. Otherwise it disables the submit
 * button, shows a progress dialog and calls AppAccess.commitFeedback. The button stays disabled
 * until the request ends: success closes the page, and failure re-enables the button with the
 * typed text kept, so the user can retry.
 */
package com.melrarex.business.module.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrarex.business.R;
import com.melrarex.business.databinding.FragmentFeedbackBinding;
import com.melrarex.business.module.common.bean.TitleBarDisplay;
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.RetrofitCompose;
import com.ralnozo.core.net.access.api.AppAccess;
import com.ralnozo.core.utils.KeyboardUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ToastUtils;

/**
 * 意见反馈: the user writes what is wrong (required) and how to reach them (optional); both are
 * sent with AppAccess.commitFeedback, and the page closes once the server has them.
 */
public class FeedbackFragment extends BaseHomeTabFragment {

    /**
     * Set in onCreateView; submit() and both request callbacks read it, so they rely on the view
     * having been created.
     */
    private FragmentFeedbackBinding mBinding;
    private TitleBarDisplay mTitleDisplay;

    public static FeedbackFragment newInstance() {
        return new FeedbackFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment in onCreate, before onCreateView hands it to the title bar: back
        // button and title shown, divider line hidden.
        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setHideLine(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle("意见反馈");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_feedback, container, false);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        initTitleBarListener(mBinding.titleBar);
        mBinding.tvSubmit.setOnClickListener(v -> submit());
        return mBinding.getRoot();
    }

    /**
     * The checks run in this order, so blank content is reported even when offline. Content of
     * only spaces trims to "" and is rejected, while an empty contact is sent as "".
     */
    private void submit() {
        String content = mBinding.etContent.getText().toString().trim();
        String contact = mBinding.etContact.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.getInstance().showShortToast("请输入反馈内容", ToastType.Warn);
            return;
        }
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur);
            return;
        }
        // Blocks a second submit while the first is on its way.
        mBinding.tvSubmit.setEnabled(false);
        showProgreessDialog();
        AppAccess.commitFeedback(content, contact)
                .compose(RetrofitCompose.baseApi(String.class))
                .subscribe(new ApiSubscribe<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        dismissProgressDialog();
                        ToastUtils.getInstance().showShortToast("感谢您的反馈", ToastType.Success);
                        // The keyboard is hidden before pop() so it does not stay open over the
                        // page underneath.
                        KeyboardUtils.hideSoftInput(_mActivity);
                        pop();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, "/client/User/commitFeedback", true);
                        dismissProgressDialog();
                        // Re-enabled only here and not on success, because a successful submit
                        // leaves the page.
                        mBinding.tvSubmit.setEnabled(true);
                    }
                });
    }

    @Override
    public boolean ifShowBottomPlayer() {
        return false;
    }
}
