package com.melrarex.business.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The "play all" row of the playing card: a LinearLayout holding what its layout puts in it.
 */
public class AllPlayLayout extends LinearLayout {

    public AllPlayLayout(Context context) {
        super(context);
    }

    public AllPlayLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AllPlayLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
