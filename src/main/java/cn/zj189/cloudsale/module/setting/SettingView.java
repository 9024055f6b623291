/*
 * Operations the settings presenter and its helper classes call on the screen: text updates,
 * loading state, access to the feedback input, and the alert, download and install dialogs.
 */
package cn.zj189.cloudsale.module.setting;

import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.BaseView;

/**
 * 设置
 */
public interface SettingView extends BaseView<SettingPresenter> {
    void dismissFeedbackDialog();
    void showInstallDialog();
    void showUpgradeInfo(String upgradeInfo);

    BaseFragment getFragment();

    void showVersion(String version);

    void showCacheSize(String formatSize);

    void showAlert(String reason);

    void clearFeedbackInput();

    void hideLoading();

    void showLoading();

    String getFeedbackText();

    void showDownloadDialog();

    void dismissDownloadDialog();
}
