package cn.zj189.cloudsale.module.webcompatibility;

/**
 * Counterpart of ShowDialogRunnable: asks the host listener to hide its dialog.
 */
class HideDialogRunnable implements Runnable {
    final WebCompatibilityFragment.JsBridge callback;

    HideDialogRunnable(WebCompatibilityFragment.JsBridge callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.getHostListener().hideDialog();
    }
}
