/*
 * Lets the user pick an industry from a list fetched from the server and hands the choice back by
 * event. onCreate sets up the title bar and a RecyclerView with an empty adapter, then calls
 * loadData. loadData fetches the list with UserAccess.getIndustry: success fills the adapter,
 * while failure or being offline shows the linApply retry panel. Tapping an item posts an
 * ApplyBean with the industry name and numeric id, then closes the screen.
 */
package com.melrarex.business.module.apply.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.melrarex.business.R;
import com.melrarex.business.application.LavaBaseActivity;
import com.melrarex.business.databinding.ActivityApplyIndustryBinding;
import com.melrarex.business.message.ApplyBean;
import com.melrarex.business.module.common.bean.TitleBarDisplay;
import com.melrarex.business.module.mine.ChangeIndustryAdapter;
import com.ralnozo.core.bean.app.IndustryBean;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.status.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class ApplyIndustryActivity extends LavaBaseActivity implements ChangeIndustryAdapter.OnItemChildClickListener {
    private ChangeIndustryAdapter adapter;
    private ActivityApplyIndustryBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_apply_industry);
        mBinding.tvRefresh.setOnClickListener(this);
        TitleBarDisplay titleBarDisplay = new TitleBarDisplay();
        mBinding.titleBar.setDisplay(titleBarDisplay);
        mBinding.titleBar.getDisplay().setTitle("行业选择");
        mBinding.titleBar.getDisplay().setShowTvTitle(true);
        mBinding.titleBar.getDisplay().setShowPlayBack(true);
        mBinding.titleBar.getDisplay().setHideLine(true);
        initTitleBarListener(mBinding.titleBar);

        mBinding.rvList.setNestedScrollingEnabled(false);
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; onLoadDataResultSuc replaces it when the request
        // succeeds.
        adapter = new ChangeIndustryAdapter(R.layout.item_change_industry_list, null);
        // Item taps reach onBindIndustry through this listener.
        adapter.setMOnItemChildClickListener(this);
        mBinding.rvList.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        // Offline: a toast plus the retry panel, and no request is made.
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showNetFailure(ResUtils.getStringFromRes(R.string.network_disconnect));
            showError();
        } else {
            // The progress dialog is dismissed in both onNext and onError, so it closes on either
            // outcome.
            showProgreessDialog();
            UserAccess.getIndustry("").subscribe(new ApiSubscribe<ArrayList<IndustryBean>>() {
                @Override
                public void onNext(ArrayList<IndustryBean> industryBeans) {
                    super.onNext(industryBeans);
                    dismissProgressDialog();
                    onLoadDataResultSuc(industryBeans);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    dismissProgressDialog();
                    showError();
                }
            });
        }

    }


    public void showError() {
        mBinding.linApply.setVisibility(View.VISIBLE);
    }

    private void onLoadDataResultSuc(List<IndustryBean> entity) {
        // setNewData replaces the whole list, so a retry does not append duplicates.
        adapter.setNewData(entity);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        if (i == R.id.iv_PlayBack) {
            finish();
        } else if (i == R.id.tv_refresh) {
            // The panel is hidden before the retry, so it reappears only if this attempt fails
            // too.
            mBinding.linApply.setVisibility(View.GONE);
            loadData();
        }
    }



    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void onBindIndustry(@NotNull IndustryBean item) {
        // The id is a string on IndustryBean and must parse as a decimal int; otherwise parseInt
        // throws NumberFormatException before the event is posted or the screen closes.
        // ApplyStartActivity.onApplyIndustryEvent receives this type.
        EventBus.getDefault().post(new ApplyBean(item.getIndustry_name(),
                Integer.parseInt(item.getId())));
        finish();
    }
}
