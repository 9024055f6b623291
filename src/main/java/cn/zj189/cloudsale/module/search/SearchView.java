/*
 * Lists what the search presenter needs from the screen: showing products, toggling the loading
 * dialog and reading the typed keyword.
 */
package cn.zj189.cloudsale.module.search;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.ProductModel;

import java.util.List;

public interface SearchView extends BaseView<SearchPresenter> {

  void showProducts(List<ProductModel.ResultBeanX.ResultBean> datas);

  void hideLoading();

  void showLoading();

  String getInputText();
}
