/*
 * Shows a bottom sheet that lets the user set or cancel the sleep timer. The sheet reads and
 * writes MainActivity's static timer fields and talks to the countdown only through EventBus
 * messages. The constructor inflates the layout, wires the five options and cancel to onClick, and
 * marks the current choice once. show builds the dialog and registers for tick and finish
 * messages, and the dismiss listener unregisters. Any tap dismisses the sheet, but only option
 * taps change the timer, through choose.
 */
package com.melrarex.business.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melrarex.business.R;
import com.melrarex.business.message.FinishClockCloseMsg;
import com.melrarex.business.message.StartClockCloseMsg;
import com.melrarex.business.message.StopClockCloseMsg;
import com.melrarex.business.message.TickClockCloseMsg;
import com.melrarex.business.module.main.activity.MainActivity;
import com.ralnozo.core.dialog.SYDialog;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 定时关闭: bottom sheet of the player's sleep timer. Picking 15/30/60/90 minutes stores the
 * minutes in MainActivity.typeClockClose and posts StartClockCloseMsg, on which MainActivity
 * (re)starts its countdown; "off" clears them and posts StopClockCloseMsg. While open, the sheet
 * marks the running choice and shows the time left from MainActivity's ticks.
 */
public class PopupClockClose implements View.OnClickListener {

    /**
     * Parallel to OPTION_MINUTES: index i of one matches index i of the other, so both arrays must
     * keep the same order and length.
     */
    private static final int[] OPTION_IDS = {R.id.tv_close_off, R.id.tv_close_15, R.id.tv_close_30, R.id.tv_close_60, R.id.tv_close_90};
    /**
     * -1 stands for "off"; it is also the value showSelected and showTime use for no running
     * timer.
     */
    private static final int[] OPTION_MINUTES = {-1, 15, 30, 60, 90};

    private final FragmentActivity activity;
    private final View contentView;
    private final TextView tvClockTime;
    /**
     * Set only in show, so onClick before show skips the dismiss.
     */
    private SYDialog syDialog;

    public PopupClockClose(FragmentActivity activity) {
        this.activity = activity;
        // Inflated without a parent, so the view takes its size from the dialog that hosts it.
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_clock_close, null, false);
        tvClockTime = contentView.findViewById(R.id.tv_clock_time);
        for (int id : OPTION_IDS) {
            contentView.findViewById(id).setOnClickListener(this);
        }
        // Cancel matches no option id, so onClick only dismisses for it.
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        // With typeClockClose at -1 the "off" row is the one marked selected.
        showSelected(MainActivity.typeClockClose);
        // clockCloseTime is read only while a timer is chosen; otherwise -1 hides the time label.
        showTime(MainActivity.typeClockClose == -1 ? -1 : MainActivity.clockCloseTime);
    }

    public void show() {
        // The check avoids a second registration if show is called again while this instance is
        // still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The dismiss listener unregisters, so tick and finish messages reach the sheet only while
        // it is showing.
        syDialog = new SYDialog.Builder(activity)
                .setDialogView(contentView)
                .setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.AnimUp)
                .setCancelable(true)
                .setCancelableOutSide(true)
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .setOnDismissListener(() -> EventBus.getDefault().unregister(this))
                .show();
    }

    @Override
    public void onClick(View v) {
        // Finds the tapped option by id; if no option matches, as with cancel, nothing is chosen.
        for (int i = 0; i < OPTION_IDS.length; i++) {
            if (v.getId() == OPTION_IDS[i]) {
                choose(OPTION_MINUTES[i]);
                break;
            }
        }
        // Guards against a click arriving before show has created the dialog.
        if (syDialog != null) {
            syDialog.dismiss();
        }
    }

    private void choose(int minutes) {
        // The choice is stored before posting, so the receiver of Start or StopClockCloseMsg reads
        // the new minutes.
        MainActivity.typeClockClose = minutes;
        // -1 stops the timer; any other value (15, 30, 60 or 90) starts or restarts it.
        if (minutes == -1) {
            EventBus.getDefault().post(new StopClockCloseMsg());
        } else {
            EventBus.getDefault().post(new StartClockCloseMsg());
        }
    }

    private void showSelected(int minutes) {
        for (int i = 0; i < OPTION_IDS.length; i++) {
            // Exactly one row is selected when minutes is one of the listed values, and none is
            // selected for any other value.
            contentView.findViewById(OPTION_IDS[i]).setSelected(OPTION_MINUTES[i] == minutes);
        }
    }

    /**
     * "mm:ss" left, e.g. 125000 ms gives "02:05"; hidden when no timer runs (time < 0).
     */
    private void showTime(long time) {
        // Any negative time, such as the -1 passed for "off", hides the label and leaves its old
        // text in place.
        if (time < 0) {
            tvClockTime.setVisibility(View.GONE);
            return;
        }
        tvClockTime.setVisibility(View.VISIBLE);
        // The minutes are not wrapped at 60, so 5,400,000 ms shows "90:00" and 3,661,000 ms shows
        // "61:01".
        tvClockTime.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(time), TimeUnit.MILLISECONDS.toSeconds(time) % 60));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTickClockClose(TickClockCloseMsg msg) {
        showTime(msg.getTime());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishClockClose(FinishClockCloseMsg msg) {
        // Resets only the display to "off"; typeClockClose itself is not changed here.
        showSelected(-1);
        showTime(-1);
    }
}
