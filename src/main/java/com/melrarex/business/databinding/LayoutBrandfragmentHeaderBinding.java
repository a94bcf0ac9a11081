/*
 * Defines the abstract binding for layout_brandfragment_header. It holds final references to
 * eighteen header views and a LavaBaseFragment variable. The views are eight BrandWidget entries,
 * a round shop cover image, a status-bar ImageView, a button, five TextViews, a LinearLayout and a
 * RelativeLayout. The static inflate overloads inflate R.layout.layout_brandfragment_header, and
 * the bind overloads wrap a view that is already inflated. Each overload without a component
 * argument passes DataBindingUtil's default component to the deprecated one that takes it.
 * Subclasses implement setFragment, and getFragment returns whatever is in mFragment.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrarex.business.R;
import com.melrarex.business.application.LavaBaseFragment;
import com.melrarex.business.view.BrandWidget;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every view field is assigned once in the constructor and never changes.
 */
public abstract class LayoutBrandfragmentHeaderBinding extends ViewDataBinding {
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
    public final BrandWidget focus;
    @NonNull
    public final BrandWidget history;
    @NonNull
    public final CircleImageView ivShopCover;
    @NonNull
    public final TextView lavaradioMsgDot;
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
     * Null until setFragment stores a fragment. The concrete setter stores it here before marking
     * the binding dirty.
     */
    @Bindable
    protected LavaBaseFragment mFragment;

    /**
     * A subclass must pass the eighteen views in exactly this parameter order, because each one is
     * assigned to the field of the same name. The concrete subclass passes 0 for _localFieldCount
     * because the fragment is not observed.
     */
    protected LayoutBrandfragmentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, BrandWidget brand, BrandWidget bwVoiceCallWaiting, BrandWidget collect, BrandWidget device, BrandWidget download, BrandWidget focus, BrandWidget history, CircleImageView ivShopCover, TextView lavaradioMsgDot, LinearLayout llQuickEnter, RelativeLayout llSyn, ImageView statusBar, Button syn, BrandWidget timing, TextView tvEditShopName, TextView tvSnameend, TextView tvSuerNoindustry, TextView tvUserShop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brand = brand;
        this.bwVoiceCallWaiting = bwVoiceCallWaiting;
        this.collect = collect;
        this.device = device;
        this.download = download;
        this.focus = focus;
        this.history = history;
        this.ivShopCover = ivShopCover;
        this.lavaradioMsgDot = lavaradioMsgDot;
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
     * The concrete implementation stores the fragment, sets dirty bit 0x1, notifies property id 40
     * and requests a rebind.
     */
    public abstract void setFragment(@Nullable LavaBaseFragment Fragment);

    @Nullable
    public LavaBaseFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static LayoutBrandfragmentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null if none has been set. The concrete subclass
        // needs an AppComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutBrandfragmentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout through the binding library. With attachToRoot false, root only
        // supplies layout parameters.
        return ViewDataBinding.<LayoutBrandfragmentHeaderBinding>inflateInternal(inflater, R.layout.layout_brandfragment_header, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutBrandfragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and returns an unattached root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutBrandfragmentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false. The caller adds getRoot() to a parent itself.
        return ViewDataBinding.<LayoutBrandfragmentHeaderBinding>inflateInternal(inflater, R.layout.layout_brandfragment_header, null, false, component);
    }

    public static LayoutBrandfragmentHeaderBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBrandfragmentHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of this layout, because the base bind looks up this layout
        // id and the result is cast to this type.
        return (LayoutBrandfragmentHeaderBinding)bind(component, view, R.layout.layout_brandfragment_header);
    }
}
