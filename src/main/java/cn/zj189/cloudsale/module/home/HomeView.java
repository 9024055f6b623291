/*
 * Declares the screen operations the home presenter calls: the loading indicator, the message list
 * and top messages, the two product lists, and an empty state for the messages and for each
 * product list.
 */
package cn.zj189.cloudsale.module.home;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.MessageModel;
import cn.zj189.cloudsale.model.ProductModel;

import java.util.List;

public interface HomeView extends BaseView<HomePresenter> {

    void showTopMessages(List<MessageModel.ResultBean> results);

    void showNewProducts(List<ProductModel.ResultBeanX.ResultBean> results);

    void showNoMessages();

    void hideLoading();

    void showMessageList(List<String> messages);

    void showNoRecommendProducts();

    void showLoading();

    void showRecommendProducts(List<ProductModel.ResultBeanX.ResultBean> results);

    void showNoNewProducts();
}
