package com.melrarex.business.module.main.holder;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class SuperViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views;

    /**
     * Each holder keeps its own id-to-View cache.
     */
    public SuperViewHolder(View itemView) {
        super(itemView);
        this.views = new SparseArray<>();
    }

    /**
     * 通过布局中的 id 返回缓存的 View，未缓存时查找并缓存
     *
     * @param viewId 子 View 的 id
     * @param <T>    子类 View
     * @return 对应的 View
     */
    public <T extends View> T getView(int viewId) {
        View view = this.views.get(viewId);
        if (view == null) {
            // A missing id stores null. Because get() returns null for it, the lookup is repeated
            // on every call.
            view = this.itemView.findViewById(viewId);
            this.views.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong T fails at the caller's assignment.
        return (T) view;// 强转
    }
}
