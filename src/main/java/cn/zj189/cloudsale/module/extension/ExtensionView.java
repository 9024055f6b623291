/*
 * View contract for the extension screen, typed to ExtensionPresenter and adding nothing to
 * BaseView.
 */
package cn.zj189.cloudsale.module.extension;

import cn.zj189.cloudsale.base.BaseView;

public interface ExtensionView extends BaseView<ExtensionPresenter> {
}
