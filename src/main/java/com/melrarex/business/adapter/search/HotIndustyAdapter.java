/*
 * Binds industry entries to cards with a name, a sized cover and a play button, using one of two
 * layouts picked by isHot. notifyPlay and notifyStop rewrite the playing flag on each bean and
 * redraw all cards. That redraw is how the button icon and its Boolean tag change.
 */
package com.melrarex.business.adapter.search;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrarex.business.R;
import com.melrarex.business.application.LavaApplication;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.search.HotIndustryBean;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ScreenUtils;

import java.util.List;

public class HotIndustyAdapter extends BaseQuickAdapter<HotIndustryBean, BaseViewHolder> {
    /**
     * Cover width is half of the screen width minus two dp_35 margins, computed once when the
     * adapter is built. A 1080 px screen with dp_35 at 105 px gives (1080 - 210) / 2 = 435.
     */
    private int width = (ScreenUtils.getScreenWidth(BaseApplication.getContext()) - 2 * BaseApplication
            .getContext().getResources().getDimensionPixelSize(R.dimen.dp_35)) / 2;
    private int height = BaseApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_182);

    public HotIndustyAdapter(@Nullable List<HotIndustryBean> data, boolean isHot) {
        super(isHot ? R.layout.item_hot_industry_hot : R.layout.item_hot_industry, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotIndustryBean item) {
        helper.setText(R.id.tv_industry_name, item.getIndustry_name());
        // The cover address gets the computed width and height appended after "!d", for example
        // "!d435x" followed by the height.
        ImageLoader.loadImageWithView(LavaApplication.getContext(), item.getPicsrc() + "!d" + width + "x" + height, (ImageView) helper.getView(R.id.iv_industry_cover), ResUtils.getDrawable(R.drawable.default_card_bg_color));
        helper.addOnClickListener(R.id.cv_layout);
        helper.addOnClickListener(R.id.btn_play);
        if (item.isPlaying()) {
            helper.getView(R.id.btn_play).setTag(true);
            helper.setBackgroundRes(R.id.btn_play, R.drawable.home_banner_icon_play_select);
        } else {
            helper.getView(R.id.btn_play).setTag(false);
            helper.setBackgroundRes(R.id.btn_play, R.drawable.player_icon_play_default_v2);
        }
    }

    public void notifyPlay(String id) {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setPlaying(false);
                // Prefixing "" turns the id into a string before the comparison with the id passed
                // in. When nothing matches, every card ends up stopped.
                if (("" + mData.get(i).getIndustry_id()).equals(id)) {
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
