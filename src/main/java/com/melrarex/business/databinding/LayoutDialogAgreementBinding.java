/*
 * Gives typed access to four views of R.layout.layout_dialog_agreement: agreementTitle,
 * agreementTxt, cancel and ivSubmit. Every factory method targets that layout resource. Those
 * without a component argument delegate with DataBindingUtil.getDefaultComponent(). bind wraps an
 * existing view instead of inflating. The constructor only stores what a subclass passes, so
 * parameter order decides which view each field holds.
 */
package com.melrarex.business.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.melrarex.business.R;

@SuppressWarnings("unchecked")
public abstract class LayoutDialogAgreementBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final TextView agreementTitle;
    @NonNull
    public final TextView agreementTxt;
    @NonNull
    public final Button cancel;
    @NonNull
    public final Button ivSubmit;

    /**
     * Both buttons and both text views share a type, so swapping cancel and ivSubmit, or the two
     * TextViews, in a subclass would compile and exchange the fields.
     */
    protected LayoutDialogAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView agreementTitle, TextView agreementTxt, Button cancel, Button ivSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementTitle = agreementTitle;
        this.agreementTxt = agreementTxt;
        this.cancel = cancel;
        this.ivSubmit = ivSubmit;
    }

    @NonNull
    public static LayoutDialogAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutDialogAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Attaches the inflated view to root only when attachToRoot is true; root may be null.
        return android.databinding.ViewDataBinding.<LayoutDialogAgreementBinding>inflateInternal(inflater, R.layout.layout_dialog_agreement, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutDialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutDialogAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Detached inflation: null root and no attach, with the component given.
        return android.databinding.ViewDataBinding.<LayoutDialogAgreementBinding>inflateInternal(inflater, R.layout.layout_dialog_agreement, null, false, bindingComponent);
    }
    public static LayoutDialogAgreementBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutDialogAgreementBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks the binding up by layout id and casts the base-class result to this type.
        return (LayoutDialogAgreementBinding)bind(bindingComponent, view, R.layout.layout_dialog_agreement);
    }
}
