/*
 * Loads the points page. start requests the total and the current range's records in one merged
 * stream, and loadRecords requests records alone for a given range through RxManager.
 */
package cn.zj189.cloudsale.module.score;

import cn.zj189.cloudsale.api.integral.Integral;
import cn.zj189.cloudsale.api.integral.IntegralParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.rxjava.RxSchedulers;

import io.reactivex.Observable;

public class ScorePresenterImpl implements ScorePresenter {
    /**
     * Read by both subscribers to deliver results and loading state.
     */
    ScoreView view;

    public ScorePresenterImpl(ScoreView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // 积分总数与积分记录一起请求，由同一个订阅者按类型分发
        Observable.merge(
                NetManager.create(Integral.class).getScore(new IntegralParams()),
                NetManager.create(Integral.class).getRecord(new IntegralParams.Date(view.getStartDate(), view.getEndDate()))
        )
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindToLifecycle(view))
                .subscribe(new ScoreIntegralSubscriber(this, true, false));
    }

    @Override
    public void loadRecords(String startDate, String endDate) {
        // Uses a subscriber typed to the record model, since only the records response arrives
        // here.
        RxManager.getInstance().subscribe(
                view,
                NetManager.create(Integral.class).getRecord(new IntegralParams.Date(startDate, endDate)),
                new ScoreRecordSubscriber(this, true, false)
        );
    }

    @Override
    public void detach() {

    }
}
