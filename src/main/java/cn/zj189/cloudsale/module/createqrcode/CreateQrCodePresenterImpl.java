/*
 * Presenter for the QR-code preview that only links itself to the view. release, called from the
 * fragment's onPause, does nothing.
 */
package cn.zj189.cloudsale.module.createqrcode;

public class CreateQrCodePresenterImpl implements CreateQrCodePresenter {

    private CreateQrCodeView view;

    public CreateQrCodePresenterImpl(CreateQrCodeView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void release() {

    }
}
