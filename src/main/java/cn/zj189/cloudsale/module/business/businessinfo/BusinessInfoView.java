/*
 * Lets the presenter drive the loading dialog and the success callback, and read the original
 * model plus the edited remark, product id and status.
 */
package cn.zj189.cloudsale.module.business.businessinfo;

import android.widget.EditText;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.BusinessCollectionModel;

public interface BusinessInfoView extends BaseView<BusinessInfoPresenter> {

    void showLoading();

    void hideLoading();

    void onUpdateSuccess();

    BusinessCollectionModel getResult();

    EditText getRemarkView();

    String getProductId();

    int getStatus();

}
