/*
 * Loads the current user's health code and pushes it into the view. attachView must run before
 * start, because start reads the user id from the view. The presenter also hands the view to
 * HealthCodeSubscriber through its package-visible field. The subscriber then calls
 * renderHealthCode on success.
 */
package cn.zj189.cloudsale.module.healthcode;

import cn.zj189.cloudsale.api.accountbind.AccountBind;
import cn.zj189.cloudsale.api.accountbind.HealthCodeParams;
import cn.zj189.cloudsale.model.HealthCodeModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.util.CommonsUtils;

public class HealthCodePresenterImpl implements HealthCodePresenter {
    /**
     * Package-visible so HealthCodeSubscriber can reach the view for loading and error callbacks.
     */
    HealthCodeView view;

    @Override
    public void attachView(HealthCodeView view) {
        this.view = view;
    }

    @Override
    public void start() {
        // Queries with the view's user id and a true flag; the subscriber shows a loading dialog
        // (showDialog true) that the user cannot cancel (cancelable false).
        RxManager.getInstance().subscribe(this.view, NetManager.create(AccountBind.class).queryHealthCode(new HealthCodeParams(this.view.getUser2().getUserid(), true)), new HealthCodeSubscriber(this, true, false));
    }

    void renderHealthCode(HealthCodeModel healthCode) {
        this.view.showCodeLogo(healthCode.getCodeColorLogo());
        this.view.showPoints(healthCode.getPoints());
        this.view.showOrderNum(healthCode.getOrderNum());
        this.view.showSettleScore(healthCode.getSettleScore());
        this.view.showCodeStandards(healthCode.getCodeStds());

        // The update time is scaled by 1000L, read as seconds and turned into milliseconds in long
        // arithmetic (e.g. 1600000000 becomes 1600000000000), then formatted as year/month/day.
        this.view.showLastUpdate(CommonsUtils.dateFormat("yyyy/MM/dd", healthCode.getLastUpdate() * 1000L));
    }
}
