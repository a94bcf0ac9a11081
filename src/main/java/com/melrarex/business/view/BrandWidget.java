package com.melrarex.business.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An entry of the shop header: an icon (android:src) over a label (android:text), with a red dot
 * on the icon's corner that setDotShwo shows or hides.
 */
public class BrandWidget extends FrameLayout {
    /**
     * The only child kept as a field, because it is the only one changed after construction.
     */
    private final View mDot;

    public BrandWidget(Context context) {
        this(context, null);
    }

    public BrandWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrandWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);

        FrameLayout iconBox = new FrameLayout(context);
        ImageView icon = new AppCompatImageView(context);
        // The attribute array has one entry, so index 0 is src; when the tag has no src,
        // getDrawable returns null and the icon is left empty. The array is recycled right after
        // use and must not be read after that.
        TypedArray src = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src});
        icon.setImageDrawable(src.getDrawable(0));
        src.recycle();
        iconBox.addView(icon, new LayoutParams(dp(28), dp(28), Gravity.CENTER));

        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFFFF3B30);
        mDot = new View(context);
        mDot.setBackground(dot);
        mDot.setVisibility(GONE);
        // Pinned to the corner of the 32 dp box, not of the icon: the icon spans 2 to 30 dp
        // across, the dot 25 to 32 dp, so the dot overlaps the icon's top-right corner by 5 dp.
        iconBox.addView(mDot, new LayoutParams(dp(7), dp(7), Gravity.TOP | Gravity.RIGHT));
        content.addView(iconBox, new LinearLayout.LayoutParams(dp(32), dp(32)));

        TextView label = new AppCompatTextView(context);
        // When the tag has no text attribute, getText returns null and the label shows nothing.
        TypedArray text = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        label.setText(text.getText(0));
        text.recycle();
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        label.setTextColor(0xFF333333);
        label.setSingleLine(true);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelParams.topMargin = dp(4);
        content.addView(label, labelParams);
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Sets the red dot's visibility: View.VISIBLE, INVISIBLE or GONE.
     */
    public void setDotShwo(int visibility) {
        mDot.setVisibility(visibility);
    }

    private int dp(float value) {
        // Converts dp to whole pixels, rounding to the nearest; at density 3, dp(7) is 21 px and
        // dp(28) is 84 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
