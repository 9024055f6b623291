/*
 * Carries a message so LargerImageFragment.showMessage can post its toast to the UI thread through
 * runOnUiThread.
 */
package cn.zj189.cloudsale.module.largerimage;

import cn.zj189.cloudsale.util.UIHelper;

class ShowToastRunnable implements Runnable {
    final LargerImageFragment fragment;
    final String text;

    ShowToastRunnable(LargerImageFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void run() {
        UIHelper.showToast(text);
    }
}
