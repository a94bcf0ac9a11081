package com.melrarex.business.module.main;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * One tab of {@link BottomBar}: an icon over a title, plus a red dot for unread news. The icon is
 * a state-list drawable; the selected state that BottomBar sets reaches it and the title colour.
 */
public class BottomBarTab extends FrameLayout {
    private static final int COLOR_SELECTED = 0xFF2266FF;
    private static final int COLOR_NORMAL = 0xFF8D8D8D;

    private final View mDot;
    private int mTabPosition = -1;

    public BottomBarTab(Context context, @DrawableRes int icon, CharSequence title) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);

        AppCompatImageView iconView = new AppCompatImageView(context);
        iconView.setImageResource(icon);
        content.addView(iconView, new LinearLayout.LayoutParams(dp(24), dp(24)));

        AppCompatTextView titleView = new AppCompatTextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        titleView.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{COLOR_SELECTED, COLOR_NORMAL}));
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(2);
        content.addView(titleView, titleParams);
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // The dot sits on the top right corner of the icon.
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFFFF3B30);
        mDot = new View(context);
        mDot.setBackground(dot);
        mDot.setVisibility(GONE);
        LayoutParams dotParams = new LayoutParams(dp(8), dp(8), Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        dotParams.leftMargin = dp(12);
        dotParams.topMargin = dp(4);
        addView(mDot, dotParams);
    }

    void setTabPosition(int position) {
        mTabPosition = position;
    }

    int getTabPosition() {
        return mTabPosition;
    }

    /**
     * Shows the red dot while the count is above zero.
     */
    public void setUnreadCount(int count) {
        mDot.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
