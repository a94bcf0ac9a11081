/*
 * Lists downloaded programs. convert takes the program id from each DownProgramInfo, loads the
 * matching ProgramInfoDB row and parses its stored JSON into a ProgramDetailBean for the name,
 * genre and cover, while the song count comes from the DownProgramInfo itself. notifyPlay and
 * notifyStop set the playing flag on the rows and redraw them all, and convert turns that flag
 * into a Boolean tag on the content view.
 */
package com.melrarex.business.adapter.mine;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrarex.business.R;
import com.melrarex.business.application.LavaApplication;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.ProgramInfoDB;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.db.ProgramInfoDBDaoUtil;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.ResUtils;

import java.util.List;

public class UserDownAdapter extends BaseQuickAdapter<DownProgramInfo, BaseViewHolder> {
    public UserDownAdapter(@Nullable List data) {
        super(R.layout.item_user_down_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownProgramInfo item) {

        if (item == null) {
            return;
        }
        String program_id = item.getProgram_id();

        // A database lookup runs on every bind; when no stored row is found, the name, count,
        // genre and cover are not set.
        ProgramInfoDB programInfoDB = ProgramInfoDBDaoUtil.getInstance().queryItem_PId(program_id);
        if (programInfoDB != null) {
            ProgramDetailBean programDetailBean = JsonUtil.fromJson(programInfoDB.getProgram_json(), ProgramDetailBean.class);
            helper.setText(R.id.music_name_tv, programDetailBean.getProgram_name());
            helper.setText(R.id.program_name_tv, ResUtils.fmtStringFromRes(R.string.song_num, item.getTotalMusicSize()));
            helper.setText(R.id.designer_tv, programDetailBean.getGenre());
            try {
                String url = programDetailBean.getPicsrc();
                // The last loaded URL is kept as the image view's tag, so rebinding a row with the
                // same cover skips the load; a null URL throws here and is only logged.
                if (!url.equals(helper.getView(R.id.cover_img).getTag())) {
                    helper.getView(R.id.cover_img).setTag(null);
                    ImageLoader.loadImageWithView(LavaApplication.getContext(), programDetailBean.getPicsrc(), (ImageView) helper.getView(R.id.cover_img), ResUtils.getDrawable(R.drawable.default_card_bg_color));
                    helper.getView(R.id.cover_img).setTag(url);
                }
            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);
            }
        }
        if (!item.isPlaying()) {
            helper.setTag(R.id.rl_down_content, false);

        } else {
            helper.setTag(R.id.rl_down_content, true);

        }
        // Taps on the content and on the operating button go to the adapter's child click
        // listener.
        helper.addOnClickListener(R.id.rl_down_content);


        helper.addOnClickListener(R.id.tv_program_operating);
    }

    /**
     * Clears every row, then marks each one whose program id, as a string, equals programId.
     */
    public void notifyPlay(String programId) {
        if (mData == null) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setPlaying(false);
            if (("" + mData.get(i).getProgram_id()).equals(programId)) {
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
