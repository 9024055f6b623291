/*
 * Receives the customer list for the order tab and keeps only customers whose sumOrder is
 * non-zero. It gives them to the adapter and toggles the empty view. Loading state drives the
 * fragment's refresh indicator, and a failure shows a toast.
 */
package cn.zj189.cloudsale.module.customermanager;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.model.CustomerModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

class OrderCustomerSubscriber extends RxSubscriber<CustomerModel> {
    final OrderCustomerFragment fragment;

    OrderCustomerSubscriber(OrderCustomerFragment fragment, boolean isShowLoading, boolean isCancelable) {
        super(isShowLoading, isCancelable);
        this.fragment = fragment;
    }

    @Override
    protected void _onError() {
        UIHelper.showToast("抱歉，客户列表加载失败，请稍候重试。");
    }

    @Override
    protected void _onNext(CustomerModel customerModel) {
        // A null model leaves the list and empty view unchanged.
        if (customerModel != null) {
            List<CustomerModel.ResultBean> result = customerModel.getResult();
            List<CustomerModel.ResultBean> resultBeans = new ArrayList<>();
            for (CustomerModel.ResultBean bean : result) {
                // sumOrder 3 is kept and 0 is dropped, so this tab and the intention tab split on
                // whether orders exist.
                if (bean.getSumOrder() != 0) {
                    resultBeans.add(bean);
                }
            }
            fragment.adapter.setData(resultBeans);
            // The empty view follows the filtered count, not the raw response size.
            if (resultBeans.size() == 0) {
                fragment.showEmptyView(R.id.order_customer, true, R.drawable.empty_customer, "暂无客户");
            } else {
                fragment.showEmptyView(R.id.order_customer, false, "");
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
