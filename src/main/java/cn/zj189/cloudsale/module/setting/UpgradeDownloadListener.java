/*
 * Receives the download events for the upgrade package and shows them in the settings view through
 * the presenter's view.
 */
package cn.zj189.cloudsale.module.setting;

import cn.zj189.cloudsale.util.UIHelper;

import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

class UpgradeDownloadListener implements DownloadListener {
    final SettingPresenterImpl presenter;

    UpgradeDownloadListener(SettingPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceive(DownloadTask downloadTask) {
        // On receive, the progress dialog is closed through dismissDownloadDialog and a toast says
        // the download started.
        presenter.view.dismissDownloadDialog();
        UIHelper.showToast("开始下载");
    }

    @Override
    public void onCompleted(DownloadTask downloadTask) {
        // On completion the install dialog opens. Its confirm button installs the saved file of
        // the presenter's task.
        presenter.view.showInstallDialog();
    }

    @Override
    public void onFailed(DownloadTask downloadTask, int i, String s) {
        // On failure only a toast is shown; the task and any open dialog stay as they are.
        UIHelper.showToast("下载失败");
    }
}
