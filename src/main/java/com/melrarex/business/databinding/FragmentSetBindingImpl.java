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
 * 14 slots: 0 is the root;
 * 1 titleBar (include include_title_bar in slot 0), 2 flSetPwd (id fl_set_pwd),
 * 3 tvSetpwd (id tv_setpwd), 4 flNetworkSet (id fl_network_set), 5 flPlaySet (id fl_play_set),
 * 6 flClear (id fl_clear), 7 flVersion (id fl_version), 8 versionTv (id version_tv),
 * 9 flFeedback (id fl_feedback), 10 flAbout (id fl_about),
 * 11 flPrivacyPolicy (id fl_privacy_policy), 12 flUserAgreement (id fl_user_agreement),
 * 13 exitTv (id exit_tv).
 */
public class FragmentSetBindingImpl extends FragmentSetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_set_pwd, 2);
        sViewsWithIds.put(R.id.tv_setpwd, 3);
        sViewsWithIds.put(R.id.fl_network_set, 4);
        sViewsWithIds.put(R.id.fl_play_set, 5);
        sViewsWithIds.put(R.id.fl_clear, 6);
        sViewsWithIds.put(R.id.fl_version, 7);
        sViewsWithIds.put(R.id.version_tv, 8);
        sViewsWithIds.put(R.id.fl_feedback, 9);
        sViewsWithIds.put(R.id.fl_about, 10);
        sViewsWithIds.put(R.id.fl_privacy_policy, 11);
        sViewsWithIds.put(R.id.fl_user_agreement, 12);
        sViewsWithIds.put(R.id.exit_tv, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[7]
            , (com.melrarex.business.databinding.IncludeTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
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
                mDirtyFlags = 0x2L;
        }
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

        // batch finished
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
