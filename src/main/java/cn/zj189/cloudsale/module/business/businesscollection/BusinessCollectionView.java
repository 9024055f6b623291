/*
 * Contract that the list presenter and subscriber use to drive the fragment: the loading indicator
 * on and off, and the list to display.
 */
package cn.zj189.cloudsale.module.business.businesscollection;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.BusinessCollectionModel;

import java.util.List;

public interface BusinessCollectionView extends BaseView<BusinessCollectionPresenter> {
    void showLoading();

    void hideLoading();

    void showList(List<BusinessCollectionModel> list);
}
