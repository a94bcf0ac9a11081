/*
 * Holds the cover image, the four text views and the play-source view of the item_record_layout
 * layout, together with the RecordBean they display; setBean is left to the implementing subclass.
 * Inflating and binding go through the static inflate and bind methods, which use
 * DataBindingUtil's default component unless one is passed in. The component matters for this
 * layout, because the implementing class draws the cover through it. getBean returns the bean last
 * stored by setBean, which may be null.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.melrarex.business.R;
import com.ralnozo.core.bean.RecordBean;

public abstract class ItemRecordLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImg;
    @NonNull
    public final TextView designerTv;
    @NonNull
    public final TextView musicNameTv;
    @NonNull
    public final TextView programNameTv;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final TextView tvPlaySource;
    /**
     * The observable record this row shows; it stays null until setBean is called.
     */
    @Bindable
    protected RecordBean mBean;

    /**
     * The view arguments arrive already located and cast by the subclass from its bindings array,
     * and each is kept in a final field.
     */
    protected ItemRecordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView coverImg
            , TextView designerTv
            , TextView musicNameTv
            , TextView programNameTv
            , TextView timeTv
            , TextView tvPlaySource
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImg = coverImg;
        this.designerTv = designerTv;
        this.musicNameTv = musicNameTv;
        this.programNameTv = programNameTv;
        this.timeTv = timeTv;
        this.tvPlaySource = tvPlaySource;
    }

    public abstract void setBean(@Nullable RecordBean Bean);

    @Nullable
    public RecordBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the implementing class checks for a component at
        // construction, so a missing default stops it there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemRecordLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_record_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemRecordLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_record_layout, null, false, bindingComponent);
    }

    /**
     * Expects a view inflated from item_record_layout; the binding found for it is cast to this
     * type.
     */
    public static ItemRecordLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecordLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemRecordLayoutBinding) bind(bindingComponent, view, R.layout.item_record_layout);
    }
}
