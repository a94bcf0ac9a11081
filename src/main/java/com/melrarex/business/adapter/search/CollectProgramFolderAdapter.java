/*
 * Shows favorite folders for adding a program and keeps collectBean as the running list of
 * selected folders. The list is seeded from the data in the constructor and in setNewData. After
 * that, convert adds or removes each bean as its row is bound, so a flag changed on a bean shows
 * up in the list only once that row is bound again. getSelectFolderId reads this list rather than
 * the whole data.
 */
package com.melrarex.business.adapter.search;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrarex.business.R;
import com.ralnozo.core.bean.program.CollectFolderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 节目添加收藏
 */
public class CollectProgramFolderAdapter extends BaseQuickAdapter<CollectFolderBean, BaseViewHolder> {

    /**
     * Seeded with the selected items of the data and kept in step while rows are bound.
     */
    ArrayList<CollectFolderBean> collectBean = new ArrayList<>();

    public CollectProgramFolderAdapter(@Nullable List<CollectFolderBean> data) {
        super(R.layout.item_collect_folder, data);
        collectBean.clear();
        if (data != null && !data.isEmpty()) {
            addSelected(data);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectFolderBean item) {

        if (item.isSelect()) {
            if (!collectBean.contains(item))
                collectBean.add(item);
            helper.getView(R.id.rl_content).setSelected(true);
        } else {
            if (collectBean.contains(item))
                collectBean.remove(item);
            helper.getView(R.id.rl_content).setSelected(false);
        }

        helper.setText(R.id.tv_collect_folder_name, item.getFavorites_folder_name());
        helper.addOnClickListener(R.id.rl_content);
    }

    @Override
    public void setNewData(@Nullable List<CollectFolderBean> data) {
        super.setNewData(data);
        // The selection list is rebuilt from the new data so that beans from the previous list do
        // not linger in it.
        collectBean.clear();

        if (data != null && !data.isEmpty()) {
            addSelected(data);
        }
    }

    private void addSelected(List<CollectFolderBean> data) {
        for (CollectFolderBean bean : data) {
            if (bean != null && bean.isSelect() && !collectBean.contains(bean)) {
                collectBean.add(bean);
            }
        }
    }

    /**
     * The field itself is returned, so changes the caller makes act on the adapter's own selection
     * list.
     */
    public ArrayList<CollectFolderBean> getCollectBean() {
        return collectBean;
    }

    public String getSelectFolderId() {
        StringBuilder result = new StringBuilder();
        for (CollectFolderBean bean : collectBean) {
            // Checking the flag again skips beans that were deselected after their row was last
            // bound.
            if (bean.isSelect()) {
                result.append(bean.getFavorites_folder_id()).append(",");
            }
        }
        if (!TextUtils.isEmpty(result)) {
            return result.substring(0, result.length() - 1);
        }
        return result.toString();
    }
}
