/*
 * Turns the part-time salesperson list reply into dialog input for the view. On success with
 * entries it passes the raw results plus their names, and otherwise it shows a message. The
 * isCreate flag given at construction is passed through unchanged.
 */
package cn.zj189.cloudsale.module.countermanager;

import cn.zj189.cloudsale.model.PartnerModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

class PartnerListSubscriber extends RxSubscriber<PartnerModel> {

    private final CounterManagerPresenterImpl presenter;
    private final boolean isCreate;

    PartnerListSubscriber(CounterManagerPresenterImpl presenter, boolean isShowProgress, boolean isManualBack, boolean create) {
        super(isShowProgress, isManualBack);
        this.presenter = presenter;
        this.isCreate = create;
    }

    @Override
    protected void _onError() {
        this.presenter.view.showMessage("抱歉，兼职销售员列表获取失败，请稍后重试。");

    }

    @Override
    protected void hideLoading() {
        this.presenter.view.hideLoading();

    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();

    }

    @Override
    protected void _onNext(PartnerModel partnerModel) {
        if (partnerModel.getStatus() == 0) {
            List<PartnerModel.ResultBean> result = partnerModel.getResult();
            // An empty list counts as a success with nothing to pick, so the view is told to
            // create a salesperson first.
            if (!result.isEmpty()) {
                // Names are added in result order, so items.get(i) is the name of result.get(i).
                // For two partners A and B, items is [A, B].
                List<String> items = new ArrayList<>();
                for (PartnerModel.ResultBean resultBean : result) {
                    items.add(resultBean.getName());
                }
                this.presenter.view.showPartners(this.isCreate, result, items);
            } else {
                this.presenter.view.showMessage("抱歉，您当前没有兼职销售员，请先创建。");
            }
        } else {
            this.presenter.view.showMessage("抱歉，兼职销售员列表获取失败，请稍后重试。");
        }

    }
}
