// Stand-in for the Fragmentation library (me.yokeyword.fragmentation), written from this app's callers.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.animation.Animation;

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * A support Fragment that Fragmentation stacks (see FragmentStack for the model).
 *
 * <p>Visibility: the fragment is "support visible" while it is resumed, not hidden, its user
 * visible hint is set and its parent fragment (if a SupportFragment) is support visible. Changes
 * arrive as onSupportVisible / onSupportInvisible and are passed on to child fragments; the first
 * time each view of it becomes visible, onLazyInitView runs first, with the state given to
 * onActivityCreated.
 */
public class SupportFragment extends Fragment implements ISupportFragment {
    /** The host activity, set on attach. Public: helpers outside the fragment classes read it. */
    public FragmentActivity _mActivity;

    int mNextAnim;
    Bundle mNewBundle;
    private boolean mResumed;
    private boolean mSupportVisible;
    private boolean mLazyInitDone;
    private Bundle mSavedState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSavedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        updateSupportVisible();
    }

    /** A view made anew (a pager's page attached again) gets its own onLazyInitView when it shows. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLazyInitDone = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isAdded()) updateSupportVisible();
    }

    void updateSupportVisible() {
        Fragment parent = getParentFragment();
        boolean visible = mResumed && !isHidden() && getUserVisibleHint()
                && (!(parent instanceof ISupportFragment) || ((ISupportFragment) parent).isSupportVisible());
        if (visible == mSupportVisible) return;
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) ((SupportFragment) child).updateSupportVisible();
            }
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        int which = mNextAnim;
        mNextAnim = 0;
        if (which != 0) {
            FragmentAnimator animator = onCreateFragmentAnimator();
            if (animator != null) return animator.create(which);
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    // ---- callbacks ----

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public final boolean isSupportVisible() {
        return mSupportVisible;
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public void onNewBundle(Bundle args) {
    }

    @Override
    public void putNewBundle(Bundle newBundle) {
        mNewBundle = newBundle;
    }

    /** How this fragment animates when started and popped: by default it slides vertically. */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultVerticalAnimator();
    }

    // ---- navigation in this fragment's own FragmentManager ----

    public void start(ISupportFragment toFragment) {
        start(toFragment, STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        FragmentStack.start(this, toFragment, launchMode);
    }

    public void startWithPop(ISupportFragment toFragment) {
        FragmentStack.startWithPop(this, toFragment);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        FragmentStack.startForResult(this, toFragment, requestCode);
    }

    /** Sets the result that pop() hands back, when this fragment was opened with startForResult. */
    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        FragmentStack.setResult(this, resultCode, bundle);
    }

    /** Pops the top fragment of this fragment's FragmentManager. */
    public void pop() {
        if (getFragmentManager() != null) FragmentStack.pop(getFragmentManager());
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        if (getFragmentManager() != null) {
            FragmentStack.popTo(getFragmentManager(), targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
        }
    }

    /** The top fragment of this fragment's FragmentManager. */
    public ISupportFragment getTopFragment() {
        return getFragmentManager() == null ? null : (ISupportFragment) FragmentStack.top(getFragmentManager());
    }

    // ---- child fragments ----

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, true, false);
    }

    /**
     * Adds a child fragment to the container. Every loaded fragment can be popped, so
     * addToBackStack changes nothing; allowAnimation slides it in as when started.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnimation) {
        FragmentStack.loadRoot(getChildFragmentManager(), containerId, toFragment, allowAnimation);
    }

    /** Adds all the child fragments to the container, showing only the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentStack.loadMultiple(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    /** Shows one child fragment and hides another (tab switching). */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentStack.showHide(getChildFragmentManager(), showFragment, hideFragment);
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return FragmentStack.find(getChildFragmentManager(), fragmentClass);
    }
}
