/*
 * Loads one business record's detail by its order number and hands it to the view through a
 * subscriber.
 */
package cn.zj189.cloudsale.module.business.businessdetail;

import cn.zj189.cloudsale.api.business.Business;
import cn.zj189.cloudsale.api.business.BusinessParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

public class BusinessDetailPresenterImpl implements BusinessDetailPresenter {
    BusinessDetailView view;

    /**
     * Attaching itself to the view here gives the fragment the presenter it needs before initViews
     * runs.
     */
    public BusinessDetailPresenterImpl(BusinessDetailView view) {
        this.view = view;
        this.view.setPresenter( this );
    }

    @Override
    public void loadData() {
        // The order number is requested from the view on each load, so it follows the fragment's
        // arguments.
        String orderNo = view.getOrderNo();
        Business api = NetManager.create( Business.class );
        BusinessParams.BusinessDetail detail = new BusinessParams.BusinessDetail( orderNo );
        RxManager.getInstance()
                .subscribe( view, api.businessDetail( detail ), new BusinessDetailSubscriber( this, true, false ) );
    }


}
