package cn.zj189.cloudsale.module.webcompatibility;

/**
 * When run, asks the host listener to show its dialog.
 */
class ShowDialogRunnable implements Runnable {
    final WebCompatibilityFragment.JsBridge callback;

    ShowDialogRunnable(WebCompatibilityFragment.JsBridge callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.getHostListener().showDialog();
    }
}
