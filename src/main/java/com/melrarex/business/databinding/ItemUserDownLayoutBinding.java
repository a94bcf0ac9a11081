/*
 * Gives typed access to the views of the item_user_down_layout layout: the cover image, three text
 * views, the root RelativeLayout rlDownContent and the tvProgramOperating container. No data
 * variable is declared, so callers fill these views directly through the fields. The static
 * inflate methods create the view and its binding from the layout, optionally under a parent, and
 * bind wraps a view already inflated from it. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrarex.business.R;

public abstract class ItemUserDownLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImg;
    @NonNull
    public final TextView designerTv;
    @NonNull
    public final TextView musicNameTv;
    @NonNull
    public final TextView programNameTv;
    /**
     * This is the layout's root view, the same object getRoot() returns.
     */
    @NonNull
    public final RelativeLayout rlDownContent;
    @NonNull
    public final LinearLayout tvProgramOperating;

    /**
     * Every view arrives already located and cast by the implementing class, and is kept in a
     * final field for the life of the binding.
     */
    protected ItemUserDownLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView coverImg
            , TextView designerTv
            , TextView musicNameTv
            , TextView programNameTv
            , RelativeLayout rlDownContent
            , LinearLayout tvProgramOperating
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImg = coverImg;
        this.designerTv = designerTv;
        this.musicNameTv = musicNameTv;
        this.programNameTv = programNameTv;
        this.rlDownContent = rlDownContent;
        this.tvProgramOperating = tvProgramOperating;
    }

    @NonNull
    public static ItemUserDownLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the root only lends layout parameters, and the caller adds the
        // view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUserDownLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemUserDownLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_user_down_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemUserDownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUserDownLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so layout attributes on the root that need a parent are not
        // applied.
        return (ItemUserDownLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_user_down_layout, null, false, bindingComponent);
    }

    /**
     * The given view must have been inflated from item_user_down_layout.
     */
    public static ItemUserDownLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUserDownLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemUserDownLayoutBinding) bind(bindingComponent, view, R.layout.item_user_down_layout);
    }
}
