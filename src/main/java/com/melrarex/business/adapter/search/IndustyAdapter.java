/*
 * Lays out industry entries two per view holder and keeps one of them selected. The list is split
 * into halves: the holder at position p shows item p in its first slot and item p plus the row
 * count in its second, and getItemCount returns that row count. A click on an unselected slot
 * stores it as selectItem, hands the bean to the IOnItemClick listener and redraws everything. An
 * entry with id "-100" instead opens the industry selection screen through an EventBus event.
 */
package com.melrarex.business.adapter.search;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melrarex.business.R;
import com.melrarex.business.application.LavaApplication;
import com.melrarex.business.message.home.StartBrotherEvent;
import com.melrarex.business.module.mine.IndustrySelectFragment;
import com.ralnozo.core.bean.search.YunIndustryBean;
import com.ralnozo.core.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IndustyAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<YunIndustryBean> mIndustryBeans;
    private YunIndustryBean selectItem;

    /**
     * Stays null when the adapter was built with fewer than two items.
     */
    public YunIndustryBean getSelectItem() {
        return selectItem;
    }

    public IndustyAdapter(@Nullable List<YunIndustryBean> data) {
        mIndustryBeans = data;
        // With two or more entries, the second one becomes the default selection and its select
        // flag is set. With null, empty or one-entry data, nothing is selected.
        if (data != null && data.size() > 1) {
            if (selectItem == null) {
                selectItem = data.get(1);
            }
            selectItem.setSelect(true);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(LavaApplication.getContext()).inflate(R.layout.item_om_industry, parent, false);
        return new BaseViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        try {
            // 每行两项：第一项在前半部分，第二项在后半部分
            int second = getSecondItemPostion(position);
            YunIndustryBean item = mIndustryBeans.get(position);
            // All slots are reset to unselected and the second slot is hidden because holders are
            // recycled; the checks below turn back on only what this row needs.
            holder.getView(R.id.rl_item_01).setSelected(false);
            holder.getView(R.id.rl_item_02).setSelected(false);
            holder.getView(R.id.rl_item_03).setSelected(false);
            holder.getView(R.id.rl_item_02).setVisibility(View.GONE);
            // An entry with id "-100" replaces the first slot with the "all" tile, indented by
            // dp_20. Once a listener is set, a click on that tile opens the industry selection
            // screen unless the entry is the current selection.
            if (TextUtils.equals(item.getId(), "-100")) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(holder.itemView.getLayoutParams());
                params.leftMargin = ResUtils.getDimensionPixelSize(R.dimen.dp_20);
                holder.itemView.setLayoutParams(params);
                holder.getView(R.id.rl_item_01).setVisibility(View.GONE);
                holder.getView(R.id.rl_item_03).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_industry_name_03, item.getName());
                holder.getView(R.id.iv_bg3).setBackgroundDrawable(ResUtils.getDrawable(R.drawable.shape_all_industry));
                holder.getView(R.id.vv_dot3).setVisibility(View.GONE);
                holder.getView(R.id.iv_more_industry).setVisibility(View.VISIBLE);
                holder.getView(R.id.rl_item_03).setOnClickListener(v -> {
                    if (mIOnItemClick != null) {
                        if (selectItem == item) {// 该列表具有选中效果
                            return;
                        }
                        if (TextUtils.equals(item.getId(), "-100")) {// 全部
                            EventBus.getDefault().post(new StartBrotherEvent(IndustrySelectFragment.newInstance()));
                        }
                    }
                });
            } else {
                // A fresh LayoutParams built from the old ones copies only width and height, which
                // drops the dp_20 left margin that a recycled "-100" row may have set.
                holder.itemView.setLayoutParams(new RelativeLayout.LayoutParams(holder.itemView.getLayoutParams()));
                holder.getView(R.id.rl_item_01).setVisibility(View.VISIBLE);
                holder.getView(R.id.rl_item_03).setVisibility(View.GONE);
            }

            if (position < mIndustryBeans.size())
                holder.setText(R.id.tv_industry_name, mIndustryBeans.get(position).getName());
            holder.getView(R.id.rl_item_01).setOnClickListener(v -> {
                if (mIOnItemClick != null) {
                    // The identity comparison makes a tap on the bean that is already selected do
                    // nothing. Otherwise the new selection is stored before notifyDataSetChanged,
                    // so every row rebinds and the reset above clears the old highlight.
                    if (selectItem == item) {
                        return;
                    }
                    selectItem = item;
                    mIOnItemClick.click(mIndustryBeans.get(position));
                    notifyDataSetChanged();
                }
            });
            holder.getView(R.id.iv_bg2).setBackgroundDrawable(ResUtils.getDrawable(R.drawable.shape_om_industry));
            // The second slot appears only while second is inside the list, so the last row of an
            // odd-sized list shows one entry.
            if (second < mIndustryBeans.size()) {
                if (second == 0) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(holder.itemView.getLayoutParams());
                    params.leftMargin = ResUtils.getDimensionPixelSize(R.dimen.dp_20);
                    holder.itemView.setLayoutParams(params);
                }
                YunIndustryBean item2 = mIndustryBeans.get(second);
                holder.getView(R.id.rl_item_02).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_industry_name_02, mIndustryBeans.get(second).getName());
                holder.getView(R.id.rl_item_02).setOnClickListener(v -> {
                    if (mIOnItemClick != null) {
                        if (selectItem == item2) {
                            return;
                        }
                        if (TextUtils.equals(item2.getId(), "-100")) {// 全部
                            EventBus.getDefault().post(new StartBrotherEvent(IndustrySelectFragment.newInstance()));
                            return;
                        }
                        selectItem = item2;
                        mIOnItemClick.click(mIndustryBeans.get(second));
                        notifyDataSetChanged();
                    }
                });
                if (!TextUtils.equals(selectItem.getId(), item2.getId())) {
                } else {
                    holder.getView(R.id.rl_item_02).setSelected(true);
                }
            }
            // Highlighting matches on id rather than identity, so after setNewData refills the
            // list, a new bean carrying the selected id still shows as selected.
            if (!TextUtils.equals(selectItem.getId(), item.getId())) {
            } else {
                holder.getView(R.id.rl_item_01).setSelected(true);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        // Rounds half the size up: 5 entries give (int) (2.5 + 0.5) = 3 rows, and 4 entries give
        // (int) (2.0 + 0.5) = 2.
        return mIndustryBeans != null && !mIndustryBeans.isEmpty() ? (int) (mIndustryBeans.size() / 2f + 0.5f) : 0;
    }

    private int getSecondItemPostion(int position) {
        int result = 0;
        if (mIndustryBeans != null && !mIndustryBeans.isEmpty()) {
            try {
                // The offset equals getItemCount, so the second slot of row p holds item p + rows.
                // With 5 entries, rows 0, 1 and 2 pair with items 3, 4 and 5.
                result = (int) (mIndustryBeans.size() / 2f + 0.5);
            } catch (Exception e) {
            }
            return result + position;
        }

        return result;
    }

    /**
     * Refills the existing list in place when there is one and keeps an existing selection; the
     * second entry is picked only when nothing is selected yet. No notify method is called here.
     */
    public void setNewData(ArrayList<YunIndustryBean> data) {
        if (mIndustryBeans != null) {
            mIndustryBeans.clear();
            mIndustryBeans.addAll(data);
        } else {
            mIndustryBeans = data;
        }

        if (data != null && data.size() > 1) {
            if (selectItem == null) {
                selectItem = data.get(1);
                selectItem.setSelect(true);
            }
        }
    }

    private IOnItemClick mIOnItemClick;

    public void setIOnItemClick(IOnItemClick onItemClick) {
        mIOnItemClick = onItemClick;
    }

    public interface IOnItemClick {
        void click(YunIndustryBean industryBean);
    }
}
