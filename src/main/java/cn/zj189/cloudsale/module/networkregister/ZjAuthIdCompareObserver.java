package cn.zj189.cloudsale.module.networkregister;

import android.text.TextUtils;

import cn.zj189.cloudsale.model.ZjAuthIdCompareModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * Receives the compare result. Items arrive as Object, so anything other than ZjAuthIdCompareModel
 * is ignored.
 */
class ZjAuthIdCompareObserver implements Observer<Object> {
    final NetworkRegisterActivity2 activity;
    final File file;

    ZjAuthIdCompareObserver(NetworkRegisterActivity2 activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.showLoading();
    }

    @Override
    public void onNext(Object o) {
        if (o instanceof ZjAuthIdCompareModel) {
            ZjAuthIdCompareModel datas = (ZjAuthIdCompareModel) o;
            // Code "0" passes the comparison and uploads the file (kept for the form by the
            // picture upload). Any other code shows the server text and uploads nothing.
            if (TextUtils.equals("0", datas.getCode())) {
                activity.processPhoto(file);
            } else {
                activity.showAlert(datas.getMsg());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Loading is hidden on both error and completion, since onNext never hides it.
        activity.hideLoading();
        activity.showAlert(e.getMessage() != null ? e.getMessage() : e.toString());
    }

    @Override
    public void onComplete() {
        activity.hideLoading();
    }
}
