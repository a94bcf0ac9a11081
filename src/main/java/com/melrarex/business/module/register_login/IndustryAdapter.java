/*
 * Renders each IndustryBean of a flow-layout tag list as a text chip showing the industry name:
 * black text on the select background when isSelect is true, white text on the plain background
 * otherwise.
 */
package com.melrarex.business.module.register_login;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melrarex.business.R;
import com.melrarex.business.application.LavaApplication;
import com.ralnozo.core.bean.app.IndustryBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class IndustryAdapter extends TagAdapter<IndustryBean> {
    public IndustryAdapter(List<IndustryBean> datas) {
        super(datas);
    }


    @Override
    public View getView(FlowLayout parent, int position, IndustryBean bean) {
        // Each call inflates a new item view from the application context and styles it from the
        // bean's current isSelect value.
        View view = LayoutInflater.from(LavaApplication.getContext()).inflate(R.layout.item_layout_industry, parent, false);
        TextView tv_industry = view.findViewById(R.id.tv_industry);
        tv_industry.setText(bean.getIndustry_name());
        if (bean.isSelect()){
            tv_industry.setTextColor(Color.BLACK);
            tv_industry.setBackgroundResource(R.drawable.shape_tv_bg_industy_item_select);
        }else{
            tv_industry.setTextColor(Color.WHITE);
            tv_industry.setBackgroundResource(R.drawable.shape_tv_bg_industy_item);
        }
        return view;
    }
}
