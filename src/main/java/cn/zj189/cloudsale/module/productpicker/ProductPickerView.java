/*
 * Contract the presenter uses to drive the picker screen. It covers showing and hiding the loading
 * indicator, filling or extending the grid, setting the category tabs and the preset products, and
 * reading the mode and preset ids. It also holds the keyword, sort type and loading flag, and lets
 * the presenter close the screen with a result.
 */
package cn.zj189.cloudsale.module.productpicker;

import cn.zj189.cloudsale.api.product.ProductParams;
import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.CustomerIntentionProductModel;
import cn.zj189.cloudsale.model.ProductClassModel;
import cn.zj189.cloudsale.model.ProductModel;

import java.util.List;

public interface ProductPickerView extends BaseView<ProductPickerPresenter> {

    void showSelectedProducts(List<CustomerIntentionProductModel> models);

    int getMode();

    void hideLoading();

    void showLoading();

    void showProducts(List<ProductModel.ResultBeanX.ResultBean> data);

    void appendProducts(List<ProductModel.ResultBeanX.ResultBean> data);

    void showCategories(List<ProductClassModel.ResultBean.ClassesBean> list);

    List<String> getProductIdList();

    String getKeyword();

    void setKeyword(String keyword);

    boolean isLastTab();

    void setLoading(boolean isLoading);

    ProductParams.SortType getSortType();

    void setSortType(ProductParams.SortType type);

    void finishWithResult();
}
