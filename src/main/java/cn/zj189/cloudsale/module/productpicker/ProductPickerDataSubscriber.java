/*
 * Receives each emission of the merged product picker stream and sends it, by runtime type, to the
 * presenter or the view. Class lists go to handleClassModels and intended-product lists go to
 * showSelectedProducts. Product pages are first filtered by the view's mode, then shown as a first
 * page or appended, depending on the presenter's pageIndex. Loading indicators are passed on to
 * the view.
 */
package cn.zj189.cloudsale.module.productpicker;

import cn.zj189.cloudsale.model.CustomerIntentionProductModel;
import cn.zj189.cloudsale.model.ProductClassModel;
import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.model.ResponseList;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

class ProductPickerDataSubscriber extends RxSubscriber<Object> {
    final ProductPickerPresenterImpl presenter;

    ProductPickerDataSubscriber(ProductPickerPresenterImpl presenter, boolean showDialog,boolean showError){
        super(showDialog,showError);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(Object data) {
        if (data instanceof ProductClassModel) {
            presenter.handleClassModels((ProductClassModel) data);
        } else if (data instanceof ResponseList) {
            ResponseList result = (ResponseList) data;
            List list = result.getResult();
            List<CustomerIntentionProductModel> realList = new ArrayList<>();
            // The raw list is passed on only when its first element is a
            // CustomerIntentionProductModel. An empty, null or differently typed list shows an
            // empty selection instead.
            if (list != null && list.size() > 0 && list.get(0) instanceof CustomerIntentionProductModel) {
                presenter.view.showSelectedProducts(list);
            } else {
                presenter.view.showSelectedProducts(realList);
            }
        } else if (data instanceof ProductModel) {
            ProductModel model = (ProductModel) data;
            // in mode 0 only products of the known class models are kept
            if (presenter.view.getMode() == 0) {
                List<ProductModel.ResultBeanX.ResultBean> temp = new ArrayList<>();
                // The page's result list is replaced in place, so the page handling below sees
                // only the kept products. For example, a page of five products where two have one
                // of the listed class models shows just those two.
                for (ProductModel.ResultBeanX.ResultBean bean : model.getResult().getResult()) {
                    switch (bean.getClassModel()) {
                        case "default":
                        case "dianxin":
                        case "dianxinMix":
                            temp.add(bean);
                            break;
                    }
                }
                model.getResult().setResult(temp);
            }
            // pageIndex was set when the request started. Page 1 replaces the shown list and any
            // other page is appended to it.
            if (presenter.pageIndex == 1) {
                presenter.showProductPage(model);
            } else
                presenter.handleProductPage(model);
        }
    }

    @Override
    protected void _onError() {

    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
}
