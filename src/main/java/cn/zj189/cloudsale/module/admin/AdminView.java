/*
 * View contract for the admin menu, typed to accept an AdminPresenter.
 */
package cn.zj189.cloudsale.module.admin;

import cn.zj189.cloudsale.base.BaseView;

public interface AdminView extends BaseView<AdminPresenter> {
}
