/*
 * Builds the select-industry binding from an inflated tree: mapBindings fills ten slots from the
 * two include tables and the id table, and the constructor passes them to the parent in field
 * order, not slot order. One dirty-flag word, guarded by this object's lock, records full
 * invalidation (0x4) and changes reported for the two includes (0x1 for the title bar, 0x2 for
 * llNoNet). Both includes follow every invalidation, lifecycle owner and pending-binding check,
 * and executeBindings clears the word before running their bindings in turn.
 */
package com.melrarex.business.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melrarex.business.R;

/**
 * 10 slots: 0 is the root;
 * 1 llTitleLayout (tag), 2 titleBar (include include_title_bar in slot 1),
 * 3 llNoNet (include layout_empty_home in slot 0), 4 space (id space),
 * 5 progressBar (id progress_bar), 6 rlWebview (id rl_webview),
 * 7 deviceWebView (id device_web_view), 8 share (id share), 9 tvTest (id tv_test).
 */
public class FragmentSelectIndustryBindingImpl extends FragmentSelectIndustryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots, matching the count passed to mapBindings; the first argument of setIncludes
        // is the slot of the view that holds the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The root, slot 0, holds layout_empty_home, whose binding goes to slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"layout_empty_home"},
            new int[] {3},
            new int[] {R.layout.layout_empty_home});
        // llTitleLayout, slot 1, holds include_title_bar, whose binding goes to slot 2, so the
        // title bar sits inside llTitleLayout.
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {2},
            new int[] {R.layout.include_title_bar});
        // Slot 1 needs no id entry since mapBindings finds it by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.rl_webview, 6);
        sViewsWithIds.put(R.id.device_web_view, 7);
        sViewsWithIds.put(R.id.share, 8);
        sViewsWithIds.put(R.id.tv_test, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSelectIndustryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 must equal the include table's size and exceed the largest slot index,
        // 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSelectIndustryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: field 0 is titleBar and field 1 is llNoNet, as onFieldChange maps
        // them.
        super(bindingComponent, root, 2
            , (com.github.lzyzsd.jsbridge.BridgeWebView) bindings[7]
            , (com.melrarex.business.databinding.LayoutEmptyHomeBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[4]
            , (com.melrarex.business.databinding.IncludeTitleBarBinding) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // Reads the field the parent just assigned from slot 1 and clears the tag mapBindings
        // matched it by.
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root, so DataBindingUtil.getBinding on that view returns it.
        setRootTag(root);
        // Starts with a full pass so the first rebind applies everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit; every section of executeBindings tests it.
                mDirtyFlags = 0x4L;
        }
        // Each include is invalidated too, so a full rebind reaches their views as well.
        titleBar.invalidateAll();
        llNoNet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either include having work makes this binding report pending, since executeBindings runs
        // them.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (llNoNet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so all three bindings follow one lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
        llNoNet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 and 1 pick the include; any other id returns false and sets no flag.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.melrarex.business.databinding.IncludeTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeLlNoNet((com.melrarex.business.databinding.LayoutEmptyHomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.melrarex.business.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // Only fieldId 0, the whole-object change, sets 0x1; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlNoNet(com.melrarex.business.databinding.LayoutEmptyHomeBinding LlNoNet, int fieldId) {
        // Same rule for llNoNet, setting 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change made during this pass sets fresh bits
        // and gets a pass of its own.
        synchronized(this) {
            // Example: an invalidateAll (0x4) followed by an llNoNet change (0x2) gives a snapshot
            // of 0x6, and the field goes back to 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
        // The included layouts run their own pending bindings after this one.
        executeBindingsOn(titleBar);
        executeBindingsOn(llNoNet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): llNoNet
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
