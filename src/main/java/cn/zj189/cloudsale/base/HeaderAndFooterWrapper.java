/*
 * Wraps another RecyclerView adapter so that header views come before its rows and footer views
 * after them. Positions fall into three ranges: headers first, then the inner rows shifted by the
 * header count, then the footers. Every override sorts a position into one range before answering
 * or delegating. Header and footer views get view types from two key ranges, and
 * onCreateViewHolder maps a type back to its stored view. A full change in the inner adapter
 * refreshes the wrapper, and in a grid the extra views span the whole row.
 */
package cn.zj189.cloudsale.base;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 为列表适配器添加头部与尾部视图
 */
public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header types run from 100000 upward and footer types from 200000 upward by index, so the
     * second header is 100001; inner view types in those ranges would be taken for headers or
     * footers.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 100000;
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;

    /**
     * Keyed by view type, in the order the views were added.
     */
    private final SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    private final SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();

    private final RecyclerView.Adapter innerAdapter;

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        this.innerAdapter = adapter;
        // Data changes of the wrapped list redraw the whole wrapper.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        // The key is the current count plus the base, so keys rise in the order views are added
        // and keyAt(index) finds the index-th header; adding does not refresh the list.
        headerViews.put(headerViews.size() + BASE_ITEM_TYPE_HEADER, view);
    }

    public void addFooterView(View view) {
        footerViews.put(footerViews.size() + BASE_ITEM_TYPE_FOOTER, view);
    }

    public void removeFooterViews() {
        // After clearing, the next addFooterView starts again at key 200000.
        footerViews.clear();
        notifyDataSetChanged();
    }

    private int getHeadersCount() {
        return headerViews.size();
    }

    public int getFootersCount() {
        return footerViews.size();
    }

    private int getRealItemCount() {
        return innerAdapter.getItemCount();
    }

    private boolean isHeader(int position) {
        return position < getHeadersCount();
    }

    private boolean isFooter(int position) {
        // With 2 headers and 5 inner rows, positions 0 and 1 are headers, 2 to 6 are inner rows
        // and 7 onward are footers.
        return position >= getHeadersCount() + getRealItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return headerViews.keyAt(position);
        } else if (isFooter(position)) {
            return footerViews.keyAt(position - getHeadersCount() - getRealItemCount());
        }
        return innerAdapter.getItemViewType(position - getHeadersCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The stored view itself goes into the holder, so each header or footer type maps to
        // exactly one view instance.
        if (headerViews.get(viewType) != null) {
            return new BaseViewHolder(headerViews.get(viewType));
        } else if (footerViews.get(viewType) != null) {
            return new BaseViewHolder(footerViews.get(viewType));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position) || isFooter(position)) {
            // Header and footer views are shown as added; nothing is bound into them.
            return;
        }
        innerAdapter.onBindViewHolder(holder, position - getHeadersCount());
    }

    /**
     * In a grid, a header or footer takes a whole row.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        innerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The previous lookup is kept so inner rows still get their own span sizes, asked with
            // inner positions.
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isHeader(position) || isFooter(position)) {
                        return gridLayoutManager.getSpanCount();
                    }
                    return spanSizeLookup.getSpanSize(position - getHeadersCount());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With 1 header, 5 inner rows and 2 footers this gives 8.
        return getHeadersCount() + getRealItemCount() + getFootersCount();
    }
}
