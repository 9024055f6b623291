/*
 * Methods the cloud mall presenter calls to drive the screen: loading state, categories, banners,
 * a full product list or an appended page, and the flag that gates paging.
 */
package cn.zj189.cloudsale.module.cloudmall;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.ProductClassModel;
import cn.zj189.cloudsale.model.ProductModel;

import java.util.List;

public interface CloudMallView extends BaseView<CloudMallPresenter> {
    public void hideLoading();
    void showCategories(List<ProductClassModel.ResultBean.ClassesBean> classModels);

    void showLoading();

    /**
     * A value of false allows the scroll listener to call loadMore at the end of the list.
     */
    public void setHasMore(boolean moreless);

    public void appendProducts(List<ProductModel.ResultBeanX.ResultBean> productList);

    void showBanners(List<ProductModel.ResultBeanX.ResultBean> productList);

    /**
     * This replaces the whole list, while appendProducts adds to it.
     */
    public void showProducts(List<ProductModel.ResultBeanX.ResultBean> productList);
}
