/*
 * Handles the token refresh started by checkLogin. On status 0 it stores the new expiry and access
 * token in the current user's token info and re-runs checkLogin. On any other status, or on error,
 * it goes to login.
 */
package cn.zj189.cloudsale.module.launch;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.model.LoginTokenModel;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class TokenRefreshSubscriber extends RxSubscriber<LoginTokenModel> {
    final LaunchPresenterImpl presenter;

    TokenRefreshSubscriber(LaunchPresenterImpl presenter, boolean enableLoading, boolean showErrorMsg) {
        super(enableLoading, showErrorMsg);
        this.presenter = presenter;
    }

    @Override
    protected void specialHandler(LoginTokenModel model) {
        if (model.getStatus() == 0) {
            UserModel.TokenInfoBean tokenInfo = SKApplication.getUserModel().getTokenInfo();
            // refreshAt is left unchanged, so the re-run of checkLogin judges the new expireAt
            // with the same 3-minute margin.
            tokenInfo.setExpireAt(model.getResult().getExpireAt());
            tokenInfo.setAccessToken(model.getResult().getAccessToken());
            presenter.checkLogin();
        } else {
            presenter.navigateToLogin();
        }
    }

    @Override
    protected void _onError() {
        presenter.navigateToLogin();
    }

    @Override
    protected void _onNext(LoginTokenModel model) {

    }
}
