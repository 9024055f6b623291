/*
 * Runnable wrapper, so that hiding the presenter view's loading indicator can be posted and run
 * later.
 */
package cn.zj189.cloudsale.module.live.livetrain;

class HideLoadingRunnable implements Runnable {
    final LiveRecordPresenterImpl parent;

    HideLoadingRunnable(LiveRecordPresenterImpl parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.view.hideLoading();
    }
}
