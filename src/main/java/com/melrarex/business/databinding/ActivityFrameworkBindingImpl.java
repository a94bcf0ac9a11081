/*
 * Connects the activity_framework layout to a FrameworkViewModel. The constructor maps four slots
 * (root, included title bar, two containers), and setVm registers the model as observed local
 * field 0. Change callbacks come in through onFieldChange and set dirty bits. executeBindings
 * takes a snapshot of those bits and, when the vm or invalidate-all bit is set, pushes
 * vm.getDisplay() into the title bar binding, then runs the title bar's own pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the included title bar,
 * so the two bindings move together.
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
 * 4 slots: 0 is the root;
 * 1 titleBar (include include_title_bar in slot 0), 2 immerseContainer (id immerse_container),
 * 3 contentContainer (id content_container).
 */
public class ActivityFrameworkBindingImpl extends ActivityFrameworkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 4 matches the slot count passed to mapBindings; slot 0, the root, holds the
        // include named include_title_bar, and its binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.immerse_container, 2);
        sViewsWithIds.put(R.id.content_container, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFrameworkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a four-entry array by slot, which the
        // private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFrameworkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared: 0 is vm and 1 is titleBar, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.melrarex.business.databinding.IncludeTitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit; every section of executeBindings tests it.
                mDirtyFlags = 0x4L;
        }
        // Resets the title bar too, so it rebinds fully in the same pass instead of keeping stale
        // bits.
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
        // Pending work in the title bar counts as pending here, because executeBindings runs it
        // through executeBindingsOn.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 42 is the BR id of vm; any other id returns false and leaves every field unchanged.
        if (42 == variableId) {
            setVm((com.melrarex.business.module.framework.FrameworkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.melrarex.business.module.framework.FrameworkViewModel Vm) {
        // Observed as local field 0, so its change notifications reach onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Marking flag 0 makes the next pass read vm.getDisplay() again, even when the same
            // object is set twice.
            mDirtyFlags |= 0x1L;
        }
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
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.melrarex.business.module.framework.FrameworkViewModel) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.melrarex.business.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the vm bit and returns true; any other fieldId changes nothing and
     * returns false.
     */
    private boolean onChangeVm(com.melrarex.business.module.framework.FrameworkViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 1, but executeBindings tests only mask 0x5, so this bit alone leads to no
     * setDisplay; the title bar still runs its own bindings through executeBindingsOn.
     */
    private boolean onChangeTitleBar(com.melrarex.business.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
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
        // Reads the field once into a local, so both sections of the pass use the same model.
        com.melrarex.business.module.framework.FrameworkViewModel vm = mVm;
        com.melrarex.business.module.common.bean.TitleBarDisplay vmDisplay = null;

        // 0x5 combines flag 0 (vm) and flag 2 (invalidate all); for example, after setVm the dirty
        // flags are 0x1, and 0x1 & 0x5 = 0x1, so the display is read. A null vm leaves vmDisplay
        // null, and null is passed to the title bar.
        if ((dirtyFlags & 0x5L) != 0) {
                if (vm != null) {
                    // read vm.display
                    vmDisplay = vm.getDisplay();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // The page title bar shows the view model's display.
            this.titleBar.setDisplay(vmDisplay);
        }
        // The included layouts run their own pending bindings after this one.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
