package com.melrarex.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melrarex.business.R;

/**
 * 11 slots: 0 is the root;
 * 1 flContainer (id flContainer), 2 llBottom (id ll_bottom), 3 llBottomTab (id ll_bottom_tab),
 * 4 rlInterrupt (id rl_interrupt), 5 planPlayingStateLayout (id plan_playing_state_layout),
 * 6 planPauseStateLayout (id plan_pause_state_layout), 7 llBottomBar (id ll_bottom_bar),
 * 8 ivProgramCover (id iv_program_cover), 9 ivPlayingState (id iv_playing_state),
 * 10 bottomBar (id bottom_bar).
 */
public class FragmentMainBindingImpl extends FragmentMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flContainer, 1);
        sViewsWithIds.put(R.id.ll_bottom, 2);
        sViewsWithIds.put(R.id.ll_bottom_tab, 3);
        sViewsWithIds.put(R.id.rl_interrupt, 4);
        sViewsWithIds.put(R.id.plan_playing_state_layout, 5);
        sViewsWithIds.put(R.id.plan_pause_state_layout, 6);
        sViewsWithIds.put(R.id.ll_bottom_bar, 7);
        sViewsWithIds.put(R.id.iv_program_cover, 8);
        sViewsWithIds.put(R.id.iv_playing_state, 9);
        sViewsWithIds.put(R.id.bottom_bar, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melrarex.business.module.main.BottomBar) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
        if (31 == variableId) {
            setShowcreate((boolean) variable);
        }
        else if (17 == variableId) {
            setShowfanstip((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowcreate(@Nullable boolean Showcreate) {
        // Nothing in the layout reads it: only stored.
        this.mShowcreate = Showcreate;
    }

    @Override
    public void setShowfanstip(@Nullable boolean Showfanstip) {
        // Nothing in the layout reads it: only stored.
        this.mShowfanstip = Showfanstip;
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

        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showcreate
        flag 1 (0x2L): showfanstip
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
