/*
 * Collects the responses of the two chained record requests and shows and hides loading around
 * them. When both have completed, it passes them to the presenter's dispatchRecords in arrival
 * order.
 */
package cn.zj189.cloudsale.module.commissionrecord;

import cn.zj189.cloudsale.model.CommissionMonthRecordModel;
import cn.zj189.cloudsale.model.Response;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

class MonthRecordObserver implements Observer<Response<CommissionMonthRecordModel>> {
    final CommissionRecordPresenterImpl presenter;
    final ArrayList results;

    MonthRecordObserver(CommissionRecordPresenterImpl commissionRecordPresenterImpl, ArrayList arrayList) {
        this.presenter = commissionRecordPresenterImpl;
        this.results = arrayList;
    }

    public void onSubscribe(Disposable disposable) {
        // Loading starts when the chain is subscribed, before either request is sent.
        this.presenter.view.showLoading();
    }

    public void onNext(Response<CommissionMonthRecordModel> response) {
        // Results are appended in arrival order, and with concat that matches the request order. A
        // null result is stored as is, and showRecords treats it as missing.
        this.results.add(response.getResult());
    }

    public void onError(Throwable e) {
        // On error only the loading dialog is closed; nothing is dispatched, so the view keeps the
        // records it showed before.
        this.presenter.view.hideLoading();
    }

    public void onComplete() {
        this.presenter.view.hideLoading();
        this.presenter.dispatchRecords(this.results);
    }
}
