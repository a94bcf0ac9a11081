/*
 * Binds the user's song-list cards: a square cover, the list name and a formatted song count.
 * Entries whose program id is -1 keep their place in the list but show no card.
 */
package com.melrarex.business.adapter.mine;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrarex.business.R;
import com.melrarex.business.application.LavaApplication;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.program.ShowAddProgramBean;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ScreenUtils;
import com.ralnozo.core.utils.glide.GlideUrlSize;

import java.util.List;

public class MySongListPageAdapter extends BaseQuickAdapter<ShowAddProgramBean, BaseViewHolder> {
    /**
     * Shared cover size, computed once at class load as half of the screen width less the dp_60
     * dimension and used for both width and height of the image request.
     */
    public static int size = (ScreenUtils.getScreenWidth(BaseApplication.getContext()) - BaseApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_60)) / 2;

    public MySongListPageAdapter(@Nullable List data) {
        super(R.layout.my_songlist_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShowAddProgramBean item) {
        if (null == holder) {
            return;
        }
        holder.addOnClickListener(R.id.cv_layout);
        holder.itemView.setTag("item");
        // The -1 check hides the card instead of skipping the bind, so the row still takes up its
        // slot. The visible branch must set visibility back to true because holders are recycled.
        if (item.getProgram_id() == -1) {
            holder.setVisible(R.id.cv_layout, false);
        } else {
            holder.setVisible(R.id.cv_layout, true);
            ImageLoader.loadImageWithView(holder.itemView.getContext(), new GlideUrlSize(item.getPicsrc(), size, size), (ImageView) holder.getView(R.id.iv_program_cover), new RequestOptions().placeholder(ResUtils.getDrawable(R.drawable.shape_card_bg_default)).error(ResUtils.getDrawable(R.drawable.shape_card_bg_default)));

            // Name and count are set only in the visible branch, so a hidden card keeps whatever
            // text it had before.
            holder.setText(R.id.like_text, item.getProgram_name());

            holder.setText(R.id.count, String.format(LavaApplication.getContext().getResources().getString(R.string.songlist_num), item.getSong_num()));
        }
    }

}
