package com.melrarex.business.module.search;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrarex.business.R;
import com.ralnozo.core.bean.program.CollectProgramBean;
import com.ralnozo.core.bean.search.GenreChannelBean;
import com.ralnozo.core.extra.glide.ImageLoader;

import java.util.List;

/**
 * 流派列表: per genre its cover card (cv_layout, tapped to play the genre), its name with a "more"
 * link (ll_more, the genre's detail) and up to two of its programs (cv_one_layout, cv_two_layout,
 * each opening that program). A program card is hidden when the genre has fewer programs.
 */
public class GenreAdapter extends BaseQuickAdapter<GenreChannelBean, BaseViewHolder> {

    public GenreAdapter(int layoutResId, @Nullable List<GenreChannelBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GenreChannelBean item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_genre_name, item.getChannel_name());
        loadCover(helper, R.id.iv_genre_cover, item.getPicsrc());
        List<CollectProgramBean> programs = item.getList();
        int count = programs == null ? 0 : programs.size();
        helper.setVisible(R.id.cv_one_layout, count > 0);
        helper.setVisible(R.id.cv_two_layout, count > 1);
        if (count > 0) {
            helper.setText(R.id.tv_one_name, programs.get(0).getProgram_name());
            loadCover(helper, R.id.iv_one_cover, programs.get(0).getPicsrc());
        }
        if (count > 1) {
            helper.setText(R.id.tv_two_name, programs.get(1).getProgram_name());
            loadCover(helper, R.id.iv_two_cover, programs.get(1).getPicsrc());
        }
        helper.addOnClickListener(R.id.cv_layout, R.id.ll_more, R.id.cv_one_layout, R.id.cv_two_layout);
    }

    private void loadCover(BaseViewHolder helper, int viewId, String url) {
        ImageLoader.loadImageWithView(mContext, url, helper.<ImageView>getView(viewId),
                R.drawable.default_card_bg_color, R.drawable.default_card_bg_color);
    }
}
