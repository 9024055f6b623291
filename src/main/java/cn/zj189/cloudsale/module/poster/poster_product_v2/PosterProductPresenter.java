/*
 * Each method sends one SalesBizCard request, subscribes it through RxManager with the activity,
 * and relies on a subscriber to send the result back to the activity. Both subscribers get true
 * and false for their two flags.
 */
package cn.zj189.cloudsale.module.poster.poster_product_v2;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.api.salesbizcard.SalesBizCard;
import cn.zj189.cloudsale.api.salesbizcard.SalesBizCardParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

import java.util.List;
import java.util.Map;

public class PosterProductPresenter implements PosterProductView{

    final PosterProductActivity activity;

    PosterProductPresenter(PosterProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void pickCollection(List<String> templates, Map<String, Object> params) {
        // Only the templates go into the request. The params map goes to the subscriber, which
        // returns it to the activity with the collection id.
        RxManager.getInstance()
                .subscribe(
                        activity,
                        NetManager.create(SalesBizCard.class).pick(
                                new SalesBizCardParams.Pick(
                                        templates
                                )
                        ),
                        new PosterPickSubscriber(
                                this, true, false, params
                        )
                );
    }

    @Override
    public void loadDetail() {
        // The detail is requested for the current user's id. User info must already be loaded in
        // SKApplication, because getUserid() is called on it directly.
        RxManager.getInstance()
                .subscribe(
                        activity,
                        NetManager.create(SalesBizCard.class).detail(
                                new SalesBizCardParams.Detail(
                                        SKApplication.getInstance().getUserInfo().getUserid()
                                )
                        ),
                        new PosterDetailSubscriber(
                                this, true, false
                        )
                );
    }
}
