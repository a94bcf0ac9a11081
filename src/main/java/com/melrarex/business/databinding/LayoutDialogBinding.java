/*
 * Gives typed access to eight views of R.layout.layout_dialog: ivClose, ivSelect, llSelect and the
 * five TextViews tvCancle, tvCenterBtn, tvMsg, tvOk and tvTitle. Every factory method inflates or
 * binds that layout resource. The overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent(). The fields are final and set once in the constructor, so
 * a binding's views never change after creation.
 */
package com.melrarex.business.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrarex.business.R;

@SuppressWarnings("unchecked")
public abstract class LayoutDialogBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final LinearLayout llSelect;
    @NonNull
    public final TextView tvCancle;
    @NonNull
    public final TextView tvCenterBtn;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final TextView tvTitle;

    /**
     * Five of the eight parameters are TextView and two are ImageView. A subclass that passes them
     * out of order still compiles, but the fields hold the wrong views, for example tvOk receiving
     * the view meant for tvCancle.
     */
    protected LayoutDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivSelect, LinearLayout llSelect, TextView tvCancle, TextView tvCenterBtn, TextView tvMsg, TextView tvOk, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivSelect = ivSelect;
        this.llSelect = llSelect;
        this.tvCancle = tvCancle;
        this.tvCenterBtn = tvCenterBtn;
        this.tvMsg = tvMsg;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component to the four-argument overload below.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Explicit-component variant; the inflated view joins root only when attachToRoot is true.
        return android.databinding.ViewDataBinding.<LayoutDialogBinding>inflateInternal(inflater, R.layout.layout_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, using the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes null root and false, so the result is never attached.
        return android.databinding.ViewDataBinding.<LayoutDialogBinding>inflateInternal(inflater, R.layout.layout_dialog, null, false, bindingComponent);
    }
    public static LayoutDialogBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that already holds this layout, looked up by layout id, and casts the
        // base-class result to this type.
        return (LayoutDialogBinding)bind(bindingComponent, view, R.layout.layout_dialog);
    }
}
