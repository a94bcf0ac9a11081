/*
 * The widget draws the typed code itself in a row of LENGTH boxes. Every edit to the transparent,
 * cursorless field that covers them goes through afterTextChanged to onCodeChanged. That method
 * redraws the boxes through showCode and then reports to the listener, if one is set. The boxes
 * and the field are built once, in the three-argument constructor that the others delegate to.
 */
package com.ralnozo.core.widget.codeinput;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Verification-code input: a row of boxes, one digit each. The digits are typed into an invisible
 * field laid over the boxes; the listener hears every change, the clearing of all digits, and the
 * moment the last box is filled.
 */
public class PassWordLayout extends FrameLayout {
    /**
     * Both the number of boxes and the cap on the field's length, so a code can never hold more
     * digits than there are boxes.
     */
    private static final int LENGTH = 6;
    private static final int COLOR_BORDER = 0xFFCCCCCC;
    private static final int COLOR_BORDER_CURRENT = 0xFF2266FF;

    private final TextView[] mBoxes = new TextView[LENGTH];
    private final EditText mInput;
    private pwdChangeListener mListener;

    public PassWordLayout(Context context) {
        this(context, null);
    }

    public PassWordLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PassWordLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new AppCompatTextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(0xFF333333);
            // Width 0 with weight 1 splits the row's width equally among the boxes.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dp(48), 1f);
            // A gap only between boxes, so the first box starts flush with the row.
            if (i > 0) {
                params.leftMargin = dp(8);
            }
            row.addView(box, params);
            mBoxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mInput = new AppCompatEditText(context);
        mInput.setBackground(null);
        // Transparent text and no cursor hide the field, so only the boxes show the digits;
        // disabling long-click keeps the selection and paste menu from appearing.
        mInput.setTextColor(Color.TRANSPARENT);
        mInput.setCursorVisible(false);
        mInput.setLongClickable(false);
        mInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        mInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onCodeChanged(s.toString());
            }
        });
        // Added after the row so it lies on top of the boxes and takes the taps and focus that
        // open the keyboard.
        addView(mInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Draws the empty borders and the highlight on the first box before anything is typed.
        showCode("");
    }

    public void setPwdChangeListener(pwdChangeListener listener) {
        mListener = listener;
    }

    private void onCodeChanged(String code) {
        showCode(code);
        if (mListener == null) {
            return;
        }
        // Clearing the field reports onNull and not onChange with an empty string.
        if (code.isEmpty()) {
            mListener.onNull();
            return;
        }
        mListener.onChange(code);
        // onFinished comes right after onChange for the same code: typing the sixth digit of
        // "123456" gives onChange("123456") then onFinished; deleting one afterwards gives only
        // onChange("12345").
        if (code.length() == LENGTH) {
            mListener.onFinished(code);
        }
    }

    private void showCode(String code) {
        for (int i = 0; i < LENGTH; i++) {
            mBoxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            // Each box gets a fresh drawable on every change, so no two boxes share border state.
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.TRANSPARENT);
            border.setCornerRadius(dp(4));
            // The highlighted box is the next one to fill, capped at the last: "" highlights box
            // 0, "123" box 3, and a full code keeps box 5 highlighted.
            border.setStroke(dp(1), i == Math.min(code.length(), LENGTH - 1) ? COLOR_BORDER_CURRENT : COLOR_BORDER);
            mBoxes[i].setBackground(border);
        }
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /**
     * onChange gets the digits after each change that leaves some; onNull follows the removal of
     * the last one; onFinished follows onChange once every box holds a digit.
     */
    public interface pwdChangeListener {
        void onChange(String argString);

        void onNull();

        void onFinished(String argString);
    }
}
