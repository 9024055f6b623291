/*
 * Takes no input besides the JsBridge, which it uses only to reach the fragment's toolbar;
 * ShowDialogRunnable reverses it.
 */
package cn.zj189.cloudsale.module.webcompatibility;

/**
 * Counterpart of ShowDialogRunnable: hides the toolbar.
 */
class HideDialogRunnable implements Runnable {
    final WebCompatibilityFragment.JsBridge callback;

    HideDialogRunnable(WebCompatibilityFragment.JsBridge callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.getToolBar().hide();
    }
}
