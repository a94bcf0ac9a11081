/*
 * Runs a short, code-built splash ad and then hands control back to AdActivity. onCreate reads the
 * ad bean and ad id from the arguments, and onCreateView builds the picture and skip pill without
 * a layout file. onLazyInitView checks the bean, loads the cached picture, records and logs the
 * showing, then starts the countdown. The timer, skip, Back, a failed load, a missing resource and
 * the Taobao jump all end in toMain, whose mLeft flag lets only the first of them post. The
 * countdown is cancelled on every exit and in onDestroy, so it cannot fire after the fragment has
 * moved on.
 */
package com.melrarex.business.module.splash;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrarex.business.application.LavaBaseFragment;
import com.melrarex.business.message.ToMainActivityMsg;
import com.melrarex.business.module.main.activity.prestener.MainActivityPresenter;
import com.melrarex.business.module.register_login.WebJsFragment;
import com.ralnozo.core.bean.ad.ColumnListItemItem;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.AppUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * The open-screen ad of AdActivity: the ad's cached picture full screen for a few seconds, with a
 * skip button that counts down. Then, or on skip or Back, ToMainActivityMsg tells AdActivity to
 * open the main screen. Tapping the picture opens the ad's link: jump type 2 in Taobao or the
 * browser, otherwise in WebJsFragment, whose Back (FROM = AdFragment) then leads to the main
 * screen too. The showing and the tap are logged like the main screen's popups.
 */
public class AdFragment extends LavaBaseFragment {
    private static final String ARG_BEAN = "bean";
    private static final String ARG_AD_ID = "ad_id";
    /**
     * The timer runs SHOW_SECONDS * 1000 ms with 1000 ms ticks, and the skip label starts at this
     * value.
     */
    private static final int SHOW_SECONDS = 3;

    private ColumnListItemItem mBean;
    private String mAdId;
    private TextView mSkipView;
    private ImageView mImageView;
    private CountDownTimer mCountDownTimer;
    /**
     * Set by the first toMain; later calls return early, so ToMainActivityMsg is posted once
     * however many exits fire.
     */
    private boolean mLeft;

    /**
     * The bean travels as a Serializable argument, so onCreate reads it back from the Bundle
     * rather than from a field.
     */
    public static AdFragment newInstance(ColumnListItemItem bean, String adId) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_BEAN, bean);
        args.putString(ARG_AD_ID, adId);
        AdFragment fragment = new AdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mBean = (ColumnListItemItem) getArguments().getSerializable(ARG_BEAN);
            mAdId = getArguments().getString(ARG_AD_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.WHITE);
        mImageView = new ImageView(inflater.getContext());
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The fragment is the click listener for both the picture and the skip pill; onClick tells
        // them apart by reference.
        mImageView.setOnClickListener(this);
        root.addView(mImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mSkipView = new TextView(inflater.getContext());
        mSkipView.setTextColor(Color.WHITE);
        mSkipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mSkipView.setGravity(Gravity.CENTER);
        int padH = dp(12);
        int padV = dp(5);
        mSkipView.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        // ARGB color: alpha 0x66 (102 of 255, about 40 percent) over black, so the pill is
        // translucent dark.
        background.setColor(0x66000000);
        background.setCornerRadius(dp(14));
        mSkipView.setBackground(background);
        mSkipView.setText(skipText(SHOW_SECONDS));
        mSkipView.setOnClickListener(this);
        FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        // Status bar height plus 12 dp, so the pill sits just below the status bar in the
        // top-right corner.
        skipParams.topMargin = ScreenUtils.getStatusBarHeight(inflater.getContext()) + dp(12);
        skipParams.rightMargin = dp(16);
        root.addView(mSkipView, skipParams);
        return root;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Without a bean, resource or resource path, the ad is neither shown nor logged and the
        // main screen opens at once.
        if (mBean == null || mBean.getResource() == null || TextUtils.isEmpty(mBean.getResource().getResourcePath())) {
            toMain();
            return;
        }
        // Only the cached file named by pictureKey is used; nothing is downloaded here.
        File picture = ImageLoader.getSDPicture(MainActivityPresenter.pictureKey(mBean));
        ImageLoader.loadBitmap(_mActivity, picture.getAbsolutePath(), new ImageLoader.OnResourceListener() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(Drawable placeholder) {
                // a broken file would fail again next time
                picture.delete();
                // A failed load ends the ad at once, even if the countdown is still running.
                toMain();
            }

            @Override
            public void onResourceReady(Bitmap bitmap) {
                if (mImageView != null) {
                    mImageView.setImageBitmap(bitmap);
                }
            }
        });
        // The showing is recorded and logged as soon as loading starts, before the bitmap arrives
        // and even if the load later fails.
        MainActivityPresenter.recordAdShown(mBean);
        if (NetWorkUtils.isConnected()) {
            // Type "1" marks the showing and "2" the tap. Offline, the log is skipped with no
            // retry here.
            MainActivityPresenter.uploadAdLog(mBean.getId(), "1", mAdId);
        }
        mCountDownTimer = new CountDownTimer(SHOW_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mSkipView != null) {
                    // Rounding up keeps the label from showing 0 early. For example, 2995 ms left
                    // gives 3 and 1999 ms gives 2, so the label reads 3, 2, 1.
                    mSkipView.setText(skipText((int) Math.ceil(millisUntilFinished / 1000.0)));
                }
            }

            @Override
            public void onFinish() {
                toMain();
            }
        };
        mCountDownTimer.start();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The picture and the skip pill share this listener, so they are told apart by reference.
        if (v == mSkipView) {
            toMain();
        } else if (v == mImageView) {
            openAd();
        }
    }

    private void openAd() {
        String url = mBean.getResource().getResourceJumpUrl();
        // An empty link makes the tap do nothing, and the countdown keeps running.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Stopped first so the timer cannot send the user to the main screen while the link page
        // is open.
        cancelCountDown();
        if (NetWorkUtils.isConnected()) {
            MainActivityPresenter.uploadAdLog(mBean.getId(), "2", mAdId);
        }
        // Type 2 opens Taobao and leaves for the main screen at once. Any other type opens
        // WebJsFragment and leaves mLeft false, so the ad screen only ends from that page's Back.
        if (mBean.getResource().getResourceJumpType() == 2) {
            AppUtils.startTaobao(_mActivity, url);
            toMain();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("title", mBean.getResource().getResourceName());
            bundle.putInt("cache_mode", 2);
            // The FROM value is the simple class name "AdFragment".
            bundle.putString(WebJsFragment.FROM, AdFragment.class.getSimpleName());
            start(WebJsFragment.newInstance().setArgument(bundle));
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back is always consumed, so the user cannot leave the splash any other way than through
        // the main screen.
        toMain();
        return true;
    }

    /**
     * Once only: AdActivity opens the main screen and finishes.
     */
    private void toMain() {
        if (mLeft) {
            return;
        }
        mLeft = true;
        // Needed when the exit comes from skip, Back or a failed load while the timer is still
        // counting.
        cancelCountDown();
        EventBus.getDefault().post(new ToMainActivityMsg());
    }

    private void cancelCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            // Cleared so repeated calls from toMain and onDestroy are no-ops.
            mCountDownTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        // Stops the timer so onFinish cannot call toMain after the fragment is destroyed.
        cancelCountDown();
        super.onDestroy();
    }

    private static String skipText(int seconds) {
        // For example, skipText(3) gives "跳过 3".
        return "跳过 " + seconds;
    }

    private int dp(int value) {
        // Converts dp to pixels with the screen density and truncates. For example, at density
        // 2.0, dp(12) is 24 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
