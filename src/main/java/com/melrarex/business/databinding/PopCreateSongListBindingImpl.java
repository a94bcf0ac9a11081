/*
 * Connects the song-list creation popup's layout to a Popup_CreateSongList. The constructor
 * collects eight views, and each rebind gives five of them one shared click listener that forwards
 * to the popup. setPopwindow and setVariable(21, …) store the popup and set flag 0x1,
 * invalidateAll sets 0x2, and each asks for a rebind. executeBindings later takes and clears those
 * flags under the object's lock and reattaches the listener when either is set. A null popup
 * yields a null listener, which strips the five views of click handling, and the listener object
 * is made once and then only retargeted.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Impl for R.layout.pop_create_song_list, matching the checked-in PopCreateSongListBinding and
 * shaped like PopCreateCollectFolderBindingImpl: clicks on clayout, rlContent, clear,
 * btnCancle and btnSave go to the bound Popup_CreateSongList's onClick.
 */
public class PopCreateSongListBindingImpl extends PopCreateSongListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag; each number is the view's slot in the
        // array mapBindings fills, after the tagged slots 0–4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.melrarex.business.R.id.vv_base, 5);
        // iv_icon is looked up through the player library's R class rather than this module's, and
        // it fills slot 6.
        sViewsWithIds.put(com.telredor.radio.playerlib.R.id.iv_icon, 6);
        sViewsWithIds.put(com.melrarex.business.R.id.edt_folder_name, 7);
    }
    // views
    // variables
    @Nullable
    private PopCreateSongListBindingImpl.OnClickListenerImpl mPopwindowOnClickAndroidViewViewOnClickListener;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PopCreateSongListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, five tagged views (0–4) plus the three ids above (5–7); mapBindings
        // walks the tree under root and puts each view it finds into its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PopCreateSongListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[5]
            );
        // Once mapping is done the binding markers in these five views' tags are no longer needed,
        // so the tags are cleared; the root instead carries the binding through setRootTag.
        this.btnCancle.setTag(null);
        this.btnSave.setTag(null);
        this.clayout.setTag(null);
        this.clear.setTag(null);
        this.rlContent.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones start value with 0x2 alone. That bit is
                // inside the 0x3 mask, so the first executeBindings still writes the listeners, as
                // null, even before any popup is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 21 is handled; any other id returns false, so the caller learns this binding has
        // no such variable.
        if (21 == variableId) {
            setPopwindow((com.melrarex.business.dialog.Popup_CreateSongList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPopwindow(@Nullable com.melrarex.business.dialog.Popup_CreateSongList Popwindow) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mPopwindow = Popwindow;
        synchronized(this) {
            // OR keeps a still-pending 0x2 from invalidateAll, so both reasons survive until the
            // next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Lets property-change callbacks registered on this binding know that variable 21 changed.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change can mark the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step, so a setPopwindow that arrives during
            // the bind sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrarex.business.dialog.Popup_CreateSongList popwindow = mPopwindow;
        PopCreateSongListBindingImpl.OnClickListenerImpl popwindowOnClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both flags: after setPopwindow alone dirtyFlags is 0x1, after invalidateAll
        // it is 0x2, and either passes.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null popup the listener variable stays null, and the null is what gets
                // set below.
                if (popwindow != null) {
                    // read popwindow::onClick
                    popwindowOnClickAndroidViewViewOnClickListener = (((mPopwindowOnClickAndroidViewViewOnClickListener == null) ? (mPopwindowOnClickAndroidViewViewOnClickListener = new PopCreateSongListBindingImpl.OnClickListenerImpl()) : mPopwindowOnClickAndroidViewViewOnClickListener).setValue(popwindow));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.btnCancle.setOnClickListener(popwindowOnClickAndroidViewViewOnClickListener);
            // One listener instance serves all five views, so the popup's onClick has to tell them
            // apart by the View it receives.
            this.btnSave.setOnClickListener(popwindowOnClickAndroidViewViewOnClickListener);
            this.clayout.setOnClickListener(popwindowOnClickAndroidViewViewOnClickListener);
            this.clear.setOnClickListener(popwindowOnClickAndroidViewViewOnClickListener);
            this.rlContent.setOnClickListener(popwindowOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The popup clicks are forwarded to; replaced on every rebind that has a non-null popup.
         */
        private com.melrarex.business.dialog.Popup_CreateSongList value;
        /**
         * Returns this for a non-null target and null otherwise, so the result can go straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.melrarex.business.dialog.Popup_CreateSongList value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged.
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
