/*
 * Chains the ID upload reply into the comparison request. Code "0" posts PostTest.compareData
 * built from the activity's bizNo, so the apply step must already have set bizNo. Any other code
 * shows the message and ends the chain with an empty observable.
 */
package cn.zj189.cloudsale.module.networkregister;

import android.text.TextUtils;

import cn.zj189.cloudsale.api.zjauth.ZjAuth;
import cn.zj189.cloudsale.model.ZjAuthIdUploadModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.util.PostTest;

import io.reactivex.functions.Function;

class ZjAuthUploadCompareFunction implements Function<ZjAuthIdUploadModel, io.reactivex.ObservableSource<?>> {
    final NetworkRegisterActivity2 activity;

    ZjAuthUploadCompareFunction(NetworkRegisterActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public io.reactivex.ObservableSource<?> apply(ZjAuthIdUploadModel model) {
        if (TextUtils.equals("0", model.getCode())) {
            return NetManager.create(ZjAuth.class).compare(PostTest.compareData(activity.bizNo));
        } else {
            // The mapper runs on the io thread; the alert is a dialog, so it is shown on the UI thread.
            final String msg = model.getMsg();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.showAlert(msg);
                }
            });
            // An empty observable completes with no items, so the downstream observer gets
            // onComplete and no onNext.
            return io.reactivex.Observable.empty();
        }
    }
}
