/*
 * Collects the order's unpaid products and opens the Huabei payment screen with them. Each product
 * in the adapter whose sub-order pay status is 0 becomes a SubOrderInfosBean carrying its price,
 * sub-order number and product name, and the whole list is passed as one JSON string with the
 * order's sn.
 */
package cn.zj189.cloudsale.module.ordermanage;

import android.view.View;

import cn.zj189.cloudsale.model.OrderModel;
import cn.zj189.cloudsale.model.SubOrderInfosBean;
import cn.zj189.cloudsale.module.huabei.huabeipay.HuaBeiPayActivity;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * 花呗支付点击事件
 */
class HuaBeiPayClickListener implements View.OnClickListener {
    final OrderManageProductAdapter productAdapter;

    HuaBeiPayClickListener(OrderManageProductAdapter productAdapter) {
        this.productAdapter = productAdapter;
    }

    @Override
    public void onClick(View view) {
        List<SubOrderInfosBean> subOrderInfosBeans = new ArrayList<>();
        for (OrderModel.PageBean.ResultBean.ProductsBean data : productAdapter
                .getData()) {
            // The null check must come first, because comparing a null boxed status with 0 would
            // unbox it and throw; products with no status are skipped.
            if (data.getSubPayStatus() != null && data.getSubPayStatus() == 0) {
                SubOrderInfosBean subOrderInfosBean = new SubOrderInfosBean();
                subOrderInfosBean.setPayMoney(data.getPrice());
                subOrderInfosBean.setQrCode("");
                subOrderInfosBean.setSubOrderNo(data.getSubOrderNo());
                subOrderInfosBean.setSubject(data.getProductName());
                subOrderInfosBeans.add(subOrderInfosBean);
            }
        }
        // If no product is unpaid, the screen still opens, with the JSON of an empty list.
        HuaBeiPayActivity
                .start(productAdapter.mContext, 2, String.valueOf(productAdapter.order
                        .getSn()), JSON.toJSONString(subOrderInfosBeans));
    }
}
