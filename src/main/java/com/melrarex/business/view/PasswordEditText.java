/*
 * Builds a horizontal row from code: a borderless single-line text field that takes all the width
 * left over, followed by a 36 dp eye icon. A tap on the eye calls showPassword with the opposite
 * of mShowPassword and then notifies the optional listener. showPassword is the only writer of
 * mShowPassword; it swaps how the text is displayed, moves the cursor to the end and fades the
 * eye. The constructor ends by calling showPassword(false), so the field always starts masked.
 */
package com.melrarex.business.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A password field with an eye at its end that shows or hides the password. The hint comes from
 * android:hint in the layout.
 */
public class PasswordEditText extends LinearLayout {
    /**
     * The inner field. getEdt_email_pwd hands this same object to callers, so they can change it
     * directly.
     */
    private final EditText mEdtEmailPwd;
    private final ImageView mIvEye;
    /**
     * True while the text is displayed in plain form.
     */
    private boolean mShowPassword;
    /**
     * May be null; the eye's click handler checks for null before calling it.
     */
    private IOnClickListener mListener;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        mEdtEmailPwd = new AppCompatEditText(context);
        mEdtEmailPwd.setBackground(null);
        mEdtEmailPwd.setSingleLine(true);
        // The input type only marks the field as a password field. Whether characters are masked
        // is set separately by the transformation method in showPassword.
        mEdtEmailPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mEdtEmailPwd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Reads android:hint from this view's own attributes. When attrs is null, as with the
        // one-argument constructor, getText(0) gives null and the field has no hint. recycle
        // returns the TypedArray once the value has been read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        mEdtEmailPwd.setHint(a.getText(0));
        a.recycle();
        // Width 0 with weight 1 lets the field fill whatever space the fixed-size eye leaves in
        // the row.
        addView(mEdtEmailPwd, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        mIvEye = new AppCompatImageView(context);
        mIvEye.setImageResource(android.R.drawable.ic_menu_view);
        mIvEye.setColorFilter(0xFF8D8D8D);
        mIvEye.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Converts 36 dp to pixels and rounds; at density 3.0 this gives 108 px for both width and
        // height.
        int size = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics()));
        addView(mIvEye, new LayoutParams(size, size));
        mIvEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The display is flipped before the listener runs, so the listener sees the field
                // in its new state.
                showPassword(!mShowPassword);
                if (mListener != null) {
                    mListener.onClick();
                }
            }
        });
        // Starts masked with the eye dimmed, to match the password input type.
        showPassword(false);
    }

    /**
     * Called after each tap on the eye.
     */
    public void setOnClickListener(IOnClickListener listener) {
        mListener = listener;
    }

    /**
     * The text entered.
     */
    public String getEditText() {
        return mEdtEmailPwd.getText().toString();
    }

    /**
     * Returns the inner EditText itself rather than its text.
     */
    public EditText getEdt_email_pwd() {
        return mEdtEmailPwd;
    }

    /**
     * Text size in sp.
     */
    public void setEditTextSize(int size) {
        // Replaces the 14 sp size set in the constructor.
        mEdtEmailPwd.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    private void showPassword(boolean show) {
        mShowPassword = show;
        // HideReturnsTransformationMethod shows the characters as typed;
        // PasswordTransformationMethod masks them.
        mEdtEmailPwd.setTransformationMethod(show
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Places the cursor after the last character, so typing carries on at the end after each
        // toggle.
        mEdtEmailPwd.setSelection(mEdtEmailPwd.length());
        // The eye is fully opaque while the text is shown and at 0.4 alpha while it is masked.
        mIvEye.setAlpha(show ? 1f : 0.4f);
    }

    /**
     * The callback takes no arguments.
     */
    public interface IOnClickListener {
        void onClick();
    }
}
