/*
 * Binds a RadioBean to a two-line radio row. setBean observes the bean in slot 0, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then writes the radio name into rlContent and the
 * upper-cased English name into rlEnglish. One long of dirty bits, guarded by synchronizing on
 * this, is shared by the setter, the change callback and the binding pass. Bit 0x2 stands for a
 * full invalidation, and either bit refreshes both texts.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ItemRadioBindingImpl extends ItemRadioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, so all three slots passed to mapBindings come from the
        // layout's binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemRadioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRadioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the radio name view and slot 1 the English name view, in reverse of the
        // parameter order; slot 0 is the root container kept below.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlContent.setTag(null);
        this.rlEnglish.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the row's texts are set to null even before any bean
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ors in the bit, turning the all-ones start value into
                // exactly 0x2 during construction.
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
        // 28 is the only variable id accepted; any other returns false.
        if (28 == variableId) {
            setBean((com.ralnozo.core.bean.search.RadioBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ralnozo.core.bean.search.RadioBean Bean) {
        // Moves slot 0's observation to the new bean, so the previous bean's notifications no
        // longer mark this row dirty.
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
                return onChangeBean((com.ralnozo.core.bean.search.RadioBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.ralnozo.core.bean.search.RadioBean Bean, int fieldId) {
        // Only field id 0 sets the bean bit; other ids return false and schedule nothing.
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
            dirtyFlags = mDirtyFlags;
            // Read and cleared under the lock, so a setBean during this pass is kept for the next
            // one.
            mDirtyFlags = 0;
        }
        java.lang.String beanEnglishNameToUpperCase = null;
        java.lang.String beanRadioName = null;
        java.lang.String beanEnglishName = null;
        com.ralnozo.core.bean.search.RadioBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.English_name
                    beanEnglishName = bean.getEnglish_name();
                    // read bean.Radio_name
                    beanRadioName = bean.getRadio_name();
                }


                // A null English name leaves the text null instead of throwing. toUpperCase uses
                // the default locale, so "Jazz Fm" becomes "JAZZ FM" and results follow the device
                // language's casing rules.
                if (beanEnglishName != null) {
                    // read bean.English_name.toUpperCase()
                    beanEnglishNameToUpperCase = beanEnglishName.toUpperCase();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.rlContent, beanRadioName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rlEnglish, beanEnglishNameToUpperCase);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
