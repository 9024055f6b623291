/*
 * Presenter contract for the admin menu, adding nothing beyond BasePresenter.
 */
package cn.zj189.cloudsale.module.admin;

import cn.zj189.cloudsale.base.BasePresenter;

public interface AdminPresenter extends BasePresenter {
}
