/*
 * Keeps one horizontal row of tabs inside the scroll view. Each tab holds the title TextView at
 * child 0 and a hidden image at child 1, and several methods cast by those indices. setViewPager
 * rebuilds the row and registers an internal PageListener, which moves the underline, scrolls the
 * row and restyles the tabs, then forwards every event to the listener set through
 * setOnPageChangeListener. The position and page offset it stores are what onDraw reads to slide
 * the underline between the current tab and the next. Hot images are kept in a list, so tabs built
 * later are matched as well.
 */
package com.melrarex.business.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.core.bean.user.TabHotTextImg;
import com.ralnozo.core.extra.glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling row of tabs for a ViewPager: one tab per page, titled with the adapter's page title.
 * A tap on a tab turns the pager to it; the line under the tabs follows the pager as it scrolls,
 * and the row scrolls to keep the current tab in sight. A tab whose title matches an added
 * TabHotTextImg shows that image next to its title.
 */
public class PagerSlidingTabStrip1 extends HorizontalScrollView {
    private static final int COLOR_SELECTED = 0xFF2266FF;
    private static final int COLOR_NORMAL = 0xFF8D8D8D;

    /**
     * The scroll view's only child; a child's index equals the position of its page.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIndicatorHeight;
    private final int mTabPadding;
    private final int mScrollOffset;
    private final List<TabHotTextImg> mHotImages = new ArrayList<>();
    /**
     * One instance, so that setViewPager can remove it from a previous pager before adding it to
     * the new one.
     */
    private final PageListener mPageListener = new PageListener();
    private ViewPager mPager;
    private ViewPager.OnPageChangeListener mDelegateListener;
    private int mCurrentPosition;
    private float mCurrentOffset;
    /**
     * The last scroll target. Skipping a target that has not changed avoids calling scrollTo again
     * on every page-scroll frame.
     */
    private int mLastScrollX;

