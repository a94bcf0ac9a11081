package com.melrarex.business.application;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.View;

import com.melrarex.business.message.GlobalMessage;
import com.melrarex.business.message.LoginMsg;
import com.melrarex.business.message.home.BottomEvent;
import com.melrarex.business.message.home.PlanPopWindowEvent;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's fragments. It is on EventBus from onCreate to onDestroy (subclasses only
 * declare @Subscribe methods). Each time it becomes visible it tells MainActivity, through the
 * sticky BottomEvent and PlanPopWindowEvent, whether the bottom player and the play-plan bar
 * should show; child fragments become visible after their parent, so the innermost page decides.
 */
public class LavaBaseFragment extends SupportFragment implements View.OnClickListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        EventBus.getDefault().postSticky(BottomEvent.create(ifShowBottomPlayer()));
        EventBus.getDefault().postSticky(PlanPopWindowEvent.create(isShowPlanPopWindowPlayer()));
    }

    /**
     * Whether MainActivity shows its bottom player while this page is on screen.
     */
    public boolean ifShowBottomPlayer() {
        return false;
    }

    /**
     * Whether MainActivity shows the play-plan bar while this page is on screen.
     */
    public boolean isShowPlanPopWindowPlayer() {
        return false;
    }

    /**
     * Sets the arguments and returns this fragment, so a new page can be built in one expression:
     * {@code WebJsFragment.newInstance().setArgument(bundle)}.
     */
    public LavaBaseFragment setArgument(Bundle bundle) {
        setArguments(bundle);
        return this;
    }

    /**
     * The fragment's view; throws when it has none (before onCreateView or after onDestroyView).
     */
    public View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }

    /**
     * The host activity's media session controller (set once MainActivity is connected to the
     * music service), or null.
     */
    public MediaControllerCompat getMediaController() {
        FragmentActivity activity = getActivity();
        return activity == null ? null : MediaControllerCompat.getMediaController(activity);
    }

    /**
     * Shows the host activity's loading circle.
     */
    public void showProgreessDialog() {
        if (getActivity() instanceof LavaBaseActivity) {
            ((LavaBaseActivity) getActivity()).showProgreessDialog();
        }
    }

    public void dismissProgressDialog() {
        if (getActivity() instanceof LavaBaseActivity) {
            ((LavaBaseActivity) getActivity()).dismissProgressDialog();
        }
    }

    /**
     * Clicks of views whose layout binds this fragment; subclasses handle their own ids.
     */
    @Override
    public void onClick(View v) {
    }

    // ---- subscribers (listed for this class in EventBusIndex) ----

    @Subscribe
    public void onGlobal(GlobalMessage message) {
    }

    /**
     * A login request ended with an error: whatever page waits on it stops its loading circle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoginMsg(LoginMsg msg) {
        dismissProgressDialog();
    }
}
