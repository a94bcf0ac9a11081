/*
 * Loads every genre once the page is first shown and lays them out as tags, or shows a shared
 * empty view. loadData checks the network, shows a progress dialog and calls
 * ExploreAccess.listGenre; the reply either fills the flow layout with GenreTagAdapter or switches
 * to the empty view through showEmpty. The empty view shows a refresh button only offline, and
 * onClick reloads from it once the network is back. Each load swaps the tag view and the empty
 * view so exactly one of them is visible.
 */
package com.melrarex.business.module.search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrarex.business.R;
import com.melrarex.business.databinding.FragmentAllGenreListBinding;
import com.melrarex.business.module.common.bean.TitleBarDisplay;
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment;
import com.ralnozo.core.bean.search.GenreChannelBean;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.ExploreAccess;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;

/**
 * 全部流派: every genre as a tag; tapping one opens its detail page. Opened from the "all" tile of
 * the hot-genre row.
 */
public class GenreAllListFragment extends BaseHomeTabFragment {

    private FragmentAllGenreListBinding mBinding;
    private TitleBarDisplay mTitleDisplay;

    public static GenreAllListFragment newInstance() {
        return new GenreAllListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setHideLine(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle("全部流派");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_all_genre_list, container, false);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        initTitleBarListener(mBinding.titleBar);
        // The empty-state layout gets this fragment; its tv_refresh button is handled in onClick
        // below.
        mBinding.llNoNet.setFragment(this);
        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loading waits for the lazy init instead of onCreateView, so the request runs when the
        // page is first shown.
        loadData();
    }

    private void loadData() {
        // Offline, no request is made and the no-network view with its refresh button appears at
        // once.
        if (!NetWorkUtils.isConnected()) {
            showEmpty(true);
            return;
        }
        // The dialog is dismissed in both onNext and onError, so each finished request closes it.
        showProgreessDialog();
        ExploreAccess.INSTANCE.listGenre().subscribe(new ApiSubscribe<ArrayList<GenreChannelBean>>() {
            @Override
            public void onNext(ArrayList<GenreChannelBean> list) {
                super.onNext(list);
                dismissProgressDialog();
                // A null or empty list gives the "暂无流派" view, which has no refresh button.
                if (ListUtils.isEmpty(list)) {
                    showEmpty(false);
                    return;
                }
                // Hides an empty view left by an earlier load, for example after a refresh.
                mBinding.llNoNet.getRoot().setVisibility(View.GONE);
                mBinding.tflGenre.setVisibility(View.VISIBLE);
                // A new adapter per load replaces all earlier tags.
                mBinding.tflGenre.setAdapter(new GenreTagAdapter(list));
            }

            @Override
            public void onError(Throwable e) {
                // The base handler gets the endpoint path and false.
                super.onError(e, "/AchieveAudioContent/listGenre", false);
                dismissProgressDialog();
                // The state depends on the network at failure time: offline shows the no-network
                // view with refresh, online shows "暂无流派" with no way to retry.
                showEmpty(!NetWorkUtils.isConnected());
            }
        });
    }

    /**
     * Offline the empty view shows the no-network state with its refresh button, otherwise "no
     * genres".
     */
    private void showEmpty(boolean noNet) {
        mBinding.tflGenre.setVisibility(View.GONE);
        mBinding.llNoNet.getRoot().setVisibility(View.VISIBLE);
        mBinding.llNoNet.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(noNet ? R.drawable.ic_no_net : R.drawable.icon_brand_list_null));
        mBinding.llNoNet.tvEmptyTitle.setText(noNet ? ResUtils.getStringFromRes(R.string.no_net_str) : "暂无流派");
        mBinding.llNoNet.tvRefresh.setVisibility(noNet ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Refresh is only visible offline, so a tap while still offline just toasts and does not
        // reload.
        if (v.getId() == R.id.tv_refresh) {
            if (!NetWorkUtils.isConnected()) {
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur);
                return;
            }
            loadData();
        }
    }

    @Override
    public boolean isShowPlanPopWindowPlayer() {
        return true;
    }

    /**
     * Inner, not static, so its click listeners can call startBrother on the enclosing fragment.
     */
    private class GenreTagAdapter extends TagAdapter<GenreChannelBean> {

        GenreTagAdapter(ArrayList<GenreChannelBean> genres) {
            super(genres);
        }

        @Override
        public View getView(FlowLayout parent, int position, GenreChannelBean genre) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_genre, parent, false);
            ((TextView) view.findViewById(R.id.tv_genre)).setText(genre.getChannel_name());
            // Each tag opens BrandDetailFragment built from its own genre bean.
            view.setOnClickListener(v -> startBrother(BrandDetailFragment.newInstance(genre)));
            return view;
        }
    }
}
