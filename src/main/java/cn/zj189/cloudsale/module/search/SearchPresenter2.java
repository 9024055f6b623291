/*
 * Runs a search for the view's input text against two product list queries at once and feeds both
 * into one ProductListSubscriber. The constructor registers the presenter with the view, so
 * creating it is enough to wire it up.
 */
package cn.zj189.cloudsale.module.search;

import cn.zj189.cloudsale.api.product.Product;
import cn.zj189.cloudsale.api.product.ProductParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxSchedulers;

import io.reactivex.Observable;

import java.util.ArrayList;

public class SearchPresenter2 implements SearchPresenter {
    SearchView view;

    public SearchPresenter2(SearchView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void search() {
        // A fresh list for each search keeps results from an earlier search out of this one.
        ArrayList list = new ArrayList<>();
        // merge subscribes to both requests together and interleaves their responses, so the list
        // holds normal and cloud results in whatever order they arrive; the request is also bound
        // to the view's lifecycle.
        Observable.merge(
                NetManager.create(Product.class).list(ProductParams.Companion.searchNormal(view.getInputText())),
                NetManager.create(Product.class).list(ProductParams.Companion.searchCloud(view.getInputText()))
        ).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.bindToLifecycle(view)).subscribe(new ProductListSubscriber(this, true, false, list));
    }

    @Override
    public void destroy() {

    }
}
