/*
 * Fills the six-circle industry pages from IndustryBean: nameOf uses getIndustry_name and
 * pictureOf uses getPicsrc, so circles here can also show a picture, unlike the CmIndustryBean
 * pages.
 */
package com.melrarex.business.module.register_login;

import com.ralnozo.core.bean.app.IndustryBean;

import java.util.List;

/**
 * The pages of six industries on the industry choice screen (IndustrySelectFragment).
 */
public class IndustryNewAdapter extends IndustryPageAdapter<IndustryBean> {

    public IndustryNewAdapter(int layoutResId, List<List<IndustryBean>> data) {
        super(layoutResId, data);
    }

    @Override
    String nameOf(IndustryBean industry) {
        return industry.getIndustry_name();
    }

    @Override
    String pictureOf(IndustryBean industry) {
        return industry.getPicsrc();
    }
}
