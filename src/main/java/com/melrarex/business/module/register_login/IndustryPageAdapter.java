package com.melrarex.business.module.register_login;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrarex.business.R;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.ScreenUtils;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The horizontal pages of the industry screens: each item is a page of up to six industries laid
 * out in the circles fl_one .. fl_six of item_industry_select_new_layout. A circle shows the
 * industry's name in its first TextView (and its picture, when it has one, in its first
 * ImageView); circles past the end of a short last page are hidden. A tap on a circle goes to the
 * OnItemChildClickListener with the page's position. While the list scrolls the circles breathe
 * (startAnima / endAnima).
 */
abstract class IndustryPageAdapter<T> extends BaseQuickAdapter<List<T>, BaseViewHolder> {
    static final int[] SLOT_IDS = {R.id.fl_one, R.id.fl_two, R.id.fl_three, R.id.fl_four, R.id.fl_five, R.id.fl_six};
    private static final float BREATH = 0.08f;

    private final Set<View> mSlots = new LinkedHashSet<>();
    private ValueAnimator mAnimator;

    IndustryPageAdapter(int layoutResId, List<List<T>> data) {
        super(layoutResId, data);
    }

    abstract String nameOf(T industry);

    /**
     * The picture of the industry, or null.
     */
    String pictureOf(T industry) {
        return null;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<T> page) {
        for (int i = 0; i < SLOT_IDS.length; i++) {
            View slot = helper.getView(SLOT_IDS[i]);
            if (slot == null) {
                continue;
            }
            mSlots.add(slot);
            if (page == null || i >= page.size()) {
                slot.setVisibility(View.INVISIBLE);
                slot.setOnClickListener(null);
                continue;
            }
            slot.setVisibility(View.VISIBLE);
            T industry = page.get(i);
            TextView name = first(slot, TextView.class);
            if (name != null) {
                name.setText(nameOf(industry));
            }
            String picture = pictureOf(industry);
            ImageView image = first(slot, ImageView.class);
            if (image != null && !TextUtils.isEmpty(picture)) {
                ImageLoader.loadImageWithView(mContext, picture, image);
            }
            helper.addOnClickListener(SLOT_IDS[i]);
        }
    }

    /**
     * The smallest circle on screen, the least size the fragment's growing circle starts from.
     */
    public int getMinCircleSize() {
        int min = 0;
        for (View slot : mSlots) {
            int size = Math.min(slot.getWidth(), slot.getHeight());
            if (size > 0 && (min == 0 || size < min)) {
                min = size;
            }
        }
        return min > 0 ? min : ScreenUtils.getScreenWidth(BaseApplication.getContext()) / 4;
    }

    public void startAnima() {
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(600);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            int i = 0;
            for (View slot : mSlots) {
                // neighbouring circles breathe in turn
                float scale = 1f - BREATH * (i++ % 2 == 0 ? value : 1f - value);
                slot.setScaleX(scale);
                slot.setScaleY(scale);
            }
        });
        mAnimator.start();
    }

    public void endAnima() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        for (View slot : mSlots) {
            slot.setScaleX(1f);
            slot.setScaleY(1f);
        }
    }

    public void onDestroy() {
        endAnima();
        mSlots.clear();
    }

    private static <V extends View> V first(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = first(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
