/*
 * Binds program entries to list rows, each showing a cover image and the program name, with taps
 * on the row container passed to the base adapter's child click listener. An entry whose program
 * id is -100 is drawn as the add tile instead of a cover.
 */
package com.melrarex.business.adapter.search;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrarex.business.R;
import com.melrarex.business.application.LavaApplication;
import com.ralnozo.core.bean.program.ShowAddProgramBean;
import com.ralnozo.core.extra.glide.ImageLoader;

import java.util.List;

/**
 * 添加节目单，
 */
public class AddAllSongListAdapter extends BaseQuickAdapter<ShowAddProgramBean, BaseViewHolder> {
    private ShowAddProgramBean selectBean;

    public AddAllSongListAdapter(@Nullable List<ShowAddProgramBean> data) {
        super(R.layout.item_add_song_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShowAddProgramBean item) {
        // -100 标记“添加”项
        if (item.getProgram_id() == -100) {
            helper.setBackgroundRes(R.id.iv, R.drawable.collection_icon_add_default);
            // Rows are recycled, so the image drawable is cleared; otherwise a cover loaded for an
            // earlier program would stay on top of the add background.
            helper.setImageDrawable(R.id.iv, null);
        } else {
            ImageView imageView = helper.getView(R.id.iv);

            // The same folder drawable is passed for both fallback arguments of the loader.
            ImageLoader.loadImageWithView(LavaApplication.getContext(), item.getPicsrc(), imageView, R.drawable.popup_icon_folder_default, R.drawable.popup_icon_folder_default);
        }
        helper.setText(R.id.program_name_tv, item.getProgram_name());
        helper.addOnClickListener(R.id.rl_content);
    }

    @Override
    public void setNewData(@Nullable List<ShowAddProgramBean> data) {
        super.setNewData(data);
    }
}
