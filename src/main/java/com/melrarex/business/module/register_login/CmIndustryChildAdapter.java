package com.melrarex.business.module.register_login;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrarex.business.R;
import com.ralnozo.core.bean.app.CmIndustryBean;

import java.util.List;

/**
 * The children of the tapped industry in the industry tree (item_layout_cmindustry_child, its
 * name in tv_name); a tap goes to the OnItemClickListener.
 */
public class CmIndustryChildAdapter extends BaseQuickAdapter<CmIndustryBean, BaseViewHolder> {

    public CmIndustryChildAdapter(int layoutResId, List<CmIndustryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CmIndustryBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
