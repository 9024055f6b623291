/*
 * Contract the mall screen calls to load categories, recommendations and product pages, refresh
 * with a sort, page forward and search.
 */
package cn.zj189.cloudsale.module.mall;

import cn.zj189.cloudsale.base.BasePresenter;

public interface MallPresenter extends BasePresenter {
    void loadData(boolean isLoadMainClass, boolean isLoadRecommend, boolean isLoadProducts, int page);
    void loadNextPage();
    void refreshNew();
    void refreshDefault();
    void search(String keyword);

    void load();
}
