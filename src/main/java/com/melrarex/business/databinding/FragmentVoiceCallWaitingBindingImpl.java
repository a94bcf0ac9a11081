/*
 * Implements the voice-call-waiting binding. The static tables map the layout's tagged and
 * id-bearing views into six slots, the constructor reads them and schedules a first full rebind,
 * and executeBindings applies pending changes. State is one bitmask, mDirtyFlags: bit 0x1 tracks
 * the title bar, 0x2 the fragment and 0x4 a full rebind. Setters and change callbacks set bits
 * under the object's lock, and executeBindings takes and clears them. The only bound value is the
 * click listener on llSyn, which forwards to the fragment, and every pass also rebinds the nested
 * title bar.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentVoiceCallWaitingBindingImpl extends FragmentVoiceCallWaitingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 the root, 1 llSyn, 2 the included title bar, and 3 to 5 the views found by
        // id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The root (slot 0) includes include_title_bar into slot 2, which the constructor casts to
        // IncludeTitleBarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {2},
            new int[] {com.melrarex.business.R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.melrarex.business.R.id.iv_sync_icon, 3);
        sViewsWithIds.put(com.melrarex.business.R.id.swipe_layout, 4);
        sViewsWithIds.put(com.melrarex.business.R.id.rclv_my_plan, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private FragmentVoiceCallWaitingBindingImpl.OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentVoiceCallWaitingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the six-slot array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentVoiceCallWaitingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields; field 0 is the title bar, handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[4]
            , (com.melrarex.business.databinding.IncludeTitleBarBinding) bindings[2]
            );
        // The tags used to locate views during mapping are cleared now that the views are held in
        // fields.
        this.llSyn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set. Because executeBindings tests the mask 0x6, the
                // listener is still rebound, even before a fragment is set.
                mDirtyFlags = 0x4L;
        }
        // The nested title bar is invalidated as well, so a full rebind here covers its views too.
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
        // Pending work in the title bar also counts as pending for this binding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 40 is the id that setFragment passes to notifyPropertyChanged. Any other id returns
        // false and changes nothing.
        if (40 == variableId) {
            setFragment((com.melrarex.business.module.mine.VoiceCallWaitingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.melrarex.business.module.mine.VoiceCallWaitingFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is set before the rebind request so that executeBindings refreshes the
            // listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar is given the same owner, so its observed values follow the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar; other ids are not observed and report no change.
                return onChangeTitleBar((com.melrarex.business.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.melrarex.business.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // Only a whole-object change (fieldId 0) sets 0x1. That bit is outside the 0x6 mask, so
        // the listener is untouched and only the title bar is rebound.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change made during this pass sets
            // bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.melrarex.business.module.mine.VoiceCallWaitingFragment fragment = mFragment;
        FragmentVoiceCallWaitingBindingImpl.OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // One listener object is reused across passes, and setValue points it at the
                // current fragment. With a null fragment the local stays null, and llSyn's click
                // listener is set to null.
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new FragmentVoiceCallWaitingBindingImpl.OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.llSyn.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        // This runs on every pass, after this binding's own views are set.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melrarex.business.module.mine.VoiceCallWaitingFragment value;
        public OnClickListenerImpl setValue(com.melrarex.business.module.mine.VoiceCallWaitingFragment value) {
            this.value = value;
            // For a null fragment it returns null, so the caller gets no listener instead of one
            // holding null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed only through setValue's non-null result, so value is the fragment it was
            // last given.
            this.value.onClick(arg0); 
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
