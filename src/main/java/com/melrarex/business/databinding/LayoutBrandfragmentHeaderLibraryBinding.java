/*
 * Exposes the views of R.layout.layout_brandfragment_header_library as typed final fields and
 * holds a fragment variable that a subclass applies to them. Callers get an instance from one of
 * the inflate overloads or from bind on a view that already holds the layout. Every factory method
 * targets the same layout resource. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the ones that take it. The constructor only stores the
 * views it is handed, and the fragment reaches the views only through the abstract setFragment.
 */
package com.melrarex.business.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrarex.business.R;
import com.melrarex.business.application.LavaBaseFragment;
import com.melrarex.business.view.BrandWidget;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unchecked")
public abstract class LayoutBrandfragmentHeaderLibraryBinding extends android.databinding.ViewDataBinding {

    @Bindable
    protected LavaBaseFragment mFragment;
    @NonNull
    public final BrandWidget brand;
    @NonNull
    public final BrandWidget bwVoiceCallWaiting;
    @NonNull
    public final BrandWidget collect;
    @NonNull
    public final BrandWidget device;
    @NonNull
    public final BrandWidget download;
    @NonNull
    public final RelativeLayout emptyViewlayout;
    @NonNull
    public final BrandWidget focus;
    @NonNull
    public final BrandWidget history;
    @NonNull
    public final CircleImageView ivShopCover;
    @NonNull
    public final TextView lavaradioMsgDot;
    @NonNull
    public final TextView librarytext;
    @NonNull
    public final LinearLayout llQuickEnter;
    @NonNull
    public final RelativeLayout llSyn;
    @NonNull
    public final ImageView statusBar;
    @NonNull
    public final Button syn;
    @NonNull
    public final BrandWidget timing;
    @NonNull
    public final TextView tvEditShopName;
    @NonNull
    public final TextView tvSnameend;
    @NonNull
    public final TextView tvSuerNoindustry;
    @NonNull
    public final TextView tvUserShop;

    /**
     * The first three arguments go to ViewDataBinding unchanged. The views arrive in this
     * parameter order, so a subclass must pass them in exactly this order. Many share a type, for
     * example eight BrandWidget and five TextView, so a swap still compiles but puts the wrong
     * view in a field.
     */
    protected LayoutBrandfragmentHeaderLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount, BrandWidget brand, BrandWidget bwVoiceCallWaiting, BrandWidget collect, BrandWidget device, BrandWidget download, RelativeLayout emptyViewlayout, BrandWidget focus, BrandWidget history, CircleImageView ivShopCover, TextView lavaradioMsgDot, TextView librarytext, LinearLayout llQuickEnter, RelativeLayout llSyn, ImageView statusBar, Button syn, BrandWidget timing, TextView tvEditShopName, TextView tvSnameend, TextView tvSuerNoindustry, TextView tvUserShop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brand = brand;
        this.bwVoiceCallWaiting = bwVoiceCallWaiting;
        this.collect = collect;
        this.device = device;
        this.download = download;
        this.emptyViewlayout = emptyViewlayout;
        this.focus = focus;
        this.history = history;
        this.ivShopCover = ivShopCover;
        this.lavaradioMsgDot = lavaradioMsgDot;
        this.librarytext = librarytext;
        this.llQuickEnter = llQuickEnter;
        this.llSyn = llSyn;
        this.statusBar = statusBar;
        this.syn = syn;
        this.timing = timing;
        this.tvEditShopName = tvEditShopName;
        this.tvSnameend = tvSnameend;
        this.tvSuerNoindustry = tvSuerNoindustry;
        this.tvUserShop = tvUserShop;
    }

    /**
     * Implementations must store the value in mFragment and schedule a rebind; null is accepted.
     */
    public abstract void setFragment(@Nullable LavaBaseFragment fragment);

    /**
     * Returns whatever setFragment last stored, with no check.
     */
    @Nullable
    public LavaBaseFragment getFragment() {
        return mFragment;
    }

    /**
     * Inflates into root using the default binding component; the inflated view is added to root
     * only when attachToRoot is true.
     */
    @NonNull
    public static LayoutBrandfragmentHeaderLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same inflation with an explicitly supplied binding component, which may be null; the
     * non-deprecated overload above delegates here.
     */
    @NonNull
    @Deprecated
    public static LayoutBrandfragmentHeaderLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<LayoutBrandfragmentHeaderLibraryBinding>inflateInternal(inflater, R.layout.layout_brandfragment_header_library, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so the result is never attached to a container.
     */
    @NonNull
    public static LayoutBrandfragmentHeaderLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes null as root and false for attachToRoot; the one-argument overload delegates here
     * with the default component.
     */
    @NonNull
    @Deprecated
    public static LayoutBrandfragmentHeaderLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<LayoutBrandfragmentHeaderLibraryBinding>inflateInternal(inflater, R.layout.layout_brandfragment_header_library, null, false, bindingComponent);
    }
    /**
     * Binds to a view that already holds this layout instead of inflating, using the default
     * binding component.
     */
    public static LayoutBrandfragmentHeaderLibraryBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks the binding up by layout id through ViewDataBinding and casts the base-class result to
     * this type.
     */
    @Deprecated
    public static LayoutBrandfragmentHeaderLibraryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutBrandfragmentHeaderLibraryBinding)bind(bindingComponent, view, R.layout.layout_brandfragment_header_library);
    }
}
