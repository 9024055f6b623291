/*
 * Presenter contract for launch routing and for loading the user's profile.
 */
package cn.zj189.cloudsale.module.launch;

import cn.zj189.cloudsale.base.BasePresenter;

/**
 *
 * 启动界面
 */
public interface LaunchPresenter extends BasePresenter {

    /**
     * 下一步
     */
    void next();

    void loadProfile();

}
