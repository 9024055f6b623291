/*
 * Presenter contract for the extension screen; it adds nothing to BasePresenter.
 */
package cn.zj189.cloudsale.module.extension;

import cn.zj189.cloudsale.base.BasePresenter;

public interface ExtensionPresenter extends BasePresenter {
}
