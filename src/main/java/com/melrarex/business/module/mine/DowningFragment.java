/*
 * Lists what is still downloading, in two sections, from local data only: plans come from the
 * cached plan-list response, and user downloads come from the database. handleData rebuilds both
 * sections. It runs when the page is first shown, each time it becomes visible again, after a
 * restart, on the refresh tap and on every download, plan, sync or network message. The view is
 * inflated in onCreateView, but the adapters are created only in onLazyInitView, so handleData
 * returns early until then.
 */
package com.melrarex.business.module.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrarex.business.R;
import com.melrarex.business.adapter.mine.PlanDowningAdapter;
import com.melrarex.business.adapter.mine.UserDowningAdapter;
import com.melrarex.business.application.LavaApplication;
import com.melrarex.business.databinding.FragmentDowningBinding;
import com.melrarex.business.databinding.LayoutEmptyHomeBinding;
import com.melrarex.business.dialog.Popup_DeleteProgram;
import com.melrarex.business.message.DownProgramTaskMessage;
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment;
import com.melrarex.business.widget.LavaLinearLayoutManager;
import com.melrarex.business.widget.dialog.PlayTrafficDialog;
import com.ralnozo.core.bean.NetMessage;
import com.ralnozo.core.bean.app.URLCacheBean;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.db.URLCacheDBDaoUtil;
import com.ralnozo.core.download.UserTaskDownload;
import com.ralnozo.core.message.DownWhatMessage;
import com.ralnozo.core.message.PlanDownMsg;
import com.ralnozo.core.message.SyncUserDownProgramMsg;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.PlanTimeUtil;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:     下载中的 (the first page of DownManagerFragment; DownFragment is the finished one).
 * Plans whose programs still need downloading, from the cached plan list, and the user's own
 * downloads that are not complete. A user download that was stopped or paused restarts when its
 * row is tapped; its delete button asks before removing it.
 */
public class DowningFragment extends BaseHomeTabFragment {

    private FragmentDowningBinding mBinding;
    private LayoutEmptyHomeBinding mEmptyBinding;
    /**
     * Both adapters are null until initView, which handleData checks before it uses them.
     */
    private PlanDowningAdapter mPlanDowningAdapter;
    private UserDowningAdapter mUserDowningAdapter;

