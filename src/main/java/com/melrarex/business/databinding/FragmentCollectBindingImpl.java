/*
 * Connects the inflated collect layout to a CollectFragment: it maps the five view slots once,
 * keeps the included title bar as a child binding, and routes clicks on llCreate to the fragment.
 * All change tracking lives in mDirtyFlags, where setFragment, title bar changes and invalidateAll
 * each set a bit under the object lock before a rebind is requested. executeBindings then
 * snapshots and clears the bits and redoes only the sections those bits select. The constructor
 * must call invalidateAll last so the first pass binds everything, and every pass ends by running
 * the title bar's own bindings.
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
 * 5 slots: 0 is the root;
 * 1 llCreate (tag), 2 titleBar (include include_title_bar in slot 0),
 * 3 swipeLayout (id swipe_layout), 4 rvList (id rv_list).
 */
public class FragmentCollectBindingImpl extends FragmentCollectBinding {

    /**
     * Shared by every instance; tells mapBindings that the root, slot 0, hosts include_title_bar
     * and that its binding goes in slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for the views found by id rather than by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 5 to match the slot count passed to mapBindings; the two must agree.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {2},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the private constructor; swapping two of them
        // would throw ClassCastException there.
        sViewsWithIds.put(R.id.swipe_layout, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

    /**
     * Entry point after inflation: mapBindings walks root once and fills a 5-element array with
     * one view or included binding per slot, which the private constructor then unpacks.
     */
    public FragmentCollectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, only titleBar as local field 0, which is
        // what onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[3]
            , (com.melrarex.business.databinding.IncludeTitleBarBinding) bindings[2]
            );
        // The tag was needed only to find the view during mapping; clearing it leaves the tag free
        // now that the binding holds a direct reference.
        this.llCreate.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so later bind calls on the same view find it instead of
        // mapping again.
        setRootTag(root);
        // Must come after every field is assigned, because it touches titleBar and schedules the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit; every section of executeBindings tests it.
                mDirtyFlags = 0x4L;
        }
        // Propagates to the included binding so its views are rebound in the same pass through
        // executeBindingsOn.
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * True while any bit is set here or the title bar still has work; the lock keeps the read
     * consistent with writers in setFragment and onChangeTitleBar.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 40 is routed to setFragment; any other id is ignored and reported with false, so callers
     * can tell this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            // The cast throws ClassCastException if id 40 arrives with another type; null passes
            // through and later clears the click listener.
            setFragment((com.melrarex.business.module.mine.CollectFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The listener is not built here but in the next executeBindings, so several calls before that
     * pass lead to one listener update.
     */
    @Override
    public void setFragment(@Nullable com.melrarex.business.module.mine.CollectFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // OR rather than assign, so a pending invalidate-all or title bar bit is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the title bar observes with the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returning true tells the base class this binding needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, since the constructor declares a count of 1, and it
                // holds titleBar.
                return onChangeTitleBar((com.melrarex.business.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.melrarex.business.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A title bar change sets 0x1; since 0x1 & 0x6 is 0, the next pass skips
                    // llCreate and only runs the title bar's bindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other field id schedules nothing here.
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
        // A local copy, so a concurrent setFragment cannot swap the fragment between the null
        // check and setValue.
        com.melrarex.business.module.mine.CollectFragment fragment = mFragment;
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;

        // 0x6 is the fragment bit 0x2 plus invalidate-all 0x4; after setFragment the flags are
        // 0x2, and 0x2 & 0x6 = 2, so the listener is recomputed; the first pass, carrying 0x4 from
        // the constructor, matches too.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null fragment the listener stays null, so the setOnClickListener below
                // removes any earlier listener from llCreate.
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Uses the same mask as the block above, so the view is updated exactly when the
            // listener was recomputed, including to null.
            this.llCreate.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        // The included layouts run their own pending bindings after this one.
        executeBindingsOn(titleBar);
    }
    // Forwards clicks to fragment.onClick; setValue returns null for a null target, so no listener is set.
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of forwarded clicks; overwritten by each setValue, so one instance is reused
         * across passes.
         */
        private com.melrarex.business.module.mine.CollectFragment value;
        public OnClickListenerImpl setValue(com.melrarex.business.module.mine.CollectFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // In this class setValue is only called with a non-null fragment, so value is set
            // whenever this listener is attached.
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
