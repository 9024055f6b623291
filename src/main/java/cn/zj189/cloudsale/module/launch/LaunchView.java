package cn.zj189.cloudsale.module.launch;

import cn.zj189.cloudsale.base.BaseView;

/**
 *
 * 启动界面
 */
public interface LaunchView extends BaseView<LaunchPresenter> {

    /**
     * 进入主界面
     */
    void goToMain();

    /**
     * 进入登陆界面
     */
    void goToLogin();

    /**
     * 进入新版本展示界面
     */
    void goToNewVersion();
}
