/*
 * Handles a tap on an intention-customer row in one of two ways, chosen by the fragment's boolean
 * "mode" argument: return the customer's name, phone and address as an activity result, or open
 * the customer's detail screen by id.
 */
package cn.zj189.cloudsale.module.customermanager;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.CustomerModel;
import cn.zj189.cloudsale.module.customerdetail.CustomerDetailActivity;
import cn.zj189.cloudsale.module.receiptinformation.ReceiptInformationActivity;

class IntentionItemClickListener implements CommonAdapter.OnItemClickListener {
    final IntentionCustomerFragment fragment;

    IntentionItemClickListener(IntentionCustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        CustomerModel.ResultBean resultBean = fragment.adapter.getData().get(position);
        // Bundle.getBoolean gives false when "mode" is absent, so opening the detail screen is the
        // default.
        if (fragment.getArguments().getBoolean("mode")) {
            Intent intent = new Intent(fragment.activity, ReceiptInformationActivity.class);
            intent.putExtra("KEY_CUSTOMER_SELECT_NAME", resultBean.getName());
            intent.putExtra("KEY_CUSTOMER_SELECT_PHONE", resultBean.getPhone());
            intent.putExtra("KEY_CUSTOMER_SELECT_ADDRESS", resultBean.getAddress());
            // The result is set before finishing so the caller receives RESULT_OK with these
            // extras.
            fragment.activity.setResult(Activity.RESULT_OK, intent);
            fragment.finishActivity();
        } else {
            Intent intent = new Intent(fragment.activity, CustomerDetailActivity.class);
            intent.putExtra("KEY_CUSTOMER_ID", resultBean.getId());
            fragment.activity.startActivity(intent);
        }

    }
}
