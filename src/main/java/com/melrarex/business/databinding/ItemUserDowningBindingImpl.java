/*
 * Implements the binding for item_user_downing. A static table maps view ids to slots, the public
 * constructor has mapBindings walk the inflated tree into a ten-slot array, and the private
 * constructor casts those slots into the parent's fields. A 64-bit dirty mask records pending
 * work. invalidateAll replaces the mask, onChangeBean adds a bit, and executeBindings reads and
 * clears it, each under the instance's lock. The bean is only stored, and executeBindings applies
 * nothing to the views.
 */
package com.melrarex.business.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.telredor.radio.playerlib.R;
import com.ralnozo.core.bean.program.PlanBean;

public class ItemUserDowningBindingImpl extends ItemUserDowningBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is the root
        // RelativeLayout. iv_icon's id comes from the player library's R and the others from
        // com.melrarex.business.R.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(com.melrarex.business.R.id.iv_program_cover, 2);
        sViewsWithIds.put(com.melrarex.business.R.id.tv_program_name, 3);
        sViewsWithIds.put(com.melrarex.business.R.id.iv_item_program_delete, 4);
        sViewsWithIds.put(com.melrarex.business.R.id.tv_item_program_num, 5);
        sViewsWithIds.put(com.melrarex.business.R.id.tv_item_program_size, 6);
        sViewsWithIds.put(com.melrarex.business.R.id.tv_item_down_status, 7);
        sViewsWithIds.put(com.melrarex.business.R.id.progressbar_status, 8);
        sViewsWithIds.put(com.melrarex.business.R.id.vv, 9);
    }

    public ItemUserDowningBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 10: slot 0 for the root plus slots 1 to 9 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemUserDowningBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, for the bean. Slots follow the parent's parameter
        // order: for example, slot 4 (iv_item_program_delete) becomes ivItemProgramDelete and slot
        // 0 becomes rlProgramContent.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            );
        // Clears the layout tag that mapBindings used to find the root, then setRootTag stores
        // this binding on the root view.
        this.rlProgramContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x2 instead of OR-ing into it, and requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The mask starts as all ones and invalidateAll leaves
            // 0x2, so this stays true until executeBindings first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the id the library assigned to the bean variable. Any other id returns false,
        // which tells the caller the variable does not belong to this layout.
        if (28 == variableId) {
            setBean((PlanBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable PlanBean Bean) {
        // Only stores the bean. No dirty bit is set and no rebind is requested.
        this.mBean = Bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the bean, and every other local field reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((PlanBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(PlanBean Bean, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    // Adds bit 0x1 under the lock. Returning true lets the base class schedule a
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step, so bits set by another thread after this
        // point are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Bean
        flag 1 (0x2L): null
    flag mapping end*/
}