    public static DowningFragment newInstance() {
        return new DowningFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates; lists and listeners are set up in onLazyInitView.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_downing, container, false);
        return mBinding.getRoot();
    }

    /**
     * initView must run before handleData, which fills the adapters it creates.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();
        handleData();
    }

    @Override
    public void onDestroyView() {
        // Recycles the rows, so each unregisters from UserTaskDownload.
        if (mBinding != null) {
            mBinding.rclvUserDowning.setAdapter(null);
        }
        super.onDestroyView();
    }

    private void initView() {
        // Inflated with no parent; it is attached only as the user list's empty view, and onClick
        // reloads on its tv_refresh button.
        mEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_empty_home, null, false);
        mEmptyBinding.setFragment(this);

        // Both adapters start empty; handleData fills them.
        mPlanDowningAdapter = new PlanDowningAdapter(new ArrayList<PlanBean>());
        mBinding.rclvPlanDowning.setLayoutManager(new LavaLinearLayoutManager(LavaApplication.getContext()));
        mBinding.rclvPlanDowning.setAdapter(mPlanDowningAdapter);

        mUserDowningAdapter = new UserDowningAdapter(new ArrayList<DownProgramInfo>());
        mBinding.rclvUserDowning.setLayoutManager(new LavaLinearLayoutManager(LavaApplication.getContext()));
        mBinding.rclvUserDowning.setAdapter(mUserDowningAdapter);
        mUserDowningAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns null for a position outside the data, and then nothing happens.
                DownProgramInfo info = (DownProgramInfo) adapter.getItem(position);
                if (info == null) {
                    return;
                }
                if (view.getId() == R.id.iv_item_program_delete) {
                    // The popup does the asking; the list stays as it is until handleData runs
                    // again.
                    new Popup_DeleteProgram(_mActivity, info).showAsDropDown();
                } else if (view.getId() == R.id.rl_program_content) {
                    restartDownload(info);
                }
            }
        });
    }

    /**
     * A stopped or paused download starts again, after the mobile-data check; rows that are
     * downloading or waiting are left alone.
     */
    private void restartDownload(DownProgramInfo info) {
        // Only "stop" and "pause" go on: a row in "downloading" or "pending" returns here
        // untouched.
        if (!StringUtils.equals(info.getDownState(), "stop") && !StringUtils.equals(info.getDownState(), "pause")) {
            return;
        }
        // Of the three callbacks only the first acts: it starts the download by program id and
        // reloads the lists; the other two do nothing.
        PlayTrafficDialog.create(_mActivity, PlayTrafficDialog.TYPE_ALLOW_MOBILE, PlayTrafficDialog.ACTION_DOWNLOAD, () -> {
            UserTaskDownload.getInstance().statDownload(info.getProgram_id());
            handleData();
            return null;
        }, () -> null, () -> null);
    }

    /**
     * Reloads both sections: plans that still need downloading (cached plan list; plans that are
     * over are left out) and the user downloads in any state but "completed". A section without
     * rows is hidden; with neither, the user section shows the empty view.
     */
    public void handleData() {
        // Message handlers and onSupportVisible can call this before onLazyInitView has created
        // the adapters; then nothing happens.
        if (mBinding == null || mPlanDowningAdapter == null || mUserDowningAdapter == null) {
            return;
        }
        // Any exception, such as unparsable cached JSON, is printed and leaves the sections as
        // they were.
        try {
            ArrayList<PlanBean> plans = new ArrayList<>();
            // The plan list is the cached response stored under that path; no request is made
            // here.
            URLCacheBean cache = URLCacheDBDaoUtil.Companion.getInstance().queryUrlCache("/client/User/getPlayPlan_App");
            if (cache != null && !TextUtils.isEmpty(cache.getJson())) {
                List<PlanBean> planBeans = JsonUtil.fromListJson(cache.getJson(), PlanBean.class);
                if (!ListUtils.isEmpty(planBeans)) {
                    for (PlanBean planBean : planBeans) {
                        // A plan is listed only if it needs downloading, has a non-empty program,
                        // and PlanTimeUtil does not find it overdue; a plan whose program is empty
                        // is skipped even if it needs downloading.
                        if (planBean.isNeedDown() && !TextUtils.isEmpty(planBean.getProgram()) && !PlanTimeUtil.isOverdue(planBean)) {
                            plans.add(planBean);
                        }
                    }
                }
            }
            boolean havePlans = !plans.isEmpty();
            mBinding.clPlan.setVisibility(havePlans ? View.VISIBLE : View.GONE);
            mPlanDowningAdapter.setNewData(plans);

            // For the current MID and user downloads only, in any of these four states;
            // "completed" rows are not queried.
            List<DownProgramInfo> downing = DownProgramInfoDaoUtil.getInstance()
                    .q_mid_type_EqStatus(UserInfoUtil.getMID(), DownProgramType.UserDown.getType(),
                            "downloading", "pending", "pause", "stop");
            if (!ListUtils.isEmpty(downing)) {
                mBinding.clUser.setVisibility(View.VISIBLE);
                mBinding.rclvUserDowning.setVisibility(View.VISIBLE);
                mUserDowningAdapter.setNewData(downing);
                // With user rows present, the empty view is not touched.
                return;
            }
            // Cleared so rows left over from the previous load disappear.
            mUserDowningAdapter.setNewData(new ArrayList<DownProgramInfo>());
            mBinding.clUser.setVisibility(View.GONE);
            // When plans exist, the empty user list is hidden instead of showing the empty view.
            if (havePlans) {
                mBinding.rclvUserDowning.setVisibility(View.GONE);
                return;
            }
            // Kept visible because the adapter's empty view appears inside this list.
            mBinding.rclvUserDowning.setVisibility(View.VISIBLE);
            // Offline shows the no-network image and the refresh button; online shows the no-data
            // text without it.
            if (!NetWorkUtils.isConnected()) {
                mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net));
                mEmptyBinding.tvEmptyTitle.setText(R.string.no_net_str);
                mEmptyBinding.tvRefresh.setVisibility(View.VISIBLE);
            } else {
                mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_date));
                mEmptyBinding.tvEmptyTitle.setText("没有正在下载的歌单");
                mEmptyBinding.tvRefresh.setVisibility(View.GONE);
            }
            mUserDowningAdapter.setEmptyView(mEmptyBinding.getRoot());
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads each time the page comes back into view, since downloads may have moved on
        // meanwhile.
        handleData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the empty view's refresh button reloads; other clicks just reach super.
        if (v.getId() == R.id.tv_refresh) {
            handleData();
        }
    }

    /*----------------------------------------------------------------------------------
    -------------------------------------消息处理-----------------------------------------
    ----------------------------------------------------------------------------------*/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDownWhatMessage(DownWhatMessage message) {
        // Every message below leads to a full reload through handleData; none of them reads the
        // message.
        handleData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePlanDownMessage(PlanDownMsg message) {
        handleData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePlanDownMessage(SyncUserDownProgramMsg message) {
        // EventBus picks the handler by parameter type, so this same-named method receives only
        // SyncUserDownProgramMsg.
        handleData();
    }

    /**
     * A user download finished ("completed") or was removed ("delete"): its row goes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserDownMessage(DownProgramTaskMessage message) {
        handleData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void networkStateChanged(NetMessage message) {
        // Lets the empty view switch between the no-network and no-data texts.
        handleData();
    }

    @Override
    public boolean ifShowBottomPlayer() {
        // Unlike the account and cache pages, this page answers true here and in
        // isShowPlanPopWindowPlayer.
        return true;
    }

    @Override
    public boolean isShowPlanPopWindowPlayer() {
        return true;
    }
}
