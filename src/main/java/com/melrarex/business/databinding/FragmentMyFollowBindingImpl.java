/*
 * Concrete FragmentMyFollowBinding. Its static tables let mapBindings fill a four-slot array with
 * the root LinearLayout, the included title bar, and the swipe layout and list found by id, and
 * the constructor hands those to the base class. The layout binds no expressions of its own, so
 * invalidation, pending checks, the lifecycle owner and execution also pass through to titleBar.
 * mDirtyFlags, read and written under this object's lock, records a full refresh or a titleBar
 * change until the next executeBindings clears it.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentMyFollowBindingImpl extends FragmentMyFollowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the include, 2 swipe_layout and 3 rv_list. mapBindings
        // below must get the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.melrarex.business.R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.melrarex.business.R.id.swipe_layout, 2);
        sViewsWithIds.put(com.melrarex.business.R.id.rv_list, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMyFollowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMyFollowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Field 0 is titleBar, handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[2]
            , (com.melrarex.business.databinding.IncludeTitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapping has used it, and setRootTag then stores this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Called after the lock is released, so titleBar's own lock is never taken while this one
        // is held.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.melrarex.business.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.melrarex.business.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // fieldId 0 is the library's all-properties notice. It marks flag 0, and returning true
        // asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // titleBar's pending bindings run after this binding's snapshot has been taken.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
