/*
 * Binds favorite folders to selectable rows and reports which ones are chosen. Each row's selected
 * look follows the bean's select flag. An entry whose id is "-100" becomes the add tile, with no
 * select icon. getSelectFolderId joins the ids of every selected bean in the current data.
 */
package com.melrarex.business.adapter.search;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrarex.business.R;
import com.ralnozo.core.bean.program.CollectFolderBean;

import java.util.List;

public class CollectFolderAdapter extends BaseQuickAdapter<CollectFolderBean, BaseViewHolder> {
    private CollectFolderBean selectBean;

    public CollectFolderAdapter(@Nullable List<CollectFolderBean> data) {
        super(R.layout.item_collect_folder, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectFolderBean item) {
        // 添加收藏夹项的id为 -100
        if (TextUtils.equals(item.getFavorites_folder_id(), "-100")) {
            helper.setBackgroundRes(R.id.iv, R.drawable.collection_icon_add_default);

            // 隐藏选择按钮
            helper.setVisible(R.id.select_iv, false);
        } else {
            helper.setBackgroundRes(R.id.iv, R.drawable.popup_icon_folder_default);
            helper.setVisible(R.id.select_iv, true);
        }

        // The row is reset to unselected first because holders are reused; without this, a
        // recycled row would keep the highlight of the folder it showed before.
        helper.getView(R.id.rl_content).setSelected(false);
        if (item.isSelect()) {
            helper.getView(R.id.rl_content).setSelected(true);
        }
        helper.setText(R.id.tv_collect_folder_name, item.getFavorites_folder_name());
        helper.addOnClickListener(R.id.rl_content);
    }

    @Override
    public void setNewData(@Nullable List<CollectFolderBean> data) {
        super.setNewData(data);
    }

    /**
     * Builds the id list from the beans' own select flags and then drops the trailing comma: ids
     * "3" and "7" give "3,7", and no selection gives an empty string.
     */
    public String getSelectFolderId() {
        StringBuilder result = new StringBuilder();
        for (CollectFolderBean bean : getData()) {
            if (bean.isSelect()) {
                result.append(bean.getFavorites_folder_id()).append(",");
            }
        }
        if (!TextUtils.isEmpty(result)) {
            return result.substring(0, result.length() - 1);
        }
        return result.toString();
    }

    public void setSelectBean(CollectFolderBean bean) {
        this.selectBean = bean;
        notifyDataSetChanged();
    }
}
