/*
 * Binds a Brand_program_tag to two text views: the tag name goes to rlContent, and the English
 * name goes to rlEnglish in upper case. setBean and notifications from the observed bean set bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object lock, and writes the views only when bit 0 (bean) or bit 1 (full invalidation) is set.
 * The constructor finds the views, clears their marker tags and invalidates everything, so the
 * first pass writes both views.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ItemRadioTagBindingImpl extends ItemRadioTagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout rootView;

    // parent base related field
    private long mDirtyFlags = -1L;

    public ItemRadioTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the inflated views: slot 0 holds the root
        // LinearLayout, slot 1 rlEnglish and slot 2 rlContent, which is what the private
        // constructor's casts expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRadioTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves a single observer slot, slot 0, which setBean uses for
        // the bean.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );

        // initialize views
        this.rootView = (LinearLayout) bindings[0];
        // Clears the tags that marked these views for mapBindings, now that the views are held in
        // fields.
        this.rootView.setTag(null);
        this.rlContent.setTag(null);
        this.rlEnglish.setTag(null);

        // Tags the root with this binding, so a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs: 2 is bit 1, the full-invalidation flag, and the 0x3 mask
            // in executeBindings treats it like a bean change.
            mDirtyFlags = 2L;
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
        // Only variable id 28 is accepted, the same id setBean reports to notifyPropertyChanged;
        // any other id returns false and changes nothing.
        if (28 == variableId) {
            setBean((com.ralnozo.core.bean.user.Brand_program_tag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.ralnozo.core.bean.user.Brand_program_tag Bean) {
        // Moves observer slot 0 onto the new bean, so notifications from it reach onFieldChange
        // with localFieldId 0.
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
                return onChangeBean((com.ralnozo.core.bean.user.Brand_program_tag) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.ralnozo.core.bean.user.Brand_program_tag Bean, int fieldId) {
        // Only fieldId 0, the all-properties notification, marks the bean dirty; returning true
        // lets the base class schedule a rebind, and every other field id is ignored.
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
            // Reading and zeroing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String englishNameBeanEnglishNameToUpperCase = null;
        java.lang.String tag_name = null;
        com.ralnozo.core.bean.user.Brand_program_tag bean = mBean;
        java.lang.String englishName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean both strings stay null, and both text views are set to null.
                if (bean != null) {
                    // read bean.english_name
                    englishName = bean.getEnglish_name();
                    // read bean.tag_name
                    tag_name = bean.getTag_name();
                }


                // Upper-casing uses the default locale; for example, an English name of "jazz"
                // shows as "JAZZ".
                if (englishName != null) {
                    // read bean.english_name.toUpperCase()
                    englishNameBeanEnglishNameToUpperCase = englishName.toUpperCase();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.rlContent, tag_name);
            TextViewBindingAdapter.setText(this.rlEnglish, englishNameBeanEnglishNameToUpperCase);
        }
    }

    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
