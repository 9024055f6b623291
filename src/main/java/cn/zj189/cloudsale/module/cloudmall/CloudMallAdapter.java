/*
 * RecyclerView adapter for the product list. Adapter position 0 is a text header, and every later
 * position p shows product p - 1. Products are copied into an internal list that setData replaces;
 * CloudMallFragment.appendProducts extends the same list in place through getData. Each product
 * row gets a click listener that reports its product index to the registered OnItemClickListener,
 * and a long-click listener for the product's link.
 */
package cn.zj189.cloudsale.module.cloudmall;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.NumberUtils;
import cn.zj189.cloudsale.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class CloudMallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The two view types are negative numbers, so they cannot be confused with a layout id or a
     * non-negative index.
     */
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_ITEM = -2;

    /**
     * The adapter owns this list. Callers' lists are copied into it, never kept.
     */
    private List<ProductModel.ResultBeanX.ResultBean> data = new ArrayList<>();
    private Context context;
    private String headerText;
    private boolean hideHeader;
    protected OnItemClickListener itemClickListener;

    /**
     * The application context is stored because rows use it later for image loading. The
     * haveHeader argument is stored as hideHeader and then passed to the header's visibility call.
     */
    public void setData(Context context, List<ProductModel.ResultBeanX.ResultBean> data, boolean haveHeader, String headerText) {
        this.context = context.getApplicationContext();
        this.hideHeader = haveHeader;
        this.headerText = headerText;
        this.data.clear();
        // A null or empty list leaves the adapter with only its header row.
        if (!isListEmpty(data)) {
            this.data.addAll(data);
        }

        notifyDataSetChanged();
    }

    /**
     * This returns the live internal list. Anything added to it appears only after the caller
     * sends a change notification.
     */
    public List<ProductModel.ResultBeanX.ResultBean> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty list still gives a count of 1.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind(position);
        } else if (holder instanceof ProductViewHolder) {
            ((ProductViewHolder) holder).bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type other than the header inflates a product row.
        if (viewType == TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_recycler_header, parent, false);
            return new HeaderViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_product, parent, false);
            return new CloudMallAdapter.ProductViewHolder(v);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private boolean isListEmpty(List list) {
        return list == null || list.size() == 0;
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView;
        }

        /**
         * The header's visibility depends on hideHeader, but when there is no data the call is
         * repeated with false, and that second call decides the header's final state.
         */
        private void bind(int position) {
            UIHelper.rvGone(itemView, hideHeader);

            titleView.setText(headerText);
            if (isListEmpty(data)) {
                UIHelper.rvGone(itemView, false);
            }
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Caches the row's child views so that binding only sets text, the image and the listeners.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {
        // Enclosing adapter, read by the click listener
        final CloudMallAdapter adapter = CloudMallAdapter.this;
        TextView nameView, priceView, commissionView, salesView;
        ImageView adImage;

        public ProductViewHolder(final View itemView) {
            super(itemView);
            adImage = itemView.findViewById(R.id.adImage);
            nameView = itemView.findViewById(R.id.name);
            priceView = itemView.findViewById(R.id.price);
            commissionView = itemView.findViewById(R.id.commission);
            salesView = itemView.findViewById(R.id.sales);
        }

        private void bind(int position) {
            // Subtracting the header gives the product index. For example, adapter position 3
            // binds data index 2.
            int pos = position - 1;
            final ProductModel.ResultBeanX.ResultBean item = data.get(pos);
            ImageLoader.loadCenterCrop(context, item.getAdImage(), adImage);
            nameView.setText(item.getName());
            priceView.setText(UIHelper.getString(R.string.label_money) + NumberUtils.formatW(item.getFinalPrice()));
            commissionView.setText(String.format(UIHelper.getString(R.string.label_commission), item.getCommission()));
            salesView.setText(String.format(UIHelper.getString(R.string.label_sales), item.getPv()));

            // New listeners are created on every bind, so a recycled row always refers to the
            // product it is currently showing.
            itemView.setOnLongClickListener(new ProductLongClickListener(this, item));
            itemView.setOnClickListener(new ProductClickListener(this, pos));
        }
    }
}
