/*
 * Connects the popup layout's six views to a Popup_CollectFolderOperating so that each click is
 * forwarded to its onClick. setPopwindow, or setVariable with id 21, stores the object, sets dirty
 * bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings acts when
 * either bit is set. It wraps the object in one reused OnClickListenerImpl and attaches that to
 * all six views, or attaches null when the object is null. The root FrameLayout is itself
 * flContent, so no separate root field is kept.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class PopCollectFolderOprateBindingImpl extends PopCollectFolderOprateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, the six views are found only by their binding tags, which number them
        // 0 to 5.
        sViewsWithIds = null;
    }
    // views
    // variables
    @Nullable
    private PopCollectFolderOprateBindingImpl.OnClickListenerImpl mPopwindowOnClickAndroidViewViewOnClickListener;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PopCollectFolderOprateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, one per bound view, with the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PopCollectFolderOprateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. flContent is slot 0 (the root), tvDownload is
        // 1, tvRename 2, tvDelete 3, tvDeleteFolder 4 and btnCancle 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears each captured view's plain tag. setRootTag then stores this binding on the root
        // so DataBindingUtil.getBinding finds it.
        this.btnCancle.setTag(null);
        this.flContent.setTag(null);
        this.tvDelete.setTag(null);
        this.tvDeleteFolder.setTag(null);
        this.tvDownload.setTag(null);
        this.tvRename.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * 0x2 marks a full rebind and replaces any pending bits. Because executeBindings tests 0x3,
     * the listeners are still reapplied from the current mPopwindow.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only id 21 is accepted. The value is cast to Popup_CollectFolderOperating, so a value of
     * another type throws ClassCastException. Any other id returns false and leaves the binding
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setPopwindow((com.melrarex.business.dialog.Popup_CollectFolderOperating) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPopwindow(@Nullable com.melrarex.business.dialog.Popup_CollectFolderOperating Popwindow) {
        // The field is written before bit 0x1 is set, so the scheduled pass reads the new value.
        // notifyPropertyChanged(21) then informs registered property callbacks before the rebind
        // is requested.
        this.mPopwindow = Popwindow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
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
        // The field is read once into a local, and this pass binds that snapshot. A setPopwindow
        // that runs meanwhile sets bit 0x1 again, which triggers another pass.
        com.melrarex.business.dialog.Popup_CollectFolderOperating popwindow = mPopwindow;
        PopCollectFolderOprateBindingImpl.OnClickListenerImpl popwindowOnClickAndroidViewViewOnClickListener = null;

        // Either bit leads here, for example flags 0x2 right after construction or 0x1 after
        // setPopwindow. With flags 0, the views keep the listeners they already have.
        if ((dirtyFlags & 0x3L) != 0) {

                // One listener instance is created on first use and reused afterwards. setValue
                // swaps its target and returns the same instance, so a single object serves all
                // six views.
                if (popwindow != null) {
                    // read popwindow::onClick
                    popwindowOnClickAndroidViewViewOnClickListener = (((mPopwindowOnClickAndroidViewViewOnClickListener == null) ? (mPopwindowOnClickAndroidViewViewOnClickListener = new PopCollectFolderOprateBindingImpl.OnClickListenerImpl()) : mPopwindowOnClickAndroidViewViewOnClickListener).setValue(popwindow));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.btnCancle.setOnClickListener(popwindowOnClickAndroidViewViewOnClickListener);
            // When popwindow is null the local listener stays null, so this call and its
            // neighbours remove the click listener from every view, the root flContent included.
            this.flContent.setOnClickListener(popwindowOnClickAndroidViewViewOnClickListener);
            this.tvDelete.setOnClickListener(popwindowOnClickAndroidViewViewOnClickListener);
            this.tvDeleteFolder.setOnClickListener(popwindowOnClickAndroidViewViewOnClickListener);
            this.tvDownload.setOnClickListener(popwindowOnClickAndroidViewViewOnClickListener);
            this.tvRename.setOnClickListener(popwindowOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The target of every click. It is replaced through setValue on each pass that sees a
         * non-null popwindow.
         */
        private com.melrarex.business.dialog.Popup_CollectFolderOperating value;
        /**
         * Returns this for a non-null value and null otherwise, so the result can go straight to
         * setOnClickListener. executeBindings calls it only with non-null values.
         */
        public OnClickListenerImpl setValue(com.melrarex.business.dialog.Popup_CollectFolderOperating value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view unchanged to the popup's onClick, which receives clicks from all
         * six views.
         */
        @Override
        public void onClick(android.view.View arg0) {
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
