/*
 * Shows a version screen with a title bar that has a back button, plus a check-update text that
 * starts an upgrade check. onCreateView builds the binding and title bar, onLazyInitView fills the
 * version label and wires the click, and onDestroy unbinds and clears the binding, so
 * onLazyInitView depends on onCreateView having run first.
 */
package com.melrarex.business.module.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrarex.business.R;
import com.melrarex.business.databinding.FragmentVersionUpdateBinding;
import com.melrarex.business.module.common.bean.TitleBarDisplay;
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.tencent.bugly.beta.Beta;

public class VersionUpdateFragment extends BaseHomeTabFragment {

    public static VersionUpdateFragment newInstance() {
        // An empty bundle is attached so the fragment has non-null arguments.
        Bundle args = new Bundle();
        VersionUpdateFragment fragment = new VersionUpdateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private FragmentVersionUpdateBinding mBinding;
    private TitleBarDisplay mDisplay;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_version_update, container, false);
        mDisplay = new TitleBarDisplay();
        // A generated binding field is null when the inflated layout has no view with that id, and
        // in that case the title bar setup is skipped.
        if (mBinding.titleBar != null) {
            mBinding.titleBar.setDisplay(mDisplay);
            // The display is read back from the title bar to show the back button and hide both
            // the divider line and the title text.
            mBinding.titleBar.getDisplay().setShowPlayBack(true);
            mBinding.titleBar.getDisplay().setHideLine(true);
            mBinding.titleBar.getDisplay().setShowTvTitle(false);

            initTitleBarListener(mBinding.titleBar);
        }

        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The label is a fixed literal, so it does not follow the installed package version on its
        // own.
        mBinding.tvVersionCode.setText("v2.5.13");

        mBinding.tvCheckUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline, a network error toast appears and no upgrade check is made.
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                    return;
                }

                // Reached only when connected, this hands the check to the Bugly upgrade module.
                Beta.checkUpgrade(true,false);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the display and unbinding drops the view references after destroy, so mBinding
        // is null from here on.
        if (mDisplay != null) mDisplay = null;
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
    }
}
