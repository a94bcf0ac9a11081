/*
 * Hosts the download manager screen: a title bar, two tab views and a two-page ViewPager holding
 * an in-progress downloads page and the completed DownFragment. The tab highlight follows the
 * pager both on swipes and on tab taps. When Constants.isSyncUserDown is false at view creation
 * and the device is online, it fetches the user's download list from the server and passes any
 * non-empty result to a batch sync call. After lazy init, it picks the starting page from local
 * records: the in-progress page if any such records exist, otherwise the completed page if any
 * completed records exist. The title display is read from the saved state under IS_TITLE_DISPLAY
 * when present.
 */
package com.melrarex.business.module.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrarex.business.R;
import com.melrarex.business.application.LavaApplication;
import com.melrarex.business.databinding.FragmentDownManagerBinding;
import com.melrarex.business.databinding.IncludeTitleBarBinding;
import com.melrarex.business.databinding.LayoutEmptyHomeBinding;
import com.melrarex.business.message.DownProgramTaskMessage;
import com.melrarex.business.module.common.bean.TitleBarDisplay;
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.program.SyncUserDownProgramBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.message.DownWhatMessage;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownManagerFragment extends BaseHomeTabFragment {

    /**
     * Indexed by the TAB constants; initFragment fills both slots, and the pager adapter serves
     * these instances, with the array length giving the page count of 2.
     */
    private Fragment[] fragments = new Fragment[2];
    /**
     * The same values index the fragments array, the pager pages and the tab views ll01 and ll02.
     */
    public static final int TAB_MINE_DOWNING = 0;
    public static final int TAB_MINE_DOWN = 1;

    /**
     * 风格标题控件显示的风格，无存储
     */
    private TitleBarDisplay mTitleDisplay;
    private LayoutEmptyHomeBinding mEmptyBinding;

    private FragmentDownManagerBinding mBinding;
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";

    /**
     * Relies on mTitleDisplay being non-null, which onCreate guarantees before calling it.
     */
    private void initTitleDisplay() {
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setHideLine(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle("下载管理");
    }

    @Override
    public void initTitleBarListener(IncludeTitleBarBinding titleBarBinding) {
        super.initTitleBarListener(titleBarBinding);
        titleBarBinding.tvTitle.setText("下载管理");
    }

    public static DownManagerFragment newInstance() {
        return new DownManagerFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // A missing or absent saved value falls back to a new display object, and
            // initTitleDisplay then applies the same settings in either case.
            mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
        }
        if (mTitleDisplay == null) {
            mTitleDisplay = new TitleBarDisplay();
        }
        initTitleDisplay();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_down_manager, container, false);

        mBinding.setFragment(this);

        mBinding.titleBar.setDisplay(mTitleDisplay);

        initTitleBarListener(mBinding.titleBar);
        //尚未同步用户下载时，需要同步
        if (!Constants.isSyncUserDown) {
            pullUserServerDownData();
        }

        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The page fragments must exist before initView gives the pager its adapter.
        initFragment();
        initView();
    }

    private void initFragment() {
        fragments[TAB_MINE_DOWNING] = DowningFragment.newInstance();
        fragments[TAB_MINE_DOWN] = DownFragment.newInstance();

        setSelected(TAB_MINE_DOWNING);
    }

    private void initView() {
        mEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_empty_home, null, false);
        mEmptyBinding.setFragment(this);

        // Keeps the tab highlight in step with the page the user swipes to.
        mBinding.vpMine.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case TAB_MINE_DOWNING:
                        setSelected(TAB_MINE_DOWNING);
                        break;
                    case TAB_MINE_DOWN:
                        setSelected(TAB_MINE_DOWN);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Highlights the tab for the pager's current item; before an adapter is set this is page
        // 0.
        switch (mBinding.vpMine.getCurrentItem()) {
            case TAB_MINE_DOWNING:
                setSelected(TAB_MINE_DOWNING);
                break;
            case TAB_MINE_DOWN:
                setSelected(TAB_MINE_DOWN);
                break;
        }


        BodyFrgamentAdapter bodyFrgamentAdapter = new BodyFrgamentAdapter(getChildFragmentManager());

        mBinding.vpMine.setAdapter(bodyFrgamentAdapter);

        // In-progress means any of the statuses downloading, pending, pause or stop for the
        // current member's user downloads.
        List<DownProgramInfo> downingList = DownProgramInfoDaoUtil.getInstance()
                .q_mid_type_EqStatus(UserInfoUtil.getMID(), DownProgramType.UserDown.getType(), "downloading",
                        "pending",
                        "pause",
                        "stop");

        List<DownProgramInfo> completedList = DownProgramInfoDaoUtil.getInstance()
                .q_mid_type_EqStatus(UserInfoUtil.getMID(), DownProgramType.UserDown.getType(),
                        "completed");

        //当前无下载中的歌单时，展示已完成的
        if (!ListUtils.isEmpty(downingList)) {
            mBinding.vpMine.setCurrentItem(TAB_MINE_DOWNING);
        } else if (!ListUtils.isEmpty(completedList)) {
            mBinding.vpMine.setCurrentItem(TAB_MINE_DOWN);
        }
    }

    /**
     * Both tabs are cleared first, so exactly one is highlighted for a known id and neither is
     * highlighted for any other value.
     */
    private void setSelected(int tabId) {
        mBinding.ll01.setSelected(false);
        mBinding.ll02.setSelected(false);
        switch (tabId) {
            case TAB_MINE_DOWNING:
                mBinding.ll01.setSelected(true);
                break;
            case TAB_MINE_DOWN:
                mBinding.ll02.setSelected(true);
                break;
        }
    }

    /*----------------------------------------------------------------------------------
    ---------------------------------------网络处理--------------------------------------
    ----------------------------------------------------------------------------------*/

    /**
     * 拉取管理的歌单
     */
    private void pullUserServerDownData() {
        // When offline, no progress dialog is shown and no sync happens.
        if (!NetWorkUtils.isConnected()) {//没网就不刷新
            return;
        }

        // The dialog is dismissed in both onNext and onError, so it closes whether the request
        // succeeds or fails.
        showProgreessDialog();
        ProgramAccess.listProgramDownload()
                .subscribe(new ApiSubscribe<ArrayList<SyncUserDownProgramBean>>() {
                    @Override
                    public void onNext(ArrayList<SyncUserDownProgramBean> syncUserDownProgramBeen) {
                        super.onNext(syncUserDownProgramBeen);
                        syncUserDownData(syncUserDownProgramBeen);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The failure is passed to the base handler together with the endpoint
                        // path and a false flag.
                        super.onError(t, "/client/Program/listProgramDownload", false);
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 批量下载用户的下载歌单
     */
    private void syncUserDownData(ArrayList<SyncUserDownProgramBean> syncUserDownProgramBeen) {
        // A null or empty server list skips the sync request.
        if (ListUtils.isEmpty(syncUserDownProgramBeen)) {
            return;
        }

        // The batch sync result goes to a plain ApiSubscribe, so this screen does nothing further
        // with it.
        ProgramAccess.syncUserDownProgramOnSubscribe(syncUserDownProgramBeen)
                .subscribe(new ApiSubscribe());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Tab taps only change the page; the pager listener then updates the highlight.
            case R.id.ll_01:
                mBinding.vpMine.setCurrentItem(TAB_MINE_DOWNING);
                break;
            case R.id.ll_02:
                mBinding.vpMine.setCurrentItem(TAB_MINE_DOWN);
                break;
        }
    }

    /**
     * getItem returns the prebuilt instances from fragments, so the pager never constructs its own
     * page fragments.
     */
    class BodyFrgamentAdapter extends FragmentPagerAdapter {

        public BodyFrgamentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }
    }

    /**
     * 处理下载歌单通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDownWhatMessage(DownWhatMessage message) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleTitleNum(DownProgramTaskMessage downProgramTaskMessage) {
    }
}
