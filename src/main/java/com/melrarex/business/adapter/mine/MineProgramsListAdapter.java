/*
 * Binds collected-program cards: each row gets a square cover, name, song count, genre, a "new"
 * label and one of two status icons, and the playing state is kept as a Boolean tag on the card.
 * notifyPlay and notifyStop change the playing flag on the beans and then rebind every row, so
 * convert is the one place where bean state becomes view state.
 */
package com.melrarex.business.adapter.mine;

import android.support.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrarex.business.R;
import com.melrarex.business.application.LavaApplication;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.program.CollectProgramBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ScreenUtils;
import com.ralnozo.core.utils.glide.GlideUrlSize;

import java.util.List;

public class MineProgramsListAdapter extends BaseQuickAdapter<CollectProgramBean, BaseViewHolder> {
    /**
     * Computed once when the class loads and used as both width and height of the cover request.
     * With a 1080px screen and dp_60 resolving to 180px, it is (1080 - 180) / 2 = 450.
     */
    public static int size = (ScreenUtils.getScreenWidth(BaseApplication.getContext()) - BaseApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_60)) / 2;

    public MineProgramsListAdapter(@Nullable List data) {
        super(R.layout.item_mine_program_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectProgramBean item) {
        if (null == holder) {
            return;
        }
        // Registered before the null-item return, so even a row with no item reports card clicks
        // to the adapter's child-click listener.
        holder.addOnClickListener(R.id.cv_layout);
        holder.itemView.setTag("item");
        if (null == item) {
            return;
        }
        ImageLoader.loadImageWithView(holder.itemView.getContext(), new GlideUrlSize(item.getPicsrc(), size, size), holder.getView(R.id.iv_program_cover), new RequestOptions().placeholder(ResUtils.getDrawable(R.drawable.shape_card_bg_default)).error(ResUtils.getDrawable(R.drawable.shape_card_bg_default)));
        holder.setText(R.id.tv_program_name, item.getProgram_name());
        holder.setText(R.id.tv_program_song_num, String.format(LavaApplication.getContext().getResources().getString(R.string.song_num), item.getSong_num()));
        holder.setText(R.id.tv_program_type, item.getGenre());
        if (item.isIsnew()) {
            holder.setVisible(R.id.tv_label, true);
        } else {
            holder.setVisible(R.id.tv_label, false);
        }
        // A finished download takes priority: the download icon is shown and the collect icon is
        // hidden whatever the folder membership. Only when the download is not done does presence
        // in program_to_folder decide the collect icon.
        if (DownProgramInfoDaoUtil.getInstance().queryDownloadStateDone(item.getProgram_id())) {
            holder.setVisible(R.id.iv_program_download_state, true);
            holder.setVisible(R.id.iv_program_collect, false);
        } else {
            holder.setVisible(R.id.iv_program_download_state, false);
            if (Constants.program_to_folder.containsKey(item.getProgram_id())) {
                holder.setVisible(R.id.iv_program_collect, true);
            } else {
                holder.setVisible(R.id.iv_program_collect, false);
            }
        }

        // Both branches write the tag, so a recycled holder never keeps the previous row's playing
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
                // The id is turned into a string with "" + so it can be compared with default_id.
                // Every entry is cleared first, so only matching entries end up playing, and a
                // null default_id clears them all, like notifyStop.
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
