/*
 * Builds the brand detail binding from an inflated tree and sizes the status bar strip on each
 * full refresh. mapBindings fills six slots: the root, a tagged container and the status bar, the
 * included title bar, and the refresh layout and list found by id. Those slots are cast into the
 * base constructor. invalidateAll then sets the invalidate-all bit, which executeBindings consumes
 * to set the status bar's visibility and height through AppComponent before the title bar runs its
 * own pending bindings. A change to the whole title bar sets a separate bit that only marks this
 * binding as pending.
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
import com.melrarex.business.application.bind.AppComponent;

/**
 * 6 slots: 0 is the root;
 * 1 mboundView1 (tag), 2 statusBar (tag), 3 titleBar (include include_title_bar in slot 1),
 * 4 swrlLayout (id swrl_layout), 5 recyclerview (id recyclerview).
 */
public class FragmentBrandDetailBindingImpl extends FragmentBrandDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size matches the 6 passed to mapBindings. The title bar include is attached under
        // slot 1 and fills slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {R.layout.include_title_bar});
        // Slot numbers 4 and 5 must agree with the casts for swrlLayout and recyclerview.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swrl_layout, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentBrandDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to finish before the fields can be assigned, so its array is forwarded
        // to a second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBrandDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 covers only the title bar, seen as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[4]
            , (com.melrarex.business.databinding.IncludeTitleBarBinding) bindings[3]
            );
        // executeBindings sizes the status bar through AppComponent.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Slot 0 is a FrameLayout and slot 1 a LinearLayout. If the layout's view types change,
        // these casts throw ClassCastException.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.statusBar.setTag(null);
        setRootTag(root);
        // Schedules the first pass and replaces the all-ones starting flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit; every section of executeBindings tests it.
                mDirtyFlags = 0x2L;
        }
        // Done after the lock is released, so this binding's lock is not held while the title bar
        // refreshes.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means pending, even one that executeBindings would act on only by
            // clearing it.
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
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar shares this binding's lifecycle owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any local field id other than 0 is ignored and reported as unchanged.
                return onChangeTitleBar((com.melrarex.business.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.melrarex.business.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // Only field id 0, a change to the whole title bar binding, sets bit 0x1. Property-level
        // changes return false.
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
        int statusBarHeight = 0;

        // Example: with a snapshot of 0x1, 0x1 & 0x2 is 0, so the height is not read and the
        // status bar is left alone. With a snapshot of 0x2, both blocks run.
        if ((dirtyFlags & 0x2L) != 0) {
                // read ViewUtils.getStatusBarHeight()
                statusBarHeight = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Safe from a null component only because the constructor's ensure call rejected a
            // null mBindingComponent.
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, statusBarHeight);
        }
        // The included layouts run their own pending bindings after this one.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
