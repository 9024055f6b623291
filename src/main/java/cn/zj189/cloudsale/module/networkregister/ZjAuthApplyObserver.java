/*
 * Observes the auth apply request for NetworkRegisterActivity2. Code "0" stores the returned id as
 * bizNo, which the compare request later sends; other codes show the server message as an alert.
 * Loading shows on subscribe and hides on completion or error.
 */
package cn.zj189.cloudsale.module.networkregister;

import android.text.TextUtils;

import cn.zj189.cloudsale.model.ZjAuthApplyModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ZjAuthApplyObserver implements Observer<ZjAuthApplyModel> {
    final NetworkRegisterActivity2 activity;

    ZjAuthApplyObserver(NetworkRegisterActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.showLoading();
    }

    @Override
    public void onNext(ZjAuthApplyModel data) {
        if (TextUtils.equals("0", data.getCode())) {
            activity.bizNo = data.getData().getId();
        } else {
            activity.showAlert(data.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.hideLoading();
        // Falls back to toString when the throwable has no message, so the alert never gets null
        // text.
        activity.showAlert(e.getMessage() != null ? e.getMessage() : e.toString());
    }

    @Override
    public void onComplete() {
        activity.hideLoading();
    }
}
