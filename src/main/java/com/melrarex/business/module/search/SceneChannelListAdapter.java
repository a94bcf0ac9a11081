/*
 * Shows scene channels as cards, each with a cover image, a name line and a hidden song-count
 * field. The cover URL asks for a square image sized from the screen width. That size is worked
 * out once, when the class is first loaded.
 */
package com.melrarex.business.module.search;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrarex.business.R;
import com.melrarex.business.application.LavaApplication;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.search.SceneChannelBean;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ScreenUtils;

import java.util.ArrayList;

public class SceneChannelListAdapter extends BaseQuickAdapter<SceneChannelBean, BaseViewHolder> {
    /**
     * Worked once from the screen width at class load, minus the dp_60 dimension, halved: with a
     * 1080 px screen and 180 px for dp_60, (1080 - 180) / 2 = 450. It stays fixed after that.
     */
    public static final int size = (ScreenUtils.getScreenWidth(BaseApplication.getContext()) - ResUtils.getDimensionPixelSize(R.dimen.dp_60)) / 2;
    public SceneChannelListAdapter(ArrayList<SceneChannelBean> beans) {
        super(R.layout.item_scene_channel, beans);
    }

    @Override
    protected void convert(BaseViewHolder helper, SceneChannelBean item) {
        if (helper == null) {
            return;
        }

        // The tag is set before the null-item check, so every bound row carries it even when its
        // bean is null.
        helper.itemView.setTag("item");

        if (item == null) {
            return;
        }

        // The URL becomes picsrc + "!d" + size + "x" + size, for example "…!d450x450" with the
        // numbers above. The same default card shape is passed both as the placeholder and as the
        // error image.
        ImageLoader.loadImageWithView(LavaApplication.getContext(),
                item.getPicsrc() + "!d" + size + "x" + size,
                helper.<ImageView>getView(R.id.iv_program_cover),
                ResUtils.getDrawable(R.drawable.shape_card_bg_default),
                ResUtils.getDrawable(R.drawable.shape_card_bg_default));
        helper.setText(R.id.tv_program_name, item.getChannel_name());
        // Passing false as the visibility flag hides the song-count view on every row.
        helper.setGone(R.id.tv_program_song_num,false);
    }
}
