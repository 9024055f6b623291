/*
 * The contract the partner fragment fulfils for its presenter: it supplies the mission id, batch
 * id and mission-id list, and renders loading, partners and distribution success.
 */
package cn.zj189.cloudsale.module.task.taskpartner;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.TaskPartnerModel;

import java.util.ArrayList;
import java.util.List;

public interface TaskPartnerView extends BaseView<TaskPartnerPresenter> {

    String getMissionId();

    ArrayList<String> getMissionIds();

    String getBatchId();

    void onDistributeSuccess();

    void showLoading();

    void showPartners(List<TaskPartnerModel.ResultBean> result);

    void hideLoading();
}
