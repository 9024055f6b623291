/*
 * Timer callback from handleLoadMore that stops the view's refresh spinner; the tick count is
 * ignored.
 */
package cn.zj189.cloudsale.module.mall;

import io.reactivex.functions.Consumer;

class MallRefreshTimer implements Consumer<Long> {
    final MallPresenterImpl presenter;

    MallRefreshTimer(MallPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Long ticks) {
        presenter.view.setRefreshing(false);
    }
}
