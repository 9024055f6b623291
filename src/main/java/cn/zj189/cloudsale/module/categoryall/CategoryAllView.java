/*
 * View contract of the category grid, typed to its presenter.
 */
package cn.zj189.cloudsale.module.categoryall;

import cn.zj189.cloudsale.base.BaseView;

public interface CategoryAllView extends BaseView<CategoryAllPresenter> {

}
