package com.melrarex.business.module.register_login;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrarex.business.R;
import com.ralnozo.core.bean.app.IndustryBean;

import java.util.List;

/**
 * The sub-industries of the tapped industry (item_layout_industry_child, its name in tv_name); a
 * tap goes to the OnItemClickListener.
 */
public class IndustryChildAdapter extends BaseQuickAdapter<IndustryBean, BaseViewHolder> {

    public IndustryChildAdapter(int layoutResId, List<IndustryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndustryBean item) {
        helper.setText(R.id.tv_name, item.getIndustry_name());
    }
}
