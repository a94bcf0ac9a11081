package com.melrarex.business.application;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import com.melrarex.business.databinding.IncludeTitleBarBinding;
import com.melrarex.business.message.GlobalMessage;
import com.melrarex.business.message.home.StartBrotherEvent;
import com.ralnozo.core.utils.ViewUtils;

import java.lang.ref.WeakReference;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's activities. It is on EventBus from onPostCreate to onDestroy (subclasses
 * only declare @Subscribe methods), applies setStatusBar() once the content view is set, and
 * starts the fragments posted as StartBrotherEvent over its own top fragment. It also owns the one
 * progress dialog that the activity and its fragments share.
 */
public class LavaBaseActivity extends SupportActivity implements View.OnClickListener {

    /**
     * The activity created or resumed last. Every registered activity receives a StartBrotherEvent;
     * only this one starts the fragment, so a page opens once, in the screen the user sees.
     */
    private static WeakReference<LavaBaseActivity> sTopActivity = new WeakReference<>(null);

    private Dialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sTopActivity = new WeakReference<>(this);
    }

    /**
     * Registered once the subclass's onCreate has set up its views, because sticky events (such
     * as MainActivity's BottomEvent) are delivered during register. An activity that finishes in
     * onCreate never gets here.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (!isEventBusRegister()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        sTopActivity = new WeakReference<>(this);
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        if (isEventBusRegister()) {
            EventBus.getDefault().unregister(this);
        }
        if (sTopActivity.get() == this) {
            sTopActivity.clear();
        }
        super.onDestroy();
    }

    /**
     * DataBindingUtil.setContentView comes through here too, so the status bar is set up after the
     * layout whichever way it was set, unless the subclass handles it (interruptParentImmerse).
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        if (!interruptParentImmerse()) {
            setStatusBar();
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        if (!interruptParentImmerse()) {
            setStatusBar();
        }
    }

    /**
     * Default status bar: white with dark icons. Pages whose top image runs under the status bar
     * override this.
     */
    public void setStatusBar() {
        ViewUtils.setSafeWhiteStatusBar(this);
    }

    /**
     * True when the subclass sets up the status bar itself and setStatusBar() must not run.
     */
    protected boolean interruptParentImmerse() {
        return false;
    }

    /**
     * The title bar's back icon reports to onClick; subclasses decide what it does.
     */
    protected void initTitleBarListener(IncludeTitleBarBinding titleBar) {
        titleBar.ivPlayBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    }

    public boolean isEventBusRegister() {
        return EventBus.getDefault().isRegistered(this);
    }

    // ---- hooks of the framework pages (FrameworkActivity) ----

    protected void receiverIntent() {
    }

    protected void initViews() {
    }

    protected void initListener() {
    }

    protected void setBasicData() {
    }

    // ---- progress dialog ----

    /**
     * Shows the loading circle; a second call while it shows does nothing. Back closes it.
     */
    public void showProgreessDialog() {
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new Dialog(this);
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDialog.setContentView(new ProgressBar(this));
            mProgressDialog.setCanceledOnTouchOutside(false);
            if (mProgressDialog.getWindow() != null) {
                mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            try {
                mProgressDialog.dismiss();
            } catch (IllegalArgumentException ignore) {
                // the window was already detached
            }
        }
    }

    // ---- subscribers (listed for this class in EventBusIndex) ----

    @Subscribe
    public void onGlobal(GlobalMessage message) {
    }

    /**
     * Starts the posted fragment over the top fragment of this activity. launcherMode 1
     * (SINGLETOP, the event's default) hands the arguments to a top fragment of the same class
     * instead; extra, when given, is added to what that fragment receives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startBrother(StartBrotherEvent event) {
        if (event == null || event.targetFragment == null || sTopActivity.get() != this || isFinishing()) {
            return;
        }
        if (event.extra != null) {
            event.targetFragment.putNewBundle(event.extra);
        }
        start(event.targetFragment, event.launcherMode);
    }
}
