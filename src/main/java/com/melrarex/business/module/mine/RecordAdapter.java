package com.melrarex.business.module.mine;

import android.support.annotation.Nullable;

import com.melrarex.business.module.recyclerview.BindingQuickAdapter;
import com.ralnozo.core.bean.RecordBean;

import java.util.List;

/**
 * Play-history rows: the row layout's binding shows each RecordBean (song, artist, program, cover
 * and play time).
 */
public class RecordAdapter extends BindingQuickAdapter<RecordBean> {

    public RecordAdapter(int layoutResId, @Nullable List<RecordBean> data) {
        super(layoutResId, data);
    }
}
