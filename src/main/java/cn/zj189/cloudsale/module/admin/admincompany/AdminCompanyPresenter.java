/*
 * Presenter contract for the company picker, adding nothing beyond BasePresenter.
 */
package cn.zj189.cloudsale.module.admin.admincompany;

import cn.zj189.cloudsale.base.BasePresenter;

public interface AdminCompanyPresenter extends BasePresenter {
}
