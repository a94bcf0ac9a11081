package com.melrarex.business.module.search;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrarex.business.R;
import com.ralnozo.core.bean.search.DJBean;
import com.ralnozo.core.extra.glide.ImageLoader;

import java.util.List;

/**
 * 音乐设计师: the two-column DJ grid. Each tile shows the DJ's picture and name and, where the list
 * marks the DJ with showAttentionView, whether the merchant follows the DJ (b_subscribe, which the
 * list flips when a follow changes).
 */
public class DJAdapter extends BaseQuickAdapter<DJBean, BaseViewHolder> {

    public DJAdapter(int layoutResId, @Nullable List<DJBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DJBean item) {
        helper.setText(R.id.tv_name, item.getUname());
        ImageLoader.loadImageWithView(mContext, item.getPicsrc(), helper.<ImageView>getView(R.id.iv_cover),
                R.drawable.default_card_bg_color, R.drawable.default_card_bg_color);
        helper.setGone(R.id.tv_focus, item.isShowAttentionView());
        helper.setText(R.id.tv_focus, item.getB_subscribe() ? R.string.attention_tv_yes : R.string.attention_tv_no);
    }
}
