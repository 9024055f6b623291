/*
 * Handles the launch profile response. Status 0 turns the result into the user bean, reports a
 * sign-in and moves to the main screen. Any other status, or an error, moves to login.
 */
package cn.zj189.cloudsale.module.launch;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.model.ProfileModel;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.report.ReporterUtils;

import com.alibaba.fastjson.JSON;

class ProfileSubscriber extends RxSubscriber<ProfileModel> {
    final LaunchPresenterImpl presenter;

    ProfileSubscriber(LaunchPresenterImpl presenter, boolean enableLoading, boolean showErrorMsg) {
        super(enableLoading, showErrorMsg);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.navigateToLogin();
    }

    @Override
    protected void _onNext(ProfileModel profileModel) {
        if (profileModel.getStatus() == 0) {
            // When no user model exists, a new one is used only within this method.
            UserModel userModel = SKApplication.getUserModel();
            if (userModel == null) {
                userModel = new UserModel();
            }
            // Round-trips the result through a JSON string to convert it into a UserBean.
            userModel.setUser(JSON.parseObject(JSON.toJSONString(profileModel.getResult()), UserModel.UserBean.class));
            UserModel.UserBean user = userModel.getUser();
            // The sign-in report carries the user and company ids with an empty position.
            ReporterUtils.ReportContent reportContent = ReporterUtils.ReportContent.newInstance().setUserId(user.getUserid())
                    .setCompanyId(user.getCompanyId())
                    .setUserPosition("");
            ReporterUtils.userSignIn(reportContent);

            presenter.navigateToMain();
        } else {
            presenter.navigateToLogin();
        }
    }
}
