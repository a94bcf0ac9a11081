/*
 * Lets BaseDiffCallback and ModelUtils match rows by key, compare their contents and copy new data
 * into old items.
 */
package com.melrarex.business.viewmodel.diff;

/**
 * Diff 接口，每一个需要进行刷新列表的model都需要实现此接口
 */

public interface Diffable {

    boolean isPrimaryKeyEquals(Object obj);

    /**
     * 校验数据Equals，确实是需要更新的时候才更新
     */
    boolean isSameData(Object obj);

    /**
     * 如果数据不相等，需要刷新列表，但是是否需要更新数据，如果更新了。在哪里更新
     */
    void updateData(Object obj);
}
