/*
 * View contract for the company picker: shows the company list, toggles loading, and supplies the
 * company id whose companies are requested.
 */
package cn.zj189.cloudsale.module.admin.admincompany;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.CompanyModel;

import java.util.List;

public interface AdminCompanyView extends BaseView<AdminCompanyPresenter> {

    void showCompanies(List<CompanyModel.CompanysBean> companys);

    void hideLoading();

    String getCompanyId2();
    void showLoading();

}
