/*
 * Defines the abstract binding for the item_user_downing layout. It holds final references to ten
 * views of one list item and an optional PlanBean variable. The static inflate overloads create a
 * binding by inflating the layout, and the bind overloads wrap a view that is already inflated.
 * Each overload without a component argument passes DataBindingUtil's default component to the
 * deprecated overload that takes one. Subclasses implement setBean, and getBean returns whatever
 * was last stored in mBean.
 */
package com.melrarex.business.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrarex.business.R;
import com.ralnozo.core.bean.program.PlanBean;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Every view field is assigned once in the constructor and never changes. A subclass must pass the
 * views in this constructor's parameter order.
 */
public abstract class ItemUserDowningBinding extends ViewDataBinding {
    @NonNull
    public final CardView ivIcon;
    @NonNull
    public final ImageView ivItemProgramDelete;
    @NonNull
    public final ImageView ivProgramCover;
    @NonNull
    public final MaterialProgressBar progressbarStatus;
    @NonNull
    public final RelativeLayout rlProgramContent;
    @NonNull
    public final TextView tvItemDownStatus;
    @NonNull
    public final TextView tvItemProgramNum;
    @NonNull
    public final TextView tvItemProgramSize;
    @NonNull
    public final TextView tvProgramName;
    @NonNull
    public final View vv;
    @Bindable
    protected PlanBean mBean;

    /**
     * _localFieldCount tells the base class how many observable fields to track. The concrete
     * subclass shown passes 1, for the bean at local field 0.
     */
    protected ItemUserDowningBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView ivIcon, ImageView ivItemProgramDelete, ImageView ivProgramCover, MaterialProgressBar progressbarStatus, RelativeLayout rlProgramContent, TextView tvItemDownStatus, TextView tvItemProgramNum, TextView tvItemProgramSize, TextView tvProgramName, View vv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivItemProgramDelete = ivItemProgramDelete;
        this.ivProgramCover = ivProgramCover;
        this.progressbarStatus = progressbarStatus;
        this.rlProgramContent = rlProgramContent;
        this.tvItemDownStatus = tvItemDownStatus;
        this.tvItemProgramNum = tvItemProgramNum;
        this.tvItemProgramSize = tvItemProgramSize;
        this.tvProgramName = tvProgramName;
        this.vv = vv;
    }

    public abstract void setBean(@Nullable PlanBean Bean);

    @Nullable
    public PlanBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemUserDowningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent returns null when no default component has been set,
        // and that null is passed on unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUserDowningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_user_downing and returns the binding the library
        // creates for its root. When attachToRoot is false, root only supplies layout parameters.
        return ViewDataBinding.<ItemUserDowningBinding>inflateInternal(inflater, R.layout.item_user_downing, root, attachToRoot, component);
    }

    @NonNull
    public static ItemUserDowningBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component. The root view comes back unattached to any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUserDowningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false. The caller must therefore add getRoot() to a parent
        // itself.
        return ViewDataBinding.<ItemUserDowningBinding>inflateInternal(inflater, R.layout.item_user_downing, null, false, component);
    }

    public static ItemUserDowningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUserDowningBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an item_user_downing layout, because the base
        // bind looks up this layout id and the result is cast to this type.
        return (ItemUserDowningBinding)bind(component, view, R.layout.item_user_downing);
    }
}
