/*
 * Presenter contract for the cloud extension screen; it adds nothing to BasePresenter.
 */
package cn.zj189.cloudsale.module.cloudextension;

import cn.zj189.cloudsale.base.BasePresenter;

public interface CloudExtensionPresenter extends BasePresenter {
}
