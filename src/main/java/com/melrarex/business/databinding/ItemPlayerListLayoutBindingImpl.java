/*
 * Binds a Music item to a player list row. setBean stores the bean, observes it, marks it dirty
 * and requests a rebind, and executeBindings later copies the title, a formatted duration and the
 * playing state into the row's views. A single long of dirty bits, guarded by synchronizing on
 * this, is shared by the setter, the change callback for the observed bean and executeBindings.
 * Bit 0x1 means the bean changed and 0x2 means everything was invalidated. Either bit alone
 * refreshes every view, because all of them depend only on the bean.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrarex.business.R;
import com.ralnozo.core.utils.TimeUtils;

public class ItemPlayerListLayoutBindingImpl extends ItemPlayerListLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the delete icon is found by id, into slot 4. Slots 0 to 3 come from the layout's
        // binding tags, which is why mapBindings is asked for 5 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delete, 4);
    }
    // views
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemPlayerListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPlayerListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root container, slot 3 the time text and slot 4 the delete icon. Slots 1
        // and 2 are kept privately below as the indicator image and the title text. The count of 1
        // matches the single updateRegistration slot used in setBean.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.cvLayout.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.timeTv.setTag(null);
        setRootTag(root);
        // Schedules the first pass so a new row is filled even if setBean is never called; with a
        // null bean it shows no title, hides the indicator and formats a duration of 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ors in the bit, so the all-ones start value becomes exactly
                // 0x2 during construction.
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
        // 28 is the only variable id this row accepts; any other id returns false, so the caller
        // knows nothing was applied.
        if (28 == variableId) {
            setBean((com.ralnozo.core.bean.music.Music) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ralnozo.core.bean.music.Music Bean) {
        // Moves the observation in slot 0 to the new bean, so change notifications from the
        // previous bean stop marking this row dirty.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.ralnozo.core.bean.music.Music) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.ralnozo.core.bean.music.Music Bean, int fieldId) {
        // Only field id 0 sets the bean bit and reports the change as handled; any other id
        // returns false and schedules nothing.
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
            // Taking and clearing the bits in one locked step means a setBean that races with this
            // pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int beanIsPlayingViewVISIBLEViewINVISIBLE = 0;
        java.lang.String beanTitle = null;
        int beanDuration = 0;
        java.lang.String timeUtilsFormatTimeStringValueOfBeanDuration = null;
        com.ralnozo.core.bean.music.Music bean = mBean;
        boolean beanIsPlaying = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.isPlaying
                    beanIsPlaying = bean.getIsPlaying();
                    // read bean.duration
                    beanDuration = bean.getDuration();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(beanIsPlaying) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read bean.isPlaying ? View.VISIBLE : View.INVISIBLE
                beanIsPlayingViewVISIBLEViewINVISIBLE = ((beanIsPlaying) ? (View.VISIBLE) : (View.INVISIBLE));
            // read TimeUtils.formatTime(String.valueOf(bean.duration))
            timeUtilsFormatTimeStringValueOfBeanDuration = TimeUtils.formatTime(java.lang.String.valueOf(beanDuration));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a playing bean with duration 185 makes the indicator VISIBLE, marks the
            // title and time as selected, and sets the time to TimeUtils.formatTime("185"). A
            // non-playing bean makes the indicator INVISIBLE, which keeps its space in the row.
            this.mboundView1.setVisibility(beanIsPlayingViewVISIBLEViewINVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanTitle);
            this.mboundView2.setSelected(beanIsPlaying);
            this.timeTv.setSelected(beanIsPlaying);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeTv, timeUtilsFormatTimeStringValueOfBeanDuration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag 2 (0x4L): bean.isPlaying ? View.VISIBLE : View.INVISIBLE
        flag 3 (0x8L): bean.isPlaying ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
