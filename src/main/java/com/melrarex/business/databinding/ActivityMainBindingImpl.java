package com.melrarex.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melrarex.business.R;

/**
 * 6 slots: 0 is the root;
 * 1 flContainer (id flContainer), 2 popLayout (id pop_layout),
 * 3 planPlayingStateLayout (id plan_playing_state_layout),
 * 4 planPauseStateLayout (id plan_pause_state_layout), 5 player (id player).
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flContainer, 1);
        sViewsWithIds.put(R.id.pop_layout, 2);
        sViewsWithIds.put(R.id.plan_playing_state_layout, 3);
        sViewsWithIds.put(R.id.plan_pause_state_layout, 4);
        sViewsWithIds.put(R.id.player, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (com.melrarex.business.widget.LavaBottomPlayer) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit; every section of executeBindings tests it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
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
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
