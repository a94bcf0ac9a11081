package com.melrarex.business.module.main.fragment;

import android.support.v4.app.Fragment;

import com.melrarex.business.message.home.StartBrotherEvent;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the pages opened from the home tabs. Besides the title-bar handling of
 * BasicTabFragment it opens sibling pages: startBrother asks the host activity, through a
 * StartBrotherEvent, to start the page over the whole screen rather than inside this tab.
 */
public class BaseHomeTabFragment extends BasicTabFragment {

    /**
     * The fragment must be a Fragmentation SupportFragment (every page of the app is).
     */
    public void startBrother(Fragment fragment) {
        EventBus.getDefault().post(new StartBrotherEvent((SupportFragment) fragment));
    }
}
