/*
 * Builds FragmentIndustrySelectBinding from a fragment_industry_select view tree and tracks what
 * needs rebinding. mapBindings reads the static tables to gather six slots, and the private
 * constructor casts them and hands them to the base class. In mDirtyFlags, 0x1 marks a change from
 * the title bar, 0x2 a change from the empty-state include, and 0x4 a full invalidation. After
 * construction these bits are changed only under the instance lock. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass through to both includes,
 * titleBar first.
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
 * 6 slots: 0 is the root;
 * 1 titleBar (include include_title_bar in slot 0),
 * 2 llNoNet (include layout_empty_home in slot 0), 3 rlContent (id rl_content),
 * 4 rvParentIndustry (id rv_parent_industry), 5 rvChildIndustry (id rv_child_industry).
 */
public class FragmentIndustrySelectBindingImpl extends FragmentIndustrySelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table is sized to the six slots. Both includes sit directly in slot 0 and take slots
        // 1 and 2 in the order the arrays list them.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar", "layout_empty_home"},
            new int[] {1, 2},
            new int[] {R.layout.include_title_bar, R.layout.layout_empty_home});
        // These id lookups fill slots 3 to 5, the last of the six.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_content, 3);
        sViewsWithIds.put(R.id.rv_parent_industry, 4);
        sViewsWithIds.put(R.id.rv_child_industry, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentIndustrySelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 must equal the table size, which is the largest slot index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentIndustrySelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves local ids 0 and 1 for titleBar and llNoNet, the ids that
        // onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.melrarex.business.databinding.LayoutEmptyHomeBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (com.melrarex.business.databinding.IncludeTitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This clears the root's tag once mapping is done. setRootTag then stores this binding on
        // the root so DataBindingUtil can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This call comes last because invalidateAll calls into both include fields, which must
        // already be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit; every section of executeBindings tests it.
                mDirtyFlags = 0x4L;
        }
        // Each include resets its own flags and requests its own rebind before this binding
        // requests one.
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
        // Either include with pending work makes this return true, even when this binding's own
        // bits are clear.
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
        // No variables are held here: the value is dropped and true comes back for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include receives the same owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
        llNoNet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.melrarex.business.databinding.IncludeTitleBarBinding) object, fieldId);
            case 1 :
                // Any other local id falls through to false, which schedules no rebind.
                return onChangeLlNoNet((com.melrarex.business.databinding.LayoutEmptyHomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.melrarex.business.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: a title-bar change followed by an llNoNet change before the next
                    // pass leaves 0x1 | 0x2 = 0x3. A later invalidateAll would replace that with
                    // 0x4.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlNoNet(com.melrarex.business.databinding.LayoutEmptyHomeBinding LlNoNet, int fieldId) {
        // Only field id 0 sets llNoNet's bit. Returning true lets the library schedule a rebind.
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
            // With 0x3 pending, dirtyFlags gets 0x3 and the field returns to 0. hasPendingBindings
            // then turns false unless an include still has work.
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
