/*
 * Lists the account's follows and sends a tapped row to a detail page. loadData fetches the whole
 * list in one request, with no paging. It runs on every onSupportVisible, on pull-to-refresh and
 * from the empty view's refresh button. An empty or failed answer is drawn by showEmpty, which
 * picks the offline or no-follows look from the connection state at that moment. openDetail turns
 * a FollowBean into the bean type its detail page takes, chosen by its type string.
 */
package com.melrarex.business.module.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrarex.business.R;
import com.melrarex.business.application.LavaApplication;
import com.melrarex.business.databinding.FragmentMyFollowBinding;
import com.melrarex.business.databinding.LayoutEmptyHomeBinding;
import com.melrarex.business.module.common.bean.TitleBarDisplay;
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment;
import com.melrarex.business.module.search.BrandDetailFragment;
import com.melrarex.business.widget.LavaLinearLayoutManager;
import com.ralnozo.core.bean.search.BrandBean;
import com.ralnozo.core.bean.search.GenreChannelBean;
import com.ralnozo.core.bean.search.SceneChannelBean;
import com.ralnozo.core.bean.user.FollowBean;
import com.ralnozo.core.constant.type.FollowType;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.RetrofitCompose;
import com.ralnozo.core.net.factory.ApiFactory;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 我的关注: everything the account follows (brands, scenes, genres, DJs, industries), as
 * getUserSubscribeUnupdate lists it, each row showing its name. A brand, scene or genre
 * opens its detail page; DJs and industries have no page the app opens.
 */
public class MyFollowFragment extends BaseHomeTabFragment {

    private FragmentMyFollowBinding mBinding;
    /**
     * Inflated once, with the application context and no parent. It is handed to the adapter as
     * its empty view each time showEmpty runs.
     */
    private LayoutEmptyHomeBinding mEmptyBinding;
    private BaseQuickAdapter<FollowBean, BaseViewHolder> mFollowAdapter;
    private TitleBarDisplay mTitleDisplay;

    public static MyFollowFragment newInstance() {
        return new MyFollowFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setHideLine(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle("我的关注");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_follow, container, false);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        initTitleBarListener(mBinding.titleBar);
        mEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_empty_home, null, false);
        mEmptyBinding.setFragment(this);
        // Rows show only the name; the id and type are used on tap.
        mFollowAdapter = new BaseQuickAdapter<FollowBean, BaseViewHolder>(R.layout.item_my_follow, new ArrayList<FollowBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, FollowBean item) {
                helper.setText(R.id.tv_name, item.getName());
            }
        };
        mFollowAdapter.setOnItemClickListener((adapter, view, position) -> openDetail(mFollowAdapter.getItem(position)));
        mBinding.rvList.setLayoutManager(new LavaLinearLayoutManager(getContext()));
        mBinding.rvList.setAdapter(mFollowAdapter);
        // The spinner is stopped inside both request callbacks, so it stays on until the answer or
        // the error arrives.
        mBinding.swipeLayout.setOnRefreshListener(this::loadData);
        return mBinding.getRoot();
    }

    /**
     * Reloaded each time the page shows, so a follow dropped on a detail page is gone on return.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        loadData();
    }

    /**
     * mBinding is null until onCreateView runs, and onSupportVisible can fire before that, so the
     * request waits until there is a view to write into. Each call replaces the whole list.
     */
    private void loadData() {
        if (mBinding == null) {
            return;
        }
        ApiFactory.getInstance().getUserApiService().getUserSubscribeUnupdate("")
                .compose(RetrofitCompose.newListApiV2(FollowBean.class))
                .subscribe(new ApiSubscribe<ArrayList<FollowBean>>() {
                    @Override
                    public void onNext(ArrayList<FollowBean> list) {
                        super.onNext(list);
                        // Stopped on every answer, whether or not a pull started the spinner.
                        mBinding.swipeLayout.setRefreshing(false);
                        // A null list and an empty list both count as no follows: the old rows are
                        // cleared, not kept.
                        if (ListUtils.isEmpty(list)) {
                            showEmpty();
                            return;
                        }
                        mFollowAdapter.setNewData(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The connection check in showEmpty decides whether a failure is shown as
                        // offline, with a refresh button, or as no follows.
                        super.onError(e, "/client/User/getUserSubscribeUnupdate", false);
                        mBinding.swipeLayout.setRefreshing(false);
                        showEmpty();
                    }
                });
    }

    private void showEmpty() {
        // The data is cleared first, so the adapter has no rows and shows the empty view.
        mFollowAdapter.setNewData(new ArrayList<FollowBean>());
        // Offline, the refresh button is shown and its click reaches onClick. Online, the text
        // says there are no follows and no button is shown, since pull-to-refresh still works.
        if (!NetWorkUtils.isConnected()) {
            mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net));
            mEmptyBinding.tvEmptyTitle.setText(R.string.no_net_str);
            mEmptyBinding.tvRefresh.setVisibility(View.VISIBLE);
        } else {
            mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_date));
            mEmptyBinding.tvEmptyTitle.setText("还没有关注");
            mEmptyBinding.tvRefresh.setVisibility(View.GONE);
        }
        mFollowAdapter.setEmptyView(mEmptyBinding.getRoot());
    }

    /**
     * Builds the detail page's argument bean from the follow's id and name; the page loads the
     * rest itself.
     */
    private void openDetail(FollowBean follow) {
        if (follow == null) {
            return;
        }
        String type = follow.getType();
        // The constant is the receiver of equals, so a null type matches no branch and the tap
        // does nothing; the same holds for any type other than these three.
        if (FollowType.Brands.getType().equals(type)) {
            BrandBean bean = new BrandBean();
            bean.setChannel_id(follow.getId());
            bean.setChannel_name(follow.getName());
            // All three types open BrandDetailFragment, told apart only by the class of the bean
            // passed to newInstance.
            startBrother(BrandDetailFragment.newInstance(bean));
        } else if (FollowType.SENCE.getType().equals(type)) {
            SceneChannelBean bean = new SceneChannelBean();
            bean.setChannel_id(follow.getId());
            bean.setChannel_name(follow.getName());
            startBrother(BrandDetailFragment.newInstance(bean));
        } else if (FollowType.GENRE.getType().equals(type)) {
            GenreChannelBean bean = new GenreChannelBean();
            bean.setChannel_id(follow.getId());
            bean.setChannel_name(follow.getName());
            startBrother(BrandDetailFragment.newInstance(bean));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_refresh) {
            // Checked before loading, so an offline tap only shows a toast and leaves the empty
            // view as it is.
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
}
