/*
 * Ends the avatar upload chain. On status 0 it writes the returned portrait URL into the global
 * user model, shows it in the view and sends two broadcasts through the fragment's activity. A
 * non-zero status or a failed request shows the same retry message. The loading indicator is shown
 * and hidden through the view.
 */
package cn.zj189.cloudsale.module.profilemodify;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.model.PortraitModel;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.CommonsUtils;

class PortraitUploadSubscriber extends RxSubscriber<PortraitModel> {

    PortraitUploadSubscriber(ProfileModifyPresenter2 p2, boolean isShowLoadingHud, boolean isShowMsgOnError) {
        super(isShowLoadingHud, isShowMsgOnError);
        presenter = p2;
    }

    @Override
    protected void _onError() {
        presenter.view.showMessage("头像上传失败，请稍后重试。");
    }

    @Override
    protected void _onNext(PortraitModel data) {
        if (data.getStatus() == 0) {
            UserModel user = SKApplication.getUserModel();
            String url = data.getResult().getPortrait_url();
            // The cached user is updated before the broadcasts go out, so any receiver that reads
            // the user model sees the new URL.
            user.getUser().setPortrait(url);
            presenter.view.showAvatar(url);
            CommonsUtils.sendBroadCast(presenter.view.getFragment().getActivity(), "BROADCAST_ME_USER");
            CommonsUtils.sendBroadCast(presenter.view.getFragment().getActivity(), "BROADCAST_PORTRAIT_UPDATE");
        } else {
            presenter.view.showMessage("头像上传失败，请稍后重试。");
        }
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    final ProfileModifyPresenter2 presenter;
}
