/*
 * Presenter contract for the category list: page loading plus base lifecycle.
 */
package cn.zj189.cloudsale.module.cloudmalldetail;

import cn.zj189.cloudsale.base.BasePresenter;

public interface CloudMallDetailPresenter extends BasePresenter {
    void loadMore();
    void loadPage(int pageNumber);
}
