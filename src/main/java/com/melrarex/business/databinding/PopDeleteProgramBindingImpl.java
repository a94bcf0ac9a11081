/*
 * Connects the delete-program popup's layout to a Popup_DeleteProgram. The constructor collects
 * seven views, and every rebind gives tvDelete and tvCancle one shared listener that forwards
 * clicks to the popup. setPopwindow and setVariable(21, …) store the popup and set flag 0x1,
 * invalidateAll sets 0x2, and each requests a rebind. executeBindings takes and clears the flags
 * under the lock and reattaches the listener when either is set. The root RelativeLayout is kept
 * in mboundView0 but gets nothing bound beyond having its tag cleared.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

/**
 * A null popup leaves both clickable views without a listener; the four display views are never
 * written here.
 */
public class PopDeleteProgramBindingImpl extends PopDeleteProgramBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3–6 are found by id: tv_title, cover, name and song count. Slots 0–2 are the root,
        // tvDelete and tvCancle, located by their binding tags.
        sViewsWithIds.put(com.melrarex.business.R.id.tv_title, 3);
        sViewsWithIds.put(com.melrarex.business.R.id.iv_program_cover, 4);
        sViewsWithIds.put(com.melrarex.business.R.id.tv_program_name, 5);
        sViewsWithIds.put(com.melrarex.business.R.id.tv_program_song_num, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private PopDeleteProgramBindingImpl.OnClickListenerImpl mPopwindowOnClickAndroidViewViewOnClickListener;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PopDeleteProgramBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: three tagged (0–2) plus the four ids above (3–6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopDeleteProgramBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, so tvCancle takes slot 2 and tvDelete
        // takes slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // The root has no field in the parent class, so it is kept here to have its tag cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing these three tags removes the binding markers that mapBindings used; the root's
        // binding is set instead by setRootTag below.
        this.mboundView0.setTag(null);
        this.tvCancle.setTag(null);
        this.tvDelete.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x2, which the 0x3 mask still catches on
                // the first bind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is due, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the only id this binding accepts; any other returns false.
        if (21 == variableId) {
            setPopwindow((com.melrarex.business.dialog.Popup_DeleteProgram) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPopwindow(@Nullable com.melrarex.business.dialog.Popup_DeleteProgram Popwindow) {
        this.mPopwindow = Popwindow;
        synchronized(this) {
            // OR keeps a pending 0x2 set, so one executeBindings handles both requests.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change callbacks that variable 21 changed.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a setPopwindow during this pass marks a
            // new bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrarex.business.dialog.Popup_DeleteProgram popwindow = mPopwindow;
        PopDeleteProgramBindingImpl.OnClickListenerImpl popwindowOnClickAndroidViewViewOnClickListener = null;

        // Either flag (0x1 or 0x2) triggers the listener update.
        if ((dirtyFlags & 0x3L) != 0) {

                // If the popup is null the listener stays null, so the click handlers are removed
                // below.
                if (popwindow != null) {
                    // read popwindow::onClick
                    popwindowOnClickAndroidViewViewOnClickListener = (((mPopwindowOnClickAndroidViewViewOnClickListener == null) ? (mPopwindowOnClickAndroidViewViewOnClickListener = new PopDeleteProgramBindingImpl.OnClickListenerImpl()) : mPopwindowOnClickAndroidViewViewOnClickListener).setValue(popwindow));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.tvCancle.setOnClickListener(popwindowOnClickAndroidViewViewOnClickListener);
            // Both buttons share one listener; the popup's onClick tells them apart by the View
            // passed in.
            this.tvDelete.setOnClickListener(popwindowOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melrarex.business.dialog.Popup_DeleteProgram value;
        /**
         * Gives back this for a real target and null for a null one, matching what
         * setOnClickListener should receive.
         */
        public OnClickListenerImpl setValue(com.melrarex.business.dialog.Popup_DeleteProgram value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view as is.
            this.value.onClick(arg0); 
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): popwindow
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
