/*
 * Implements the message-info binding. It maps the inflated view tree into slots, then on each
 * rebind sizes and shows or hides the status-bar image and passes rebinding on to the included
 * title bar. One dirty-flag word, guarded by synchronizing on this, ties invalidateAll, the
 * title's change callback, hasPendingBindings and executeBindings together: the first two set bits
 * and the last two read them. Status-bar values come from ViewUtils and are applied through the
 * AppComponent held as the binding component, so a component must be supplied. The bean is only
 * stored; no binding step reads it.
 */
package com.melrarex.business.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melrarex.business.application.bind.AppComponent;

public class FragmentLavaMsgInfoBindingImpl extends FragmentLavaMsgInfoBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all; the include_title_bar layout sits inside the view at slot 1 (the
        // title row), and its binding goes into slot 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {com.melrarex.business.R.layout.include_title_bar});
        // Views that have ids but no bound expressions, mapped by id to slots 4 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melrarex.business.R.id.tv_msg_title, 4);
        sViewsWithIds.put(com.melrarex.business.R.id.tv_msg_sender, 5);
        sViewsWithIds.put(com.melrarex.business.R.id.tv_msg_time, 6);
        sViewsWithIds.put(com.melrarex.business.R.id.tv_msg_content, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLavaMsgInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an 8-element array by tag, include and id before
        // any field is assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLavaMsgInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local field id, which onFieldChange handles as id 0 for the title
        // binding.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.melrarex.business.databinding.IncludeTitleBarBinding) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Fails early when no binding component was given, since executeBindings calls
        // getAppComponent on it.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Clears the binding tags that were used to locate these views during mapping.
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the status bar gets its height and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the static bit 0x4 is marked; this is the bit
                // executeBindings checks for the status bar.
                mDirtyFlags = 0x4L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports work still pending in the included title binding.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28: id of the bean variable
        if (28 == variableId) {
            setBean((com.ralnozo.core.bean.app.LavaMsgBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable com.ralnozo.core.bean.app.LavaMsgBean Bean) {
        // Only stores the bean. No dirty bit is set and no rebind is requested, since
        // executeBindings reads nothing from mBean.
        this.mBean = Bean;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included title binding.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.melrarex.business.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.melrarex.business.databinding.IncludeTitleBarBinding Title, int fieldId) {
        // Only a whole-object change (_all) marks bit 0x1 and returns true; any other field id is
        // ignored.
        if (fieldId == com.melrarex.business.BR._all) {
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
        int beanStatusHeightInt0 = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change arriving while views update
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the snapshot is 0x4, so the height is read and both
        // status-bar steps run. A snapshot of 0x1 from the title skips them, and only the title is
        // rebound.
        if ((dirtyFlags & 0x4L) != 0) {
            beanStatusHeightInt0 = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, beanStatusHeightInt0);
        }
        // Runs whatever the flags hold, flushing any pending bindings in the title bar.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
