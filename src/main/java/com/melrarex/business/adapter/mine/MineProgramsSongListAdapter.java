/*
 * Binds the same kind of card as the program list, reduced to cover, name and "new" label, with
 * the playing state kept as a Boolean tag on the card. notifyPlay and notifyStop update the bean
 * flags and then rebind all rows.
 */
package com.melrarex.business.adapter.mine;

import android.support.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrarex.business.R;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.program.CollectProgramBean;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ScreenUtils;
import com.ralnozo.core.utils.glide.GlideUrlSize;

import java.util.List;

public class MineProgramsSongListAdapter extends BaseQuickAdapter<CollectProgramBean, BaseViewHolder> {

    /**
     * Computed once at class load as half of the screen width less the dp_60 dimension. It is used
     * for both sides of the cover request, so covers are requested square.
     */
    public static int size = (ScreenUtils.getScreenWidth(BaseApplication.getContext()) - BaseApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_60)) / 2;

    public MineProgramsSongListAdapter(@Nullable List data) {
        super(R.layout.item_mine_program_songlist, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectProgramBean item) {
        if (null == holder) {
            return;
        }
        // Added before the item null check, so the card stays clickable even when no item is
        // bound.
        holder.addOnClickListener(R.id.cv_layout);
        holder.itemView.setTag("item");
        if (null == item) {
            return;
        }
        ImageLoader.loadImageWithView(holder.itemView.getContext(), new GlideUrlSize(item.getPicsrc(), size, size), holder.getView(R.id.iv_program_cover), new RequestOptions().placeholder(ResUtils.getDrawable(R.drawable.shape_card_bg_default)).error(ResUtils.getDrawable(R.drawable.shape_card_bg_default)));

        holder.setText(R.id.tv_program_name, item.getProgram_name());
        if (item.isIsnew()) {
            holder.setVisible(R.id.tv_label, true);
        } else {
            holder.setVisible(R.id.tv_label, false);
        }
        // Both branches set the tag, so a recycled holder never keeps an earlier row's playing
        // state.
        if (!item.isPlaying()) {
            holder.setTag(R.id.cv_layout, false);
        } else {
            holder.setTag(R.id.cv_layout, true);
        }
    }

    public void notifyPlay(String default_id) {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setPlaying(false);
                // Matches on the string form of program_id. Each call clears every entry first, so
                // afterwards only entries equal to default_id are playing.
                if (("" + mData.get(i).getProgram_id()).equals(default_id)) {
                    mData.get(i).setPlaying(true);
                }
            }
            notifyDataSetChanged();
        }
    }

    public void notifyStop() {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setPlaying(false);
            }
            notifyDataSetChanged();
        }
    }

}
