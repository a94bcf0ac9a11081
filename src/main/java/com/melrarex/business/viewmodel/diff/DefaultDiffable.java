/*
 * Base Diffable that matches only the same instance for both key and content, and whose updateData
 * does nothing.
 */
package com.melrarex.business.viewmodel.diff;

public class DefaultDiffable implements Diffable{
	@Override
	public boolean isPrimaryKeyEquals(Object obj) {
		return this == obj;
	}

	/**
	 * 校验数据Equals，确实是需要更新的时候才更新
	 */
	@Override
	public boolean isSameData(Object obj) {
		return this == obj;
	}

	/**
	 * 如果数据不相等，需要刷新列表，但是是否需要更新数据，如果更新了。在哪里更新
	 */
	@Override
	public void updateData(Object obj) {

	}
}
