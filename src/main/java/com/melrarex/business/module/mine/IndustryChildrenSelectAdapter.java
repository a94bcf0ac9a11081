/*
 * Shows second-level industries as grid cells. The constructor works out one cell size from the
 * screen width, and each bound cell loads its cover image at that size. A tap on a cell is passed
 * on to the one registered listener as the cell's position. The adapter keeps no selection state;
 * the owner must map the position back to its own list.
 */
package com.melrarex.business.module.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.melrarex.business.R;
import com.melrarex.business.module.recyclerview.BindingViewHolder;
import com.melrarex.business.module.recyclerview.base.MultiBaseBindingAdapter;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.app.IndustryBean;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ScreenUtils;

import java.util.List;

/**
 * desc : 行业选择界面 二级界面
 */

public class IndustryChildrenSelectAdapter extends MultiBaseBindingAdapter<IndustryBean> {
    private OnIndustryChildrenSelectAdapterListener mOnIndustrySelectAdapterListener;

    public void setOnIndustrySelectAdapterListener(OnIndustryChildrenSelectAdapterListener mOnIndustrySelectAdapterListener) {
        this.mOnIndustrySelectAdapterListener = mOnIndustrySelectAdapterListener;
    }

    public IndustryChildrenSelectAdapter(Context context, List<IndustryBean> childs, boolean showFooter) {
        super(context, childs, showFooter);
        // The cell width is the screen width minus 140dp, halved so two columns fit. For example,
        // a 1080px screen at 3x density (420px) gives (1080 - 420) / 2 = 330.
        width = (ScreenUtils.getScreenWidth(BaseApplication.getContext()) - ResUtils.getDimensionPixelSize(R.dimen.dp_140)) / 2;
        // The height keeps a 0.82 width-to-height ratio and is truncated to an int, so 330 / 0.82
        // = 402.4 becomes 402.
        height = (int) (width / 0.82);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_industry_children_layout;
    }

    @Override
    protected int getViewType(int position, IndustryBean obj) {
        return 0;
    }

    /**
     * Field initializers run before the rest of the constructor body, so the zeros here are
     * replaced by the sizes computed above.
     */
    private int width = 0;
    private int height = 0;

    @Override
    public void actionListener(BindingViewHolder holder, int position) {
        // The URL gets a "!d{width}x{height}" suffix, such as "!d330x402". The default card colour
        // is used as both the placeholder and the error image.
        ImageLoader.loadImageWithView(mContext, mDatas.get(position).getPicsrc() + "!d" + width + "x" + height,
                (ImageView) holder.getBinding().getRoot().findViewById(R.id.iv_cover), R.drawable.default_card_bg_color,
                R.drawable.default_card_bg_color);
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps are ignored.
                if (mOnIndustrySelectAdapterListener != null) {
                    mOnIndustrySelectAdapterListener.onChildrenItemClickEvent(position);
                }
            }
        });
    }

    public interface OnIndustryChildrenSelectAdapterListener {
        void onChildrenItemClickEvent(int position);
    }
}
