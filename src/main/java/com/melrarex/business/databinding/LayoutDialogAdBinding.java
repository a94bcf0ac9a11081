/*
 * Gives typed access to three views of R.layout.layout_dialog_ad: adImg, ivClose and ivSubmit.
 * Instances come from the inflate overloads or from bind. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to those that take one.
 */
package com.melrarex.business.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrarex.business.R;

@SuppressWarnings("unchecked")
public abstract class LayoutDialogAdBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final ImageView adImg;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView ivSubmit;

    /**
     * Keeps each view as the subclass located it. The order of the last three parameters decides
     * which view lands in which field, and adImg and ivClose share a type.
     */
    protected LayoutDialogAdBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView adImg, ImageView ivClose, TextView ivSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adImg = adImg;
        this.ivClose = ivClose;
        this.ivSubmit = ivSubmit;
    }

    @NonNull
    public static LayoutDialogAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutDialogAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Explicit-component variant; the inflated view joins root only when attachToRoot is true.
        return android.databinding.ViewDataBinding.<LayoutDialogAdBinding>inflateInternal(inflater, R.layout.layout_dialog_ad, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutDialogAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutDialogAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Always inflates detached, passing null root and false.
        return android.databinding.ViewDataBinding.<LayoutDialogAdBinding>inflateInternal(inflater, R.layout.layout_dialog_ad, null, false, bindingComponent);
    }
    public static LayoutDialogAdBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutDialogAdBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already-inflated view instead of inflating, and casts the base-class result to
        // this type.
        return (LayoutDialogAdBinding)bind(bindingComponent, view, R.layout.layout_dialog_ad);
    }
}
