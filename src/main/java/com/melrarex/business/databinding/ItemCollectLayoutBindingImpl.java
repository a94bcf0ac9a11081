/*
 * Binds a collected-folder bean onto a FrameLayout row. The constructor maps seven views out of
 * the layout, hands five of them to the base class and keeps the root and a bound TextView itself.
 * setBean or setVariable(28, …) raises dirty bit 0x1 and asks for a rebind, while invalidateAll
 * sets bit 0x2 instead. executeBindings takes and clears those bits under the object's lock and,
 * if either was set, tags the play button with the bean's playing state and writes the folder name
 * into the TextView. With a null bean the tag is false and the text null.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ItemCollectLayoutBindingImpl extends ItemCollectLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings fills; slot 0 is the root and
        // slot 6 is found by its binding tag, so neither is in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.melrarex.business.R.id.iv_collect_programe_cover, 1);
        sViewsWithIds.put(com.melrarex.business.R.id.vv_mask, 2);
        sViewsWithIds.put(com.melrarex.business.R.id.push_icon, 3);
        sViewsWithIds.put(com.melrarex.business.R.id.action_oprate, 4);
        sViewsWithIds.put(com.melrarex.business.R.id.action_play_iv, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemCollectLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: five id views, the root and the bound TextView, so the count is the highest
        // index used below plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are cast by position, so the order passed to super must follow the base constructor's
     * parameter order, not the numbering in the id table.
     */
    private ItemCollectLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            );
        // Clearing the tags removes the binding markers mapBindings used to find these views;
        // setRootTag then stores this binding on the root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Replaces any earlier bits with 0x2 alone, which still makes executeBindings run every
     * expression because it tests the mask 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains; only executeBindings clears them.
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

    /**
     * Only variable id 28 is accepted, and the cast throws ClassCastException for an object that
     * is not a CollectFolderBean; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setBean((com.ralnozo.core.bean.program.CollectFolderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is raised under the lock, so a pass that sees the bit
     * also sees the new bean; null is allowed and blanks the views on the next pass.
     */
    @Override
    public void setBean(@Nullable com.ralnozo.core.bean.program.CollectFolderBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and zeroing the flags inside the lock means a setBean arriving during binding sets a
     * fresh bit and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setBean alone dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so both views
        // update; with 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // The play button's tag tells CollectFragment whether this folder plays already.
            this.actionPlayIv.setTag(mBean != null && mBean.isPlaying());
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mBean != null ? mBean.getFavorites_folder_name() : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
