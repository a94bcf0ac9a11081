package com.melrarex.business.module.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrarex.business.R;
import com.melrarex.business.application.LavaApplication;
import com.melrarex.business.databinding.FragmentLavaMsgBinding;
import com.melrarex.business.databinding.LayoutEmptyHomeBinding;
import com.melrarex.business.module.common.bean.TitleBarDisplay;
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment;
import com.melrarex.business.module.mine.vm.LavaMsgViewModel;
import com.melrarex.business.module.recyclerview.BindingQuickAdapter;
import com.melrarex.business.widget.CustomLoadMoreView;
import com.melrarex.business.widget.LavaLinearLayoutManager;
import com.ralnozo.core.bean.app.LavaMsgBean;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 消息: the merchant's messages, SIZE per page in the order the server sends them; the rows'
 * binding shows each message, a tap opens it (LavaMsgInfoFragment). Loading any page clears the
 * new-message mark (LavaMsgViewModel).
 */
public class LavaMsgFragment extends BaseHomeTabFragment {

    public static final int SIZE = 20;

    public BindingQuickAdapter<LavaMsgBean> mLavaMsgAdapter;
    private FragmentLavaMsgBinding mBinding;
    private LayoutEmptyHomeBinding mEmptyBinding;
    private LavaMsgViewModel mLavaMsgViewModel;
    private TitleBarDisplay mTitleDisplay;

    public static LavaMsgFragment newInstance() {
        return new LavaMsgFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setHideLine(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle("消息");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_lava_msg, container, false);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        initTitleBarListener(mBinding.titleBar);
        mEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_empty_home, null, false);
        mEmptyBinding.setFragment(this);

        // Created before the view model, whose first request switches its paging off and on.
        mLavaMsgAdapter = new BindingQuickAdapter<>(R.layout.item_layout_lava_msg, new ArrayList<LavaMsgBean>());
        mLavaMsgAdapter.setLoadMoreView(new CustomLoadMoreView());
        mLavaMsgAdapter.setOnLoadMoreListener(() -> {
            mLavaMsgViewModel.setPage(mLavaMsgViewModel.getPage() + 1);
            mLavaMsgViewModel.initData(mLavaMsgViewModel.getPage());
        }, mBinding.rvList);
        // The page marks the message read on the server; its row shows it read from the tap on.
        mLavaMsgAdapter.setOnItemClickListener((adapter, view, position) -> {
            mLavaMsgAdapter.getItem(position).setIs_read(1);
            adapter.notifyItemChanged(position);
            startBrother(LavaMsgInfoFragment.newInstance(mLavaMsgAdapter.getItem(position).getId()));
        });
        mBinding.rvList.setLayoutManager(new LavaLinearLayoutManager(getContext()));
        mBinding.rvList.setAdapter(mLavaMsgAdapter);
        // The spinner goes at once: LavaMsgViewModel does not report an empty page, so there may
        // be no answer to stop it on.
        mBinding.swipeLayout.setOnRefreshListener(() -> {
            loadFirstPage();
            mBinding.swipeLayout.setRefreshing(false);
        });
        mLavaMsgViewModel = new LavaMsgViewModel(this);
        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadFirstPage();
    }

    /**
     * The empty view is set before the request: an empty first page is not reported back, so the
     * list simply stays empty and shows it.
     */
    private void loadFirstPage() {
        showEmpty();
        mLavaMsgViewModel.setPage(1);
        mLavaMsgViewModel.initData(1);
    }

    /**
     * A page of messages, or null when the request failed. Page 1 replaces the list, later pages
     * are appended; a page shorter than SIZE is the last.
     */
    public void handleMsgList(@Nullable ArrayList<LavaMsgBean> list) {
        boolean firstPage = mLavaMsgViewModel.getPage() == 1;
        if (list == null) {
            if (firstPage) {
                showEmpty();
            } else {
                // The failed page is asked for again on the next load-more.
                mLavaMsgViewModel.setPage(mLavaMsgViewModel.getPage() - 1);
                mLavaMsgAdapter.loadMoreFail();
            }
            return;
        }
        if (firstPage) {
            mLavaMsgAdapter.setNewData(list);
        } else {
            mLavaMsgAdapter.addData(list);
        }
        if (list.size() < SIZE) {
            mLavaMsgAdapter.loadMoreEnd(firstPage);
        } else {
            mLavaMsgAdapter.loadMoreComplete();
        }
    }

    private void showEmpty() {
        mLavaMsgAdapter.setNewData(new ArrayList<LavaMsgBean>());
        if (!NetWorkUtils.isConnected()) {
            mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net));
            mEmptyBinding.tvEmptyTitle.setText(R.string.no_net_str);
            mEmptyBinding.tvRefresh.setVisibility(View.VISIBLE);
        } else {
            mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_date));
            mEmptyBinding.tvEmptyTitle.setText("暂无消息");
            mEmptyBinding.tvRefresh.setVisibility(View.GONE);
        }
        mLavaMsgAdapter.setEmptyView(mEmptyBinding.getRoot());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_refresh) {
            if (!NetWorkUtils.isConnected()) {
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur);
                return;
            }
            loadFirstPage();
        }
    }

    @Override
    public boolean ifShowBottomPlayer() {
        return false;
    }
}
