/*
 * Category grid presenter contract; adds nothing beyond the base one.
 */
package cn.zj189.cloudsale.module.categoryall;

import cn.zj189.cloudsale.base.BasePresenter;

public interface CategoryAllPresenter extends BasePresenter {

}
