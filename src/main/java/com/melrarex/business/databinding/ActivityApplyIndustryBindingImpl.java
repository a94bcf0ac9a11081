/*
 * Binds an inflated apply-industry layout to typed view fields and keeps its included title bar in
 * step with it. The constructor walks the view tree once into an eight-slot array, passes the
 * slots to the parent constructor, and schedules a first rebind. Title bar changes arrive through
 * onFieldChange and set bit 0x1 of mDirtyFlags, while invalidateAll sets 0x4 and also invalidates
 * the title bar. executeBindings reads and clears the flags under the object lock, then rebinds
 * only the title bar.
 */
package com.melrarex.business.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityApplyIndustryBindingImpl extends ActivityApplyIndustryBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root RelativeLayout, 1 the included title bar, and 2 to 7 the
        // views listed below. This count must match the 8 passed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        // The root, slot 0, holds one include, which is stored at slot 1 and inflated from
        // include_title_bar.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.melrarex.business.R.layout.include_title_bar});
        // Each id maps to its slot. For example, card_right lands in bindings[2], which the
        // constructor casts to RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melrarex.business.R.id.card_right, 2);
        sViewsWithIds.put(com.melrarex.business.R.id.lin_apply, 3);
        sViewsWithIds.put(com.melrarex.business.R.id.rl_empty_content, 4);
        sViewsWithIds.put(com.telredor.radio.playerlib.R.id.iv_icon, 5);
        sViewsWithIds.put(com.melrarex.business.R.id.titleTxt, 6);
        sViewsWithIds.put(com.melrarex.business.R.id.acStartTxt, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityApplyIndustryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array before the private constructor runs, because the super call
        // needs the views as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityApplyIndustryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observed fields; the title bar is the only one, field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (com.melrarex.business.databinding.IncludeTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout tag from the root view before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first bind; without it the views stay unbound until something marks them
        // dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, because a full rebind covers any bits
                // already set.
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
        // The title bar is checked after this object's lock is released, so its lock is never
        // taken while this one is held.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is accepted; any other id returns false and changes nothing. A value
        // that is not an ApplyIndustryActivity throws ClassCastException at the cast.
        if (23 == variableId) {
            setApplystart((com.melrarex.business.module.apply.activity.ApplyIndustryActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApplystart(@Nullable com.melrarex.business.module.apply.activity.ApplyIndustryActivity Applystart) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mApplystart = Applystart;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included title bar observes the same lifecycle as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar. Any other field id returns false, which means no
                // rebind is needed.
                return onChangeTitleBar((com.melrarex.business.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.melrarex.business.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field 0 of the title bar sets bit 0x1. For example, after invalidateAll
                        // (0x4) and one title bar change, the flags read 0x5 until executeBindings
                        // clears them.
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
            // The flags are read and cleared under the lock. A change that arrives during the
            // rebind then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
