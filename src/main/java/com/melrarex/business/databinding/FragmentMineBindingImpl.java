/*
 * Concrete binding for the mine layout. The root and the four clickable rows are found by tag, and
 * the tab strip and pager by id; then each row gets a click listener that forwards to the bound
 * fragment. setFragment stores the fragment, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then reuses one cached OnClickListenerImpl, points it at the fragment and sets
 * it on all four rows. The constructor's invalidateAll sets bit 0x2, so a first pass runs even
 * with no fragment; while no fragment is bound, that pass sets null listeners.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melrarex.business.R;

/**
 * 7 slots: 0 is the root;
 * 1 ll00 (tag), 2 ll01 (tag), 3 ll02 (tag), 4 ll03 (tag), 5 minePagerTab (id mine_pager_tab),
 * 6 vpMine (id vp_mine).
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with ids are listed here; the root and the four rows reach slots 0 to 4
        // through their binding tags inside mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mine_pager_tab, 5);
        sViewsWithIds.put(R.id.vp_mine, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: the fragment is a plain variable, not an observable one.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.melrarex.business.view.PagerSlidingTabStrip1) bindings[5]
            , (android.support.v4.view.ViewPager) bindings[6]
            );
        // The binding tags are cleared here, after mapBindings has used them to fill the slots.
        this.ll00.setTag(null);
        this.ll01.setTag(null);
        this.ll02.setTag(null);
        this.ll03.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit; every section of executeBindings tests it.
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
        // 40 is the fragment variable id; for any other id this binding returns false.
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
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about id 40; requestRebind schedules executeBindings,
        // which reads bit 0x1.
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
        // Snapshot and clear under the lock: a change made during this pass sets fresh bits
        // and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrarex.business.application.LavaBaseFragment fragment = mFragment;
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both the fragment bit and invalidate-all, so either one rebuilds the
        // listener. Example: a setFragment after the first pass leaves flags at 0x1, and 0x1 & 0x3
        // is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null fragment the local stays null, so the rows below are left with no
                // listener.
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All four rows share one listener, so the fragment's onClick has to tell them apart
            // by the view it is given.
            this.ll00.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.ll01.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.ll02.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.ll03.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }
    // Forwards clicks to fragment.onClick; setValue returns null for a null target, so no listener is set.
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Kept by the cached listener between passes and replaced on each setValue.
         */
        private com.melrarex.business.application.LavaBaseFragment value;
        public OnClickListenerImpl setValue(com.melrarex.business.application.LavaBaseFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
