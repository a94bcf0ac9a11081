/*
 * Creates the dialog layout's binding by locating eight views by resource id under a LinearLayout
 * root and passing them to the parent constructor. mapBindings fills a nine-slot array from the
 * static id table, and the private constructor casts each slot to its view type. The invalidate
 * and execute methods merely raise and clear one dirty bit, as nothing is bound.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Impl for R.layout.layout_dialog, matching the checked-in LayoutDialogBinding: eight views
 * found by id, no variables, nothing bound.
 */
public class LayoutDialogBindingImpl extends LayoutDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 follow the order in which the ids are listed here. Adding a view needs a
        // new slot number, a count one higher at the mapBindings call and a matching parent
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.melrarex.business.R.id.tv_title, 1);
        sViewsWithIds.put(com.melrarex.business.R.id.iv_close, 2);
        sViewsWithIds.put(com.melrarex.business.R.id.tv_msg, 3);
        sViewsWithIds.put(com.melrarex.business.R.id.ll_select, 4);
        sViewsWithIds.put(com.melrarex.business.R.id.iv_select, 5);
        sViewsWithIds.put(com.melrarex.business.R.id.tv_cancle, 6);
        sViewsWithIds.put(com.melrarex.business.R.id.tv_center_btn, 7);
        sViewsWithIds.put(com.melrarex.business.R.id.tv_ok, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in its parameter order, not by number: slot 2 (iv_close) is
        // passed first and slot 1 (tv_title) last. Each cast must match the view type the layout
        // gives that id.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root had a binding tag to clear; setRootTag then links the root to this binding
        // so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Also called from the constructor, where it overwrites the all-ones initial
                // value, so a single pass clears it.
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
        // No variable is declared, but every id is answered with true and nothing is kept.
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
            // Reading and zeroing under the lock is the only work; with no expressions, no view
            // changes.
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
