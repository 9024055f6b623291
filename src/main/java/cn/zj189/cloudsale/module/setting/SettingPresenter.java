/*
 * Contract for the settings presenter: upgrade info, package download and install, feedback
 * submission, and measuring and clearing caches, all driven from the settings view.
 */
package cn.zj189.cloudsale.module.setting;

import com.tencent.bugly.beta.UpgradeInfo;

import cn.zj189.cloudsale.base.BasePresenter;

/**
 * 设置
 */
public interface SettingPresenter extends BasePresenter {

    boolean hasUpgrade();

    UpgradeInfo getUpgradeInfo();

    void submitFeedback();

    void loadCacheSize();

    void clearCache(Integer[] which);

    void startDownload();

    void cancelDownload();

    void installApk();
}
