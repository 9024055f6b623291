package cn.zj189.cloudsale.module.home;

import cn.zj189.cloudsale.model.HomeBean;
import cn.zj189.cloudsale.model.MessageModel;
import cn.zj189.cloudsale.model.ProductModel;

import io.reactivex.functions.Function4;

/**
 * Packs four results into a HomeBean. Argument order must match loadProducts: top messages, center
 * messages, new products, recommended products.
 */
class HomeDataZipper implements Function4<MessageModel, MessageModel, ProductModel, ProductModel, HomeBean> {
    final HomePresenter2 presenter;

    HomeDataZipper(HomePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public HomeBean apply(MessageModel messageModel, MessageModel messageModel2, ProductModel productModel, ProductModel productModel2) {
        HomeBean bean = new HomeBean();
        bean.setMessageOne(messageModel);
        bean.setMessageTwo(messageModel2);
        bean.setNewProduct(productModel);
        bean.setRecommendProduct(productModel2);
        return bean;
    }
}
