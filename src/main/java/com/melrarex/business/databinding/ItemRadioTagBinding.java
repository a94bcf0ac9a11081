/*
 * Exposes the two text views of the item_radio_tag layout and the Brand_program_tag bean they
 * display, and leaves the work of copying the bean into the views to the subclass that implements
 * setBean. The static inflate methods build the view and its binding from the layout, either
 * standalone or under a parent. bind wraps a view that was already inflated from that layout. The
 * overloads without a component argument pass the default component from DataBindingUtil, and
 * getBean returns whatever setBean last stored.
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
import android.widget.TextView;

import com.melrarex.business.R;
import com.ralnozo.core.bean.user.Brand_program_tag;

public abstract class ItemRadioTagBinding extends ViewDataBinding {
    @NonNull
    public final TextView rlContent;
    @NonNull
    public final TextView rlEnglish;
    @Bindable
    protected Brand_program_tag mBean;

    protected ItemRadioTagBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView rlContent
            , TextView rlEnglish
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlContent = rlContent;
        this.rlEnglish = rlEnglish;
    }

    public abstract void setBean(@Nullable Brand_program_tag Bean);

    @Nullable
    public Brand_program_tag getBean() {
        return mBean;
    }

    @NonNull
    public static ItemRadioTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRadioTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemRadioTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_radio_tag, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemRadioTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRadioTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemRadioTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_radio_tag, null, false, bindingComponent);
    }

    /**
     * The view must come from item_radio_tag, because the binding found for it is cast to this
     * type.
     */
    public static ItemRadioTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRadioTagBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemRadioTagBinding) bind(bindingComponent, view, R.layout.item_radio_tag);
    }
}
