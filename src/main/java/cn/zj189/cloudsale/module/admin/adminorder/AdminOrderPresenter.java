/*
 * Extends the base presenter with paging and a company filter.
 */
package cn.zj189.cloudsale.module.admin.adminorder;

import cn.zj189.cloudsale.base.BasePresenter;

public interface AdminOrderPresenter extends BasePresenter {

  void loadMore();

  void setCompanyId(String companyId);

}
