/*
 * Concrete binding for the plan-download row that finds seven views by id and uses the
 * RelativeLayout root itself as the rlProgramContent field. The public constructor maps eight
 * slots through the static id table, and the private one passes them to the parent by index. The
 * dirty-flag methods only record whether the single rebind pass has run, since the layout binds no
 * data.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ItemPlanDowningBindingImpl extends ItemPlanDowningBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 7, and slot 0 is the root, so the slot count passed to mapBindings
        // is 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.melrarex.business.R.id.tv_plan_name, 1);
        sViewsWithIds.put(com.melrarex.business.R.id.tv_item_plan_type, 2);
        sViewsWithIds.put(com.melrarex.business.R.id.tv_item_plan_num, 3);
        sViewsWithIds.put(com.melrarex.business.R.id.tv_item_plan_size, 4);
        sViewsWithIds.put(com.melrarex.business.R.id.tv_item_down_status, 5);
        sViewsWithIds.put(com.melrarex.business.R.id.progressbar_status, 6);
        sViewsWithIds.put(com.melrarex.business.R.id.iv_item_program_delete, 7);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemPlanDowningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPlanDowningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views in alphabetical field order, so slot 7 (the delete icon) comes
        // first and slot 0, the root, comes third as rlProgramContent. The root must be a
        // RelativeLayout, or this cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // No separate root field exists here, so the root's tag is cleared through
        // rlProgramContent before setRootTag links the root to this binding.
        this.rlProgramContent.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor's call here replaces the all-ones initial value of mDirtyFlags
                // with the single bit.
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
        // Reports success for any id while keeping nothing.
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
            // Taking and zeroing the flags is the whole pass; no view is written.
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
