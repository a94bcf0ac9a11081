package com.melrarex.business.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melrarex.business.databinding.LayoutDialogBinding;

/**
 * The app's prompt dialog (layout_dialog in a support AlertDialog), built fluently:
 * {@code LavaDialog.getInstance().setActivity(a).setTitle(..).setMessage(..)
 * .setNegativeButton(..).setPositiveButton(..).show()}.
 *
 * <p>setActivity starts a new dialog each time, so one instance serves every prompt. A button
 * closes the dialog and then calls its listener. With both a positive and a negative listener the
 * dialog has two buttons (tvCancle, tvOk); with only one of them, or none, it has the single
 * centre button (tvCenterBtn). The close icon and Back (unless setNotCancel) just close it.
 */
public class LavaDialog {

    private static final String DEFAULT_OK = "确定";
    private static final String DEFAULT_CANCEL = "取消";

    private static LavaDialog sInstance;

    private Activity mActivity;
    private AlertDialog mAlertDialog;
    private LayoutDialogBinding mBinding;
    private DialogInterface.OnClickListener mPositiveListener;
    private DialogInterface.OnClickListener mNegativeListener;
    private boolean mHasPositive;
    private boolean mHasNegative;

    protected LavaDialog() {
    }

    public static LavaDialog getInstance() {
        if (sInstance == null) {
            sInstance = new LavaDialog();
        }
        return sInstance;
    }

    /**
     * Starts a new dialog over the activity. A null activity gives a dialog that never shows.
     */
    public LavaDialog setActivity(Activity activity) {
        mActivity = activity;
        mAlertDialog = null;
        mBinding = null;
        mPositiveListener = null;
        mNegativeListener = null;
        mHasPositive = false;
        mHasNegative = false;
        if (activity == null) {
            return this;
        }
        mBinding = LayoutDialogBinding.inflate(LayoutInflater.from(activity));
        mAlertDialog = new AlertDialog.Builder(activity).setView(mBinding.getRoot()).create();
        if (mAlertDialog.getWindow() != null) {
            mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mBinding.tvTitle.setVisibility(View.GONE);
        mBinding.tvOk.setText(DEFAULT_OK);
        mBinding.tvCancle.setText(DEFAULT_CANCEL);
        mBinding.llSelect.setVisibility(View.GONE);
        final AlertDialog dialog = mAlertDialog;
        mBinding.ivClose.setOnClickListener(v -> dialog.dismiss());
        // The singleton lets go of the activity once the dialog it built is closed.
        mAlertDialog.setOnDismissListener(d -> {
            if (mAlertDialog == d) {
                mActivity = null;
                mAlertDialog = null;
                mBinding = null;
            }
        });
        return this;
    }

    public LavaDialog setTitle(String title) {
        if (mBinding != null) {
            mBinding.tvTitle.setText(title);
            mBinding.tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public LavaDialog setMessage(String message) {
        if (mBinding != null) {
            mBinding.tvMsg.setText(message);
        }
        return this;
    }

    public LavaDialog setOkText(String text) {
        if (mBinding != null) {
            mBinding.tvOk.setText(text);
        }
        return this;
    }

    public LavaDialog setCancelText(String text) {
        if (mBinding != null) {
            mBinding.tvCancle.setText(text);
        }
        return this;
    }

    /**
     * Back and taps outside no longer close the dialog; only its buttons do.
     */
    public LavaDialog setNotCancel() {
        if (mAlertDialog != null) {
            mAlertDialog.setCancelable(false);
            mAlertDialog.setCanceledOnTouchOutside(false);
        }
        return this;
    }

    /**
     * For confirmations of a destructive choice (unfollow ...): the OK button takes the quiet
     * look of the cancel button and the cancel button the highlighted one.
     */
    public LavaDialog setOKCancel() {
        if (mBinding != null) {
            int okColor = mBinding.tvOk.getCurrentTextColor();
            mBinding.tvOk.setTextColor(mBinding.tvCancle.getCurrentTextColor());
            mBinding.tvCancle.setTextColor(okColor);
        }
        return this;
    }

    public LavaDialog setNegativeButton(DialogInterface.OnClickListener listener) {
        mHasNegative = true;
        mNegativeListener = listener;
        bindButton(mBinding == null ? null : mBinding.tvCancle, listener, DialogInterface.BUTTON_NEGATIVE);
        return this;
    }

    public LavaDialog setPositiveButton(DialogInterface.OnClickListener listener) {
        mHasPositive = true;
        mPositiveListener = listener;
        bindButton(mBinding == null ? null : mBinding.tvOk, listener, DialogInterface.BUTTON_POSITIVE);
        return this;
    }

    /**
     * An empty text keeps the button's default text (确定).
     */
    public LavaDialog setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            setOkText(text);
        }
        return setPositiveButton(listener);
    }

    public void show() {
        if (mAlertDialog == null || mActivity == null || mActivity.isFinishing()) {
            return;
        }
        boolean twoButtons = mHasPositive && mHasNegative;
        mBinding.tvOk.setVisibility(twoButtons ? View.VISIBLE : View.GONE);
        mBinding.tvCancle.setVisibility(twoButtons ? View.VISIBLE : View.GONE);
        mBinding.tvCenterBtn.setVisibility(twoButtons ? View.GONE : View.VISIBLE);
        if (!twoButtons) {
            if (mHasNegative) {
                mBinding.tvCenterBtn.setText(mBinding.tvCancle.getText());
                bindButton(mBinding.tvCenterBtn, mNegativeListener, DialogInterface.BUTTON_NEGATIVE);
            } else {
                mBinding.tvCenterBtn.setText(mBinding.tvOk.getText());
                bindButton(mBinding.tvCenterBtn, mPositiveListener, DialogInterface.BUTTON_POSITIVE);
            }
        }
        mAlertDialog.show();
    }

    public void dismiss() {
        if (isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mAlertDialog != null && mAlertDialog.isShowing();
    }

    /**
     * The views of the dialog being built (null before setActivity).
     */
    public LayoutDialogBinding getBinding() {
        return mBinding;
    }

    public AlertDialog getAlertDialog() {
        return mAlertDialog;
    }

    /**
     * The click closes the dialog the button belongs to, then calls the listener; both are fixed
     * now, so a dialog still on screen keeps its own behaviour when the next one is built.
     */
    private void bindButton(TextView button, final DialogInterface.OnClickListener listener, final int which) {
        if (button == null) {
            return;
        }
        final AlertDialog dialog = mAlertDialog;
        button.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(dialog, which);
            }
        });
    }
}
