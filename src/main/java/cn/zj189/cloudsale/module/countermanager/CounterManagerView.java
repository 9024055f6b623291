/*
 * The contract the counter presenter drives on its screen: selecting a page, showing messages, the
 * partner list with mobile numbers, the loading indicator and tab refresh, plus access to the page
 * fragments and the host Activity.
 */
package cn.zj189.cloudsale.module.countermanager;

import android.app.Activity;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.PartnerModel;

import java.util.List;

public interface CounterManagerView extends BaseView<CounterPagePresenter> {
    void showPageIndex(int index);

    void showMessage(String message);

    void showPartners(boolean isLevelTwo, List<PartnerModel.ResultBean> body, List<String> mobiles);

    List<CounterManagerPageFragment> getPageFragments();

    Activity getActivity();

    void hideLoading();

    void showLoading();

    void refreshTabs();
}
