/*
 * Concrete binding for fragment_plan that tracks pending work in a bit mask. Bit 0x1 marks a
 * title-bar change, 0x2 a new fragment and 0x4 a full invalidation. The constructor maps the
 * layout's views into an eight-slot array, clears their tags and invalidates everything. Setters
 * and change callbacks set bits under a lock and request a rebind. executeBindings then takes a
 * snapshot of the bits and clears them. It installs the fragment's click listener on llSyn and
 * sizes and shows statusBar through the component's AppComponent. It then runs the included title
 * bar's own bindings.
 */
package com.melrarex.business.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melrarex.business.R;
import com.melrarex.business.application.bind.AppComponent;

public class FragmentPlanBindingImpl extends FragmentPlanBinding  {

    /**
     * Eight slots match the count given to mapBindings; slot 1 (llTitleLayout) holds the
     * include_title_bar layout, which is stored at index 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {4},
            new int[] {com.melrarex.business.R.layout.include_title_bar});
        // These views are found by resource id rather than by binding tag and are stored at
        // indices 5, 6 and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_sync_icon, 5);
        sViewsWithIds.put(R.id.swipe_layout, 6);
        sViewsWithIds.put(R.id.rclv_my_plan, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Cached so each rebind reuses one listener object and only swaps the fragment it forwards to.
     */
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then overwrites this with 0x4.
     */
    private long mDirtyFlags = -1L;
    public FragmentPlanBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, index 0 holds the root RelativeLayout, index 4 holds the title-bar binding
        // and index 5 holds ivSyncIcon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPlanBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the title-bar binding, watched as field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[6]
            , (com.melrarex.business.databinding.IncludeTitleBarBinding) bindings[4]
            );
        // Construction fails here without a binding component, because executeBindings calls
        // getAppComponent on it.
        this.ensureBindingComponentIsNotNull(AppComponent.class);
        // Clears the binding tags that mapBindings used to find these views.
        this.llSyn.setTag(null);
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        // Tags the root so the binding can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 already passes both the 0x6 and 0x4 tests
                // in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so its views are rebound in the same pass.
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
        // Reports pending work if the included title bar still has bindings to run, even when this
        // binding's own flags are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 40: id of the "fragment" variable
        if (40 == variableId) {
            setFragment((com.melrarex.business.module.mine.PlanFragment) variable);
        }
        else {
            // Returns false for any other id so the caller knows the variable is not part of this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.melrarex.business.module.mine.PlanFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 alone triggers only the listener branch (0x2 & 0x6 = 2), not the status-bar
            // branch (0x2 & 0x4 = 0).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        // Only schedules executeBindings; the view update happens later.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding follows the same lifecycle.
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
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 dirties this binding; any other id returns false and leaves the flags
        // alone.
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
            // Copying and clearing under the lock means changes made during this pass set fresh
            // bits and get a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int fragmentOnInitViewViewUtilsGetStatusBarHeight = 0;
        com.melrarex.business.module.mine.PlanFragment fragment = mFragment;
        com.melrarex.business.databinding.FragmentPlanBindingImpl.OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {
        // With a null fragment the local listener stays null, so llSyn's click listener is cleared
        // below.
        if (fragment != null) {
            // read fragment::onClick
            if (mFragmentOnClickAndroidViewViewOnClickListener == null) {
                mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            fragmentOnClickAndroidViewViewOnClickListener = mFragmentOnClickAndroidViewViewOnClickListener.setValue(fragment);
        }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // read ViewUtils.getStatusBarHeight()
                fragmentOnInitViewViewUtilsGetStatusBarHeight = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.llSyn.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Visibility and height go through methods on the component's AppComponent, which the
            // constructor required to exist.
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, fragmentOnInitViewViewUtilsGetStatusBarHeight);
        }
        // Runs the title bar's pending bindings inside this pass.
        executeBindingsOn(titleBar);
    }
    /**
     * Forwards clicks to the stored fragment's onClick; setValue returns null for a null fragment,
     * so its result can go straight to setOnClickListener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melrarex.business.module.mine.PlanFragment value;
        public OnClickListenerImpl setValue(com.melrarex.business.module.mine.PlanFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, because setValue hands out
            // this only for a non-null fragment.
            this.value.onClick(arg0);
        }
    }
}
