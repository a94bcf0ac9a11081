// Stand-in for the Fragmentation library (me.yokeyword.fragmentation), written from this app's callers.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.annotation.Nullable;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/** A fragment Fragmentation can stack. SupportFragment is the one implementation. */
public interface ISupportFragment {
    /** Launch mode: always add a new instance. */
    int STANDARD = 0;
    /** Launch mode: when the top fragment has the same class, hand it onNewBundle instead. */
    int SINGLETOP = 1;

    /** Once, the first time the fragment becomes visible (before onSupportVisible). */
    void onLazyInitView(@Nullable Bundle savedInstanceState);

    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();

    /** Back press, top-most visible fragment first; return true to consume it. */
    boolean onBackPressedSupport();

    void setFragmentResult(int resultCode, Bundle bundle);

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    /** A SINGLETOP start found this fragment on top; args are the new fragment's arguments. */
    void onNewBundle(Bundle args);

    /** Extra arguments merged into what onNewBundle receives when this fragment is started SINGLETOP. */
    void putNewBundle(Bundle newBundle);

    FragmentAnimator onCreateFragmentAnimator();
}
