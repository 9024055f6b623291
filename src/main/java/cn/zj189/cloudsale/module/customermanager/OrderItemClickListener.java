/*
 * Handles a tap on an order-customer row. When the fragment's boolean "mode" argument is set, it
 * returns the customer's name, phone and address to the calling activity as a result and finishes.
 * Otherwise it opens the customer detail screen by id.
 */
package cn.zj189.cloudsale.module.customermanager;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.CustomerModel;
import cn.zj189.cloudsale.module.customerdetail.CustomerDetailActivity;
import cn.zj189.cloudsale.module.receiptinformation.ReceiptInformationActivity;

import java.util.List;

class OrderItemClickListener implements CommonAdapter.OnItemClickListener {
    final OrderCustomerFragment fragment;

    OrderItemClickListener(OrderCustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        List<CustomerModel.ResultBean> resultBeans = fragment.adapter.getData();
        CustomerModel.ResultBean resultBean = resultBeans.get(position);
        // A missing "mode" key reads as false, so detail is the default branch.
        if (fragment.getArguments().getBoolean("mode")) {
            Intent intent = new Intent(fragment.activity, ReceiptInformationActivity.class);
            intent.putExtra("KEY_CUSTOMER_SELECT_NAME", resultBean.getName());
            intent.putExtra("KEY_CUSTOMER_SELECT_PHONE", resultBean.getPhone());
            intent.putExtra("KEY_CUSTOMER_SELECT_ADDRESS", resultBean.getAddress());
            // The result has to be set before finishing, or the caller would not get RESULT_OK
            // with these three extras.
            fragment.activity.setResult(Activity.RESULT_OK, intent);
            fragment.finishActivity();
        } else {
            Intent intent = new Intent(fragment.activity, CustomerDetailActivity.class);
            // Only the id is passed; the detail screen gets the rest itself.
            intent.putExtra("KEY_CUSTOMER_ID", resultBean.getId());
            fragment.activity.startActivity(intent);
        }

    }
}
