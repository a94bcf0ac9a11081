/*
 * Concrete binding for the collected-program row. The constructor maps five views, passes the root
 * and the two id views to the base class, and keeps an ImageView and a TextView that receive data.
 * It needs a binding component whose getAppComponent is used to load the cover. setBean or
 * setVariable(28, …) raises bit 0x1 and invalidateAll sets bit 0x2. executeBindings clears the
 * bits under the lock and, if either was set, loads the bean's picture URL into the image and
 * writes the program name as text.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ItemCollectProgramLayoutBindingImpl extends ItemCollectProgramLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two views the base exposes by id are listed; slots 3 and 4 are found by binding
        // tags and slot 0 is the root.
        sViewsWithIds.put(com.melrarex.business.R.id.tv_download_complete, 1);
        sViewsWithIds.put(com.melrarex.business.R.id.tv_program_operating, 2);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemCollectProgramLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, two id views and the two bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCollectProgramLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, so rlLayout is the row's top view itself.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Throws at construction when no component was given, instead of failing later at
        // getAppComponent in executeBindings.
        ensureBindingComponentIsNotNull(com.melrarex.business.application.bind.AppComponent.class);
        // The root's tag is cleared before setRootTag stores this binding in it.
        this.rlLayout.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x2 alone, which still passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings takes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 28 is handled; other ids return false, and a wrong object type fails the cast.
        if (28 == variableId) {
            setBean((com.ralnozo.core.bean.program.CollectProgramBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ralnozo.core.bean.program.CollectProgramBean Bean) {
        // Null is allowed: the next pass loads a null URL and sets null text.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken under the lock so a setBean during binding sets a fresh bit and causes another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either bit runs both bindings, e.g. 0x2 after construction; both placeholders use
        // default_card_bg_color, and getDimension returns pixels, so the size passed is dp_60
        // converted for the screen density.
        if ((dirtyFlags & 0x3L) != 0) {
            // the program's cover (60dp, as the server sizes it) and name
            this.mBindingComponent.getAppComponent().loadImgFromUrlSize(this.mboundView3, mBean != null ? mBean.getPicsrc() : null,
                    getDrawableFromResource(this.mboundView3, com.melrarex.business.R.drawable.default_card_bg_color),
                    getDrawableFromResource(this.mboundView3, com.melrarex.business.R.drawable.default_card_bg_color),
                    this.mboundView3.getResources().getDimension(com.melrarex.business.R.dimen.dp_60),
                    this.mboundView3.getResources().getDimension(com.melrarex.business.R.dimen.dp_60));
            // A null bean gives null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mBean != null ? mBean.getProgram_name() : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
