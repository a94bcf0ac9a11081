/*
 * Builds the "mine" screen as a ViewPager of child pages joined to a tab strip. initView picks the
 * page fragments and their tab titles from the logged-in user's flags, wraps both in
 * BodyFrgamentAdapter and links the pager to the strip. The selected page index is kept in
 * vp_select_item, so a rebuilt view reopens on the same page. Pages can also be switched by
 * onClick and by TurnToTab events, which arrive on the main thread.
 */
package com.melrarex.business.module.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrarex.business.R;
import com.melrarex.business.databinding.FragmentMineBinding;
import com.melrarex.business.message.TurnToTab;
import com.melrarex.business.module.main.fragment.BasicTabFragment;
import com.ralnozo.core.bean.app.MineTab;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BasicTabFragment {
    private FragmentMineBinding mBinding;
    /**
     * Page indexes that onClick passes to setCurrentItem.
     */
    public static final int TAB_HOME_BRANDS = 0;
    public static final int TAB_HOME_PLAN = 1;
    public static final int TAB_HOME_COLLECT = 2;
    public static final int TAB_HOME_RECORD = 3;
    /**
     * Last page the user selected. The page listener updates it and initView reapplies it, so the
     * page survives view recreation while the fragment instance lives.
     */
    private int vp_select_item = 0;


    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent; the fragment framework attaches the returned root.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, null, false);
        mBinding.setFragment(this);
        initView();

        return mBinding.getRoot();
    }

    private void initView() {
        ArrayList<MineTab> mineTabs = new ArrayList<>();
        // Each branch keeps the fragments array and the tab list the same length. A super user
        // with the brands flag gets two pages (brands, plan), and a super user without it gets
        // only the plan page. Every other user gets two pages; the first tab reads brands or
        // industry by the brands flag but shows BrandsFragment either way.
        Fragment[] fragments = null;
        if (UserInfoUtil.isSuser()) {
            if (UserInfoUtil.getUser().isBrandsUser()) {
                fragments = new Fragment[]{BrandsFragment.newInstance(), PlanFragment.newInstance()};
                mineTabs.add(new MineTab(ResUtils.getStringFromRes(R.string.brands), 1));
                mineTabs.add(new MineTab(ResUtils.getStringFromRes(R.string.play_plan), 2));
            } else {
                fragments = new Fragment[]{PlanFragment.newInstance()};
                mineTabs.add(new MineTab(ResUtils.getStringFromRes(R.string.play_plan), 2));
            }

        } else {
            fragments = new Fragment[]{BrandsFragment.newInstance(), PlanFragment.newInstance()};

            if (UserInfoUtil.getUser().isBrandsUser()) {
                mineTabs.add(new MineTab(ResUtils.getStringFromRes(R.string.brands), 1));
            } else {
                mineTabs.add(new MineTab(ResUtils.getStringFromRes(R.string.industry), 1));
            }

            mineTabs.add(new MineTab(ResUtils.getStringFromRes(R.string.play_plan), 2));
        }
        // The child fragment manager makes this fragment, not the activity, own the pages.
        BodyFrgamentAdapter adapter = new BodyFrgamentAdapter(getChildFragmentManager(), mineTabs, fragments);

        mBinding.vpMine.setAdapter(adapter);
        // The tab strip takes its titles from getPageTitle and follows the pager's page changes.
        mBinding.minePagerTab.setViewPager(mBinding.vpMine);

        // Restores the remembered page on both pager and strip; it is 0 on the first build.
        mBinding.vpMine.setCurrentItem(vp_select_item);
        mBinding.minePagerTab.setCurrentPosition(vp_select_item);

        mBinding.vpMine.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                vp_select_item = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private ArrayList<MineTab> getMineTabs() {
        ArrayList<MineTab> mineTabs = new ArrayList<>();
        mineTabs.add(new MineTab(ResUtils.getStringFromRes(R.string.brands), 1));
        mineTabs.add(new MineTab(ResUtils.getStringFromRes(R.string.play_plan), 2));

        return mineTabs;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(TurnToTab turnToTab) {
        // The event payload is cast straight to an int page index. ViewPager clamps an index past
        // the last page to the last page.
        int position = (int) turnToTab.getData();
        mBinding.vpMine.setCurrentItem(position);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // Maps the ll_00 to ll_03 views to page constants. ll_01 goes to the COLLECT index and
        // ll_02 to the PLAN index.
        switch (view.getId()) {
            case R.id.ll_00:
                mBinding.vpMine.setCurrentItem(TAB_HOME_BRANDS);
                break;
            case R.id.ll_01:
                mBinding.vpMine.setCurrentItem(TAB_HOME_COLLECT);
                break;
            case R.id.ll_02:
                mBinding.vpMine.setCurrentItem(TAB_HOME_PLAN);
                break;
            case R.id.ll_03:
                mBinding.vpMine.setCurrentItem(TAB_HOME_RECORD);
                break;
        }
    }

    /**
     * 我的页面标签 fragment adapter
     */
    class BodyFrgamentAdapter extends FragmentStatePagerAdapter {

        private ArrayList<MineTab> mineTabs;

        private Fragment[] fragments;

        /**
         * fragments needs at least as many entries as mineTabs, since getCount uses the tab list
         * size and getItem indexes the array.
         */
        public BodyFrgamentAdapter(FragmentManager fm, ArrayList<MineTab> mineTabs, Fragment[] fragments) {
            super(fm);
            this.mineTabs = mineTabs;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return mineTabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns an empty title when there are no tabs.
            return mineTabs.size() > 0 ? mineTabs.get(position).getTab_name() : "";
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes each notifyDataSetChanged drop and recreate every page instead
            // of keeping the existing ones.
            return POSITION_NONE;
        }
    }

}
