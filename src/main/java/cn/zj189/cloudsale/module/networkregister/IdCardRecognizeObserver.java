/*
 * Handles the ID card recognition result for NetworkRegisterActivity2. On code "0" the picture
 * file is uploaded, and for image type 1 the recognized name and ID number are filled in first.
 * Other codes show the server's message.
 */
package cn.zj189.cloudsale.module.networkregister;

import android.text.TextUtils;

import cn.zj189.cloudsale.model.ZjAuthIdCardRecModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

class IdCardRecognizeObserver implements Observer<ZjAuthIdCardRecModel> {
    final NetworkRegisterActivity2 activity;
    final File file;

    IdCardRecognizeObserver(NetworkRegisterActivity2 activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.showLoading();
    }

    @Override
    public void onNext(ZjAuthIdCardRecModel zjAuthIdCardRecModel) {

        activity.hideLoading();
        // TextUtils.equals treats a null code as not equal, so a missing code takes the failure
        // branch.
        if (TextUtils.equals("0", zjAuthIdCardRecModel.getCode())) {
            // Type 1 fills the name and ID fields before uploading; any other type uploads without
            // filling them.
            if (zjAuthIdCardRecModel.getData().getImgType() == 1) {
                activity.getNameInput().setText(zjAuthIdCardRecModel.getData().getRealName());
                activity.getIdInput().setText(zjAuthIdCardRecModel.getData().getIdCode());
                activity.uploadImage(file);
            } else {
                activity.uploadImage(file);
            }
        } else {
            activity.showAlert(zjAuthIdCardRecModel.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors hide the spinner and show the error message.
        activity.hideLoading();
        // getMessage can be null, so toString is used instead, which still names the exception
        // class.
        activity.showAlert(e.getMessage() != null ? e.getMessage() : e.toString());
    }

    /**
     * Nothing to do here; loading was already hidden in onNext or onError.
     */
    @Override
    public void onComplete() {

    }
}
