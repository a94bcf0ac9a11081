package com.melrarex.business.module.recyclerview;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrarex.business.R;

import java.util.List;

/**
 * A BRVAH adapter whose rows are data-binding layouts with one variable "bean" (BR id 28, as in
 * every item layout of this app): each item is handed to its row's binding, which shows it. A
 * layout without data binding falls back to plain inflation and is left unbound.
 */
public class BindingQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private static final int BR_BEAN = 28;

    public BindingQuickAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        Object tag = helper.itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        if (item == null || !(tag instanceof ViewDataBinding)) {
            return;
        }
        ViewDataBinding binding = (ViewDataBinding) tag;
        binding.setVariable(BR_BEAN, item);
        // Bound now rather than on the next frame, so a recycled row never shows the old item.
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }
}
