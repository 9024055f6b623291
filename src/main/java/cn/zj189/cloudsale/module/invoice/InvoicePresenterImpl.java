/*
 * Checks the invoice form when the toolbar menu is tapped, then tells the view to return it.
 */
package cn.zj189.cloudsale.module.invoice;

import android.text.TextUtils;
import android.view.View;

public class InvoicePresenterImpl implements InvoicePresenter {

    private InvoiceView view;

    public InvoicePresenterImpl(InvoiceView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void detach() {

    }

    @Override
    public void onMenuClick(View menuView) {
        int type = view.getInvoiceType();
        String title = view.getInvoiceTitle();
        // Only None may go without a title. For Personal or Company, an empty or null title shows
        // a message and nothing is returned.
        if (InvoiceType.parse(type) != InvoiceType.None) {
            if (TextUtils.isEmpty(title)) {
                view.showMessage("请输入发票抬头");
                return;
            }
        }
        view.returnResult(title);
    }
}
