/*
 * Wires one click listener and the statusBar image for the header layout, tracking pending work in
 * a long of dirty bits. Bit 0x1 is set by setFragment and bit 0x2 by invalidateAll.
 * executeBindings snapshots and clears the bits under the object lock, then runs only the blocks
 * the snapshot names. A listener block points one cached OnClickListenerImpl at the fragment and
 * gives it to eleven views. The 0x2 block also sets the statusBar visibility and height through
 * the binding component's AppComponent.
 */
package com.melrarex.business.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melrarex.business.R;

public class LayoutBrandfragmentHeaderLibraryBindingImpl extends LayoutBrandfragmentHeaderLibraryBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Filled below with view ids for slots 13–20 of the 21-entry bindings array. Those views
     * become fields but executeBindings never writes them. Slots 0–12 hold the root and the views
     * this binding updates.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put pairs a view id with its slot, here slot 13.
        sViewsWithIds.put(R.id.tv_user_shop, 13);
        sViewsWithIds.put(R.id.tv_snameend, 14);
        sViewsWithIds.put(R.id.lavaradio_msg_dot, 15);
        sViewsWithIds.put(R.id.ll_quick_enter, 16);
        sViewsWithIds.put(R.id.librarytext, 17);
        sViewsWithIds.put(R.id.empty_viewlayout, 18);
        sViewsWithIds.put(R.id.ll_syn, 19);
        sViewsWithIds.put(R.id.tv_suer_noindustry, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

    /**
     * Locates all 21 views under root in one pass with mapBindings, then hands the array to the
     * private constructor.
     */
    public LayoutBrandfragmentHeaderLibraryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are passed in the parent constructor's parameter order, not index order. For example,
     * slot 7 becomes brand, slot 1 becomes statusBar and slot 12 becomes syn.
     */
    private LayoutBrandfragmentHeaderLibraryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melrarex.business.view.BrandWidget) bindings[7]
            , (com.melrarex.business.view.BrandWidget) bindings[6]
            , (com.melrarex.business.view.BrandWidget) bindings[4]
            , (com.melrarex.business.view.BrandWidget) bindings[11]
            , (com.melrarex.business.view.BrandWidget) bindings[9]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.melrarex.business.view.BrandWidget) bindings[8]
            , (com.melrarex.business.view.BrandWidget) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[12]
            , (com.melrarex.business.view.BrandWidget) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            );
        // executeBindings calls mBindingComponent.getAppComponent(), so a missing component is
        // reported here at construction rather than at the first rebind.
        ensureBindingComponentIsNotNull(com.melrarex.business.application.bind.AppComponent.class);
        // These clears, with mboundView0 below, cover exactly slots 0–12, the views this binding
        // writes to.
        this.brand.setTag(null);
        this.bwVoiceCallWaiting.setTag(null);
        this.collect.setTag(null);
        this.device.setTag(null);
        this.download.setTag(null);
        this.focus.setTag(null);
        this.history.setTag(null);
        this.ivShopCover.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        this.syn.setTag(null);
        this.timing.setTag(null);
        this.tvEditShopName.setTag(null);
        // Stores this binding on the root view so a later bind on that view can find it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2, so the first
        // executeBindings fills in both the listeners and the statusBar image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. A pending 0x1 bit is not needed, because 0x2 also
                // passes the 0x3 mask and rereads mFragment.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 40 is the same id setFragment notifies; any other id is reported as not set and
        // leaves the binding unchanged.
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
        this.mFragment = Fragment;
        synchronized(this) {
            // ORs in 0x1 so a pending 0x2 status-bar refresh is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that the fragment changed, then schedules executeBindings.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear together under the lock, so a setFragment during this pass sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 unless bit 0x2 is set, and it is read only in the 0x2 block below.
        int javaLangIntAppComponentMSetTagFragmentViewUtilsGetStatusBarHeightJavaLangIntAppComponentMSetTagFragment = 0;
        com.melrarex.business.application.LavaBaseFragment fragment = mFragment;
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;

        // The 0x3 mask matches either bit. A dirtyFlags of 0x1 or 0x2 both rebuild the listener.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null fragment the local stays null, so every view below loses its click
                // listener. Otherwise the single cached listener is created once and then only
                // retargeted.
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // Only invalidateAll sets 0x2, so a plain setFragment skips the height lookup: 0x1 & 0x2
        // is 0.
        if ((dirtyFlags & 0x2L) != 0) {

                // read com.ralnozo.core.utils.ViewUtils.getStatusBarHeight()
                javaLangIntAppComponentMSetTagFragmentViewUtilsGetStatusBarHeightJavaLangIntAppComponentMSetTagFragment = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
        }
        // Gives the same listener, or null, to all eleven clickable views; statusBar gets none.
        if ((dirtyFlags & 0x3L) != 0) {

            this.brand.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.bwVoiceCallWaiting.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.collect.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.device.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.download.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.focus.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.history.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.ivShopCover.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.syn.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.timing.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvEditShopName.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Visibility follows checkSupportImmerseStateBar() and height the value read above;
            // both go through the AppComponent of the binding component.
            mBindingComponent.getAppComponent().setVisibility(this.statusBar, com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar());
            mBindingComponent.getAppComponent().setHeight(this.statusBar, javaLangIntAppComponentMSetTagFragmentViewUtilsGetStatusBarHeightJavaLangIntAppComponentMSetTagFragment);
        }
    }

    // forwards clicks to the bound fragment
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Fragment that receives the clicks; retargeted on each rebind that passes the 0x3 mask.
         */
        private com.melrarex.business.application.LavaBaseFragment value;

        public OnClickListenerImpl setValue(com.melrarex.business.application.LavaBaseFragment value) {
            this.value = value;
            // Returns null for a null fragment, so its result can be passed straight to
            // setOnClickListener to clear a listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Relies on value being non-null; executeBindings installs this listener only after
            // setValue with a non-null fragment.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
