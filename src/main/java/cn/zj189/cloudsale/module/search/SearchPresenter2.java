package cn.zj189.cloudsale.module.search;

import cn.zj189.cloudsale.api.product.Product;
import cn.zj189.cloudsale.api.product.ProductParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxHelper;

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
        // One list for both requests, so normal and cloud results end up together. It is new on
        // each search, so earlier results do not carry over.
        ArrayList list = new ArrayList<>();
        Observable.b(
                NetManager.create(Product.class).list(ProductParams.Companion.searchNormal(view.getInputText())),
                NetManager.create(Product.class).list(ProductParams.Companion.searchCloud(view.getInputText()))
        ).a(RxHelper.applySchedulers()).a(RxHelper.bindToLifecycle(view)).a(new ProductListSubscriber(this, true, false, list));
    }

    @Override
    public void destroy() {

    }
}
