/*
 * Shows the completed-downloads page as two sections: scheduled plans read from a cached server
 * response, and the user's completed downloads read from the local database. handleData rebuilds
 * both sections. It runs on lazy init, each time the fragment becomes visible, when the empty
 * view's refresh button is tapped, and on plan-download events and user-download "delete" events.
 * Which sections are visible depends on which lists are non-empty, and the empty view is placed on
 * the user list only when neither list has data. Play-type events mark or clear the currently
 * playing program in the user list.
 */
package com.melrarex.business.module.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.media.session.MediaControllerCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.PlayType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrarex.business.R;
import com.melrarex.business.adapter.mine.PlanDownAdapter;
import com.melrarex.business.adapter.mine.UserDownAdapter;
import com.melrarex.business.application.LavaApplication;
import com.melrarex.business.databinding.FragmentDownBinding;
import com.melrarex.business.databinding.LayoutEmptyHomeBinding;
import com.melrarex.business.dialog.Popup_DeleteProgram;
import com.melrarex.business.message.DownProgramTaskMessage;
import com.melrarex.business.message.PlayTypeMsg;
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment;
import com.melrarex.business.module.playing.PlayingUtil;
import com.melrarex.business.module.search.OpenSongListDetailFragment;
import com.melrarex.business.widget.LavaDialog;
import com.melrarex.business.widget.LavaLinearLayoutManager;
import com.ralnozo.core.bean.app.URLCacheBean;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.db.URLCacheDBDaoUtil;
import com.ralnozo.core.message.PlanDownMsg;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.PlanTimeUtil;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:     已完成的
 */
public class DownFragment extends BaseHomeTabFragment {
    private FragmentDownBinding mBinding;
    private PlanDownAdapter mPlanDownAdapter;
    private UserDownAdapter mUserDownAdapter;
    private LayoutEmptyHomeBinding mEmptyBinding;
    /**
     * Rebuilt as a new list on every handleData call, then handed to the plan adapter with
     * setNewData.
     */
    ArrayList<PlanBean> plan_down_list;
    /**
     * Replaced by a new popup on each delete tap.
     */
    private Popup_DeleteProgram popDelProgram;
    /**
     * Index of the user item whose operation view was last tapped; it stays -1 until the first
     * such tap.
     */
    int position=-1;


    public static DownFragment newInstance() {
        return new DownFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the system attaches the returned root to the container
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_down, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // initView must run before handleData, because handleData writes into the adapters and the
        // empty-state binding that initView creates.
        initView();
        handleData();
    }

    private void initView() {
        //设置空状态
        mEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_empty_home, null, false);
        mEmptyBinding.setFragment(this);

        //计划下载
        LavaLinearLayoutManager mLinearLayoutManager = new LavaLinearLayoutManager(LavaApplication.getContext());
        mPlanDownAdapter = new PlanDownAdapter(new ArrayList<PlanBean>());
        mBinding.rclvPlanDown.setLayoutManager(mLinearLayoutManager);
        mBinding.rclvPlanDown.setAdapter(mPlanDownAdapter);


