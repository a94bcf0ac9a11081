/*
 * Binding for the item_select_industy_child layout, which exposes no child views and offers only
 * an IndustryBean slot whose setter the implementing class supplies. The static inflate methods
 * create the view and its binding from the layout, optionally under a parent. bind attaches a
 * binding to a view already inflated from the layout. Overloads without a component argument use
 * DataBindingUtil's default component, and getBean returns the last bean given to setBean.
 */
package com.melrarex.business.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrarex.business.R;
import com.ralnozo.core.bean.app.IndustryBean;

public abstract class ItemSelectIndustyChildBinding extends ViewDataBinding {
    /**
     * Held for layout expressions; it may be null.
     */
    @Bindable
    protected IndustryBean mBean;

    /**
     * Takes no view arguments, so callers reach the layout only through getRoot().
     */
    protected ItemSelectIndustyChildBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setBean(@Nullable IndustryBean Bean);

    @Nullable
    public IndustryBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemSelectIndustyChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new view to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSelectIndustyChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemSelectIndustyChildBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_select_industy_child, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSelectIndustyChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSelectIndustyChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemSelectIndustyChildBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_select_industy_child, null, false, bindingComponent);
    }

    /**
     * The view must come from item_select_industy_child for the cast to hold.
     */
    public static ItemSelectIndustyChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSelectIndustyChildBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemSelectIndustyChildBinding) bind(bindingComponent, view, R.layout.item_select_industy_child);
    }
}
