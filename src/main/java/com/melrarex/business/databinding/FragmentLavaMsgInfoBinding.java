/*
 * Declares the view-holder for the fragment_lava_msg_info layout. It holds typed references to the
 * title row, the status-bar image, the included title-bar binding and four message text views,
 * plus a bindable LavaMsgBean slot. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id, and both bind overloads end in bind
 * with that id. The cast to this type holds only for that layout. The bean setter is abstract, so
 * the subclass decides how a new bean reaches the views.
 */
package com.melrarex.business.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.core.bean.app.LavaMsgBean;

public abstract class FragmentLavaMsgInfoBinding extends android.databinding.ViewDataBinding {

    protected FragmentLavaMsgInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         LinearLayout llTitleLayout, ImageView statusBar, IncludeTitleBarBinding title,
                                         TextView tvMsgContent, TextView tvMsgSender, TextView tvMsgTime, TextView tvMsgTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTitleLayout = llTitleLayout;
        this.statusBar = statusBar;
        this.title = title;
        // Links the included title binding to this one, so a rebind requested by the title is
        // routed through this parent instead of being scheduled on its own.
        setContainedBinding(this.title);
        this.tvMsgContent = tvMsgContent;
        this.tvMsgSender = tvMsgSender;
        this.tvMsgTime = tvMsgTime;
        this.tvMsgTitle = tvMsgTitle;
    }
    @NonNull
    public final LinearLayout llTitleLayout;
    @NonNull
    public final ImageView statusBar;
    @NonNull
    public final IncludeTitleBarBinding title;
    @NonNull
    public final TextView tvMsgContent;
    @NonNull
    public final TextView tvMsgSender;
    @NonNull
    public final TextView tvMsgTime;
    @NonNull
    public final TextView tvMsgTitle;

    public abstract void setBean(@Nullable LavaMsgBean bean);
    @Nullable
    public LavaMsgBean getBean() { return mBean; }
    @Bindable
    protected LavaMsgBean mBean;

    @NonNull
    public static FragmentLavaMsgInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout is inflated detached (null root, attachToRoot false)
        // with the default binding component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLavaMsgInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the caller must add the
        // view itself; with true, the tree is added to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLavaMsgInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentLavaMsgInfoBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.melrarex.business.R.layout.fragment_lava_msg_info, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentLavaMsgInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentLavaMsgInfoBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.melrarex.business.R.layout.fragment_lava_msg_info, null, false, bindingComponent);
    }
    public static FragmentLavaMsgInfoBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from fragment_lava_msg_info instead of inflating a
        // new one, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLavaMsgInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentLavaMsgInfoBinding)bind(bindingComponent, view, com.melrarex.business.R.layout.fragment_lava_msg_info);
    }
}
