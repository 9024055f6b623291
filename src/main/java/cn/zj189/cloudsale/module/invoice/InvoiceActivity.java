/*
 * Hosts the invoice form: reuses the fragment or creates one, builds its presenter, and makes the
 * toolbar's confirm menu submit the form through that presenter.
 */
package cn.zj189.cloudsale.module.invoice;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class InvoiceActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle(R.string.fill_invoice).setMenuTextWithFont(getString(R.string.ok), "fonts/iconfonts.ttf").show();

        InvoiceFragment view = findFragment(R.id.invoiceFrame);
        if (null == view) {
            view = InvoiceFragment.newInstance();
        }
        addFragment(R.id.invoiceFrame, view);
        InvoicePresenterImpl presenter = new InvoicePresenterImpl(view);
        // Because the presenter is the menu listener, tapping confirm runs onMenuClick, which
        // checks the form and returns the result.
        toolBar.setMenuClickListener(presenter);
    }

}
