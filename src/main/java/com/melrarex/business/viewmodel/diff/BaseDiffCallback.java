/*
 * Feeds two Diffable lists to DiffUtil and replays the resulting updates onto an optional
 * RecyclerView adapter. The constructors copy both lists, so later adds or removes on the caller's
 * lists do not change the diff. Rows match by isPrimaryKeyEquals and contents by isSameData. As a
 * ListUpdateCallback it can be given to DiffResult.dispatchUpdatesTo; each update is logged and
 * forwarded to the adapter only when one is set.
 */
package com.melrarex.business.viewmodel.diff;

import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.util.ListUpdateCallback;
import android.support.v7.widget.RecyclerView;

import com.ralnozo.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseDiffCallback extends DiffUtil.Callback implements ListUpdateCallback {


	private static final String TAG = "BaseDiffCallback";
	protected List<Diffable> mOldList = new ArrayList<>();
	protected List<Diffable> mNewList = new ArrayList<>();
	private RecyclerView.Adapter mAdapter; // 没有Adapter，不做任何Adapter 的事情
	/**
	 * One shared footer whose identity equality makes it match itself in both lists.
	 */
	protected Diffable loadMoreDiffable = new DefaultDiffable();
	/**
	 * When false, getChangePayload leaves old items untouched.
	 */
	public boolean openInherited = true;

	public BaseDiffCallback(List<? extends Diffable> oldList, List<? extends Diffable> newItems) {

		if (oldList != null) {
			this.mOldList.addAll(oldList);
		}
		if (newItems != null) {
			this.mNewList.addAll(newItems);
		}
	}

	public BaseDiffCallback(List<? extends Diffable> oldList, List<? extends Diffable> newItems,
							RecyclerView.Adapter adapter) {

		if (oldList != null) {
			this.mOldList.addAll(oldList);
		}
		if (newItems != null) {
			this.mNewList.addAll(newItems);
		}

		this.mAdapter = adapter;
	}


	public RecyclerView.Adapter getAdapter() {
		return mAdapter;
	}

	public void setAdapter(RecyclerView.Adapter mAdapter) {
		this.mAdapter = mAdapter;
	}

	/**
	 * Appends the same footer to both lists, so DiffUtil sees it as an unchanged last row; calling
	 * it twice adds two footers, and it must run before calculateDiff.
	 */
	public void enableLoadMore() {
		mOldList.add(loadMoreDiffable);
		mNewList.add(loadMoreDiffable);
	}

	@Override
	public int getOldListSize() {
		return mOldList.size();
	}

	@Override
	public int getNewListSize() {
		return mNewList.size();
	}

	public Diffable getOld(int position) {
		return mOldList.get(position);
	}

	public Diffable getNew(int position) {
		return mNewList.get(position);
	}

	@Override
	public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
		return getOld(oldItemPosition).isPrimaryKeyEquals(getNew(newItemPosition));
	}


	@Override
	public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
		return getOld(oldItemPosition).isSameData(getNew(newItemPosition));
	}


	@Nullable
	@Override
	public Object getChangePayload(int oldItemPosition, int newItemPosition) {
		// DiffUtil asks for a payload only for pairs where areItemsTheSame is true and
		// areContentsTheSame is false, so only changed items are updated in place; returning null
		// dispatches the change without a payload.
		if (openInherited) {
			getOld(oldItemPosition).updateData(getNew(newItemPosition));
		}
		return null;
	}


	@Override
	public void onInserted(int position, int count) {
		if (mAdapter != null) {
			mAdapter.notifyItemRangeInserted(position, count);
		}
		LogUtils.v(TAG, String.format("notifyItemRangeInserted(%1$d, %2$d)", position, count));
	}

	@Override
	public void onRemoved(int position, int count) {
		if (mAdapter != null) {
			mAdapter.notifyItemRangeRemoved(position, count);
		}
		LogUtils.v(TAG, String.format("notifyItemRangeRemoved(%1$d, %2$d)", position, count));
	}

	@Override
	public void onMoved(int fromPosition, int toPosition) {
		if (mAdapter != null) {
			mAdapter.notifyItemMoved(fromPosition, toPosition);
		}
		LogUtils.v(TAG, String.format("notifyItemMoved(%1$d, %2$d)", fromPosition, toPosition));
	}

	@Override
	public void onChanged(int position, int count, Object payload) {
		if (mAdapter != null) {
			mAdapter.notifyItemRangeChanged(position, count, payload);
		}
		LogUtils.v(TAG, String.format("onChanged(%1$d, %2$d)", position, count));
	}
}
