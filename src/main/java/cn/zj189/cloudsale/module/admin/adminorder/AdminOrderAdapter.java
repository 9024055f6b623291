/*
 * Binds each admin order row: company, creation time, order number, a status label, and the first
 * product's image and name. The label comes from the numeric order status, and for status 1 from
 * the order's flow status instead.
 */
package cn.zj189.cloudsale.module.admin.adminorder;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.api.order.FlowStatus;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.AdminOrderModel;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.UIHelper;

import java.util.List;

public class AdminOrderAdapter
    extends CommonAdapter<AdminOrderModel.PageBean.ResultBean> {

  @Override protected void convert(BaseViewHolder holder,
      AdminOrderModel.PageBean.ResultBean item, int position) {
    // createAt is multiplied by 1000 before formatting, so it is read as seconds and passed on as
    // milliseconds; for example 1500000000 becomes 1500000000000.
    holder.setText(R.id.tvCompany, String.format(UIHelper.getString(R.string.biz_order_company_format),
        item.getCompanyName()))
        .setText(R.id.tvCreateAt, formatTime(item.getCreateAt() * 1000L))
        .setText(R.id.tvOrderNo, String.format(UIHelper.getString(R.string.biz_order_no_format),
            item.getSn()))
        .setText(R.id.tvWifiStatus, statusText(item));
    List<AdminOrderModel.PageBean.ResultBean.ProductsBean> products = item.getProducts();
    // Rows without products show the default drawable and a blank name, so a recycled row does not
    // keep the previous order's product.
    if (products == null || products.isEmpty()) {
      holder.setImageResource(R.id.rivProduct, cn.zj189.cloudsale.R.drawable.ic_default);
      holder.setText(R.id.tvProductName, "");
    } else {
      // Only the first product is shown, even when an order has several.
      AdminOrderModel.PageBean.ResultBean.ProductsBean p = products.get(0);
      holder.setImageUrl(R.id.rivProduct, p.getImagePath())
          .setText(R.id.tvProductName, p.getProductName());
    }
  }

  private String formatTime(long time) {
    return CommonsUtils.dateFormat("yyyy-MM-dd HH:mm:ss", time);
    }

  private String statusText(AdminOrderModel.PageBean.ResultBean item) {
    String statusText = "";
    switch (item.getStatus()) {
      case 9:
        statusText = "已激活";
        break;
      case 8:
        statusText = "已锁定";
        break;
      case 7:
        statusText = "受理失败";
        break;
      case 6:
        statusText = "已退款";
        break;
      case 5:
        statusText = "退款中";
        break;
      case 4:
        statusText = "已关闭";
        break;
      case 3:
        statusText = "已完成";
        break;
      case 2:
        statusText = "待收货";
        break;
      case 1:
        // Status 1 is refined by flow status: the four listed flow states show their own
        // description, and any other flow state falls back to the fixed label.
        FlowStatus flowStatus = FlowStatus.Companion.parse(item.getFlowStatus());
        switch (flowStatus) {
          case WAIT_SUBMIT:
          case WAIT_CHECK:
          case FAIL:
          case PASS:
            statusText = flowStatus.getDescr();
            break;
          default:
            statusText = "待发货";
            break;
        }
        break;
      case 0:
        statusText = "待付款";
        break;
      // Codes outside 0 to 9 give an empty label.
      default:
        statusText = "";
        break;
    }
    return statusText;
  }

  @Override protected int getItemLayout() {
    return R.layout.item_admin_order;
  }
}
