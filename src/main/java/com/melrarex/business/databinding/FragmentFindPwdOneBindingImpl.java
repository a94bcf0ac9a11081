/*
 * Concrete binding for the first find-password layout. It maps the inflated view tree into slots,
 * then on each binding pass wires the fragment's onClick to the verify-code, next and register
 * views and sizes the status bar placeholder. Changes are recorded as bits in mDirtyFlags under
 * the object lock, and requestRebind schedules executeBindings, which takes and clears the bits
 * and updates only the views whose bits are set. The included title bar is kept in step because
 * invalidation, pending checks, lifecycle owner and rebinding are forwarded to it.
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
import com.melrarex.business.application.bind.AppComponent;

/**
 * 12 slots: 0 is the root;
 * 1 mboundView1 (tag), 2 statusBar (tag), 3 btnVerifyCode (tag), 4 btnNext (tag),
 * 5 tvRegister (tag), 6 titleBar (include include_title_bar in slot 1),
 * 7 edtLoginPhone (id edt_login_phone), 8 edtRegisterCode (id edt_register_code),
 * 9 edtPwd (id edt_pwd), 10 pwdEdt (id pwd_edt), 11 backdoorbtn (id backdoorbtn).
 */
public class FragmentFindPwdOneBindingImpl extends FragmentFindPwdOneBinding {

    /**
     * Tells mapBindings that the layout in slot 1 contains include_title_bar, and that its binding
     * goes into slot 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {6},
            new int[] {R.layout.include_title_bar});
        // Maps view ids to slots for the views found by id rather than by tag. These views carry
        // no binding tag, so the constructor clears none for them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_login_phone, 7);
        sViewsWithIds.put(R.id.edt_register_code, 8);
        sViewsWithIds.put(R.id.edt_pwd, 9);
        sViewsWithIds.put(R.id.pwd_edt, 10);
        sViewsWithIds.put(R.id.backdoorbtn, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    @Nullable
    private OnClickListenerImpl mFindpwdoneOnClickAndroidViewViewOnClickListener;

    public FragmentFindPwdOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 12-slot array from tags, the id map and the
        // includes. The private constructor then casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentFindPwdOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the title bar, which onFieldChange
        // handles as local field 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[11]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (com.melrarex.business.view.PasswordEditText) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (com.melrarex.business.databinding.IncludeTitleBarBinding) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // executeBindings sizes the status bar through AppComponent.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Clears the binding tags that mapBindings used to find these views, so the views no
        // longer carry them.
        this.btnNext.setTag(null);
        this.btnVerifyCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.statusBar.setTag(null);
        this.tvRegister.setTag(null);
        // Tags root with this binding, so a later bind on the same root view returns this
        // instance.
        setRootTag(root);
        // Replaces the all-ones initial flags with only the invalidate-all bit and requests the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit; every section of executeBindings tests it.
                mDirtyFlags = 0x4L;
        }
        // Forwarded so the included title bar also rebinds fully in the same refresh.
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
        // Pending work in the title bar counts as pending here, because executeBindings runs that
        // work through executeBindingsOn.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is findpwdone's BR id. Any other id leaves the state unchanged and returns false.
        if (27 == variableId) {
            setFindpwdone((com.melrarex.business.module.register_login.FindPwdOneFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFindpwdone(@Nullable com.melrarex.business.module.register_login.FindPwdOneFragment Findpwdone) {
        this.mFindpwdone = Findpwdone;
        synchronized(this) {
            // Bit 0x2 marks the fragment as changed. notifyPropertyChanged then informs listeners
            // of the @Bindable field, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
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
        // Only field id 0 sets bit 0x1. Any other field id of the title bar returns false and
        // marks nothing.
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
        // Read once into a local, so the whole pass works on one fragment even if the setter runs
        // during it.
        com.melrarex.business.module.register_login.FindPwdOneFragment findpwdone = mFindpwdone;
        int statusBarHeight = 0;
        OnClickListenerImpl findpwdoneOnClickAndroidViewViewOnClickListener = null;

        // 0x6 is 0x2 (fragment) plus 0x4 (invalidate all). For example, invalidateAll gives 0x4 &
        // 0x6 = 4 and a fragment change gives 0x2 & 0x6 = 2, so both rebuild the listener. A
        // title-bar change alone gives 0x1 & 0x6 = 0 and skips it. With a null fragment the
        // listener stays null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (findpwdone != null) {
                    // read findpwdone::onClick
                    findpwdoneOnClickAndroidViewViewOnClickListener = (((mFindpwdoneOnClickAndroidViewViewOnClickListener == null) ? (mFindpwdoneOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFindpwdoneOnClickAndroidViewViewOnClickListener).setValue(findpwdone));
                }
        }
        // Only a full invalidation reads the status bar height again. A fragment change alone
        // gives 0x2 & 0x4 = 0, so the height is left as it was.
        if ((dirtyFlags & 0x4L) != 0) {
                // read ViewUtils.getStatusBarHeight()
                statusBarHeight = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // One shared listener serves all three views, so the fragment's onClick must tell them
            // apart by the view it receives. A null listener removes any earlier one.
            this.btnVerifyCode.setOnClickListener(findpwdoneOnClickAndroidViewViewOnClickListener);
            this.btnNext.setOnClickListener(findpwdoneOnClickAndroidViewViewOnClickListener);
            this.tvRegister.setOnClickListener(findpwdoneOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Uses the AppComponent that the constructor required. Visibility follows
            // ViewUtils.checkSupportImmerseStateBar, and the height read earlier in this pass is
            // applied in the same branch.
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, statusBarHeight);
        }
        // The included layouts run their own pending bindings after this one.
        executeBindingsOn(titleBar);
    }
    // Forwards clicks to findpwdone.onClick; setValue returns null for a null target, so no listener is set.
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melrarex.business.module.register_login.FindPwdOneFragment value;
        /**
         * Changes the shared instance in place, so views that already hold it reach the new
         * fragment even without being set again.
         */
        public OnClickListenerImpl setValue(com.melrarex.business.module.register_login.FindPwdOneFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because executeBindings calls setValue only with a non-null
            // fragment.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): findpwdone
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
