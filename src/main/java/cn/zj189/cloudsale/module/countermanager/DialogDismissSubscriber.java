/*
 * Handles the reply to a counter change made from a dialog. On status 0 it dismisses the dialog
 * and reloads the counters. On a non-zero status or an error it asks the presenter to show its
 * retry error and leaves the dialog open.
 */
package cn.zj189.cloudsale.module.countermanager;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

class DialogDismissSubscriber extends RxSubscriber<Response<String>> {

    private final CounterManagerPresenterImpl presenter;
    private final MaterialDialog dialog;

    DialogDismissSubscriber(
            CounterManagerPresenterImpl presenter,
            boolean isShowProgress,
            boolean isManualBack,
            MaterialDialog dialog) {
        super(isShowProgress, isManualBack);
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    protected void _onError() {
        this.presenter.showRetryError();
    }

    @Override
    protected void hideLoading() {
        this.presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        this.presenter.view.showLoading();
    }

    @Override
    protected void _onNext(Response<String> o) {
        if (o.getStatus() == 0) {
            // The dialog is closed before the reload starts.
            UIHelper.safeDismissDialog(this.dialog);
            this.presenter.loadCounters();
        } else {
            this.presenter.showRetryError();
        }
    }
}
