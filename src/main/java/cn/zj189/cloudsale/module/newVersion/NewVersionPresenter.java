/*
 * Adds a single action, confirming the shown version, to BasePresenter.
 */
package cn.zj189.cloudsale.module.newVersion;

import cn.zj189.cloudsale.base.BasePresenter;

public interface NewVersionPresenter extends BasePresenter {

    void onVersionConfirmed();

}
