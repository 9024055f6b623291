/*
 * Handles the list of seckill sessions: it builds one seckillProduct request per session id,
 * merges them, and subscribes a SeckillProductObserver that fills the shared products list and
 * shows it when done. An empty session list, or an error in the session request, shows whatever
 * products holds, so the view leaves its loading state on those paths too. The list comes from the
 * presenter's start call and is shared with the child observer.
 */
package cn.zj189.cloudsale.module.seckill;

import cn.zj189.cloudsale.api.promotion.Promotion;
import cn.zj189.cloudsale.api.promotion.PromotionParams;
import cn.zj189.cloudsale.model.SeckillModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

class SeckillListObserver implements Observer<List<SeckillModel.ResultBean>> {
    final ArrayList products;
    final SeckillPresenterImpl presenter;

    SeckillListObserver(SeckillPresenterImpl presenter, ArrayList products) {
        this.presenter = presenter;
        this.products = products;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(List<SeckillModel.ResultBean> value) {
        // Two sessions, for example, give two requests merged into one stream.
        if (value.size() > 0) {
            List requests = new ArrayList();
            for (int i = 0; i < value.size(); i++) {
                requests.add(NetManager.create(Promotion.class).seckillProduct(new PromotionParams.SeckillProduct(value.get(i).getId())));
            }
            // merge interleaves responses as they arrive, so the products list need not follow
            // session order.
            RxManager.getInstance().subscribe(presenter.view, Observable.merge(requests), new SeckillProductObserver(this));
        } else {
            presenter.view.showSeckillProducts(products);
            presenter.view.hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Shows the empty or partial list and ends loading, so the spinner does not keep running
        // after a failed request.
        presenter.view.showSeckillProducts(products);
        presenter.view.hideLoading();
    }

    @Override
    public void onComplete() {

    }
}
