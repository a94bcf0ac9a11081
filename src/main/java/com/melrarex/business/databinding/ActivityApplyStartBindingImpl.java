/*
 * Binds the apply-start form layout to the parent's typed fields. The constructor walks the tree
 * once into fifteen slots and passes them on in the parent's argument order. It clears the tags on
 * the root and on lineApply, the frame holding the title bar include, then schedules a first
 * rebind. Title bar changes set bit 0x1 through onFieldChange, while invalidateAll sets 0x4 and
 * cascades to the title bar. executeBindings consumes the flags under the lock and rebinds only
 * the title bar.
 */
package com.melrarex.business.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melrarex.business.R;
import com.melrarex.business.module.apply.activity.ApplyStartActivity;

public class ActivityApplyStartBindingImpl extends ActivityApplyStartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 is the root, 1 the lineApply frame, 2 the title bar, and 3 to 14 the
        // views with ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The include sits under slot 1, so the title bar is found inside lineApply.
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {2},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // For example, ll_input_phone goes to slot 3, which becomes llInputPhone, and
        // edt_apply_submit goes to slot 14, which becomes edtApplySubmit.
        sViewsWithIds.put(R.id.ll_input_phone, 3);
        sViewsWithIds.put(R.id.apply_txt, 4);
        sViewsWithIds.put(R.id.edt_apply_phone, 5);
        sViewsWithIds.put(R.id.edt_apply_code, 6);
        sViewsWithIds.put(R.id.vw_code, 7);
        sViewsWithIds.put(R.id.btn_verify_code1, 8);
        sViewsWithIds.put(R.id.edt_apply_name, 9);
        sViewsWithIds.put(R.id.edt_apply_brand, 10);
        sViewsWithIds.put(R.id.edt_apply_phone2, 11);
        sViewsWithIds.put(R.id.edt_apply_industry, 12);
        sViewsWithIds.put(R.id.card_apply, 13);
        sViewsWithIds.put(R.id.edt_apply_submit, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityApplyStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 must match the size given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityApplyStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: bindings[4], applyTxt,
        // comes first.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.support.v7.widget.CardView) bindings[13]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.melrarex.business.databinding.IncludeTitleBarBinding) bindings[2]
            , (android.view.View) bindings[7]
            );
        // lineApply has no id of its own here but is slot 1, so it is a bound view and its layout
        // tag is cleared.
        this.lineApply.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any earlier bits, because a full rebind covers them.
                mDirtyFlags = 0x4L;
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
        // Pending title bar work also makes this binding report pending bindings.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is accepted; any other id returns false. A value that is not an
        // ApplyStartActivity throws ClassCastException.
        if (23 == variableId) {
            setApplystart((ApplyStartActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApplystart(@Nullable ApplyStartActivity Applystart) {
        // Stores the reference without setting a dirty bit or requesting a rebind.
        this.mApplystart = Applystart;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title bar observing the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar; any other id returns false.
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // For example, flags of 0x4 after invalidateAll become 0x5 after a title
                        // bar change.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps any change made during the rebind for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
