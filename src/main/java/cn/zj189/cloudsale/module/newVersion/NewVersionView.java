/*
 * View side of the new-version screen, which the presenter asks to open login.
 */
package cn.zj189.cloudsale.module.newVersion;

import cn.zj189.cloudsale.base.BaseView;

public interface NewVersionView extends BaseView<NewVersionPresenter> {

    void openLogin();

}
