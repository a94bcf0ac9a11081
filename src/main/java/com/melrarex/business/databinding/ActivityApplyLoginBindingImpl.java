/*
 * Binds the apply-login layout, a root FrameLayout wrapping an inner FrameLayout that holds the
 * title bar include, to the parent's typed fields. The constructor maps the tree into eight slots
 * and passes them on in the parent's argument order. It then clears the tags on both frames and
 * schedules a first rebind. Title bar changes set bit 0x1 through onFieldChange, while
 * invalidateAll sets 0x4 and cascades to the title bar. executeBindings consumes the flags under
 * the lock and rebinds only the title bar.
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

public class ActivityApplyLoginBindingImpl extends ActivityApplyLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root frame, slot 1 the inner frame, slot 2 the title bar, and slots 3 to 7
        // the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits under slot 1, not the root, so the title bar is looked up inside the
        // inner frame.
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {2},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // For example, apply_title goes to slot 3, which the constructor passes as applyTitle.
        // apply_img goes to slot 7 and is passed first.
        sViewsWithIds.put(R.id.apply_title, 3);
        sViewsWithIds.put(R.id.apply_msg, 4);
        sViewsWithIds.put(R.id.card_apply, 5);
        sViewsWithIds.put(R.id.start_apply, 6);
        sViewsWithIds.put(R.id.apply_img, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivityApplyLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must be filled before the private constructor can hand the views to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityApplyLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.support.v7.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.melrarex.business.databinding.IncludeTitleBarBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // Both frames have their layout tags cleared because both were mapped into the binding.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views are bound without waiting for a change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces any earlier bits, because a full rebind covers them.
                mDirtyFlags = 0x4L;
        }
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
        // Pending work in the title bar alone also counts as pending for this binding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 39 is accepted; any other id returns false. A value of the wrong type
        // throws ClassCastException.
        if (39 == variableId) {
            setApplyact((com.melrarex.business.module.apply.activity.ApplyActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApplyact(@Nullable com.melrarex.business.module.apply.activity.ApplyActivity Applyact) {
        // Stores the reference only, without setting a dirty bit.
        this.mApplyact = Applyact;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title bar observing the same lifecycle as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // For example, a title bar change while the flags are 0 leaves them at
                        // 0x1, so hasPendingBindings returns true.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the clear happen under one lock, so changes made during the rebind set
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's own pending bindings.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
