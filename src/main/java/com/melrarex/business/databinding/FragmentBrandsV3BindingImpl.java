/*
 * Implements the fragment_brands_v3 binding: it resolves the views into slots, records changes in
 * a bit set, and on each binding pass points eight clickable views at the fragment's onClick.
 * mapBindings fills a 20-entry array from the layout tags, the id table and the include table, and
 * the private constructor passes that array to the superclass. setFragment and title bar changes
 * (through onFieldChange) only set bits in mDirtyFlags and request a rebind. executeBindings later
 * reads and clears those bits on the runtime's schedule. The included title bar is invalidated,
 * queried, given the lifecycle owner and executed alongside this binding.
 */
package com.melrarex.business.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melrarex.business.R;

/**
 * 20 slots: 0 is the root;
 * 1 ivShopCover (tag), 2 tvEditShopName (tag), 3 timing (tag), 4 brand (tag), 5 collect (tag),
 * 6 focus (tag), 7 download (tag), 8 llOneKeyPlay (tag), 9 mboundView9 (tag),
 * 10 titleBar (include include_title_bar in slot 9), 11 appBarLayout (id app_bar_layout),
 * 12 collapsingToolbarLayout (id collapsing_toolbar_layout), 13 tvUserShop (id tv_user_shop),
 * 14 tvSnameend (id tv_snameend), 15 ivShopPlay (id iv_shop_play),
 * 16 voisePlayintIcon (id voise_playint_icon), 17 tvShopPlay (id tv_shop_play),
 * 18 pstsTab (id psts_tab), 19 vpContent (id vp_content).
 */
public class FragmentBrandsV3BindingImpl extends FragmentBrandsV3Binding {

    /**
     * Records the include: slot 9 holds include_title_bar, and its binding goes into slot 10.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(9, 
            new String[] {"include_title_bar"},
            new int[] {10},
            new int[] {R.layout.include_title_bar});
        // Views found by id rather than by binding tag. The key is the view id and the value is
        // the slot in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 11);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 12);
        sViewsWithIds.put(R.id.tv_user_shop, 13);
        sViewsWithIds.put(R.id.tv_snameend, 14);
        sViewsWithIds.put(R.id.iv_shop_play, 15);
        sViewsWithIds.put(R.id.voise_playint_icon, 16);
        sViewsWithIds.put(R.id.tv_shop_play, 17);
        sViewsWithIds.put(R.id.psts_tab, 18);
        sViewsWithIds.put(R.id.vp_content, 19);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView9;
    // variables
    @Nullable
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

    public FragmentBrandsV3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the slot array. The count, 20, must be
        // the highest slot (19) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentBrandsV3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves local field 0 for the title bar, which is the id that
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.support.design.widget.AppBarLayout) bindings[11]
            , (com.melrarex.business.view.BrandWidget) bindings[4]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[12]
            , (com.melrarex.business.view.BrandWidget) bindings[5]
            , (com.melrarex.business.view.BrandWidget) bindings[7]
            , (com.melrarex.business.view.BrandWidget) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (com.melrarex.business.view.PagerSlidingTabStrip1) bindings[18]
            , (com.melrarex.business.view.BrandWidget) bindings[3]
            , (com.melrarex.business.databinding.IncludeTitleBarBinding) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (com.melrarex.business.view.VoisePlayingIcon) bindings[16]
            , (android.support.v4.view.ViewPager) bindings[19]
            );
        // mapBindings found these views by their binding tags. Once the views are held in fields
        // the tags are set to null.
        this.brand.setTag(null);
        this.collect.setTag(null);
        this.download.setTag(null);
        this.focus.setTag(null);
        this.ivShopCover.setTag(null);
        this.llOneKeyPlay.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.timing.setTag(null);
        this.tvEditShopName.setTag(null);
        // Tags the root view with this binding, which is how an existing binding is found again
        // from its root.
        setRootTag(root);
        // Leaves only bit 0x4 set, so the first executeBindings pass assigns every listener even
        // if setFragment has not been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit; every section of executeBindings tests it.
                mDirtyFlags = 0x4L;
        }
        // Cascades the invalidation, so the title bar also rebinds fully.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar keeps its own flags, so a change pending there counts even when all of
        // this binding's bits are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 40 is the fragment variable's id. Any other id returns false, which tells the caller the
        // variable does not belong to this layout. A value that is not a LavaBaseFragment throws
        // ClassCastException at the cast.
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
        // The field is written before the dirty bit is set under the lock, so any pass that sees
        // the bit also reads the new value.
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask that executeBindings tests, so the next pass
            // reassigns the listeners.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 40 changed.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so the included binding observes with the same owner as this one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar, the only observed field. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.melrarex.business.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.melrarex.business.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // Only fieldId 0 marks bit 0x1, and any other id returns false without requesting a pass.
        // Bit 0x1 lies outside the 0x6 mask, so such a change leaves the listeners alone, and only
        // the title bar's own pass does work.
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
        // Snapshot and clear under the lock: a change made during this pass sets fresh bits
        // and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once after the snapshot, so both blocks below use the same fragment
        // even if setFragment runs meanwhile.
        com.melrarex.business.application.LavaBaseFragment fragment = mFragment;
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;

        // 0x6 is fragment (0x2) plus invalidate all (0x4). After setFragment the flags are 0x2,
        // and 0x2 & 0x6 = 0x2, so the block runs. After a title bar change the flags are 0x1, and
        // 0x1 & 0x6 = 0, so it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null fragment the local listener stays null, and the assignments below
                // remove any listener set by an earlier pass.
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // One listener object goes to all eight views. Every click reaches the same onClick,
            // which has to tell the views apart by the View it receives.
            this.ivShopCover.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvEditShopName.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.timing.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.brand.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.collect.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.focus.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.download.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.llOneKeyPlay.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        // The included layouts run their own pending bindings after this one.
        executeBindingsOn(titleBar);
    }
    // Forwards clicks to fragment.onClick; setValue returns null for a null target, so no listener is set.
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The target of every click. setValue replaces it on each pass that has a non-null
         * fragment, and the one instance is reused from pass to pass.
         */
        private com.melrarex.business.application.LavaBaseFragment value;
        public OnClickListenerImpl setValue(com.melrarex.business.application.LavaBaseFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is attached only after setValue returned this, which it does only for a
            // non-null value, so value is set whenever a click arrives here.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): fragment
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
