package com.melrarex.business.module.search;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrarex.business.R;
import com.ralnozo.core.bean.search.BrandBean;
import com.ralnozo.core.extra.glide.ImageLoader;

import java.util.List;

/**
 * 品牌: the two-column brand grid (explore, a DJ's brands, the industry's brands). Each tile shows
 * the brand's cover and name; the callers open the brand's detail on an item click.
 */
public class BrandAdapter extends BaseQuickAdapter<BrandBean, BaseViewHolder> {

    public BrandAdapter(int layoutResId, @Nullable List<BrandBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandBean item) {
        helper.setText(R.id.tv_name, item.getChannel_name());
        ImageLoader.loadImageWithView(mContext, item.getPicsrc(), helper.<ImageView>getView(R.id.iv_cover),
                R.drawable.default_card_bg_color, R.drawable.default_card_bg_color);
    }
}
