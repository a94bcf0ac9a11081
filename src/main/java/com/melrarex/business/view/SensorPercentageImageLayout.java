package com.melrarex.business.view;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image drawn a little larger than the view and shifted as the phone turns, so the cover seems
 * to lie behind a window. While registered it integrates the gyroscope's turn rates into angles;
 * up to MAX_ANGLE either way moves the image by up to the part that sticks out on that side.
 */
public class SensorPercentageImageLayout extends AppCompatImageView implements SensorEventListener {
    private static final float SCALE = 1.1f;
    private static final float MAX_ANGLE = (float) (Math.PI / 9);
    private static final float NS2S = 1.0f / 1000000000.0f;

    private SensorManager mSensorManager;
    private boolean mRegistered;
    private long mTimestamp;
    private float mAngleX;
    private float mAngleY;

    public SensorPercentageImageLayout(Context context) {
        this(context, null);
    }

    public SensorPercentageImageLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SensorPercentageImageLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts following the gyroscope; does nothing on a device without one or when already on.
     */
    public void registerSensorManager() {
        if (mRegistered) {
            return;
        }
        if (mSensorManager == null) {
            mSensorManager = (SensorManager) getContext().getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        }
        Sensor gyroscope = mSensorManager == null ? null : mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (gyroscope != null) {
            mTimestamp = 0;
            mRegistered = mSensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /**
     * Stops following the gyroscope; the image keeps its place.
     */
    public void unregisterSensorManager() {
        if (mRegistered) {
            mSensorManager.unregisterListener(this);
            mRegistered = false;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (mTimestamp != 0) {
            float dT = (event.timestamp - mTimestamp) * NS2S;
            mAngleX = clamp(mAngleX + event.values[0] * dT);
            mAngleY = clamp(mAngleY + event.values[1] * dT);
            invalidate();
        }
        mTimestamp = event.timestamp;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // Shares of the largest shift, -1..1: turning about the y axis moves the image sideways,
        // about the x axis up and down.
        float percentX = mAngleY / MAX_ANGLE;
        float percentY = mAngleX / MAX_ANGLE;
        int save = canvas.save();
        canvas.translate(percentX * width * (SCALE - 1) / 2, percentY * height * (SCALE - 1) / 2);
        canvas.scale(SCALE, SCALE, width / 2, height / 2);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    private static float clamp(float angle) {
        return Math.max(-MAX_ANGLE, Math.min(MAX_ANGLE, angle));
    }
}
