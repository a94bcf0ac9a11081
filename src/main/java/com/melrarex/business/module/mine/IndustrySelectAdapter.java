/*
 * Shows first-level industries as a vertical list and keeps a single selection in each bean's
 * select flag. A tap first moves the selection to the tapped row and redraws the list. It then
 * reports the position to the registered listener, which in the fragment rebuilds the child grid.
 */
package com.melrarex.business.module.mine;

import android.content.Context;
import android.view.View;

import com.melrarex.business.R;
import com.melrarex.business.module.recyclerview.BindingViewHolder;
import com.melrarex.business.module.recyclerview.base.MultiBaseBindingAdapter;
import com.ralnozo.core.bean.app.IndustryBean;

import java.util.List;

/**
 * desc : 行业选择界面 一级界面
 */
public class IndustrySelectAdapter extends MultiBaseBindingAdapter<IndustryBean> {
    private OnIndustrySelectAdapterListener mOnIndustrySelectAdapterListener;

    public void setOnIndustrySelectAdapterListener(OnIndustrySelectAdapterListener mOnIndustrySelectAdapterListener) {
        this.mOnIndustrySelectAdapterListener = mOnIndustrySelectAdapterListener;
    }

    public IndustrySelectAdapter(Context context, List<IndustryBean> location, boolean showFooter) {
        super(context, location, showFooter);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_industry_parent_layout;
    }

    @Override
    protected int getViewType(int position, IndustryBean obj) {
        return 0;
    }

    @Override
    public void actionListener(BindingViewHolder holder, int position) {
        // With no data there is nothing to click, so no click listener is attached.
        if (getmDatas() == null) {
            return;
        }
        holder.getBinding().getRoot().setOnClickListener(v -> {
            // The selection is updated before the listener is told. The listener is called even
            // when the tapped row was already selected.
            notifySelectItem(position);
            if (mOnIndustrySelectAdapterListener != null) {
                mOnIndustrySelectAdapterListener.onParentItemClickEvent(position);
            }
        });
    }

    private void notifySelectItem(int position) {
        // Tapping the row that is already selected changes nothing, so the redraw is skipped.
        if (mDatas.get(position).isSelect()) {
            return;
        }
        // Every flag is cleared because the previously selected row is not tracked, which keeps at
        // most one row selected.
        for (IndustryBean mData : mDatas) {
            mData.setSelect(false);
        }
        mDatas.get(position).setSelect(true);
        // A full refresh is used so that both the old and the new selected rows redraw.
        notifyDataSetChanged();
    }

    public interface OnIndustrySelectAdapterListener {
        void onParentItemClickEvent(int position);
    }
}
