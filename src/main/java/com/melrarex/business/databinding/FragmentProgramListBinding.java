/*
 * Declares the program-list screen binding and exposes its title row, RecyclerView, status-bar
 * image, swipe-refresh container and included title-bar binding as final fields. The static
 * inflate and bind overloads all resolve to the fragment_program_list layout; those without a
 * component argument pass DataBindingUtil's default component. FragmentProgramListBindingImpl
 * fills the fields and holds the binding logic.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melrarex.business.R;

public abstract class FragmentProgramListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llTitleLayout;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final ImageView statusBar;
    @NonNull
    public final SwipeRefreshLayout swipeLayout;
    /**
     * Binding of the included title bar, driven by this binding rather than on its own.
     */
    @NonNull
    public final IncludeTitleBarBinding titleBar;
    protected FragmentProgramListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llTitleLayout, RecyclerView rvList, ImageView statusBar, SwipeRefreshLayout swipeLayout, IncludeTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTitleLayout = llTitleLayout;
        this.rvList = rvList;
        this.statusBar = statusBar;
        this.swipeLayout = swipeLayout;
        this.titleBar = titleBar;
        // Marks this binding as the container of the title-bar binding, so the title bar's rebind
        // requests go through this binding.
        setContainedBinding(this.titleBar);
    }
    @NonNull
    public static FragmentProgramListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overload for the common case, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentProgramListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, root supplies layout params, and attachToRoot decides whether
        // the inflated view is also added to root.
        return ViewDataBinding.<FragmentProgramListBinding>inflateInternal(inflater, R.layout.fragment_program_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentProgramListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentProgramListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself.
        return ViewDataBinding.<FragmentProgramListBinding>inflateInternal(inflater, R.layout.fragment_program_list, null, false, component);
    }
    public static FragmentProgramListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProgramListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view, which must come from fragment_program_list, or the cast
        // fails.
        return (FragmentProgramListBinding)bind(component, view, R.layout.fragment_program_list);
    }
}
