/*
 * Implements the login binding. It maps the fragment_login view tree into 26 slots, then on each
 * rebind points thirteen clickable views at the bound LoginFragment and sizes the status-bar
 * image. A two-bit dirty word ties the steps together: setLogin sets 0x1 and invalidateAll sets
 * 0x2, both schedule a rebind, and executeBindings snapshots and clears the word before choosing
 * which steps run. All clicks go through one cached OnClickListenerImpl that forwards to the
 * fragment's onClick, so binding a new fragment retargets the same listener object. Status-bar
 * values come from ViewUtils and are applied through the AppComponent held as the binding
 * component.
 */
package com.melrarex.business.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melrarex.business.application.bind.AppComponent;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Only the 11 id-only views below need mapping by id, to slots 15 to
        // 25.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melrarex.business.R.id.ll_title_layout, 15);
        sViewsWithIds.put(com.melrarex.business.R.id.tv_login_title, 16);
        sViewsWithIds.put(com.melrarex.business.R.id.fl_content_pwd_code, 17);
        sViewsWithIds.put(com.melrarex.business.R.id.ll_input_phone, 18);
        sViewsWithIds.put(com.melrarex.business.R.id.edt_login_phone, 19);
        sViewsWithIds.put(com.melrarex.business.R.id.edt_login_code, 20);
        sViewsWithIds.put(com.melrarex.business.R.id.vw_code, 21);
        sViewsWithIds.put(com.melrarex.business.R.id.ll_input_uname, 22);
        sViewsWithIds.put(com.melrarex.business.R.id.edt_login_uname, 23);
        sViewsWithIds.put(com.melrarex.business.R.id.edt_login_pwd, 24);
        sViewsWithIds.put(com.melrarex.business.R.id.tv_policy_user, 25);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mLoginOnClickAndroidViewViewOnClickListener;

    public FragmentLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: slots 0 to 14 are the views whose tags are cleared below, and 15 to 25 come
        // from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields: nothing is observed, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[23]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[21]
            );
        // Fails early when no binding component was given, since executeBindings calls
        // getAppComponent on it.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.btnLogin.setTag(null);
        this.btnLoginPwd.setTag(null);
        this.btnLoginPwdCode.setTag(null);
        this.btnLoginPwdCode1.setTag(null);
        this.btnVerifyCode.setTag(null);
        this.content.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        this.tvForgetPwd.setTag(null);
        this.tvLoginApply.setTag(null);
        this.tvLoginStatus.setTag(null);
        this.tvPolicy.setTag(null);
        this.tvPrivacyPolicy.setTag(null);
        this.tvToRegister.setTag(null);
        this.tvUserPolicy.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. executeBindings tests the listeners against 0x3, so this
                // still rewires the clicks as well as the status bar.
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
        // 15: id of the login variable
        if (15 == variableId) {
            setLogin((com.melrarex.business.module.register_login.LoginFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLogin(@Nullable com.melrarex.business.module.register_login.LoginFragment Login) {
        this.mLogin = Login;
        // Marks the login bit under the lock, then announces the change under the same id
        // setVariable accepts and schedules a rebind. The views change only when executeBindings
        // runs.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int presenterStatusHeightInt0 = 0;
        // Captured once, so every view gets the listener built from the same fragment.
        com.melrarex.business.module.register_login.LoginFragment presenter = mLogin;
        OnClickListenerImpl androidViewViewOnClickListener = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            presenterStatusHeightInt0 = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
        }
        // Example: setLogin(f) after the first pass leaves 0x1; 0x1 & 0x3 is non-zero, so the
        // cached listener is pointed at f. With a null fragment the listener stays null.
        if ((dirtyFlags & 0x3L) != 0 && presenter != null) {
                // reuse the cached listener, pointed at the fragment
                androidViewViewOnClickListener = (((mLoginOnClickAndroidViewViewOnClickListener == null) ? (mLoginOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mLoginOnClickAndroidViewViewOnClickListener).setValue(presenter));
        }
        // Runs even when presenter is null, so binding a null fragment removes the click listeners
        // from all thirteen views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnLogin.setOnClickListener(androidViewViewOnClickListener);
            this.btnLoginPwd.setOnClickListener(androidViewViewOnClickListener);
            this.btnLoginPwdCode.setOnClickListener(androidViewViewOnClickListener);
            this.btnLoginPwdCode1.setOnClickListener(androidViewViewOnClickListener);
            this.btnVerifyCode.setOnClickListener(androidViewViewOnClickListener);
            this.content.setOnClickListener(androidViewViewOnClickListener);
            this.tvForgetPwd.setOnClickListener(androidViewViewOnClickListener);
            this.tvLoginApply.setOnClickListener(androidViewViewOnClickListener);
            this.tvLoginStatus.setOnClickListener(androidViewViewOnClickListener);
            this.tvPolicy.setOnClickListener(androidViewViewOnClickListener);
            this.tvPrivacyPolicy.setOnClickListener(androidViewViewOnClickListener);
            this.tvToRegister.setOnClickListener(androidViewViewOnClickListener);
            this.tvUserPolicy.setOnClickListener(androidViewViewOnClickListener);
        }
        // Only on invalidation (0x2); a login change alone leaves the status bar as it is.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, presenterStatusHeightInt0);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melrarex.business.module.register_login.LoginFragment value;
        /**
         * Returns null for a null fragment, so no listener is installed rather than one with
         * nothing to forward to.
         */
        public OnClickListenerImpl setValue(com.melrarex.business.module.register_login.LoginFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the fragment's onClick. value is non-null whenever this
            // instance is installed, because setValue hands out null otherwise.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): login
        flag 1 (0x2L): null
    flag mapping end*/
}
