/*
 * Receives the customer list for the intention tab and keeps only customers with no orders. It
 * hands them to the adapter and shows or hides the empty view. Loading state drives the fragment's
 * refresh indicator, and a failure only shows a toast.
 */
package cn.zj189.cloudsale.module.customermanager;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.model.CustomerModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

class IntentionCustomerSubscriber extends RxSubscriber<CustomerModel> {
    final IntentionCustomerFragment fragment;

    IntentionCustomerSubscriber(IntentionCustomerFragment fragment, boolean isShowLoading, boolean isCancelable) {
        super(isShowLoading, isCancelable);
        this.fragment = fragment;
    }

    @Override
    protected void _onError() {
        UIHelper.showToast("抱歉，客户列表加载失败，请稍候重试。");
    }

    @Override
    protected void _onNext(CustomerModel customerModel) {
        // A null model leaves the current list and empty view as they were.
        if (customerModel != null) {
            List<CustomerModel.ResultBean> result = customerModel.getResult();
            List<CustomerModel.ResultBean> resultBeans = new ArrayList<>();
            for (CustomerModel.ResultBean bean : result) {
                // A customer with sumOrder 0 or -1 is kept here; one with 2 is dropped.
                if (bean.getSumOrder() <= 0) {
                    resultBeans.add(bean);
                }
            }
            fragment.adapter.setData(resultBeans);
            // The empty view is toggled on the filtered count, so a non-empty response where every
            // customer has orders still shows "no customers".
            if (resultBeans.size() == 0) {
                fragment.showEmptyView(R.id.intention_customer, true, R.drawable.empty_customer, "暂无客户");
            } else {
                fragment.showEmptyView(R.id.intention_customer, false, "");
            }
        }
    }

    @Override
    protected void hideLoading() {
        fragment.stopRefreshing();
    }

    @Override
    protected void showLoading() {
        fragment.startRefreshing();
    }
}
