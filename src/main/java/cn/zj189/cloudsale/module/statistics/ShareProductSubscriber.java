/*
 * Receives the shared-product response, removes repeated entries and hands the list to the view;
 * an error only stops the loading indicator.
 */
package cn.zj189.cloudsale.module.statistics;

import cn.zj189.cloudsale.model.ShareProductModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

class ShareProductSubscriber extends RxSubscriber<ShareProductModel> {
    final StatisticsPresenterImpl presenter;

    ShareProductSubscriber(StatisticsPresenterImpl presenter, boolean iShowLoading, boolean cancelable) {
        super(iShowLoading, cancelable);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.hideLoading();
    }

    @Override
    protected void _onNext(ShareProductModel shareProductModel) {
        if (shareProductModel != null) {
            // Expects any non-null response to carry a result with a data list.
            List<ShareProductModel.ResultBean.DatasBean> datas = shareProductModel.getResult().getDatas();
            // drop duplicate entries, keeping the original order
            List<ShareProductModel.ResultBean.DatasBean> data = new ArrayList<>();
            for (ShareProductModel.ResultBean.DatasBean d : datas) {
                // contains compares entries with DatasBean's equals and scans the whole kept list,
                // so this pass takes time that grows with the square of the entry count.
                if (!data.contains(d)) {
                    data.add(d);
                }
            }
            // The list is passed on even when empty, which lets the view show its no-data state.
            presenter.view.showProducts(data);
        }
    }

}
