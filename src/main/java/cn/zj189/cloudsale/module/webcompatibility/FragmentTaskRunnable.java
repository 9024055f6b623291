/*
 * Passes its value as is, without decodeParam, to the presenter's settleOrder, reaching the
 * fragment through the JsBridge.
 */
package cn.zj189.cloudsale.module.webcompatibility;

class FragmentTaskRunnable implements Runnable {
    final WebCompatibilityFragment.JsBridge callback;
    final String value;

    FragmentTaskRunnable(WebCompatibilityFragment.JsBridge callback, String value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void run() {
        callback.fragment.presenter.settleOrder(value);
    }
}
