/*
 * Screen contract that MallPresenterImpl drives. It pushes banners, categories and product pages,
 * controls the spinners, and reads back the cross-border flag, company id and sort type when
 * building product requests.
 */
package cn.zj189.cloudsale.module.mall;

import cn.zj189.cloudsale.api.product.ProductParams;
import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.ProductMainClassModel;
import cn.zj189.cloudsale.model.ProductModel;

import java.util.ArrayList;
import java.util.List;

public interface MallView extends BaseView<MallPresenter> {
    void showBanners(List<String> banners, List<ProductModel.ResultBeanX.ResultBean> products);

    void showProducts(List<ProductModel.ResultBeanX.ResultBean> products);

    void appendProducts(List<ProductModel.ResultBeanX.ResultBean> products);

    void setRefreshing(boolean refreshing);

    void showLoading();

    void hideLoading();

    /**
     * The first argument is the list that starts with the synthetic "全部" entry; the second is the
     * bare first-level tree.
     */
    void showCategories(ArrayList<ProductMainClassModel.ProductMainClass> firstLevel, ArrayList<ProductMainClassModel.ProductMainClass> secondLevel);

    boolean isTransboundary();

    String getCompanyId();

    ProductParams.SortType getSortType();

    /**
     * The presenter calls these before each refresh or search, then reloads.
     */
    void setKeyword(String keyword);
    void setSortType(ProductParams.SortType sortType);
}
