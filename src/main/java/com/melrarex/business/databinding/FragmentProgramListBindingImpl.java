/*
 * Fills the program-list binding's fields and keeps its included title bar in step with it. The
 * constructor maps six slots: the root, the title row, the status bar, the included title bar and
 * two id-only views. It then invalidates everything, including the title bar, so the first pass
 * sizes and shows the status bar and then runs the title bar's own bindings. Bit 0x2 marks a full
 * invalidation and bit 0x1 a change reported by the title bar.
 */
package com.melrarex.business.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melrarex.business.application.bind.AppComponent;

public class FragmentProgramListBindingImpl extends FragmentProgramListBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity 6 matches the six binding slots.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // The view in slot 1, the title row, holds include_title_bar, whose binding is stored in
        // slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {com.melrarex.business.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions take the last two slots, 4 and 5.
        sViewsWithIds.put(com.melrarex.business.R.id.sw_layout, 4);
        sViewsWithIds.put(com.melrarex.business.R.id.rv_list, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentProgramListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in total, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentProgramListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[4]
            , (com.melrarex.business.databinding.IncludeTitleBarBinding) bindings[3]
            );
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with only the full-invalidation bit, the one that
                // executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, so a full refresh reaches the title bar.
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
        // Pending work in the title bar counts as pending here, since its pass runs inside this
        // one.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down so the title bar's observers follow the same
        // lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.melrarex.business.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.melrarex.business.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // 0: any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Records the title-bar change and returns true to report it handled.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewUtilsGetStatusBarHeight = 0;

        // Height is read only when bit 0x2 is set, which only invalidateAll does.
        if ((dirtyFlags & 0x2L) != 0) {

                // read ViewUtils.getStatusBarHeight()
                viewUtilsGetStatusBarHeight = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Visibility follows ViewUtils.checkSupportImmerseStateBar(); both calls go through
            // the AppComponent adapters.
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, viewUtilsGetStatusBarHeight);
        }
        // Runs the title bar's pending bindings after this binding's own work, on every pass.
        executeBindingsOn(titleBar);
    }
}
