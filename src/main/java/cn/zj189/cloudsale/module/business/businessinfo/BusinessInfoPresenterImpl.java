/*
 * Sends a lead update built from the view's current values. BusinessInfoSubscriber takes the
 * response and drives the loading dialog and the success or failure feedback.
 */
package cn.zj189.cloudsale.module.business.businessinfo;

import cn.zj189.cloudsale.api.business.Business;
import cn.zj189.cloudsale.api.business.BusinessParams;
import cn.zj189.cloudsale.model.BusinessCollectionModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

public class BusinessInfoPresenterImpl implements BusinessInfoPresenter {

    BusinessInfoView view;

    /**
     * Registers itself on the view, so the fragment can call submit and detach.
     */
    public BusinessInfoPresenterImpl(BusinessInfoView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void detach() {

    }

    @Override
    public void submit() {
        // The lead id comes from the original model, while remark, product id and status come from
        // the current screen state.
        BusinessCollectionModel result = view.getResult();
        String productId = view.getProductId();
        String remark = view.getRemarkView().getText().toString();
        int status = view.getStatus();

        RxManager.getInstance().subscribe(this.view, NetManager.create(Business.class).update(
                BusinessParams.Companion.update(
                        result.getId(), remark, productId, status, "有意向")
        ), new BusinessInfoSubscriber(this, true, false));
    }
}
