/*
 * Handles the reply to a counter image change. On status 0 it reloads the counters through the
 * presenter one second later on the main thread, and otherwise it shows an apology message.
 * Loading show and hide go to the presenter's view.
 */
package cn.zj189.cloudsale.module.countermanager;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

class ImageModifySubscriber extends RxSubscriber<Response<String>> {

    /**
     * Package-visible so DelayedImageReloadConsumer can call loadCounters on it.
     */
    final CounterManagerPresenterImpl presenter;

    ImageModifySubscriber(CounterManagerPresenterImpl presenter, boolean isShowProgress, boolean isManualBack) {
        super(isShowProgress, isManualBack);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        this.presenter.view.showMessage("抱歉，图片修改失败，请稍后重试。");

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
        // Unlike the background handler, this one shows no loading indicator during the one-second
        // wait.
        if (o.getStatus() == 0) {
            // reload the counters on the main thread after one second
            Observable.timer(1L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DelayedImageReloadConsumer(this));
        } else {
            this.presenter.view.showMessage("抱歉，图片修改失败，请稍后重试。");
        }
    }
}
