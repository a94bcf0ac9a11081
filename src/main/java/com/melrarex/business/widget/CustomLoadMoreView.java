package com.melrarex.business.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.melrarex.business.R;

/**
 * The app's paging footer (layout_load_more): a spinner while the next page loads, a "tap to
 * retry" text after a failure and an end text once no more data is left. With
 * loadEndGone = true the footer disappears at the end instead of showing the end text.
 */
public class CustomLoadMoreView extends LoadMoreView {

    public CustomLoadMoreView() {
        this(false);
    }

    public CustomLoadMoreView(boolean loadEndGone) {
        setLoadMoreEndGone(loadEndGone);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
