/*
 * Turns the view's rank type into request parameters and subscribes a RankSubscriber to the
 * ranking request through RxManager, which is also given the view.
 */
package cn.zj189.cloudsale.module.salestalent;

import cn.zj189.cloudsale.api.salestalent.SalesTalent;
import cn.zj189.cloudsale.api.salestalent.SalesTalentParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

public class SalesTalentPresenterImpl implements SalesTalentPresenter {
    /**
     * Also read by RankSubscriber to deliver results and loading state.
     */
    SalesTalentView view;

    public SalesTalentPresenterImpl(SalesTalentView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        SalesTalentParams dateParams = null;
        // Types 0, 1 and 2 map to yesterday, weekly and monthly; any other value leaves dateParams
        // null, so no request is made.
        switch (view.getRankType()) {
            case 0:
                dateParams = new SalesTalentParams(SalesTalentParams.Type.YESTERDAY);
                break;

            case 1:
                dateParams = new SalesTalentParams(SalesTalentParams.Type.WEEKLY);
                break;

            case 2:
                dateParams = new SalesTalentParams(SalesTalentParams.Type.MONTHLY);
                break;
        }
        if (dateParams != null) {
            RxManager.getInstance().subscribe(
                    view,
                    NetManager.create(SalesTalent.class).requestRank(dateParams),
                    new RankSubscriber(this, true, false)
            );
        }

    }
}
