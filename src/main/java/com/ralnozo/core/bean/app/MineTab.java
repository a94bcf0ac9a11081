package com.ralnozo.core.bean.app;

/**
 * A tab of a tab bar: its title and its position among the tabs.
 */
public class MineTab {
    private final String tab_name;
    private final int index;

    public MineTab(String tab_name, int index) {
        this.tab_name = tab_name;
        this.index = index;
    }

    public String getTab_name() {
        return tab_name;
    }
}
