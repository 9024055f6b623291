/*
 * View contract for the invoice form: reads type and title, shows messages and returns the
 * accepted result.
 */
package cn.zj189.cloudsale.module.invoice;

import cn.zj189.cloudsale.base.BaseView;

public interface InvoiceView extends BaseView<InvoicePresenter> {

    void showMessage(String message);

    void returnResult(String invoiceHeader);

    int getInvoiceType();

    String getInvoiceTitle();
}
