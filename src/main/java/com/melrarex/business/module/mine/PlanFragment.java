/*
 * Shows the user's timed-play plans in a single-column list, with a sync control and
 * pull-to-refresh. PlanVM, created in onCreateView, loads the data, and the first load runs in
 * onLazyInitView. Results reach handlePlanData. It shows an empty view when offline or when there
 * are no plans; otherwise it asks PlanAccess.update_plan for the stored plan record and fills the
 * list with the playing plan marked. Event-bus playback messages mark or unmark the playing plan
 * in MinePlanAdapter, and startRefresh and stopRefresh drive the spinning sync icon. onDestroy
 * drops the adapter, so the handlers check it for null.
 */
package com.melrarex.business.module.mine;

import android.animation.ObjectAnimator;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.PlayType;
import com.melrarex.business.R;
import com.melrarex.business.adapter.mine.MinePlanAdapter;
import com.melrarex.business.application.LavaApplication;
import com.melrarex.business.databinding.FragmentPlanBinding;
import com.melrarex.business.databinding.LayoutEmptyHomeBinding;
import com.melrarex.business.message.PlayTypeMsg;
import com.melrarex.business.message.StartPlayPlanEventStateMsg;
import com.melrarex.business.message.StopPlayPlanEventStateMsg;
import com.melrarex.business.module.common.bean.TitleBarDisplay;
import com.melrarex.business.module.main.activity.MainActivity;
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment;
import com.melrarex.business.module.mine.vm.PlanVM;
import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.PlanAccess;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.ToastUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlanFragment extends BaseHomeTabFragment {
    private FragmentPlanBinding mBinding;
    private PlanVM mPlanVM;
    private MinePlanAdapter mMinePlanAdapter;
    private LayoutEmptyHomeBinding mEmptyBinding;
    private TitleBarDisplay display;
    private ObjectAnimator mObjectAnimator;
    DateFormat sdf = new SimpleDateFormat("HH:mm");

    public static PlanFragment newInstance() {
        PlanFragment fragment = new PlanFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar settings are built once per fragment instance, before onCreateView binds
        // them to the title bar.
        display = new TitleBarDisplay();
        initTitleDisplay();
    }

    private void initTitleDisplay() {
        display.setShowPlayBack(true);
        display.setHideLine(true);
        display.setShowTvTitle(true);
        display.setTitle("定时播放");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated against the container without attaching to it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_plan, container, false);
        mBinding.setFragment(this);
        // A new view model holding this fragment is made each time the view is created.
        mPlanVM = new PlanVM(this);
        mBinding.titleBar.setDisplay(display);
        initTitleBarListener(mBinding.titleBar);
        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Hides the sync row when offline before the first load. handlePlanData shows it again
        // unless the list comes back empty while still offline.
        if(!NetWorkUtils.isConnected()){
            mBinding.llSyn.setVisibility(View.GONE);
        }
        initView();
        // The first load passes false; the swipe, sync and retry paths pass true.
        mPlanVM.getPlanData(false);
    }

    private void initView() {
        // One empty view, inflated with the application context, is reused by handlePlanData for
        // both the offline state and the no-data state.
        mEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_empty_home, null, false);
        mEmptyBinding.setFragment(this);
        // A span count of 1 gives a plain vertical list.
        GridLayoutManager manager = new GridLayoutManager(LavaApplication.getContext(), 1);
        // Starts empty; handlePlanData fills it through setNewData.
        mMinePlanAdapter = new MinePlanAdapter(new ArrayList<>());
        mBinding.rclvMyPlan.setLayoutManager(manager);
        mBinding.rclvMyPlan.setAdapter(mMinePlanAdapter);

        mBinding.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mMinePlanAdapter != null) {
                    // Load-more is turned off while the list reloads.
                    mMinePlanAdapter.setEnableLoadMore(false);
                    MainActivity.isClockClose = false;
                    mPlanVM.getPlanData(true);
                    // The swipe spinner is dismissed at once, not when the data returns.
                    mBinding.swipeLayout.setRefreshing(false);
                }
            }
        });
        // Spins the sync icon from 0 to 360 degrees, repeating. startRefresh starts it and stopRefresh
        // cancels it.
        mObjectAnimator = ObjectAnimator.ofFloat(mBinding.ivSyncIcon, "rotation", 0.0F, 360.0F);
        mObjectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the adapter makes the null-guarded event handlers skip the list after destroy.
        if (mMinePlanAdapter != null) {
            mMinePlanAdapter = null;
        }
    }

    public void handlePlanData(ArrayList<PlanBean> list) {
        // Visible by default; hidden again only in the offline empty case below.
        mBinding.llSyn.setVisibility(View.VISIBLE);
        // Null and empty lists are handled alike: the list is cleared and the empty view is picked
        // by connectivity. Offline shows the no-network icon with the tv_refresh retry button;
        // online shows the no-plan message without it.
        if (list == null || list.isEmpty()) {
            if (mMinePlanAdapter != null) {
                mMinePlanAdapter.setNewData(new ArrayList<>());
                mEmptyBinding.getRoot().setBackgroundColor(ResUtils.getColor(R.color.plan_bg_color));
                if(!NetWorkUtils.isConnected()){
                    mBinding.llSyn.setVisibility(View.GONE);
                    mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net));
                    mEmptyBinding.tvEmptyTitle.setText(R.string.no_net_str);
                    mEmptyBinding.tvRefresh.setVisibility(View.VISIBLE);
                    mMinePlanAdapter.setEmptyView(mEmptyBinding.getRoot());
                }else{
                    mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_date));
                    mEmptyBinding.tvEmptyTitle.setText(R.string.no_plan_data_str);
                    mEmptyBinding.tvRefresh.setVisibility(View.GONE);
                    mMinePlanAdapter.setEmptyView(mEmptyBinding.getRoot());
                }
            }
        } else {
            try {
                // For a non-empty list, the stored plan record is fetched before the list is
                // shown, so the playing plan can be marked.
                PlanAccess.update_plan()
                        .subscribe(new ApiSubscribe<PlanInfoDB>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                //更新数据库失败后取消播放列表正在播放的历史
                                if (mMinePlanAdapter == null) {
                                    // If the adapter was dropped, initView rebuilds it and binds
                                    // it to the list again. The list is then shown with no plan
                                    // marked as playing.
                                    initView();
                                }
                                mMinePlanAdapter.notifyStop();
                                mMinePlanAdapter.setNewData(list);
                                mMinePlanAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onNext(PlanInfoDB planInfoDB) {
                                super.onNext(planInfoDB);
                                //更新数据库取消之前播放的记录
                                if (planInfoDB == null) {
                                    mMinePlanAdapter.notifyStop();
                                    mMinePlanAdapter.setNewData(list);
                                    mMinePlanAdapter.notifyDataSetChanged();
                                    return;
                                }

                                // Example: if the record's plan_id equals the id of the second
                                // bean and isImmediatelyPlay is true, only that bean gets select
                                // true and all others false. Otherwise notifyStop clears the marks
                                // and the list is shown as it came.
                                if (planInfoDB.isImmediatelyPlay()) {
                                    for (int i = 0; i < list.size(); i++) {
                                        list.get(i).setSelect(false);
                                        if (StringUtils.equals(list.get(i).getId(), planInfoDB.getPlan_id())) {
                                            list.get(i).setSelect(true);
                                        }
                                    }
                                } else {
                                    mMinePlanAdapter.notifyStop();
                                }
                                mMinePlanAdapter.setNewData(list);
                                mMinePlanAdapter.notifyDataSetChanged();
                            }
                        });
            } catch (Exception e) {
                // Exceptions thrown while building or subscribing the request are only logged, and
                // the list keeps its previous contents.
                ExceptionUtil.printExceptionStackTrace(e);
            }
        }
    }


    /**
     * Returns the int under "args_program_type" in the media controller extras. Returns -1 when
     * there is no controller, no extras or no such key.
     */
    public int getProgramType() {
        MediaControllerCompat controllerCompat = getMediaControllerCompat();
        if (controllerCompat == null) {
            return -1;
        }
        Bundle metaDta = controllerCompat.getExtras();
        if (metaDta == null) {
            return -1;
        }
        if (metaDta.containsKey("args_program_type")) {
            return metaDta.getInt("args_program_type");
        }
        return -1;

    }

    public MediaControllerCompat getMediaControllerCompat() {
        // Reads the controller set on the hosting activity; it is null when none is set.
        return MediaControllerCompat.getMediaController(getActivity());
    }

    /**
     * 计划播放时标记正在播放的计划
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartPlayCollectEvent(PlayTypeMsg playTypeMsg) {
        MediaControllerCompat controllerCompat = getMediaControllerCompat();

        // Only Plan-type play messages are handled; all others are ignored.
        if (playTypeMsg.getType().equals(PlayType.Plan.name())) {
            if (mMinePlanAdapter != null && controllerCompat != null && getMediaControllerCompat().getExtras() != null) {
                Bundle metaDta = getMediaControllerCompat().getExtras();
                // The playing plan arrives as a JSON string under "args_play_planbean" in the
                // controller extras. A null parse result leaves the list unchanged.
                String planBeanStr = metaDta.getString("args_play_planbean");
                PlanInfoDB planBean = JsonUtil.fromJson(planBeanStr, PlanInfoDB.class);
                if (planBean != null) {
                    if (mMinePlanAdapter != null) {
                        mMinePlanAdapter.notifyPlay(planBean.getPlan_id());
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartPlayPlanEvent(StartPlayPlanEventStateMsg startPlayPlanEventStateMsg) {
        if (mMinePlanAdapter != null) {
            // Marks the row whose plan id the event carries.
            mMinePlanAdapter.notifyPlay(startPlayPlanEventStateMsg.getPlan_id());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopPlayPlanEvent(StopPlayPlanEventStateMsg stopPlayPlanEventStateMsg) {
        if (mMinePlanAdapter != null) {
            // Clears the marks first, then queries the stored plan again. If that record still
            // says play immediately, its plan is marked again.
            mMinePlanAdapter.notifyStop();
        }
        PlanAccess.update_plan()
                .subscribe(new ApiSubscribe<PlanInfoDB>() {
                    @Override
                    public void onNext(PlanInfoDB planInfoDB) {
                        super.onNext(planInfoDB);
                        if (planInfoDB == null) {
                            return;
                        }
                        if (planInfoDB.isImmediatelyPlay() && mMinePlanAdapter != null) {
                            mMinePlanAdapter.notifyPlay(planInfoDB.getPlan_id());
                        }
                    }
                });
    }

    @Override
    public boolean isShowPlanPopWindowPlayer() {
        return true;
    }

    public void startRefresh() {
        // Also makes the sync row unclickable, so it can't be tapped again until stopRefresh runs.
        mObjectAnimator.start();
        mBinding.llSyn.setClickable(false);

    }

    public void stopRefresh(ToastType messageType, boolean ifShowToastMsg, String showMessage) {
        // Makes the sync row clickable again and stops the spinner. A toast shows only when
        // ifShowToastMsg is true, with a default text when showMessage is empty.
        mBinding.llSyn.setClickable(true);
        mObjectAnimator.cancel();
        if (ifShowToastMsg) {
            String message = TextUtils.isEmpty(showMessage) ? "刷新完成" : showMessage;
            ToastUtils.getInstance().showShortToast(message, ToastType.Success);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_syn:
                // Both the sync row and the retry button refuse with a toast when offline. Only
                // the sync row also clears MainActivity.isClockClose, as the swipe refresh does.
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                    return;
                }
                if (mPlanVM != null) {
                    MainActivity.isClockClose = false;
                    mPlanVM.getPlanData(true);
                }
                break;
            case R.id.tv_refresh:
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                    return;
                }
                if (mPlanVM != null) {
                    mPlanVM.getPlanData(true);
                }
                break;
        }
    }


    @Override
    public boolean ifShowBottomPlayer() {
        return true;
    }
}
