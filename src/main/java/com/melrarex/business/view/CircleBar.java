/*
 * Draws a grey full ring, a blue arc over it starting at twelve o'clock whose sweep is 360 times
 * the value over 25, and the rounded value in the centre. setPercentData clamps the target to
 * 0..25 and animates to it over 500 ms from mCurrentData. Each animation frame writes mCurrentData
 * and redraws. A new call cancels any running animation and starts from wherever it had got to.
 */
package com.melrarex.business.view;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top in proportion to a value out of MAX (the device volume
 * scale, 0..25, that DeviceVolumeFragment steps through), with the value in its middle.
 * setPercentData animates from the value shown to the new one.
 */
public class CircleBar extends View {
    private static final float MAX = 25f;

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcBounds = new RectF();
    private ValueAnimator mAnimator;
    /**
     * The value on screen: the start of the next animation and what onDraw paints. It starts at 0.
     */
    private float mCurrentData;

    public CircleBar(Context context) {
        this(context, null);
    }

    public CircleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setColor(0xFFE5E5E5);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(0xFF2266FF);
        mTextPaint.setColor(0xFF333333);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setPercentData(float data, TimeInterpolator interpolator) {
        if (mAnimator != null) {
            // Cancelled so that two animators never write mCurrentData at the same time.
            mAnimator.cancel();
        }
        // Clamped to the scale: 30 becomes 25 and -3 becomes 0.
        mAnimator = ValueAnimator.ofFloat(mCurrentData, Math.max(0f, Math.min(MAX, data)));
        mAnimator.setDuration(500);
        mAnimator.setInterpolator(interpolator);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurrentData = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The smaller of the inner width and height, so the ring fits in a square inside the
        // padding.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float stroke = size / 14f;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Half a stroke is taken off on each side so the stroke stays inside size: size 140 gives
        // stroke 10 and radius 65, and the outer edge at 65 + 5 = 70 is exactly half of size.
        float radius = (size - stroke) / 2f;
        mRingPaint.setStrokeWidth(stroke);
        mArcPaint.setStrokeWidth(stroke);
        mArcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, mRingPaint);
        // A start of -90 degrees is the top. A value of 10 sweeps 360 × 10 / 25 = 144 degrees.
        canvas.drawArc(mArcBounds, -90f, 360f * mCurrentData / MAX, false, mArcPaint);
        mTextPaint.setTextSize(size / 3.5f);
        // ascent is negative and descent positive, so subtracting half their sum from cy centres
        // the glyphs vertically on the ring's centre.
        float baseline = cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        // Rounded so that values in the middle of an animation still show as whole numbers.
        canvas.drawText(String.valueOf(Math.round(mCurrentData)), cx, baseline, mTextPaint);
    }
}
