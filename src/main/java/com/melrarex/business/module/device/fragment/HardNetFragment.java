/*
 * Builds the title bar state once, binds it when the view is created, and then rewrites a single
 * status label when the view is made and on each NetMessage delivered on the main thread.
 */
package com.melrarex.business.module.device.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrarex.business.R;
import com.melrarex.business.databinding.FragmentHardNetBinding;
import com.melrarex.business.module.common.bean.TitleBarDisplay;
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment;
import com.ralnozo.core.bean.NetMessage;
import com.ralnozo.core.utils.NetWorkUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备联网 (the H5 route scan_hardwareNet_page): shows the network the phone is on, which the device
 * is put on, kept current as the network changes, and leads to the system Wi-Fi settings.
 */
public class HardNetFragment extends BaseHomeTabFragment {

    private FragmentHardNetBinding mBinding;
    private TitleBarDisplay mTitleDisplay;

    public static HardNetFragment newInstance() {
        return new HardNetFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate rather than onCreateView, so a recreated view binds the same object
        // with the same flags.
        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setHideLine(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle("设备联网");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field so that later network events can update the label.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_hard_net, container, false);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        initTitleBarListener(mBinding.titleBar);
        mBinding.tvSetWifi.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));
        showNetState();
        return mBinding.getRoot();
    }

    private void showNetState() {
        // The not-connected test comes first, so the mobile label only shows for a connection that
        // is not Wi-Fi.
        if (!NetWorkUtils.isConnected()) {
            mBinding.tvNetState.setText("未连接网络");
        } else if (NetWorkUtils.isWifiConnected()) {
            mBinding.tvNetState.setText("Wi-Fi");
        } else {
            mBinding.tvNetState.setText("移动网络");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void networkStateChanged(NetMessage message) {
        // An event can arrive before onCreateView has inflated the binding; the null check skips
        // it.
        if (mBinding != null) {
            showNetState();
        }
    }

    @Override
    public boolean ifShowBottomPlayer() {
        return false;
    }
}
