/*
 * Consumes the profile stream. An item that is a ProfileModel with status 0 is stored and shown by
 * the presenter, and then the health code from HealthCodeUtils is displayed. A non-zero status or
 * a failed request puts the view into its user-info error state.
 */
package cn.zj189.cloudsale.module.profilemodify;

import cn.zj189.cloudsale.model.ProfileModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.HealthCodeUtils;

class ProfileLoadSubscriber extends RxSubscriber<Object> {
    ProfileLoadSubscriber(ProfileModifyPresenter2 p2, boolean isShowLoadingHud, boolean isShowMsgOnError) {
        super(isShowLoadingHud, isShowMsgOnError);
        presenter = p2;
    }

    @Override
    protected void _onError() {
        presenter.view.showUserInfoError();
    }

    @Override
    protected void _onNext(Object data) {
        // The merged source array is raw, so items arrive as Object. Anything that is not a
        // ProfileModel is ignored without a message.
        if (data instanceof ProfileModel) {
            ProfileModel model = (ProfileModel) data;
            if (model.getStatus() == 0) {
                presenter.applyProfile(model);
                presenter.showHealthCode(HealthCodeUtils.getHealthCode());
            } else {
                presenter.view.showUserInfoError();
            }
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