        //用户下载
        LavaLinearLayoutManager mLinearLayoutManager1 = new LavaLinearLayoutManager(LavaApplication.getContext());
        mUserDownAdapter = new UserDownAdapter(new ArrayList<DownProgramInfo>());
        mBinding.rclvMyDown.setLayoutManager(mLinearLayoutManager1);
        mBinding.rclvMyDown.setAdapter(mUserDownAdapter);
        // Child clicks are told apart by view id: the operation view opens the delete popup, and
        // the content area opens the program detail page.
        mUserDownAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.tv_program_operating) {
                    // The tapped index is stored on the fragment before the popup opens; the
                    // parameter hides the field, hence the explicit DownFragment.this.
                    DownFragment.this.position = position;
                    showDeleteProgramPop((DownProgramInfo)adapter.getItem(position));
                }else if (view.getId()==R.id.rl_down_content) {
                    DownProgramInfo downProgramInfo=(DownProgramInfo)adapter.getItem(position);
                    // Opens the song list detail for the record's program id; the false flag is
                    // passed through as is.
                    startBrother(OpenSongListDetailFragment.newInstance(downProgramInfo.getProgram_id(),false));
                }
            }
        });

    }

    /**
     * Shows a dialog that cannot be dismissed by cancelling, explaining the phone and storage
     * permissions the app needs; the cancel button does nothing, and the OK button opens the
     * system settings page for this app.
     */
    void onNeverAskAgain() {
        //授权页面
        LogUtils.d("不在提醒");
        LavaDialog.getInstance()
                .setActivity(getActivity())
                .setTitle("提醒")
                .setMessage("当前无法继续使用，请尝试一下解决方案:\n" +
                        "1.未开启识别权限:在设置应用权限中，允许使用电话权限、读取电话状态和移动网络信息权限。" +
                        "\n" +
                        "2.未开启存储权限:在设置应用权限中,允许使用读取、写入或删除存储空间权限。")
                .setCancelText("取消")
                .setOkText("设置权限")
                .setNotCancel()
                .setNegativeButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent mIntent = new Intent();
                        mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A "package" URI built from the host activity's package name makes the
                        // settings intent open this app's details page rather than a general list.
                        mIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                        startActivity(mIntent);
                    }
                })
                .show();
    }

    //弹出框删除
    private void showDeleteProgramPop(DownProgramInfo info) {
        // Each tap builds a fresh popup bound to the tapped record instead of reusing the previous
        // one.
        popDelProgram=new Popup_DeleteProgram(_mActivity,info);
        popDelProgram.showAsDropDown();
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads on every return to visibility, so downloads that finished or were deleted while
        // the page was hidden are picked up.
        handleData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handlers for download and play messages check this reference and return early once
        // it is null.
        if (mUserDownAdapter != null)
            mUserDownAdapter = null;
    }

    /*----------------------------------------------------------------------------------
    --------------------------------------业务代码----------------------------------
    ----------------------------------------------------------------------------------*/

    /**
     * 处理数据：包含计划下载和用户下载数据
     * 计划下载：1.从缓存中拉去数据(仅仅判断是否开启定时下载就可以了)；2.同时查看是否存在逾期计划
     * 用户下载：从本地数据库里面拉取
     */
    public void handleData() {
        try {
            //计划下载
            plan_down_list = new ArrayList<>();
            // Plan data comes only from the locally cached response of the play-plan endpoint; no
            // network request is made here.
            URLCacheBean playPlanin_app = URLCacheDBDaoUtil.Companion.getInstance().queryUrlCache("/client/User/getPlayPlan_App");
            if (playPlanin_app != null) {
                // A parse failure is logged, which leaves the plan list empty; the user section
                // is still filled below.
                try {
                    if (!TextUtils.isEmpty(playPlanin_app.getJson())) {
                        ArrayList<PlanBean> planBeans = (ArrayList<PlanBean>) JsonUtil.fromListJson(playPlanin_app.getJson(), PlanBean.class);
                        if (!ListUtils.isEmpty(planBeans)) {
                            for (PlanBean planBean : planBeans) {
                                // A plan is kept only if isNeedDown is false, its program string
                                // is non-empty and it is not overdue; for example, of three cached
                                // plans where one still needs downloading and one is overdue, only
                                // the third is listed.
                                if (!planBean.isNeedDown()
                                        && !TextUtils.isEmpty(planBean.getProgram())
                                        && !PlanTimeUtil.isOverdue(planBean)) {
                                    //如果过滤数据没有，其界面就自然不展示
                                    plan_down_list.add(planBean);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    ExceptionUtil.printExceptionStackTrace(e);
                }
            }


            // Records whether the plan section is showing, which later decides between the user
            // list's empty view and hiding the user list.
            boolean have_plan_down_data = false;
            try {
                if (!ListUtils.isEmpty(plan_down_list)) {
                    have_plan_down_data = true;

                    mBinding.clPlan.setVisibility(View.VISIBLE);
                    mBinding.rclvPlanDown.setVisibility(View.VISIBLE);

                    if (mPlanDownAdapter != null) {
                        // The adapter's old list is emptied before the new list replaces it, and
                        // the list is then redrawn.
                        mPlanDownAdapter.getData().clear();
                        mPlanDownAdapter.setNewData(plan_down_list);
                        mPlanDownAdapter.notifyDataSetChanged();
                    }
                } else {
                    // With no qualifying plans, the plan header and list are both hidden.
                    mBinding.clPlan.setVisibility(View.GONE);
                    mBinding.rclvPlanDown.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);
            }

            // Loads the current member's records of the user-download type whose status is
            // "completed".
            List<DownProgramInfo> programInfos = DownProgramInfoDaoUtil.getInstance()
                    .q_mainId_typeId_eqStatus_desc_ctime(UserInfoUtil.getMID(), DownProgramType.UserDown.getType(), "completed");


            if (programInfos == null || programInfos.isEmpty()) {
                mBinding.clUser.setVisibility(View.GONE);
            } else {
                mBinding.clUser.setVisibility(View.VISIBLE);
                mBinding.rclvMyDown.setVisibility(View.VISIBLE);

                if (mUserDownAdapter != null) {
                    mUserDownAdapter.setNewData(programInfos);
                    mUserDownAdapter.notifyDataSetChanged();
                }

                // Returns early once user rows exist, so the empty-state and hiding steps below
                // apply only when the user list is empty.
                return;
            }

            //没有计划下载时，用户下载列表显示空状态
            if (mUserDownAdapter != null && !have_plan_down_data) {
                mUserDownAdapter.setNewData(new ArrayList<DownProgramInfo>());

                // Offline, the empty view shows the no-network icon and text and a refresh button;
                // online, it shows the no-data icon and a "no completed song lists" title with the
                // refresh button hidden.
                if (!NetWorkUtils.isConnected()) {
                    mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net));
                    mEmptyBinding.tvEmptyTitle.setText(R.string.no_net_str);
                    mEmptyBinding.tvRefresh.setVisibility(View.VISIBLE);
                    mUserDownAdapter.setEmptyView(mEmptyBinding.getRoot());
                } else {
                    mEmptyBinding.tvRefresh.setVisibility(View.GONE);
                    mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_date));
                    mEmptyBinding.tvEmptyTitle.setText("还没有下载完成的歌单");
                    mUserDownAdapter.setEmptyView(mEmptyBinding.getRoot());
                }
            }

            // With plans showing and no completed user downloads, the user list is hidden rather
            // than showing an empty view.
            if (have_plan_down_data) {
                mBinding.rclvMyDown.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception here, such as one from a binding that does not exist yet, is logged,
            // and the remaining view updates are skipped.
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }



    /*----------------------------------------------------------------------------------
  -------------------------------------消息处理-----------------------------------------
  ----------------------------------------------------------------------------------*/

    //监听用户下载任务，有完成记录的直接刷新，是删除记录的直接刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserDownMessage(DownProgramTaskMessage downMessage) {
        // The adapter is null after onDestroy, so messages that arrive after that are ignored.
        if (mUserDownAdapter == null) {
            return;
        }
        String type = downMessage.getMessageId();
        // "completed" only re-queries and refreshes the user list and can make its section visible
        // but never hides it; "delete" runs the full handleData, so sections can hide and the
        // empty view can return; any other id is ignored.
        if (TextUtils.equals(type, "completed")) {
            List<DownProgramInfo> programInfos = DownProgramInfoDaoUtil.getInstance()
                    .q_mainId_typeId_eqStatus_desc_ctime(UserInfoUtil.getMID(), DownProgramType.UserDown.getType(), "completed");
            mUserDownAdapter.setNewData(programInfos);
            mUserDownAdapter.notifyDataSetChanged();
            if (mBinding != null && programInfos != null && !programInfos.isEmpty()) {
                mBinding.clUser.setVisibility(View.VISIBLE);
                mBinding.rclvMyDown.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals(type, "delete")) {
            handleData();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePlanDownMessage(PlanDownMsg downMessage) {
        // Any plan-download message rebuilds both sections.
        handleData();
    }


    /*----------------------------------------------------------------------------------
     -------------------------------------点击处理-----------------------------------------
     ----------------------------------------------------------------------------------*/

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The refresh button lives in the empty-state layout inflated in initView.
            case R.id.tv_refresh://重新加载
                handleData();
                break;
        }
    }

    /*----------------------------------------------------------------------------------
    -------------------------------------播放代码-----------------------------------------
    ----------------------------------------------------------------------------------*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartPlayCollectEvent(PlayTypeMsg playTypeMsg) {
        try {
            if (mBinding == null) return;
            if (mUserDownAdapter == null) return;
            // For a local playlist, the program id is read from the media controller's extras
            // under "args_program_id" and marked as playing; if the controller or its extras are
            // missing nothing changes; any other play type clears the playing mark.
            if (playTypeMsg.getType().equals(PlayType.LocalPlayList.name())) {
                final MediaControllerCompat mController = PlayingUtil.getMediaControllerCompat(getActivity());
                if (mController != null && mController.getExtras() != null) {
                    String currentProgramID = mController.getExtras().getString("args_program_id");
                    mUserDownAdapter.notifyPlay(currentProgramID);
                }
            } else {
                mUserDownAdapter.notifyStop();
            }

        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }


    @Override
    public boolean ifShowBottomPlayer() {
        return true;
    }

    @Override
    public boolean isShowPlanPopWindowPlayer() {
        return true;
    }
}
