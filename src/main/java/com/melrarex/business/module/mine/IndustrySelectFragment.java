/*
 * Shows a two-level industry picker: a vertical list of parents beside a two-column grid of that
 * parent's children. After lazy init it asks the view model to load, if online, and the view model
 * calls back onLoadDataResultSuc. That callback selects the first parent and builds both adapters.
 * A parent tap replaces the child adapter with one over that parent's children, and a child tap
 * opens a detail screen with the child's id. The view model holds references back to this fragment
 * as its host and listener, and onDestroy clears them.
 */
package com.melrarex.business.module.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrarex.business.R;
import com.melrarex.business.databinding.FragmentIndustrySelectBinding;
import com.melrarex.business.module.common.bean.TitleBarDisplay;
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment;
import com.melrarex.business.module.search.IndustryDetailFragment;
import com.melrarex.business.viewmodel.ViewModelManager;
import com.ralnozo.core.bean.app.IndustryBean;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ToastUtils;

import java.util.List;

/**
 * desc : 行业选择界面
 */
public class IndustrySelectFragment extends BaseHomeTabFragment implements IndustrySelectViewModel.OnIndustrySelectViewModelListener, IndustrySelectAdapter.OnIndustrySelectAdapterListener,
        IndustryChildrenSelectAdapter.OnIndustryChildrenSelectAdapterListener {
    /**
     * This is the argument key whose value is read into from in onCreateView.
     */
    public static final String FROM = "FROM";
    private FragmentIndustrySelectBinding mBinding;
    private TitleBarDisplay mDisplay;
    private IndustrySelectViewModel mIndustrySelectViewModel;
    private IndustrySelectAdapter mIndustrySelectAdapter;
    private IndustryChildrenSelectAdapter mIndustryChildrenSelectAdapter;
    /**
     * Bundle.getString returns null for a missing key, so this can become null once arguments
     * exist without FROM.
     */
    private String from = "";

    @Override
    public boolean ifShowBottomPlayer() {
        return true;
    }
    /**
     * The arguments start empty, so FROM is present only if a caller adds it to the returned
     * fragment's arguments.
     */
    public static IndustrySelectFragment newInstance() {

        Bundle args = new Bundle();
        IndustrySelectFragment fragment = new IndustrySelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_industry_select, container, false);
        mDisplay = new TitleBarDisplay();
        // The view model is created only inside this check. The later loadData calls therefore
        // depend on the layout including titleBar.
        if (mBinding.titleBar != null) {
            mBinding.titleBar.setDisplay(mDisplay);
            mBinding.titleBar.tvSave.setTag(false);
            mBinding.titleBar.getDisplay().setTitle("全部行业");
            mBinding.titleBar.getDisplay().setShowTvTitle(true);
            mBinding.titleBar.getDisplay().setShowPlayBack(true);
            mBinding.titleBar.getDisplay().setHideLine(true);
            mIndustrySelectViewModel = new IndustrySelectViewModel();
            // The view model uses this reference to show and dismiss the progress dialog and to
            // navigate.
            mIndustrySelectViewModel.setFragment(this);
            mIndustrySelectViewModel.setOnIndustrySelectViewModelListener(this);
            initTitleBarListener(mBinding.titleBar);
            if (getArguments() != null) {
                from = getArguments().getString(FROM);
            }
        }
        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // When offline, the error panel replaces the content and nothing loads. The refresh button
        // in onClick retries the load.
        if (!NetWorkUtils.isConnected()) {
            showNetErrorView(true);
        } else {
            showNetErrorView(false);
            mIndustrySelectViewModel.loadData();
        }
    }

    private void showNetErrorView(boolean isShow) {
        if (isShow) {
            // The error panel is filled in each time it is shown, with an icon, a message, a
            // visible refresh button and this fragment as its host.
            mBinding.llNoNet.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net));
            mBinding.llNoNet.tvEmptyTitle.setText(R.string.no_net_str);
            mBinding.llNoNet.tvRefresh.setVisibility(View.VISIBLE);
            mBinding.llNoNet.setFragment(this);
            mBinding.rlContent.setVisibility(View.GONE);
            mBinding.llNoNet.getRoot().setVisibility(View.VISIBLE);
        } else {
            mBinding.rlContent.setVisibility(View.VISIBLE);
            mBinding.llNoNet.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadDataResultSuc(List<IndustryBean> industryBeans) {
        // A null or empty result shows a toast and returns, so both lists stay unset and the
        // adapter fields keep any earlier value.
        if (industryBeans == null || industryBeans.isEmpty()) {
            ToastUtils.getInstance().showNetFailure("请求数据为空");
            return;
        }
        // The first parent is flagged before its adapter is built, so it draws highlighted. This
        // matches the child grid below, which is filled from its children.
        industryBeans.get(0).setSelect(true);
        mBinding.rvParentIndustry.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mBinding.rvParentIndustry.setHasFixedSize(true);
        mIndustrySelectAdapter = new IndustrySelectAdapter(getActivity(), industryBeans, false);
        mIndustrySelectAdapter.setOnIndustrySelectAdapterListener(this);
        mBinding.rvParentIndustry.setAdapter(mIndustrySelectAdapter);

        // Two spans match the halved cell width in IndustryChildrenSelectAdapter. The grid is set
        // up even when the first parent has no children, as a later parent click fills it.
        mBinding.rvChildIndustry.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mBinding.rvChildIndustry.setHasFixedSize(true);
        // The first child adapter is created only if the first parent has children. Otherwise
        // mIndustryChildrenSelectAdapter keeps its previous value, which is null on first load.
        if (industryBeans.get(0).getChildren() != null && industryBeans.get(0).getChildren().size() > 0) {
            mIndustryChildrenSelectAdapter = new IndustryChildrenSelectAdapter(getActivity(), industryBeans.get(0).getChildren(), false);
            mIndustryChildrenSelectAdapter.setOnIndustrySelectAdapterListener(this);
            mBinding.rvChildIndustry.setAdapter(mIndustryChildrenSelectAdapter);
        }
    }

    @Override
    public void onParentItemClickEvent(int position) {
        // Parent taps before the first successful load are ignored.
        if (mIndustrySelectAdapter == null) {
            return;
        }
        // Each parent tap builds a new child adapter, including a tap on the parent that is
        // already selected. Child positions therefore always refer to this latest list.
        mIndustryChildrenSelectAdapter = new IndustryChildrenSelectAdapter(getActivity(), mIndustrySelectAdapter.getmDatas().get(position).getChildren(), false);
        mIndustryChildrenSelectAdapter.setOnIndustrySelectAdapterListener(this);
        mBinding.rvChildIndustry.setAdapter(mIndustryChildrenSelectAdapter);
    }


    @Override
    public void onChildrenItemClickEvent(int position) {
        // Any exception from the lookup or the navigation is only logged, so a bad position does
        // nothing visible.
        try {
            if (mIndustryChildrenSelectAdapter == null) {
                return;
            }
            Bundle bundle = new Bundle();
            // The child's id is turned into a string and passed under the key INDUSTRY_ID.
            bundle.putString("INDUSTRY_ID", "" + mIndustryChildrenSelectAdapter.getmDatas().get(position).getId());
            start(IndustryDetailFragment.newInstance().setArgument(bundle));
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // This matches the 4096 result that IndustrySelectViewModel's from_setting exit sets. This
        // fragment passes the same code to its own caller and pops, so the stack unwinds past the
        // picker.
        if (requestCode == 4096 && resultCode == 4096) {
            setFragmentResult(4096, null);
            pop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding is unbound and dropped so that views are not held after destruction.
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
        if (mDisplay != null) {
            mDisplay = null;
        }
        if (mIndustryChildrenSelectAdapter != null) {
            mIndustryChildrenSelectAdapter = null;
        }
        if (mIndustrySelectAdapter != null) {
            mIndustrySelectAdapter = null;
        }
        // The view model's fragment and listener are cleared. Its pending responses check these
        // for null and then skip the UI work.
        if (mIndustrySelectViewModel != null) {
            mIndustrySelectViewModel.setFragment(null);
            mIndustrySelectViewModel.setOnIndustrySelectViewModelListener(null);
            mIndustrySelectViewModel.setmContext(null);
            mIndustrySelectViewModel.onDestroy(ViewModelManager.getInstance());
            mIndustrySelectViewModel = null;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_refresh) {
            // Connectivity is checked again on refresh. While still offline, only a toast is shown
            // and the error panel stays.
            if (!NetWorkUtils.isConnected()) {
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur);
            } else {
                showNetErrorView(false);
                mIndustrySelectViewModel.loadData();
            }
        }
    }
}
