/*
 * Defines the abstract binding for layout_brand_detail_content. It holds final references to seven
 * views: the root SquareFrameLayout, a cover image, name and description texts, a button, a
 * FrameLayout and another text. It declares no bindable variable, so a binding gives only typed
 * access to these views. The inflate and bind overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which use
 * R.layout.layout_brand_detail_content.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrarex.business.R;
import com.melrarex.business.view.SquareFrameLayout;

/**
 * Every field is assigned once in the constructor. A subclass must cast its mapped views in this
 * constructor's parameter order.
 */
public abstract class LayoutBrandDetailContentBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSerarchIndustryPlay;
    @NonNull
    public final FrameLayout flForce;
    @NonNull
    public final ImageView ivProgramCover;
    @NonNull
    public final SquareFrameLayout ivProgramCoverLayout;
    @NonNull
    public final TextView tvForce;
    @NonNull
    public final TextView tvIndustryDesc;
    @NonNull
    public final TextView tvIndustryName;

    /**
     * The concrete subclass passes 0 for _localFieldCount because this layout observes nothing.
     */
    protected LayoutBrandDetailContentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSerarchIndustryPlay, FrameLayout flForce, ImageView ivProgramCover, SquareFrameLayout ivProgramCoverLayout, TextView tvForce, TextView tvIndustryDesc, TextView tvIndustryName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSerarchIndustryPlay = btnSerarchIndustryPlay;
        this.flForce = flForce;
        this.ivProgramCover = ivProgramCover;
        this.ivProgramCoverLayout = ivProgramCoverLayout;
        this.tvForce = tvForce;
        this.tvIndustryDesc = tvIndustryDesc;
        this.tvIndustryName = tvIndustryName;
    }

    @NonNull
    public static LayoutBrandDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null if none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutBrandDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout through the binding library. With attachToRoot false, root only
        // supplies layout parameters.
        return ViewDataBinding.<LayoutBrandDetailContentBinding>inflateInternal(inflater, R.layout.layout_brand_detail_content, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutBrandDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and returns an unattached root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutBrandDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false. The caller adds getRoot() to a parent itself.
        return ViewDataBinding.<LayoutBrandDetailContentBinding>inflateInternal(inflater, R.layout.layout_brand_detail_content, null, false, component);
    }

    public static LayoutBrandDetailContentBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBrandDetailContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of this layout, because the base bind is asked for this
        // layout id and its result is cast to this type.
        return (LayoutBrandDetailContentBinding)bind(component, view, R.layout.layout_brand_detail_content);
    }
}
