/*
 * Implements the empty-state binding. mapBindings fills a five-slot array, and the constructor
 * hands the four child views to the base class. setFragment records the new fragment and sets
 * dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings runs when either bit is set and
 * reuses one cached OnClickListenerImpl, aiming it at the current fragment. It then sets that
 * listener, or null when there is no fragment, on tvRefresh, so clicks are forwarded to the
 * fragment's onClick.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class LayoutEmptyHomeBindingImpl extends LayoutEmptyHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots are 0 for the root, 2 for iv_icon, 3 for video_down_null and 4 for
        // btn_out_video. Slot 1, tvRefresh, is not listed because mapBindings finds it by its
        // binding tag.
        sViewsWithIds.put(com.melrarex.business.R.id.iv_icon, 2);
        sViewsWithIds.put(com.melrarex.business.R.id.video_down_null, 3);
        sViewsWithIds.put(com.melrarex.business.R.id.btn_out_video, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private LayoutEmptyHomeBindingImpl.OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutEmptyHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 5 covers slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutEmptyHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps slot 4 to btnOutVideo, 2 to ivIcon, 3 to tvEmptyTitle and 1 to tvRefresh. Swapping
        // two TextView slots would compile and silently cross-wire the fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvRefresh was also located by a plain tag, so that tag is cleared the same way as the
        // root's.
        this.tvRefresh.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Assigning it drops a pending 0x1, which loses
                // nothing, because executeBindings handles either bit through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction, when the field has all bits set, and again after any
            // setFragment or invalidateAll, until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 40 is the id that setFragment passes to notifyPropertyChanged. Any other id returns
        // false, so the caller can see that the variable was not taken, and a non-LavaBaseFragment
        // value throws ClassCastException.
        if (40 == variableId) {
            setFragment((com.melrarex.business.application.LavaBaseFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.melrarex.business.application.LavaBaseFragment Fragment) {
        // The field is written before the flag, so a pass that sees 0x1 also reads the new
        // fragment.
        this.mFragment = Fragment;
        synchronized(this) {
            // OR keeps 0x2 if a full refresh is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that property 40 changed.
        notifyPropertyChanged(40);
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
        // The fragment is read once after the flags are cleared. A setFragment made after this
        // point sets 0x1 again and gets its own pass.
        com.melrarex.business.application.LavaBaseFragment fragment = mFragment;
        LayoutEmptyHomeBindingImpl.OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;

        // For example, after only setFragment the flags are 0x1, and 0x1 & 0x3 = 0x1, so the
        // listener is rebuilt. After construction the flags are 0x2, which also passes. With the
        // fragment null, the local stays null and tvRefresh's click listener is cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new LayoutEmptyHomeBindingImpl.OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.tvRefresh.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Starts as null and changes on every call to setValue.
         */
        private com.melrarex.business.application.LavaBaseFragment value;
        public OnClickListenerImpl setValue(com.melrarex.business.application.LavaBaseFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the caller pass the result straight to
            // setOnClickListener, which then removes the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because executeBindings
            // attaches it only after setValue with a non-null fragment.
            this.value.onClick(arg0); 
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
