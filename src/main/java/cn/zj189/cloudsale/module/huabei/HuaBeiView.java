/*
 * View contract that the brand presenter drives: loading indicator control, the brand list with a
 * flag to restore the prior selection, the product list, and the selected position.
 */
package cn.zj189.cloudsale.module.huabei;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.ProductBrandModel;
import cn.zj189.cloudsale.model.ProductModel;

import java.util.List;

public interface HuaBeiView extends BaseView<HuaBeiPresenter> {
    int getSelectedPosition();

    void hideLoading();

    void showBrands(List<ProductBrandModel.ResultBean> resultBeans, boolean restoreSelection);

    void showLoading();

    void showProducts(List<ProductModel.ResultBeanX.ResultBean> resultBeanList);
}
