/*
 * Binds each product in the picker grid to its cell: picture, name, formatted price, an optional
 * commission line, a tag icon and a tick box. Selection state is not stored per item. The adapter
 * reads the selectedIds list it is given, which the fragment owns, so anyone who changes that list
 * must notify the adapter afterward.
 */
package cn.zj189.cloudsale.module.productpicker;

import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.NumberUtils;
import cn.zj189.cloudsale.util.SPUtils;
import cn.zj189.cloudsale.util.UIHelper;

import java.util.List;

public class ProductPickerAdapter extends CommonAdapter<ProductModel.ResultBeanX.ResultBean> {

    private List<String> selectedIds;
    /**
     * Read once from shared preferences when the adapter is built. A changed setting shows only in
     * a new adapter, and selectCategory creates one on every tab change.
     */
    private boolean commissionEnabled = (Boolean) SPUtils.get("COMMISSION_STATUS", false);

    public ProductPickerAdapter(List<String> selectedIds) {
        this.selectedIds = selectedIds;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_product_picker;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductModel.ResultBeanX.ResultBean item, int position) {
        String imagePath = "";
        // A null or empty image list throws here and is logged. The path then stays empty, so the
        // ad image is used instead.
        try {
            imagePath = item.getImagePath().get(0);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
        if (TextUtils.isEmpty(imagePath)) {
            imagePath = item.getAdImage();
        }
        holder.getView(R.id.txt_commission).setVisibility(commissionEnabled ? View.VISIBLE : View.GONE);
        holder.setImageUrl(R.id.img_product, imagePath)//商品图片
                .setText(R.id.txt_productName, item.getName())//商品名称
                .setText(R.id.txt_productPrice, UIHelper.getString(R.string.picker_price_label) + NumberUtils.formatW(item.getFinalPrice()))//商品金额
                .setText(R.id.txt_commission, UIHelper.getString(R.string.picker_commission_label) + item.getCommission());

        // Only the value 1 shows the tag. Both branches set visibility so that a recycled cell
        // never keeps a stale tag.
        if (1 == item.getIsTransboundary()) {
            holder.getView(R.id.img_tag).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.img_tag).setVisibility(View.GONE);
        }

        CheckBox checkBox = (AppCompatCheckBox) holder.getView(R.id.check_box);
        // Visibility and checked state are set together in both branches because a recycled holder
        // still carries the previous item's state.
        if (selectedIds.contains(item.getId())) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(true);
        } else {
            checkBox.setVisibility(View.GONE);
            checkBox.setChecked(false);
        }
    }

    public void notifyItemChangedAt(int position) {
        this.notifyItemChanged(position);
    }
}
