/*
 * Closes and forgets the fragment's list dialog; the null check and the reset make a second run do
 * nothing.
 */
package cn.zj189.cloudsale.module.webcompatibility;

class DismissRunnable implements Runnable {

    final WebCompatibilityFragment fragment;

    DismissRunnable(WebCompatibilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.listDialog != null) {
            fragment.listDialog.dismiss();
            fragment.listDialog.cancel();
            fragment.listDialog = null;
        }
    }
}
