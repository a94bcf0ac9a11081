/*
 * Wires an inflated layout to its binding object. The public constructor has mapBindings walk the
 * view tree into a 13-slot array, using the id table built in the static block. The private
 * constructor then hands twelve of those slots to the superclass as typed views and keeps slot 0,
 * the root LinearLayout, for itself. No variables or observed fields are declared, so setVariable
 * stores nothing, onFieldChange never reports a change, and executeBindings sets no view property.
 * The one dirty bit is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings, each under the object's own lock.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class LayoutSonglistDetailContentBindingImpl extends LayoutSonglistDetailContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is left for the
        // root, so the twelve ids take slots 1 through 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.melrarex.business.R.id.iv_program_cover, 1);
        sViewsWithIds.put(com.melrarex.business.R.id.tv_industry_name, 2);
        sViewsWithIds.put(com.melrarex.business.R.id.songlist_type, 3);
        sViewsWithIds.put(com.melrarex.business.R.id.author, 4);
        sViewsWithIds.put(com.melrarex.business.R.id.play_layout, 5);
        sViewsWithIds.put(com.melrarex.business.R.id.play_btn, 6);
        sViewsWithIds.put(com.melrarex.business.R.id.play_count, 7);
        sViewsWithIds.put(com.melrarex.business.R.id.count, 8);
        sViewsWithIds.put(com.melrarex.business.R.id.fl_collect, 9);
        sViewsWithIds.put(com.melrarex.business.R.id.fl_download, 10);
        sViewsWithIds.put(com.melrarex.business.R.id.tv_download, 11);
        sViewsWithIds.put(com.melrarex.business.R.id.line, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutSonglistDetailContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 must stay one above the highest slot in sViewsWithIds, because slot 12 is
        // the last one the table uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutSonglistDetailContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Each cast picks a slot by the number in the
        // static table, for example author is slot 4 and iv_program_cover is slot 1. Changing one
        // side without the other hands the wrong view to a field or throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 holds the root view found by mapBindings; its plain tag is cleared once it is
        // held here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view returns
        // this object.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets the lone dirty bit 0x1 under the lock, then requestRebind schedules an executeBindings
     * pass. The constructor calls this last, after every field is assigned.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Because mDirtyFlags starts with all bits set, this returns true from construction until the
     * first executeBindings zeroes it.
     */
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and zeroed in one locked step. An invalidateAll that races with it
        // either lands before the swap or stays pending for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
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
