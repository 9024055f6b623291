/*
 * Handles taps on a company row by drilling into that company when it has subcompanies.
 */
package cn.zj189.cloudsale.module.admin.admincompany;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.CompanyModel;
import cn.zj189.cloudsale.model.IndexModel;
import cn.zj189.cloudsale.util.UIHelper;

class CompanyItemClickListener implements CommonAdapter.OnItemClickListener {

    final AdminCompanyFragment fragment;

    CompanyItemClickListener(AdminCompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        CompanyModel.CompanysBean subCompanys = fragment.companyAdapter.getData().get(position);
        // Example: with the trail holding only the user's company, tapping a row with 3
        // subcompanies appends that row's company to the trail, makes it current and reloads; a
        // count of 0 only shows a toast.
        if (subCompanys.getSubCompanys() > 0) {
            fragment.indexAdapter.addModel(new IndexModel(subCompanys.getCompanyId(), subCompanys.getCompanyName()));
            fragment.setCompanyId(subCompanys.getCompanyId());
            fragment.onRefresh();
        } else {
            UIHelper.showToast("该企业没有子公司");
        }
    }
}
