package com.ralnozo.core.bean.user;

/**
 * Icon shown on a tab of the explore page: the tab is found by its name.
 */
public class TabHotTextImg {
    private String imageUrl;
    private String tabName;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
