/*
 * View contract for the category product list: it replaces or appends items, shows the refresh
 * spinner, holds the load-more flag and supplies the classId filter.
 */
package cn.zj189.cloudsale.module.cloudmalldetail;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.ProductModel;

import java.util.List;

public interface CloudMallDetailView extends BaseView<CloudMallDetailPresenter> {
    void setLoading(boolean loading);
    void setData(List<ProductModel.ResultBeanX.ResultBean> data);
    void appendData(List<ProductModel.ResultBeanX.ResultBean> data);
    void showLoading();
    void hideLoading();
    String getClassId();
}
