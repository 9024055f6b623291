/*
 * Handles the response to the month list request. It shows and hides loading through the
 * presenter's view and reports failures as a dialog message. On success it fills the presenter's
 * monthOptions and then selects the last month, which starts loading that month's records.
 */
package cn.zj189.cloudsale.module.commissionrecord;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.CommonsUtils;

import java.util.List;

class MonthListSubscriber extends RxSubscriber<Response<List<String>>> {
    final CommissionRecordPresenterImpl presenter;

    MonthListSubscriber(CommissionRecordPresenterImpl commissionRecordPresenterImpl, boolean show, boolean showErrorToast) {
        super(show, showErrorToast);
        this.presenter = commissionRecordPresenterImpl;
    }

    protected void _onError() {
        this.presenter.view.showMessage("抱歉，记录获取失败，请稍后重试。");
    }

    protected void hideLoading() {
        this.presenter.view.hideLoading();
    }

    protected void showLoading() {
        this.presenter.view.showLoading();
    }

    protected void _onNext(Response<List<String>> response) {
        // Status 0 is success; any other status shows the same failure message as a request error.
        if (response.getStatus() == 0) {
            List<String> lists = response.getResult();
            // A null result keeps the options already loaded instead of clearing them.
            if (lists != null) {
                this.presenter.monthOptions.clear();
                this.presenter.monthOptions.addAll(lists);
            }
            // Fall back to the current month when the server offers none
            if (this.presenter.monthOptions.isEmpty()) {
                this.presenter.monthOptions.add(CommonsUtils.dateFormat("yyyy-MM", System.currentTimeMillis()));
            }
            // The last entry is selected, so with a single fallback option the index is 0.
            this.presenter.selectMonth(this.presenter.monthOptions.size() - 1);
            return;
        }
        this.presenter.view.showMessage("抱歉，记录获取失败，请稍后重试。");
    }
}