    public PagerSlidingTabStrip1(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip1(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip1(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill-viewport stretches the row to the strip's width when the tabs are narrower.
        // setWillNotDraw(false) is needed because otherwise the ViewGroup skips onDraw, where the
        // underline is drawn.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mIndicatorHeight = dp(2);
        mTabPadding = dp(12);
        // How far the row stops short of a tab's left edge when scrolling to it, so part of the
        // tab before it stays in sight.
        mScrollOffset = dp(52);
        mIndicatorPaint.setColor(COLOR_SELECTED);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds the tabs from the pager's adapter and follows the pager from now on.
     */
    public void setViewPager(ViewPager pager) {
        if (mPager != null) {
            mPager.removeOnPageChangeListener(mPageListener);
        }
        mPager = pager;
        pager.addOnPageChangeListener(mPageListener);
        // Titles are read only here, so the tabs show the adapter as it is at this call; a null
        // adapter leaves the row empty.
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(i, adapter.getPageTitle(i));
        }
        setCurrentPosition(pager.getCurrentItem());
    }

    /**
     * The listener hears the pager's page changes through this strip.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mDelegateListener = listener;
    }

    /**
     * Marks the tab at position as the current one and scrolls it into sight.
     */
    public void setCurrentPosition(final int position) {
        mCurrentPosition = position;
        mCurrentOffset = 0f;
        updateTabStyles(position);
        invalidate();
        // Posted so that the scroll runs after layout, once the tabs' left edges are known.
        post(new Runnable() {
            @Override
            public void run() {
                scrollToChild(position, 0);
            }
        });
    }

    /**
     * Shows the image of hot next to the title of the tab named hot.getTabName(), for tabs built
     * now and later.
     */
    public void addVisibleDot(TabHotTextImg hot) {
        // Appended rather than replaced; the existing tabs are checked again straight away.
        mHotImages.add(hot);
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            showHotImage(mTabsContainer.getChildAt(i));
        }
    }

    private void addTab(final int position, CharSequence title) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(LinearLayout.HORIZONTAL);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(mTabPadding, 0, mTabPadding, 0);

        TextView text = new AppCompatTextView(getContext());
        text.setText(title);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setSingleLine(true);
        tab.addView(text, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        ImageView hot = new AppCompatImageView(getContext());
        hot.setAdjustViewBounds(true);
        hot.setMaxWidth(dp(40));
        hot.setVisibility(GONE);
        // A fixed 14 dp height; with adjustViewBounds and a 40 dp maximum width, the image keeps
        // its aspect ratio.
        LinearLayout.LayoutParams hotParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(14));
        hotParams.leftMargin = dp(2);
        hotParams.gravity = Gravity.TOP;
        hotParams.topMargin = dp(6);
        tab.addView(hot, hotParams);

        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPager != null) {
                    // Only turns the pager; the style and the underline follow from the pager's
                    // own callbacks.
                    mPager.setCurrentItem(position);
                }
            }
        });
        mTabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        showHotImage(tab);
    }

    private void showHotImage(View tab) {
        // These casts hold because addTab always puts the title at child 0 and the image at child
        // 1.
        LinearLayout tabLayout = (LinearLayout) tab;
        CharSequence title = ((TextView) tabLayout.getChildAt(0)).getText();
        ImageView hot = (ImageView) tabLayout.getChildAt(1);
        for (TabHotTextImg image : mHotImages) {
            // The first match in order of addition wins. A tab that matches none is left as it is.
            if (TextUtils.equals(title, image.getTabName())) {
                hot.setVisibility(VISIBLE);
                ImageLoader.loadImageWithView(getContext(), image.getImageUrl(), hot);
                return;
            }
        }
    }

    private void updateTabStyles(int selected) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView text = (TextView) ((LinearLayout) mTabsContainer.getChildAt(i)).getChildAt(0);
            text.setTextColor(i == selected ? COLOR_SELECTED : COLOR_NORMAL);
            // The selected tab is blue and bold; all others are grey and normal.
            text.setTypeface(null, i == selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    private void scrollToChild(int position, int offset) {
        if (position < 0 || position >= mTabsContainer.getChildCount()) {
            return;
        }
        int newScrollX = mTabsContainer.getChildAt(position).getLeft() + offset;
        // The first tab with no offset scrolls to 0, so nothing sits to its left. Otherwise the
        // row stops mScrollOffset short: a tab at 300 px with an offset of 156 px gives 144.
        // HorizontalScrollView clamps the target to its scroll range.
        if (position > 0 || offset > 0) {
            newScrollX -= mScrollOffset;
        }
        if (newScrollX != mLastScrollX) {
            mLastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mTabsContainer.getChildCount();
        // Draws nothing when there are no tabs or the position is out of range.
        if (isInEditMode() || count == 0 || mCurrentPosition < 0 || mCurrentPosition >= count) {
            return;
        }
        // The line spans the current tab's title; while the pager scrolls it slides towards the
        // next tab in step with the page offset.
        View current = mTabsContainer.getChildAt(mCurrentPosition);
        float left = current.getLeft() + mTabPadding;
        float right = current.getRight() - mTabPadding;
        if (mCurrentOffset > 0f && mCurrentPosition < count - 1) {
            View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
            // Linear blend by page offset: offset 0.25, a current left of 24 and a next left of
            // 124 give 0.25 × 124 + 0.75 × 24 = 49.
            left = mCurrentOffset * (next.getLeft() + mTabPadding) + (1f - mCurrentOffset) * left;
            right = mCurrentOffset * (next.getRight() - mTabPadding) + (1f - mCurrentOffset) * right;
        }
        int height = getHeight();
        // A 2 dp bar along the bottom edge of the strip.
        canvas.drawRect(left, height - mIndicatorHeight, right, height, mIndicatorPaint);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the page on the left of the two being scrolled between, and the offset
            // runs 0..1 towards the next one; onDraw reads both.
            mCurrentPosition = position;
            mCurrentOffset = positionOffset;
            if (position < mTabsContainer.getChildCount()) {
                // The scroll target moves across the current tab's width in step with the page, so
                // the row glides with the swipe.
                scrollToChild(position, (int) (positionOffset * mTabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
            if (mDelegateListener != null) {
                mDelegateListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Only restyles the tabs; mCurrentPosition is kept up to date by onPageScrolled.
            updateTabStyles(position);
            if (mDelegateListener != null) {
                mDelegateListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE && mPager != null) {
                // When the pager settles, the row snaps to its current item with no offset.
                scrollToChild(mPager.getCurrentItem(), 0);
            }
            if (mDelegateListener != null) {
                mDelegateListener.onPageScrollStateChanged(state);
            }
        }
    }
}
