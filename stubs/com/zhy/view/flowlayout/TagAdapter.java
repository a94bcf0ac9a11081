// Stand-in for hongyangAndroid's FlowLayout (com.zhy.view.flowlayout), written from this app's callers.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Supplies the tag views of a TagFlowLayout, one per item of its list. */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /** The view for one item; it is added to parent by the layout. */
    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds the attached layout's tags from the (changed) list. */
    public void notifyDataChanged() {
        if (layout != null) layout.refill();
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
