/*
 * Turns a tap on the order detail popup menu into an action. The tapped position indexes the
 * options array, and the matching option calls the fragment's presenter, the fragment itself, or
 * TaskManager. The popup is dismissed afterwards.
 */
package cn.zj189.cloudsale.module.orderdetail;

import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.module.ordermanage.OrderManageActivity;
import cn.zj189.cloudsale.module.webcompatibility.WebCompatibilityActivity;
import cn.zj189.cloudsale.util.TaskManager;

import com.afollestad.materialdialogs.MaterialDialog;

class OrderMenuClickListener implements CommonAdapter.OnItemClickListener {

  final OrderDetailFragment fragment;

  /**
   * Must be in the same order as the menu rows; a position outside the array throws before the
   * popup is dismissed.
   */
  final OrderDetailMenuOption[] options; //menu选项数组

  OrderMenuClickListener(OrderDetailFragment fragment, OrderDetailMenuOption[] options) {
    this.fragment = fragment;
    this.options = options;
  }

  @Override
  public void onItemClick(View view, int position) {
    switch (options[position]) {
      case Reload:
        fragment.presenter.loadOrderDetail();
        break;
      //交易关闭
      case Close:
        // Builds the close dialog; the reason typed in is read by CloseOrderConfirmCallback when
        // the user confirms, not by the input callback.
        new MaterialDialog.Builder(fragment.context).title("关闭订单")
            .input("请输入关闭原因", "", new CloseOrderInputCallback(this))
            .positiveText(R.string.confirm).negativeText(R.string.cancel)
            .onPositive(new CloseOrderConfirmCallback(this)).show();
        break;
      //取消订单
      case Alert:
        fragment.presenter.cancelOrder();
        break;
      //申请退款
      case Logistics:
        fragment.presenter.onRefundClick();
        break;
      case Change:
        fragment.presenter.refreshOrder();
        break;
      //去支付
      case Pay:
        fragment.onPayClick();
        break;
      case Share:
        fragment.presenter.reloadData();
        break;
      case Home:
        TaskManager.getInstance()
            .close(OrderDetailActivity.class, OrderManageActivity.class,
                WebCompatibilityActivity.class);
        break;
      default:
        break;
    }
    // Runs after every option, including values that fall to default.
    fragment.menuPopup.dismiss();
  }
}
