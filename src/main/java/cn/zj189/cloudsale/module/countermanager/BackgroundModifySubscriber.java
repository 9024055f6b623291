/*
 * Handles the reply to a counter background change. On success it keeps the loading indicator up
 * and reloads the counters through the presenter one second later. On failure it shows an apology
 * message. Loading show and hide are forwarded to the presenter's view.
 */
package cn.zj189.cloudsale.module.countermanager;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

class BackgroundModifySubscriber extends RxSubscriber<Response<String>> {

    /**
     * Package-visible so DelayedBackgroundReloadConsumer can reach the presenter when the timer
     * fires.
     */
    final CounterManagerPresenterImpl presenter;

    BackgroundModifySubscriber(CounterManagerPresenterImpl presenter, boolean isShowProgress, boolean isManualBack) {
        super(isShowProgress, isManualBack);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        this.presenter.view.showMessage("抱歉，背景图片修改失败，请稍后重试。");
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
        // Status 0 means success, and any other status gets the same message as a transport error.
        if (o.getStatus() == 0) {
            this.presenter.view.showLoading();
            // reload the counters on the main thread after one second
            Observable.timer(1L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DelayedBackgroundReloadConsumer(this));
        } else {
            this.presenter.view.showMessage("抱歉，背景图片修改失败，请稍后重试。");
        }
    }
}
