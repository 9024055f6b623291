/*
 * Reaches the toolbar through the JsBridge's fragment and takes no other input; HideDialogRunnable
 * undoes it.
 */
package cn.zj189.cloudsale.module.webcompatibility;

/**
 * When run, shows the toolbar again.
 */
class ShowDialogRunnable implements Runnable {
    final WebCompatibilityFragment.JsBridge callback;

    ShowDialogRunnable(WebCompatibilityFragment.JsBridge callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.getToolBar().show();
    }
}
