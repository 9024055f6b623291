/*
 * Calls the presenter makes on its screen: toggling loading, showing summary figures and products,
 * and reading the selected date type through getData.
 */
package cn.zj189.cloudsale.module.statistics;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.ShareProductModel;

import java.util.List;

public interface StatisticsView extends BaseView<StatisticsPresenter> {


    void showLoading();

    void hideLoading();

    void showPreviewData(List<String> data);

    void showProducts(List<ShareProductModel.ResultBean.DatasBean> products);

    int getData();
}
