/*
 * Implements the industry child binding over a single FrameLayout root that has nothing bound to
 * it. setBean only stores the bean, and executeBindings only takes and clears the dirty flags, so
 * no pass writes any view. The flag and observer handling follows the other item bindings: bit 0
 * is the bean and bit 1 is full invalidation.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class ItemSelectIndustyChildBindingImpl extends ItemSelectIndustyChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final FrameLayout rootView;

    // parent base related field
    private long mDirtyFlags = -1L;

    public ItemSelectIndustyChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot, holding the root FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSelectIndustyChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observer slot for the bean; onFieldChange handles it as slot 0.
        super(bindingComponent, root, 1
            );

        // initialize views
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 1, the full-invalidation flag, so hasPendingBindings reports true until
            // executeBindings runs.
            mDirtyFlags = 2L;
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
        // Id 28 goes to setBean; any other id returns false.
        if (28 == variableId) {
            setBean((com.ralnozo.core.bean.app.IndustryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.ralnozo.core.bean.app.IndustryBean Bean) {
        // Stores the reference only: it registers no observer, sets no flag and requests no
        // rebind.
        this.mBean = Bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.ralnozo.core.bean.app.IndustryBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.ralnozo.core.bean.app.IndustryBean Bean, int fieldId) {
        // Only the all-properties notification (fieldId 0) sets the bean bit.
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
            // Nothing reads the flags taken here; clearing them is what makes hasPendingBindings
            // return false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
