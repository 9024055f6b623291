/*
 * Adds each product response to the parent observer's shared list and, on completion or error,
 * shows the list and ends loading. Because onError runs the same completion path, one failed
 * request ends the merged stream and shows the products gathered so far.
 */
package cn.zj189.cloudsale.module.seckill;

import cn.zj189.cloudsale.model.SeckillProductModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SeckillProductObserver implements Observer<SeckillProductModel> {
    final SeckillListObserver parent;

    SeckillProductObserver(SeckillListObserver parent) {
        this.parent = parent;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(SeckillProductModel value) {
        if (value == null) {
            return;
        }
        parent.products.add(value);
    }

    @Override
    public void onError(Throwable e) {
        onComplete();
    }

    @Override
    public void onComplete() {
        parent.presenter.view.showSeckillProducts(parent.products);
        parent.presenter.view.hideLoading();
    }
}
