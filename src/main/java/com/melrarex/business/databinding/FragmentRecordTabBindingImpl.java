/*
 * Wires the two arrow images to the view model's previous-day and next-day handlers and keeps the
 * included title bar in step. setVm and vm change notices set bit 0x1 in mDirtyFlags, a title bar
 * notice sets 0x2, and invalidateAll sets 0x4; each then requests a rebind. executeBindings reads
 * and clears the flags under synchronized(this), rebuilds the listeners when 0x1 or 0x4 is set,
 * and runs the title bar's pending bindings last.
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
 * 7 slots: 0 is the root;
 * 1 ivPrevious (tag), 2 ivNext (tag), 3 titleBar (include include_title_bar in slot 0),
 * 4 timeTv (id time_tv), 5 pstsTab (id psts_tab), 6 vpContent (id vp_content).
 */
public class FragmentRecordTabBindingImpl extends FragmentRecordTabBinding {

    /**
     * Tells mapBindings that the root, slot 0, holds one include of include_title_bar whose
     * binding goes in slot 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time_tv, 4);
        sViewsWithIds.put(R.id.psts_tab, 5);
        sViewsWithIds.put(R.id.vp_content, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mVmOnPreviousDayEventAndroidViewViewOnClickListener;
    /**
     * Both listener fields are created on the first pass with a non-null vm and then reused, with
     * setValue swapping in the current vm.
     */
    @Nullable
    private OnClickListenerImpl1 mVmOnNextDayEventAndroidViewViewOnClickListener;

    public FragmentRecordTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 7-element array indexed by the slot
        // numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRecordTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is vm and 1 is titleBar, the ids onFieldChange switches on. The casts
        // follow slot order, so slot 2 feeds ivNext and slot 1 feeds ivPrevious.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.melrarex.business.view.PagerSlidingTabStrip1) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.melrarex.business.databinding.IncludeTitleBarBinding) bindings[3]
            , (android.support.v4.view.ViewPager) bindings[6]
            );
        // The tags used to find these views during mapping are cleared once the views are bound.
        this.ivNext.setTag(null);
        this.ivPrevious.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind of the same root returns this
        // instance.
        setRootTag(root);
        // Schedules the first pass; with vm still null, that pass sets null click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit; every section of executeBindings tests it.
                mDirtyFlags = 0x4L;
        }
        // Invalidating cascades into the title bar so both layouts refresh together.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when any dirty bit is set here or the title bar still has pending
        // bindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 42 is vm's id. Any other id leaves the binding unchanged and returns false, and a value
        // that is not a RecordTabViewModel makes the cast throw.
        if (42 == variableId) {
            setVm((com.melrarex.business.module.mine.vm.RecordTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.melrarex.business.module.mine.vm.RecordTabViewModel Vm) {
        // Observed as local field 0, so its change notifications reach onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its vm property changed.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when a change was recorded, which asks for a rebind; other local field
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.melrarex.business.module.mine.vm.RecordTabViewModel) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.melrarex.business.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.melrarex.business.module.mine.vm.RecordTabViewModel Vm, int fieldId) {
        // fieldId 0 means all properties changed; a notice for a single vm property marks nothing
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.melrarex.business.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // Same rule for the title bar, which marks bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // vm is read once, so both listeners are built from the same object even if setVm runs in
        // the meantime.
        com.melrarex.business.module.mine.vm.RecordTabViewModel vm = mVm;
        // Both stay null when vm is null, and setting those nulls below removes any earlier
        // listeners from the images.
        OnClickListenerImpl vmOnPreviousDayEventAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmOnNextDayEventAndroidViewViewOnClickListener = null;

        // 0x5 is vm (0x1) or invalidate-all (0x4). For example, a pass after only a title bar
        // change has flags 0x2, and 0x2 & 0x5 is 0, so the listeners are left alone.
        if ((dirtyFlags & 0x5L) != 0) {
                if (vm != null) {
                    // read vm::onPreviousDayEvent
                    vmOnPreviousDayEventAndroidViewViewOnClickListener = (((mVmOnPreviousDayEventAndroidViewViewOnClickListener == null) ? (mVmOnPreviousDayEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnPreviousDayEventAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::onNextDayEvent
                    vmOnNextDayEventAndroidViewViewOnClickListener = (((mVmOnNextDayEventAndroidViewViewOnClickListener == null) ? (mVmOnNextDayEventAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnNextDayEventAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            this.ivPrevious.setOnClickListener(vmOnPreviousDayEventAndroidViewViewOnClickListener);
            this.ivNext.setOnClickListener(vmOnNextDayEventAndroidViewViewOnClickListener);
        }
        // The included layouts run their own pending bindings after this one.
        executeBindingsOn(titleBar);
    }
    // Forwards clicks to vm.onPreviousDayEvent; setValue returns null for a null target, so no listener is set.
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melrarex.business.module.mine.vm.RecordTabViewModel value;
        public OnClickListenerImpl setValue(com.melrarex.business.module.mine.vm.RecordTabViewModel value) {
            this.value = value;
            // Returning null for a null vm makes the caller clear the view's listener instead of
            // attaching one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the view model's handler.
            this.value.onPreviousDayEvent(arg0); 
        }
    }
    // Forwards clicks to vm.onNextDayEvent; setValue returns null for a null target, so no listener is set.
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melrarex.business.module.mine.vm.RecordTabViewModel value;
        public OnClickListenerImpl1 setValue(com.melrarex.business.module.mine.vm.RecordTabViewModel value) {
            this.value = value;
            // Same null rule as OnClickListenerImpl.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNextDayEvent(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
