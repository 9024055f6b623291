/*
 * View contract that binds the cloud extension screen to CloudExtensionPresenter.
 */
package cn.zj189.cloudsale.module.cloudextension;

import cn.zj189.cloudsale.base.BaseView;

public interface CloudExtensionView extends BaseView<CloudExtensionPresenter> {
}
