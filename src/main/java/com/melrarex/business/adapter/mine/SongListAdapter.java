/*
 * Shows a song list in which rows can be marked as playing. convert binds each SongBean row, and
 * notifyPlay or notifyStop rewrite the playing flag on the beans in the adapter's data and then
 * redraw every row. That flag is the only playing state, so convert reads it on each bind to pick
 * colors, the playing icon and a Boolean tag.
 */
package com.melrarex.business.adapter.mine;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrarex.business.R;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.program.SongBean;
import com.ralnozo.core.utils.ScreenUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.List;

public class SongListAdapter extends BaseQuickAdapter<SongBean, BaseViewHolder> {
    /**
     * Half of the screen width left after subtracting the dp_60 dimension, computed once when the
     * class loads; e.g. a 1080 px width with dp_60 at 180 px gives (1080 - 180) / 2 = 450.
     */
    public static int size = (ScreenUtils.getScreenWidth(BaseApplication.getContext()) - BaseApplication.getContext().getResources().getDimensionPixelSize(com.melrarex.business.R.dimen.dp_60)) / 2;
    boolean customization = false;

    public SongListAdapter(@Nullable List data) {
        super(R.layout.item_songlist_song_item, data);
        // Read once here, so a later change in UserInfoUtil.isHDL() shows only in adapters built
        // after it.
        customization = UserInfoUtil.isHDL();
    }

    @Override
    protected void convert(BaseViewHolder helper, SongBean item) {
        if (helper == null) return;
        if(customization) {
            helper.getView(R.id.more).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.more);
        }else{
            helper.getView(R.id.more).setVisibility(View.GONE);
        }
        helper.itemView.setTag("item");
        if (item == null) {
            return;
        }
        helper.setText(R.id.song_name, item.getSong_name());
        helper.setText(R.id.singer, item.getArtists_name());
        helper.setText(R.id.index, "" + helper.getAdapterPosition());
        helper.addOnClickListener(R.id.layout);
        // Both branches set every color and the icon visibility, because a recycled row would
        // otherwise keep the last song's look.
        if (item.isPlaying()) {
            helper.setTextColor(R.id.song_name, Color.parseColor("#4694F0"));
            helper.setTextColor(R.id.singer, Color.parseColor("#4694F0"));
            helper.setTextColor(R.id.index, Color.parseColor("#4694F0"));
            helper.getView(R.id.playing_iv).setVisibility(View.VISIBLE);
        } else {
            helper.setTextColor(R.id.song_name, Color.parseColor("#000000"));
            helper.setTextColor(R.id.singer, Color.parseColor("#6D6D6D"));
            helper.setTextColor(R.id.index, Color.parseColor("#6D6D6D"));
            helper.getView(R.id.playing_iv).setVisibility(View.INVISIBLE);
        }
        // Keeps the playing state as a Boolean tag on the clickable layout, where a click handler
        // on that view can read it.
        if (!item.isPlaying()) {
            helper.setTag(R.id.layout, false);

        } else {
            helper.setTag(R.id.layout, true);

        }
    }
    /**
     * Clears every flag, then marks each song whose tsid, turned into a string, equals tsId; a
     * null or unmatched tsId leaves nothing marked, and duplicate ids are all marked.
     */
    public void notifyPlay(String tsId) {
        if (mData == null) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setPlaying(false);
            if (("" + mData.get(i).getTsid()).equals(tsId)) {
                mData.get(i).setPlaying(true);
            }
        }
        notifyDataSetChanged();
    }

    public void notifyStop() {
        if (mData == null) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setPlaying(false);
        }
        notifyDataSetChanged();
    }

}
