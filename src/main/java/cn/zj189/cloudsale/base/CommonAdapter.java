/*
 * Base for RecyclerView adapters with one row type. A subclass names the row layout and fills each
 * row in convert. This class holds the list of T, inflates rows and hooks up click and long-click
 * handlers. Rows are created with getItemLayout, then bound in onBindViewHolder, which sets both
 * handlers and then calls convert with the item at that position. setData and appendData change
 * mData and then ask for a full refresh, so the row count and bound items follow the list.
 */
package cn.zj189.cloudsale.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器：子类给出列表项布局 getItemLayout 并在 convert 中填充一项
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Taken from the list's parent view when the first row is created.
     */
    public Context mContext;

    /**
     * Must stay in step with the last refresh: onBindViewHolder reads it by position, so a list
     * that shrinks without a notify can be asked for an index past its end.
     */
    public List<T> mData = new ArrayList<>();

    public OnItemClickListener mOnItemClickListener;

    public OnItemLongClickListener mOnItemLongClickListener;

    protected abstract void convert(BaseViewHolder holder, T item, int position);

    protected abstract int getItemLayout();

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reassigned on every row creation; before the first row is made it is still null.
        mContext = parent.getContext();
        View itemView = LayoutInflater.from(mContext).inflate(getItemLayout(), parent, false);
        return new BaseViewHolder(itemView);
    }

    /**
     * Listeners get the position in this adapter's data, also when a HeaderAndFooterWrapper puts
     * rows in front of it.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no listener the long click returns false, so the event is not consumed and
                // normal handling goes on.
                return mOnItemLongClickListener != null
                        && mOnItemLongClickListener.onItemLongClick(v, position);
            }
        });
        // Runs after the handlers are set, so a subclass that sets its own click handler on
        // holder.itemView in convert replaces them for that row.
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Shows the given list (kept, not copied); null shows an empty list.
     */
    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public void appendData(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
        // Refreshes even when data is null and nothing was added.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }
}
