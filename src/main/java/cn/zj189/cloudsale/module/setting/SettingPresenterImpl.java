/*
 * Settings logic behind SettingView. It reads upgrade info in start, measures and clears caches,
 * submits feedback, and manages one upgrade package download at a time. The constructor attaches
 * itself to the view, which then calls start and loadCacheSize, and destroy cancels any download.
 * Slow work goes to CacheCleanTask, FeedbackSubscriber and UpgradeDownloadListener, which call
 * back into the view and this class.
 */
package cn.zj189.cloudsale.module.setting;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.api.suggest.Suggest;
import cn.zj189.cloudsale.api.suggest.SuggestParams;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.util.CacheManager;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.SPUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.blankj.utilcode.util.AppUtils;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.download.DownloadTask;

import java.io.File;

/**
 * 设置
 */
public class SettingPresenterImpl implements SettingPresenter {
    /**
     * Package-visible so the helper classes can drive the view directly.
     */
    SettingView view;
    /**
     * Holds at most one download; null when none is held.
     */
    private DownloadTask downloadTask;
    /**
     * Set only in start. Null means no upgrade, which is what hasUpgrade reports.
     */
    private UpgradeInfo upgradeInfo;

    public SettingPresenterImpl(SettingView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    final void showFeedbackError() {
        view.showAlert("抱歉，意见反馈发送失败，请稍后再试。");
    }

    @Override
    public void loadCacheSize() {
        try {
            long glideCacheSize = CacheManager.getFolderSize(new File(FilesPath.GLIDE_TEMP_DIR));
            long usrCacheSize = CacheManager.getFolderSize(new File(FilesPath.USER_DIR));
            long photoCacheSize = CacheManager.getFolderSize(new File(FilesPath.PHOTO_DIR));
            // The three folders are measured separately and summed; e.g. 2 MB of images plus 512
            // KB of user files plus no photos formats as about 2.5 MB. Any failure shows 0KB
            // instead.
            long totalSize = glideCacheSize + usrCacheSize + photoCacheSize;
            view.showCacheSize(CacheManager.getFormatSize(totalSize));
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
            view.showCacheSize("0KB");
        }
    }

    @Override
    public void installApk() {
        if (downloadTask != null) {
            Beta.installApk(downloadTask.getSaveFile());
        }
    }

    @Override
    public void cancelDownload() {
        if (downloadTask != null) {
            // Stops the task and deletes it with its file. Failures are only logged, and the field
            // is cleared either way so a new download can start.
            try {
                downloadTask.stop();
                downloadTask.delete(true);
            } catch (Exception e) {
                LogUtils.e("Exception:%s", e);
            }
            downloadTask = null;
        }
    }

    @Override
    public void startDownload() {
        // Any earlier task is cancelled first so only one download exists. The listener is added
        // before download() so its events reach the view.
        cancelDownload();
        view.showDownloadDialog();
        downloadTask = Beta.startDownload();
        downloadTask.addListener(new UpgradeDownloadListener(this));
        downloadTask.download();
    }

    @Override
    public boolean hasUpgrade() {
        return upgradeInfo != null;
    }

    @Override
    public UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }

    @Override
    public void submitFeedback() {
        String feedback = view.getFeedbackText();
        // Trimmed text shorter than 10 characters is rejected with a toast and nothing is sent;
        // e.g. "too short" has 9 characters and fails, while any 10-character text passes.
        if (feedback.isEmpty() || feedback.length() < 10) {
            UIHelper.showToast("意见反馈内容不少于10个字符");
            return;
        }
        // RxManager ties the request to the view. FeedbackSubscriber handles success and failure.
        RxManager.getInstance().subscribe(view,
                NetManager.create(Suggest.class).feedback(SuggestParams.Companion.createAndroidFeedback(feedback)),
                new FeedbackSubscriber(this, true, false));
    }

    @Override
    public void start() {
        upgradeInfo = Beta.getUpgradeInfo();
        view.showVersion("(" + AppUtils.getAppVersionName() + ")");
        if (upgradeInfo != null) {
            // The version name is wrapped in an HTML font tag whose color is the appbar color
            // resource's int value, written as a decimal number. The view renders it with
            // Html.fromHtml.
            String color = "<font color='" + SKApplication.getContext().getResources().getColor(R.color.appbar_background) + "'><span>" + upgradeInfo.versionName + "</span></font>";
            view.showUpgradeInfo("发现新版本(" + color + ")");
        } else {
            view.showUpgradeInfo("已是最新版本了");
        }
    }

    @Override
    public void clearCache(Integer[] which) {
        // The guest id is read here, before the task may wipe preferences, so CacheCleanTask can
        // write it back.
        String guestId = SPUtils.getGuestUserId();
        new CacheCleanTask(this, which, guestId).execute();
    }

    @Override
    public void destroy() {
        cancelDownload();
    }
}
