/*
 * Resolves the pop_song_to_list views into the parent's fields once, then forwards a single click
 * listener to the root layout and to the cancel and done text views. Its state is a dirty bitmask
 * guarded by synchronized(this). setPopwindow and invalidateAll set bits and request a rebind, and
 * executeBindings later swaps the mask to zero and applies the listener. Clicks pass through a
 * reusable OnClickListenerImpl wrapper that delegates to whichever listener was last bound.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrarex.business.R;

public class PopSongToListBindingImpl extends PopSongToListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0, 1 and 2 are absent because those
        // views are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.song_info, 3);
        sViewsWithIds.put(R.id.tv_songname, 4);
        sViewsWithIds.put(R.id.songtime, 5);
        sViewsWithIds.put(R.id.delete_all, 6);
        sViewsWithIds.put(R.id.vv_line, 7);
        sViewsWithIds.put(R.id.tv_collect_folder_notice, 8);
        sViewsWithIds.put(R.id.rclv, 9);
        sViewsWithIds.put(R.id.vv, 10);
    }
    private OnClickListenerImpl mPopwindowOnClickListener;

    public PopSongToListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 11 slots, indexes 0 through 10, so the highest slot in the id table
        // (10, for vv) fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PopSongToListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[6]
            , (RecyclerView) bindings[9]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (View) bindings[10]
            , (View) bindings[7]
            );
        // The three tag-located views get their tags cleared after lookup, and invalidateAll then
        // schedules the first binding pass.
        this.clayout.setTag(null);
        this.tvCancle.setTag(null);
        this.tvDone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, yet bit 1 alone is enough. executeBindings tests
                // dirtyFlags & 0x3, and 0x2 & 0x3 = 0x2 is nonzero, so all three listeners are
                // reapplied.
                mDirtyFlags = 0x2L;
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
        // Only variable id 21 is accepted. Any other id returns false so the caller knows this
        // binding ignored it, and a non-listener value for id 21 fails the cast.
        if (21 == variableId) {
            setPopwindow((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPopwindow(@Nullable View.OnClickListener Popwindow) {
        this.mPopwindow = Popwindow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock. A setPopwindow that runs during this pass
        // therefore sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener popwindow = mPopwindow;
        PopSongToListBindingImpl.OnClickListenerImpl popwindowAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null listener leaves the wrapper variable null, so the views below get
                // setOnClickListener(null) and stop responding to clicks.
                if (popwindow != null) {
                    // read popwindow::onClick
                    popwindowAndroidViewViewOnClickListener = (((mPopwindowOnClickListener == null) ? (mPopwindowOnClickListener = new PopSongToListBindingImpl.OnClickListenerImpl()) : mPopwindowOnClickListener).setValue(popwindow));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.clayout.setOnClickListener(popwindowAndroidViewViewOnClickListener);
            this.tvCancle.setOnClickListener(popwindowAndroidViewViewOnClickListener);
            this.tvDone.setOnClickListener(popwindowAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null value lets callers clear a view's listener instead of
            // installing a wrapper around nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag: bit 0 (0x1L) popwindow changed, bit 1 (0x2L) full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
