/*
 * Fetches the business record list from the network and hands it to the view through a subscriber.
 */
package cn.zj189.cloudsale.module.business.businesscollection;

import cn.zj189.cloudsale.api.business.Business;
import cn.zj189.cloudsale.api.business.BusinessParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

public class BusinessCollectionPresenterImpl implements BusinessCollectionPresenter {
    BusinessCollectionView view;

    /**
     * Constructing the presenter also attaches it to the view, which is how the fragment gets its
     * presenter.
     */
    public BusinessCollectionPresenterImpl(BusinessCollectionView view) {
        this.view = view;
        this.view.setPresenter( this );
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void loadData() {
        Business api = NetManager.create( Business.class );
        // The flags ask the subscriber to show loading and no toast. The view is passed along with
        // the request.
        RxManager.getInstance()
                .subscribe( view, api.list( BusinessParams.Companion.getList() ), new BusinessCollectionSubscriber( this, true, false ) );
    }


}
