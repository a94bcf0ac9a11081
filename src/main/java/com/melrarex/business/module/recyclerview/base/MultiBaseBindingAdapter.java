/*
 * Shows a list in a RecyclerView where common item types are inflated through data binding, each
 * view type naming its own layout through getItemLayoutId, while other types fall back to
 * BaseAdapter. On bind, a common row first gets its listeners from the subclass's actionListener
 * and then binds the list item at that position; clear empties the shared list and redraws.
 */
package com.melrarex.business.module.recyclerview.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melrarex.business.module.recyclerview.BindingViewHolder;
import com.melrarex.business.module.recyclerview.ViewHolder;

import java.util.List;

public abstract class MultiBaseBindingAdapter<T> extends BaseAdapter<T> {

  public MultiBaseBindingAdapter(Context mContext, List<T> mDatas, boolean hasEmpty) {
    super(mContext, mDatas, hasEmpty);
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (isCommonItemView(viewType)) {
      ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
          getItemLayoutId(viewType), parent, false);
      return new BindingViewHolder(binding);
    }
    return super.onCreateViewHolder(parent, viewType);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Rows that are not common types get no binding here at all.
    if (isCommonItemView(holder.getItemViewType())) {
      BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
      actionListener(bindingViewHolder, position);
      bindingViewHolder.bind(mDatas.get(position));
    }
  }

  protected abstract int getItemLayoutId(int viewType);

  public abstract void actionListener(final BindingViewHolder holder,final int position);

  public void clear() {
    // A null list returns at once, with no refresh.
    if(mDatas==null)
      return;

    mDatas.clear();
    notifyDataSetChanged();
  }
}
