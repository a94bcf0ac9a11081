package com.melrarex.business.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralnozo.core.bean.app.MineTab;

import java.util.List;

/**
 * Pager adapter of the tabbed screens: page i is fragments[i], titled tabs[i].getTab_name(), which
 * the tab strip shows. The two lists are filled side by side by the callers.
 */
public class TabFunctionTabAdapter extends FragmentPagerAdapter {

    private final List<MineTab> tabs;
    private final List<? extends Fragment> fragments;

    public TabFunctionTabAdapter(FragmentManager fm, List<MineTab> tabs, List<? extends Fragment> fragments) {
        super(fm);
        this.tabs = tabs;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < tabs.size() ? tabs.get(position).getTab_name() : "";
    }
}
