/*
 * Shows a list of PlanBean interrupt plans in a single column, loaded through VoiceCallWaitingVM.
 * The screen has pull-to-refresh, a sync button whose icon spins during a refresh, and an empty
 * view that differs offline and online. onCreate prepares the title bar data, and onCreateView
 * binds it and creates the view model. onLazyInitView then builds the list, empty view and
 * animator before the first load, so handlePlanData, startRefresh and stopRefresh need initView to
 * have run. EventBus messages about interrupt playback update the playing row.
 */
package com.melrarex.business.module.mine;

import android.animation.ObjectAnimator;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrarex.business.R;
import com.melrarex.business.adapter.mine.MineVoiceCallWaitingAdapter;
import com.melrarex.business.application.LavaApplication;
import com.melrarex.business.databinding.FragmentVoiceCallWaitingBinding;
import com.melrarex.business.databinding.LayoutEmptyHomeBinding;
import com.melrarex.business.message.CloseInterruptMsg;
import com.melrarex.business.message.StartInterruptMsg;
import com.melrarex.business.module.common.bean.TitleBarDisplay;
import com.melrarex.business.module.main.activity.MainActivity;
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment;
import com.melrarex.business.module.mine.vm.VoiceCallWaitingVM;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoiceCallWaitingFragment extends BaseHomeTabFragment {

    private FragmentVoiceCallWaitingBinding mBinding;
    private LayoutEmptyHomeBinding mEmptyBinding;
    private VoiceCallWaitingVM mVoiceCallWaitingVM;
    /**
     * Returns an instance with no argument bundle.
     */
    public static VoiceCallWaitingFragment newInstance() {
        return new VoiceCallWaitingFragment();
    }

    private TitleBarDisplay mTitleDisplay;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The display is built in onCreate, before onCreateView hands it to the title bar, so a
        // recreated view reuses the same settings.
        mTitleDisplay = new TitleBarDisplay();
        initTitleDisplay();
    }

    private void initTitleDisplay() {
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setHideLine(true);
        mTitleDisplay.setShowTvTitle(true);
        // Shows the back button and a fixed title text, and hides the divider line.
        mTitleDisplay.setTitle("语音插播");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_voice_call_waiting, container, false);
        mBinding.setFragment(this);
        // Built with this fragment, and replaced each time the view is created.
        mVoiceCallWaitingVM = new VoiceCallWaitingVM(this);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        initTitleBarListener(mBinding.titleBar);

        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Offline, the sync button is hidden before the first load. handlePlanData shows it again
        // on every result and hides it once more for an empty offline result.
        if (!NetWorkUtils.isConnected()) {
            mBinding.llSyn.setVisibility(View.GONE);
        }
        initView();
        // The first load passes false, and every user-triggered load (swipe, sync button,
        // empty-view refresh) passes true.
        mVoiceCallWaitingVM.getPlanData(false);
    }

    private void initView() {
        // Inflated with the application context and no parent, because the adapter attaches it
        // later through setEmptyView.
        mEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_empty_home, null, false);
        mEmptyBinding.setFragment(this);

        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(LavaApplication.getContext(), 1);

        mineVoiceCallWaitingAdapter = new MineVoiceCallWaitingAdapter(new ArrayList<PlanBean>());
        mBinding.rclvMyPlan.setLayoutManager(gridLayoutManager);
        mBinding.rclvMyPlan.setAdapter(mineVoiceCallWaitingAdapter);

        mBinding.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // After onDestroy the adapter is null, so a late refresh does nothing. Otherwise
                // load-more is turned off, the shared static MainActivity.isClockClose is reset to
                // false, and the swipe spinner is cleared at once instead of waiting for data.
                if (mineVoiceCallWaitingAdapter != null) {
                    mineVoiceCallWaitingAdapter.setEnableLoadMore(false);
                    MainActivity.isClockClose = false;
                    mVoiceCallWaitingVM.getPlanData(true);
                    mBinding.swipeLayout.setRefreshing(false);
                }
            }
        });

        // Turns from 0 to 360 degrees, repeating, from start() until cancel() in stopRefresh, which
        // leaves the icon at its current angle.
        mObjectAnimator = ObjectAnimator.ofFloat(mBinding.ivSyncIcon, "rotation", 0f, 360f);
        mObjectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mineVoiceCallWaitingAdapter != null) {
            mineVoiceCallWaitingAdapter = null;
        }
    }

    /**
     * Created in initView, rebuilt by handlePlanData when null, and set to null in onDestroy.
     */
    private MineVoiceCallWaitingAdapter mineVoiceCallWaitingAdapter;

    /**
     * 展示插播列表，无数据时显示空数据视图
     */
    public void handlePlanData(ArrayList<PlanBean> mPlanBeans) {
        // The sync button is shown for every result and hidden again only for an empty offline
        // result.
        mBinding.llSyn.setVisibility(View.VISIBLE);
        if (mPlanBeans != null && !mPlanBeans.isEmpty()) {
            // Only the first bean whose id equals the playing interrupt id is selected. With ids
            // a, b, c and "b" playing, only index 1 is marked, and nothing is marked when no
            // interrupt plays or the id is empty.
            if (Constants.isPlayInterrupt && !TextUtils.isEmpty(Constants.playingInterruptId)) {
                for (int i = 0; i < mPlanBeans.size(); i++) {
                    if (mPlanBeans.get(i).getId().equals(Constants.playingInterruptId)) {
                        mPlanBeans.get(i).setSelect(true);
                        break;
                    }
                }
            }
            // setNewData replaces the list, and notifyDataSetChanged redraws all rows.
            mineVoiceCallWaitingAdapter.setNewData(mPlanBeans);
            mineVoiceCallWaitingAdapter.notifyDataSetChanged();
        } else {
            // A null adapter, as after onDestroy, is rebuilt with the same single-column layout
            // before the empty view is attached.
            if (mineVoiceCallWaitingAdapter == null) {
                mineVoiceCallWaitingAdapter = new MineVoiceCallWaitingAdapter(new ArrayList<PlanBean>());
                GridLayoutManager gridLayoutManager = new GridLayoutManager(LavaApplication.getContext(), 1);
                mBinding.rclvMyPlan.setLayoutManager(gridLayoutManager);
                mBinding.rclvMyPlan.setAdapter(mineVoiceCallWaitingAdapter);
            }
            // An empty list lets the adapter show the empty view configured below, on the plan
            // background color.
            mineVoiceCallWaitingAdapter.setNewData(new ArrayList<PlanBean>());
            mEmptyBinding.getRoot().setBackgroundColor(ResUtils.getColor(R.color.plan_bg_color));
            // Offline shows the no-network icon, title and the refresh button, which onClick
            // handles as tv_refresh. Online, the refresh button is hidden again.
            if (!NetWorkUtils.isConnected()) {
                mBinding.llSyn.setVisibility(View.GONE);
                mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net));
                mEmptyBinding.tvEmptyTitle.setText(R.string.no_net_str);
                mEmptyBinding.tvRefresh.setVisibility(View.VISIBLE);
                mineVoiceCallWaitingAdapter.setEmptyView(mEmptyBinding.getRoot());
            } else {
                mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_date));
                mEmptyBinding.tvEmptyTitle.setText(R.string.no_yycb_data_str);
                mEmptyBinding.tvRefresh.setVisibility(View.GONE);
                mineVoiceCallWaitingAdapter.setEmptyView(mEmptyBinding.getRoot());
            }
        }
    }

    /**
     * Starts the endless spin and makes the sync button unclickable, so repeated taps cannot
     * request more loads while one runs; stopRefresh reverses both.
     */
    public void startRefresh() {
        mObjectAnimator.start();
        mBinding.llSyn.setClickable(false);
    }

    public void stopRefresh(ToastType type, boolean isShow, String msg) {
        mBinding.llSyn.setClickable(true);
        mObjectAnimator.cancel();
        // With isShow, the message appears, or a fixed default text when it is null or empty,
        // always as a ToastType.Success toast.
        if (isShow) {
            String mmsg = TextUtils.isEmpty(msg) ? "刷新完成" : msg;
            ToastUtils.getInstance().showShortToast(mmsg, ToastType.Success);
        }
    }

    private ObjectAnimator mObjectAnimator;

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            // tv_refresh is the empty view's refresh button, and offline it only shows the network
            // error toast.
            case R.id.tv_refresh:
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                    return;
                }
                if (mVoiceCallWaitingVM != null) {
                    mVoiceCallWaitingVM.getPlanData(true);
                }
                break;
            // The sync button acts the same way but also resets MainActivity.isClockClose, as the
            // swipe refresh does.
            case R.id.ll_syn:
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                    return;
                }
                if (mVoiceCallWaitingVM != null) {
                    MainActivity.isClockClose = false;
                    mVoiceCallWaitingVM.getPlanData(true);
                }
                break;
        }
    }

    /**
     * 关闭当前播放的语音
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeInterruptEvent(CloseInterruptMsg closeMsg) {
        // Delivered on the main thread, so the adapter can update its rows directly. It is skipped
        // once the adapter has been cleared.
        if (mineVoiceCallWaitingAdapter != null) {
            mineVoiceCallWaitingAdapter.notifyStop();
        }
    }

    /**
     * 开始播放语音插播时的操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startInterruptEvent(StartInterruptMsg startMsg) {
        // The adapter gets the id read from Constants.playingInterruptId at the moment the message
        // arrives.
        if (mineVoiceCallWaitingAdapter != null) {
            mineVoiceCallWaitingAdapter.notifyPlay(Constants.playingInterruptId);
        }
    }

    /**
     * Answers true to the base class's bottom player query for this screen.
     */
    @Override
    public boolean ifShowBottomPlayer() {
        return true;
    }

    /**
     * Likewise answers true for the plan pop-window player.
     */
    @Override
    public boolean isShowPlanPopWindowPlayer() {
        return true;
    }
}
