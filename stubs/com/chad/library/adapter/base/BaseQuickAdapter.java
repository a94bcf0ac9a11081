// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), written from this app's callers.
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of T, one layout per item, bound in convert().
 *
 * <p>Rows, top to bottom: the header row (all header views stacked in one vertical
 * LinearLayout), the data, the load-more row, the footer row (footer views likewise). While the
 * data is empty and an empty view is set, the empty view is the only row. In a GridLayoutManager
 * these rows span the full width.
 *
 * <p>Paging: with a RequestLoadMoreListener, load-more enabled, a LoadMoreView and some data, the
 * load-more row is shown; when it is bound in the "default" state it turns to "loading" and the
 * listener is called (posted, outside the layout pass). The app then calls loadMoreComplete (ready
 * for the next page), loadMoreEnd (no more; the row shows the end view, or goes away with
 * {@code loadMoreEnd(true)}) or loadMoreFail. setNewData starts paging over.
 *
 * <p>View holders are created as K: the class named by the subclass's type argument, built from
 * its (View) constructor, or (enclosing adapter, View) for an inner class.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    protected List<T> mData;
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private View mEmptyView;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private LoadMoreView mLoadMoreView;
    private boolean mLoadMoreEnable;
    private boolean mLoadMoreEndClick;
    private RecyclerView mRecyclerView;
    private Class<?> mHolderClass;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    // ---- data ----

    /** The adapter's own list (not a copy): changes to it show after a notify call. */
    public List<T> getData() {
        return mData;
    }

    /** The item at a data position, or null outside the data. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Uses the given list itself (an empty one for null) and starts paging over. */
    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (mLoadMoreView != null) {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        int oldSize = mData.size();
        mData.addAll(newData);
        if (oldSize == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(getHeaderLayoutCount() + oldSize, newData.size());
        }
    }

    /** Removes the item at a data position. */
    public void remove(int position) {
        mData.remove(position);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        int layoutPosition = getHeaderLayoutCount() + position;
        notifyItemRemoved(layoutPosition);
        notifyItemRangeChanged(layoutPosition, mData.size() - position);
    }

    // ---- header, footer, empty view ----

    public void addHeaderView(View header) {
        int before = getHeaderLayoutCount();
        if (mHeaderLayout == null) mHeaderLayout = newRowLayout(header.getContext());
        mHeaderLayout.addView(detach(header));
        if (before == 0) notifyDataSetChanged();
    }

    /** Replaces the first header view, or adds it when there is none. */
    public void setHeaderView(View header) {
        if (getHeaderLayoutCount() == 0) {
            addHeaderView(header);
        } else {
            mHeaderLayout.removeViewAt(0);
            mHeaderLayout.addView(detach(header), 0);
        }
    }

    public void addFooterView(View footer) {
        int before = getFooterLayoutCount();
        if (mFooterLayout == null) mFooterLayout = newRowLayout(footer.getContext());
        mFooterLayout.addView(detach(footer));
        if (before == 0) notifyDataSetChanged();
    }

    /** Replaces the first footer view, or adds it when there is none. */
    public void setFooterView(View footer) {
        if (getFooterLayoutCount() == 0) {
            addFooterView(footer);
        } else {
            mFooterLayout.removeViewAt(0);
            mFooterLayout.addView(detach(footer), 0);
        }
    }

    public void removeAllFooterView() {
        if (getFooterLayoutCount() == 0) return;
        mFooterLayout.removeAllViews();
        notifyDataSetChanged();
    }

    /** 1 when there are header views (they share one row), else 0. */
    public int getHeaderLayoutCount() {
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int getFooterLayoutCount() {
        return mFooterLayout != null && mFooterLayout.getChildCount() > 0 ? 1 : 0;
    }

    /**
     * The view shown instead of everything while the data is empty; null removes it. The row
     * takes its size from the first empty view: its layout params hold the row's ViewHolder, so
     * they stay while it is shown.
     */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        if (emptyView != null) {
            if (mEmptyLayout == null) {
                mEmptyLayout = new FrameLayout(emptyView.getContext());
                ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
                mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                        lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT,
                        lp != null ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT));
            }
            mEmptyLayout.removeAllViews();
            mEmptyLayout.addView(detach(emptyView));
        } else if (mEmptyLayout != null) {
            mEmptyLayout.removeAllViews();
        }
        notifyDataSetChanged();
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    private boolean isEmptyShown() {
        return mData.isEmpty() && mEmptyLayout != null && mEmptyLayout.getChildCount() > 0;
    }

    private static LinearLayout newRowLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /** The app moves one view between the empty view and the footer, so it leaves its old parent. */
    private static View detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
        return view;
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    void dispatchChildClick(BaseViewHolder holder, View view) {
        int position = holder.getAdapterPosition() - getHeaderLayoutCount();
        if (mOnItemChildClickListener != null && position >= 0 && position < mData.size()) {
            mOnItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    // ---- load more ----

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mRequestLoadMoreListener = listener;
        mLoadMoreEnable = true;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        setOnLoadMoreListener(listener);
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        mLoadMoreView = loadMoreView;
        notifyDataSetChanged();
    }

    public LoadMoreView getLoadMoreView() {
        return mLoadMoreView;
    }

    public void setEnableLoadMore(boolean enable) {
        if (enable == mLoadMoreEnable) return;
        mLoadMoreEnable = enable;
        notifyDataSetChanged();
    }

    public boolean isEnableLoadMore() {
        return mLoadMoreEnable;
    }

    /** Whether tapping the "no more data" row asks for the next page again. */
    public void enableLoadMoreEndClick(boolean enable) {
        mLoadMoreEndClick = enable;
    }

    public void loadMoreComplete() {
        setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages; with gone = true the load-more row goes away instead of showing the end view. */
    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) return;
        mLoadMoreView.setLoadMoreEndGone(gone);
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
        if (gone) notifyDataSetChanged();
        else notifyItemChanged(loadMorePosition());
    }

    public void loadMoreFail() {
        setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
    }

    private void setLoadMoreStatus(int status) {
        if (getLoadMoreViewCount() == 0) return;
        mLoadMoreView.setLoadMoreStatus(status);
        notifyItemChanged(loadMorePosition());
    }

    private int getLoadMoreViewCount() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable || mLoadMoreView == null || mData.isEmpty()) {
            return 0;
        }
        boolean endGone = mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_END && mLoadMoreView.isLoadEndGone();
        return endGone ? 0 : 1;
    }

    private int loadMorePosition() {
        return getHeaderLayoutCount() + mData.size();
    }

    private void requestLoadMore() {
        if (mLoadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) return;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        Runnable call = new Runnable() {
            @Override
            public void run() {
                if (mRequestLoadMoreListener != null) mRequestLoadMoreListener.onLoadMoreRequested();
            }
        };
        if (mRecyclerView != null) mRecyclerView.post(call);
        else new Handler(Looper.getMainLooper()).post(call);
    }

    private void retryLoadMore() {
        int status = mLoadMoreView.getLoadMoreStatus();
        if (status == LoadMoreView.STATUS_FAIL || (status == LoadMoreView.STATUS_END && mLoadMoreEndClick)) {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
            notifyItemChanged(loadMorePosition());
        }
    }

    // ---- RecyclerView.Adapter ----

    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    @Override
    public int getItemCount() {
        if (isEmptyShown()) return 1;
        return getHeaderLayoutCount() + mData.size() + getLoadMoreViewCount() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyShown()) return EMPTY_VIEW;
        int headers = getHeaderLayoutCount();
        if (position < headers) return HEADER_VIEW;
        int p = position - headers;
        if (p < mData.size()) return 0;
        p -= mData.size();
        return p < getLoadMoreViewCount() ? LOADING_VIEW : FOOTER_VIEW;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        final K holder;
        switch (viewType) {
            case HEADER_VIEW:
                holder = createBaseViewHolder(mHeaderLayout);
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(mFooterLayout);
                break;
            case EMPTY_VIEW:
                holder = createBaseViewHolder(mEmptyLayout);
                break;
            case LOADING_VIEW:
                holder = createBaseViewHolder(getItemView(mLoadMoreView.getLayoutId(), parent));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryLoadMore();
                    }
                });
                break;
            default:
                holder = createBaseViewHolder(getItemView(mLayoutResId, parent));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition() - getHeaderLayoutCount();
                        if (mOnItemClickListener != null && position >= 0 && position < mData.size()) {
                            mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                        }
                    }
                });
        }
        holder.attachAdapter(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                convert(holder, getItem(position - getHeaderLayoutCount()));
                break;
            case LOADING_VIEW:
                mLoadMoreView.convert(holder);
                requestLoadMore();
                break;
            default:
                break;
        }
    }

    /** The item view for a layout; subclasses may inflate it another way (e.g. with data binding). */
    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        if (mHolderClass == null) mHolderClass = findHolderClass();
        Class<?> cls = mHolderClass;
        try {
            Constructor<?> constructor;
            if (cls.isMemberClass() && !Modifier.isStatic(cls.getModifiers())) {
                constructor = cls.getDeclaredConstructor(cls.getDeclaringClass(), View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(this, view);
            }
            constructor = cls.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (K) constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create view holder " + cls.getName(), e);
        }
    }

    /** K as the subclass declares it: the first BaseViewHolder type argument up the hierarchy. */
    private Class<?> findHolderClass() {
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) continue;
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                Type raw = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
                if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                    return (Class<?>) raw;
                }
            }
        }
        return BaseViewHolder.class;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup previous = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == 0 ? previous.getSpanSize(position) : grid.getSpanCount();
                }
            });
        }
    }

    // ---- listener types ----

    public interface OnItemClickListener {
        /** position is the item's index in the data. */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        /** position is the item's index in the data; view is the clicked child. */
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
