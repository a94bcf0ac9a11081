/*
 * Routes clicks on the delete and update rows of pop_songlist_detial_menu to the bound
 * Popup_songlist_deital_menu's onClick. Views are resolved once in the constructor. After that, a
 * dirty bitmask, read and cleared under synchronized(this), decides when executeBindings
 * reinstalls the listener. setPopwindow and invalidateAll set bits and request a rebind, and a
 * cached OnClickListenerImpl is reused across passes with its target swapped.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melrarex.business.dialog.Popup_songlist_deital_menu;

public class PopSonglistDetialMenuBindingImpl extends PopSonglistDetialMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed, because with a null map all three slots are filled from the
        // layout's binding tags.
        sViewsWithIds = null;
    }
    private OnClickListenerImpl mPopwindowOnClickListener;

    public PopSonglistDetialMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopSonglistDetialMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root moreLayout, and slots 1 and 2 are delete and update, in the order the
        // parent constructor expects.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[2]
            );
        this.delete.setTag(null);
        this.moreLayout.setTag(null);
        this.update.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 & 0x3 = 0x2, so a full invalidation passes the test in executeBindings and
                // reapplies the listener even if the variable never changed.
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
        // Id 21 is the only variable this binding handles. Other ids return false and leave state
        // untouched.
        if (21 == variableId) {
            setPopwindow((Popup_songlist_deital_menu) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPopwindow(@Nullable Popup_songlist_deital_menu Popwindow) {
        this.mPopwindow = Popwindow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Popup_songlist_deital_menu popwindow = mPopwindow;
        PopSonglistDetialMenuBindingImpl.OnClickListenerImpl popwindowAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When popwindow is null, the wrapper stays null and both rows have their click
                // listener removed.
                if (popwindow != null) {
                    // read popwindow::onClick
                    popwindowAndroidViewViewOnClickListener = (((mPopwindowOnClickListener == null) ? (mPopwindowOnClickListener = new PopSonglistDetialMenuBindingImpl.OnClickListenerImpl()) : mPopwindowOnClickListener).setValue(popwindow));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // moreLayout receives no listener here; only delete and update forward clicks to the
            // menu object.
            this.delete.setOnClickListener(popwindowAndroidViewViewOnClickListener);
            this.update.setOnClickListener(popwindowAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private Popup_songlist_deital_menu value;
        public OnClickListenerImpl setValue(Popup_songlist_deital_menu value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates the click, including the view that was clicked, to the menu object stored
            // by the last binding pass.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag: bit 0 (0x1L) popwindow changed, bit 1 (0x2L) full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
