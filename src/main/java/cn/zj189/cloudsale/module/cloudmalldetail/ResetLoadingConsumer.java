/*
 * Timer callback that clears the view's loading flag, which lets scrolling request the next page
 * again.
 */
package cn.zj189.cloudsale.module.cloudmalldetail;

class ResetLoadingConsumer implements io.reactivex.functions.Consumer<Long> {
    final CloudMallDetailPresenterImpl presenter;

    ResetLoadingConsumer(CloudMallDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Long aLong) {
        presenter.view.setLoading(false);
    }
}
