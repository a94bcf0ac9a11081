// Stand-in for the Fragmentation library (me.yokeyword.fragmentation), written from this app's callers.
package me.yokeyword.fragmentation;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

/**
 * An AppCompatActivity whose fragments Fragmentation stacks (see FragmentStack). Back presses go to
 * the deepest visible fragment first, then to its parents; when none consumes it,
 * onBackPressedSupport pops the top fragment, or finishes the activity at the last one.
 */
public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        FragmentStack.loadRoot(getSupportFragmentManager(), containerId, toFragment, false);
    }

    /** Starts a fragment over the top one, in its container. Does nothing before a root is loaded. */
    public void start(ISupportFragment toFragment) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        Fragment top = FragmentStack.top(getSupportFragmentManager());
        if (top != null) FragmentStack.start(top, toFragment, launchMode);
    }

    public void pop() {
        FragmentStack.pop(getSupportFragmentManager());
    }

    public ISupportFragment getTopFragment() {
        return (ISupportFragment) FragmentStack.top(getSupportFragmentManager());
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentStack.find(getSupportFragmentManager(), fragmentClass);
    }

    @Override
    public void onBackPressed() {
        Fragment f = FragmentStack.active(getSupportFragmentManager());
        for (; f != null; f = f.getParentFragment()) {
            if (f instanceof ISupportFragment && ((ISupportFragment) f).onBackPressedSupport()) return;
        }
        onBackPressedSupport();
    }

    /** What Back does when no fragment consumed it. */
    public void onBackPressedSupport() {
        if (FragmentStack.stack(getSupportFragmentManager()).size() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
