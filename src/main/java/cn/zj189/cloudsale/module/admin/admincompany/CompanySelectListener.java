/*
 * Handles the select control on a company row by finishing the picker with that row's company id,
 * looked up in the adapter's current data at the given position.
 */
package cn.zj189.cloudsale.module.admin.admincompany;

import cn.zj189.cloudsale.model.CompanyModel;

class CompanySelectListener implements AdminCompanyAdapter.OnSelectListener {

    final AdminCompanyFragment fragment;

    CompanySelectListener(AdminCompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(int position) {
        CompanyModel.CompanysBean item = fragment.companyAdapter.getData().get(position);
        String companyId = item.getCompanyId();
        fragment.finishWithCompany(companyId);
    }
}
