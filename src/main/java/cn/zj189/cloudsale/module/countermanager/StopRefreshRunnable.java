/*
 * Stops the refreshing indicator of the fragment's refreshLayout when run, so the call can be
 * posted or scheduled as a Runnable.
 */
package cn.zj189.cloudsale.module.countermanager;

class StopRefreshRunnable implements Runnable {

    private final CounterManagerPageFragment fragment;

    StopRefreshRunnable(CounterManagerPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.setRefreshing(false);
    }
}
