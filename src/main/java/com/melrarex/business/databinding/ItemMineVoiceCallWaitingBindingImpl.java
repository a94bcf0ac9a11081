/*
 * Builds the voice-call-waiting row binding by finding ten views by resource id and handing them
 * to the parent's fields. A static id-to-slot table tells mapBindings where to put each view, and
 * the private constructor then reads the slots by index. The remaining methods only keep a single
 * dirty bit, because the layout binds no expressions.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ItemMineVoiceCallWaitingBindingImpl extends ItemMineVoiceCallWaitingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each listed id gets a fixed slot from 1 to 10, and slot 0 is reserved for the root,
        // which is why 11 slots are mapped. Adding a view means a new slot here, a larger count
        // and a new constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.melrarex.business.R.id.cv_layout, 1);
        sViewsWithIds.put(com.melrarex.business.R.id.iv_plan_icon, 2);
        sViewsWithIds.put(com.melrarex.business.R.id.tv_plan_name, 3);
        sViewsWithIds.put(com.melrarex.business.R.id.tv_plan_type, 4);
        sViewsWithIds.put(com.melrarex.business.R.id.tv_plan_time, 5);
        sViewsWithIds.put(com.melrarex.business.R.id.tv_plan_count, 6);
        sViewsWithIds.put(com.melrarex.business.R.id.push_icon, 7);
        sViewsWithIds.put(com.melrarex.business.R.id.iv_plan_interruption, 8);
        sViewsWithIds.put(com.melrarex.business.R.id.tv_plan_download_complete, 9);
        sViewsWithIds.put(com.melrarex.business.R.id.progress, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemMineVoiceCallWaitingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMineVoiceCallWaitingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's alphabetical parameter order, not by slot number: slot
        // 8 (iv_plan_interruption) comes third and slot 10 (progress) fourth. A slot renumbered in
        // the table must be renumbered in this list too.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the root's tag is cleared; the other views were found by id rather than by tag, so
        // their tags are left untouched.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only bit there is; hasPendingBindings then stays true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, yet every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags is all this pass does, because there are no bound expressions to
            // evaluate.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
