package com.melrarex.business.module.register_login;

import com.ralnozo.core.bean.app.CmIndustryBean;

import java.util.List;

/**
 * The pages of six top-level industries of the industry tree (CmIndustrySelectFragment).
 */
public class CmIndustryNewAdapter extends IndustryPageAdapter<CmIndustryBean> {

    public CmIndustryNewAdapter(int layoutResId, List<List<CmIndustryBean>> data) {
        super(layoutResId, data);
    }

    @Override
    String nameOf(CmIndustryBean industry) {
        return industry.getName();
    }
}
