/*
 * Invoice presenter contract; it is also the toolbar menu listener, so confirm taps reach it.
 */
package cn.zj189.cloudsale.module.invoice;

import cn.zj189.cloudsale.base.BasePresenter;
import cn.zj189.cloudsale.view.CommonToolBar;

public interface InvoicePresenter extends BasePresenter, CommonToolBar.MenuClickListener {
}
