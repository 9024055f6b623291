/*
 * Combines the two message results and the two product results into one HomeBean for the
 * presenter's full load; zip calls it once for each set of four emissions, one from each request.
 */
package cn.zj189.cloudsale.module.home;

import cn.zj189.cloudsale.model.HomeBean;
import cn.zj189.cloudsale.model.MessageModel;
import cn.zj189.cloudsale.model.ProductModel;

import io.reactivex.functions.Function4;

class HomeDataZipper implements Function4<MessageModel, MessageModel, ProductModel, ProductModel, HomeBean> {
    final HomePresenter2 presenter;

    HomeDataZipper(HomePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public HomeBean apply(MessageModel messageOne, MessageModel messageTwo, ProductModel newProduct, ProductModel recommendProduct) {
        HomeBean bean = new HomeBean();
        bean.setMessageOne(messageOne);
        bean.setMessageTwo(messageTwo);
        bean.setNewProduct(newProduct);
        bean.setRecommendProduct(recommendProduct);
        return bean;
    }
}
