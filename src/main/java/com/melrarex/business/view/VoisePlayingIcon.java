/*
 * Draws four bars in the padded area. While running, each frame sets each bar's height from a sine
 * of the time elapsed since start, then asks for another frame, so the animation drives itself
 * until stop. start and stop only flip mRunning, set the start time, and redraw; repeated calls do
 * nothing.
 */
package com.melrarex.business.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * The "now playing" mark: four bars that rise and fall out of step while started, and rest at a
 * low height when stopped.
 */
public class VoisePlayingIcon extends View {
    private static final int BARS = 4;
    /**
     * The share of the height a bar fills when stopped; while running it is also the lowest a bar
     * goes.
     */
    private static final float REST = 0.3f;
    /**
     * Each bar completes one rise and fall in 900 ms.
     */
    private static final long PERIOD_MS = 900;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mRunning;
    /**
     * Uptime when start was last called; the phase is measured from it, so every start begins the
     * cycle at the same point.
     */
    private long mStartTime;

    public VoisePlayingIcon(Context context) {
        this(context, null);
    }

    public VoisePlayingIcon(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoisePlayingIcon(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(0xFF2266FF);
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            mStartTime = SystemClock.uptimeMillis();
            invalidate();
        }
    }

    public void stop() {
        if (mRunning) {
            mRunning = false;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - left - getPaddingRight();
        float height = getHeight() - top - getPaddingBottom();
        // Bars and gaps share the width: each gap is half a bar.
        float barWidth = width / (BARS + (BARS - 1) * 0.5f);
        long elapsed = SystemClock.uptimeMillis() - mStartTime;
        for (int i = 0; i < BARS; i++) {
            float level = REST;
            if (mRunning) {
                // Each bar's phase is shifted by π/2.5 (72°) from the one before it, which keeps
                // the bars out of step.
                double phase = 2 * Math.PI * (elapsed % PERIOD_MS) / PERIOD_MS + i * Math.PI / 2.5;
                // Maps the sine's -1..1 range onto REST..1; a sine of 0 gives 0.3 + 0.7 × 0.5 =
                // 0.65 of the height.
                level = REST + (1 - REST) * (float) (0.5 + 0.5 * Math.sin(phase));
            }
            // Each bar starts one and a half bar widths after the previous one: one bar plus a
            // half-bar gap.
            float x = left + i * barWidth * 1.5f;
            // Bars grow upward from the bottom of the content area.
            canvas.drawRect(x, top + height * (1 - level), x + barWidth, top + height, mPaint);
        }
        if (mRunning) {
            // Schedules the next frame only while running. After stop, the final draw shows the
            // resting heights and requests no more frames.
            postInvalidateOnAnimation();
        }
    }
}
