package com.melrarex.business.module.search;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrarex.business.R;
import com.ralnozo.core.bean.search.GenreChannelBean;
import com.ralnozo.core.extra.glide.ImageLoader;

import java.util.List;

/**
 * 热门流派: the horizontal row above the genre list. Each tile shows a genre's cover and name;
 * the entry marked is_all, which the list puts first, is the "all genres" tile.
 */
public class HotGenreAdapter extends BaseQuickAdapter<GenreChannelBean, BaseViewHolder> {

    public HotGenreAdapter(int layoutResId, @Nullable List<GenreChannelBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GenreChannelBean item) {
        if (item == null) {
            return;
        }
        ImageView cover = helper.getView(R.id.iv_cover);
        if (item.getIs_all()) {
            helper.setText(R.id.tv_name, "全部流派");
            cover.setImageResource(R.drawable.default_card_bg_color);
        } else {
            helper.setText(R.id.tv_name, item.getChannel_name());
            ImageLoader.loadImageWithView(mContext, item.getPicsrc(), cover,
                    R.drawable.default_card_bg_color, R.drawable.default_card_bg_color);
        }
    }
}
