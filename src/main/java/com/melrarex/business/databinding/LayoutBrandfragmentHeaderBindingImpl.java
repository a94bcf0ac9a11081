/*
 * Implements the binding for the header layout. mapBindings fills a nineteen-slot array: slot 0 is
 * the root, slots 1 to 12 are the tagged views, and slots 13 to 18 come from the id table. The
 * constructor passes them to the parent and keeps the root in mboundView0. setFragment sets bit
 * 0x1 and invalidateAll sets 0x2. On either bit, executeBindings points eleven clickable views at
 * one shared listener that forwards to the fragment. Only on 0x2 does it pass the status-bar
 * image's visibility and height to the AppComponent.
 */
package com.melrarex.business.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melrarex.business.R;
import com.melrarex.business.application.LavaBaseFragment;
import com.melrarex.business.application.bind.AppComponent;
import com.ralnozo.core.utils.ViewUtils;

public class LayoutBrandfragmentHeaderBindingImpl extends LayoutBrandfragmentHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views are found by id and take slots 13 to 18, after the root (0) and the twelve
        // tagged views (1 to 12).
        sViewsWithIds.put(R.id.tv_user_shop, 13);
        sViewsWithIds.put(R.id.tv_snameend, 14);
        sViewsWithIds.put(R.id.lavaradio_msg_dot, 15);
        sViewsWithIds.put(R.id.ll_quick_enter, 16);
        sViewsWithIds.put(R.id.ll_syn, 17);
        sViewsWithIds.put(R.id.tv_suer_noindustry, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

    public LayoutBrandfragmentHeaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is slots 0 through 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutBrandfragmentHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because the fragment is a plain variable, not an observed field.
        // Slots go in the parent's parameter order: for example, slot 1 becomes statusBar and slot
        // 2 becomes tvEditShopName.
        super(bindingComponent, root, 0
            , (com.melrarex.business.view.BrandWidget) bindings[5]
            , (com.melrarex.business.view.BrandWidget) bindings[7]
            , (com.melrarex.business.view.BrandWidget) bindings[6]
            , (com.melrarex.business.view.BrandWidget) bindings[11]
            , (com.melrarex.business.view.BrandWidget) bindings[9]
            , (com.melrarex.business.view.BrandWidget) bindings[8]
            , (com.melrarex.business.view.BrandWidget) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[12]
            , (com.melrarex.business.view.BrandWidget) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            );
        // executeBindings calls getAppComponent on mBindingComponent. This check makes
        // construction fail at once if no component was supplied, instead of failing later during
        // a rebind.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Clears the layout tags that mapBindings used to find the twelve tagged views and the
        // root.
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
        // Stores this binding on the root view, then schedules the first full rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2. The first executeBindings still wires the listeners, because the
                // mask test 0x3 matches, and also applies the status-bar values.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, when all bits are set, until executeBindings clears the
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 40 is the id of the fragment variable. Any other id returns false and stores nothing.
        if (40 == variableId) {
            setFragment((LavaBaseFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable LavaBaseFragment Fragment) {
        // Stores the fragment, adds bit 0x1 under the lock, notifies observers of property 40,
        // then requests a rebind. A null fragment still rebinds, and the rebind removes the click
        // listeners.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step, so bits set during this pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;
        int fragmentGetStatusBarHeight2 = 0;
        LavaBaseFragment fragment = mFragment;

        // 0x3 covers both the fragment bit and the full-refresh bit. Example: after setFragment
        // alone the mask is 0x1, so this block runs but the 0x2 blocks do not.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null fragment the local listener stays null, and every view's click listener
            // is then set to null.
            if (fragment != null) {
                // reuse one listener that forwards clicks to the fragment
                if (mFragmentOnClickAndroidViewViewOnClickListener == null) {
                    mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the listener itself here because the fragment is not null.
                fragmentOnClickAndroidViewViewOnClickListener = mFragmentOnClickAndroidViewViewOnClickListener.setValue(fragment);
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Read only on a full refresh. A fragment change alone leaves the height as last
            // applied.
            fragmentGetStatusBarHeight2 = ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All eleven views share one listener, so the fragment's onClick must tell them apart
            // by the view it receives.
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

            // Passes ViewUtils' immersive-status-bar check and the height read above to the
            // AppComponent's setVisibility and setHeight for statusBar.
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, fragmentGetStatusBarHeight2);
        }
    }

    /**
     * Forwards each click to the stored fragment's onClick. setValue returns null for a null
     * fragment, so the caller installs no listener rather than one holding no fragment.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private LavaBaseFragment value;

        public OnClickListenerImpl setValue(LavaBaseFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Uses the fragment from the last setValue call. Because this listener is only
            // installed after a non-null setValue, value is set whenever it is installed.
            this.value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
