/*
 * Timer callback that ignores its tick count and sets hasMore to false on the view, which allows
 * loadMore from scrolling again.
 */
package cn.zj189.cloudsale.module.cloudmall;

import io.reactivex.functions.Consumer;

class RefreshTimerConsumer implements Consumer<Long> {
    private final CloudMallPresenter2 presenter;

    public RefreshTimerConsumer(CloudMallPresenter2 p) {
        this.presenter = p;
    }

    @Override
    public void accept(Long count) {
        presenter.view.setHasMore(false);
    }
}
