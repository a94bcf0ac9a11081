// Stand-in for the Fragmentation library (me.yokeyword.fragmentation), written from this app's callers.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation.helper.internal.ResultRecord;

/**
 * The stack of one FragmentManager: its ISupportFragments in the order they were added (the
 * manager's own order, which survives state restore). Started fragments are added over the
 * current one in its container and hide it; the started fragment remembers, in its arguments, the
 * tag of the fragment it hid, so popping it shows exactly that one again. Transactions run at once
 * when the manager is idle, otherwise with its next batch.
 */
final class FragmentStack {
    /** Key of the ResultRecord in a fragment's arguments (LoginFragment reads it there). */
    static final String ARG_RESULT_RECORD = "fragment_arg_result_record";
    /** Key of the tag of the fragment a started fragment hid. */
    static final String ARG_HIDDEN_BELOW = "fragmentation_arg_hidden_below";

    private FragmentStack() {
    }

    static List<Fragment> stack(FragmentManager fm) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (f instanceof ISupportFragment && !f.isRemoving()) out.add(f);
        }
        return out;
    }

    static Fragment top(FragmentManager fm) {
        List<Fragment> stack = stack(fm);
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** The last added fragment of the class itself (not of a subclass), or null. */
    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> cls) {
        List<Fragment> stack = stack(fm);
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).getClass() == cls) return (T) stack.get(i);
        }
        return null;
    }

    /** The deepest visible fragment: the last visible one here, then the same within its children. */
    static Fragment active(FragmentManager fm) {
        Fragment found = null;
        for (Fragment f : stack(fm)) {
            if (((ISupportFragment) f).isSupportVisible()) found = f;
        }
        if (found == null) return null;
        Fragment child = active(found.getChildFragmentManager());
        return child != null ? child : found;
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment to, boolean animate) {
        Fragment f = (Fragment) to;
        if (animate) setNextAnim(f, FragmentAnimator.ENTER);
        commit(fm, fm.beginTransaction().add(containerId, f, newTag(f)));
    }

    static void loadMultiple(FragmentManager fm, int containerId, int showPosition, ISupportFragment... tos) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tos.length; i++) {
            Fragment f = (Fragment) tos[i];
            ft.add(containerId, f, newTag(f));
            if (i != showPosition) ft.hide(f);
        }
        commit(fm, ft);
    }

    static void showHide(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        FragmentTransaction ft = fm.beginTransaction().show((Fragment) show);
        if (hide != null && hide != show) ft.hide((Fragment) hide);
        commit(fm, ft);
    }

    static void start(Fragment from, ISupportFragment to, int launchMode) {
        FragmentManager fm = from.getFragmentManager();
        if (fm == null) return;
        Fragment target = (Fragment) to;
        if (launchMode == ISupportFragment.SINGLETOP) {
            Fragment top = top(fm);
            if (top != null && top.getClass() == target.getClass()) {
                Bundle args = new Bundle();
                if (target.getArguments() != null) args.putAll(target.getArguments());
                Bundle extra = ((SupportFragment) to).mNewBundle;
                if (extra != null) args.putAll(extra);
                args.remove(ARG_HIDDEN_BELOW);
                ((ISupportFragment) top).onNewBundle(args);
                return;
            }
        }
        args(target).putString(ARG_HIDDEN_BELOW, from.getTag());
        setNextAnim(target, FragmentAnimator.ENTER);
        setNextAnim(from, FragmentAnimator.EXIT);
        commit(fm, fm.beginTransaction().add(from.getId(), target, newTag(target)).hide(from));
    }

    /** Starts {@code to} in place of {@code from}: it takes over what {@code from} had hidden. */
    static void startWithPop(Fragment from, ISupportFragment to) {
        FragmentManager fm = from.getFragmentManager();
        if (fm == null) return;
        Fragment target = (Fragment) to;
        Bundle fromArgs = from.getArguments();
        String below = fromArgs == null ? null : fromArgs.getString(ARG_HIDDEN_BELOW);
        if (below != null) args(target).putString(ARG_HIDDEN_BELOW, below);
        setNextAnim(target, FragmentAnimator.ENTER);
        setNextAnim(from, FragmentAnimator.EXIT);
        commit(fm, fm.beginTransaction().add(from.getId(), target, newTag(target)).remove(from));
    }

    static void startForResult(Fragment from, ISupportFragment to, int requestCode) {
        ResultRecord record = new ResultRecord();
        record.requestCode = requestCode;
        record.requesterTag = from.getTag();
        args((Fragment) to).putParcelable(ARG_RESULT_RECORD, record);
        start(from, to, ISupportFragment.STANDARD);
    }

    static void setResult(Fragment f, int resultCode, Bundle bundle) {
        Bundle args = f.getArguments();
        ResultRecord record = args == null ? null : args.<ResultRecord>getParcelable(ARG_RESULT_RECORD);
        if (record == null) return;
        record.resultCode = resultCode;
        record.resultBundle = bundle;
        args.putParcelable(ARG_RESULT_RECORD, record);
    }

    /** Removes the top fragment, shows the one it hid, and hands its result to the requester. */
    static void pop(FragmentManager fm) {
        Fragment top = top(fm);
        if (top == null) return;
        Bundle args = top.getArguments();
        Fragment below = hiddenBelow(fm, top);
        setNextAnim(top, FragmentAnimator.POP_EXIT);
        FragmentTransaction ft = fm.beginTransaction().remove(top);
        if (below != null) {
            setNextAnim(below, FragmentAnimator.POP_ENTER);
            ft.show(below);
        }
        commit(fm, ft);
        ResultRecord record = args == null ? null : args.<ResultRecord>getParcelable(ARG_RESULT_RECORD);
        if (record != null) {
            Fragment requester = fm.findFragmentByTag(record.requesterTag);
            if (requester instanceof ISupportFragment) {
                ((ISupportFragment) requester).onFragmentResult(record.requestCode, record.resultCode, record.resultBundle);
            }
        }
    }

    /**
     * Removes every fragment above the last one of class {@code target} (and that one too when
     * {@code includeTarget}), shows what they had hidden, then runs {@code after}. Nothing happens
     * when no such fragment is in the stack.
     */
    static void popTo(FragmentManager fm, Class<?> target, boolean includeTarget, Runnable after) {
        List<Fragment> stack = stack(fm);
        int index = -1;
        for (int i = stack.size() - 1; i >= 0 && index < 0; i--) {
            if (stack.get(i).getClass() == target) index = i;
        }
        if (index < 0) return;
        List<Fragment> removed = stack.subList(includeTarget ? index : index + 1, stack.size());
        if (!removed.isEmpty()) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : removed) ft.remove(f);
            for (Fragment f : removed) {
                Fragment below = hiddenBelow(fm, f);
                if (below != null && !removed.contains(below)) ft.show(below);
            }
            commit(fm, ft);
        }
        if (after != null) after.run();
    }

    private static Fragment hiddenBelow(FragmentManager fm, Fragment f) {
        Bundle args = f.getArguments();
        String tag = args == null ? null : args.getString(ARG_HIDDEN_BELOW);
        return tag == null ? null : fm.findFragmentByTag(tag);
    }

    private static void setNextAnim(Fragment f, int which) {
        if (f instanceof SupportFragment) ((SupportFragment) f).mNextAnim = which;
    }

    private static Bundle args(Fragment f) {
        Bundle args = f.getArguments();
        if (args == null) {
            args = new Bundle();
            f.setArguments(args);
        }
        return args;
    }

    private static String newTag(Fragment f) {
        return f.getClass().getName() + "#" + UUID.randomUUID();
    }

    private static void commit(FragmentManager fm, FragmentTransaction ft) {
        if (fm.isStateSaved()) {
            Fragmentation.getDefault().report(new IllegalStateException(
                    "Fragment transaction after onSaveInstanceState; it runs with state loss"));
        }
        ft.commitAllowingStateLoss();
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException busy) {
            // The manager is running transactions or lifecycle changes: ours follows in that batch.
        }
    }
}
