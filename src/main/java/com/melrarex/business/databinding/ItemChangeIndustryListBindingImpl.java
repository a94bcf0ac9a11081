/*
 * Concrete binding for an item_change_industry_list tree with a LinearLayout root and two children
 * found by id. Construction maps the tree into a three-slot array, gives slots 2 and 1 to the
 * parent as rvList and tvName, tags the root and marks everything dirty. setVariable accepts only
 * id 28, which setBean stores. mDirtyFlags is guarded by this; executeBindings clears it without
 * touching any view.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ItemChangeIndustryListBindingImpl extends ItemChangeIndustryListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers come from this table: tv_name goes to bindings[1] and rv_list to
        // bindings[2], with slot 0 kept for the root.
        sViewsWithIds.put(com.melrarex.business.R.id.tv_name, 1);
        sViewsWithIds.put(com.melrarex.business.R.id.rv_list, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemChangeIndustryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 3 is the root slot plus the two slots in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChangeIndustryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked trace: the parent expects (rvList, tvName), so bindings[2] (rv_list) comes first
        // and bindings[1] (tv_name) second. Changing the table above means changing these indices
        // too.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2L), the invalidate-all bit from the mapping below, and
                // clears the all-ones start value.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any other id returns false with mBean unchanged, and a non-IndustryBean under id 28
        // fails the cast.
        if (28 == variableId) {
            setBean((com.ralnozo.core.bean.app.IndustryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ralnozo.core.bean.app.IndustryBean Bean) {
        // Stores the reference only, with no dirty bit and no rebind request, so views are not
        // refreshed by this call.
        this.mBean = Bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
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
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
