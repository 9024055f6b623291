/*
 * Edits an invoice choice passed in by the calling activity and hands it back as an activity
 * result. invoiceType holds the type as an InvoiceType ordinal. Radio changes update it, and
 * refreshInvoiceType redraws the header group, checked buttons and title from it. Once the
 * presenter accepts the form, returnResult writes the type and title into the activity's intent
 * and finishes with RESULT_OK.
 */
package cn.zj189.cloudsale.module.invoice;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

public class InvoiceFragment extends BaseFragment implements InvoiceView, RadioButton.OnCheckedChangeListener {

    /**
     * Holds an InvoiceType ordinal; InvoiceType.parse treats any value outside the enum as None.
     */
    private int invoiceType;
    /**
     * Used only to prefill the title field; getInvoiceTitle reads the field, not this value.
     */
    private String invoiceTitle;

    private InvoicePresenter presenter;

    public InvoiceFragment() {
    }

    public static InvoiceFragment newInstance() {
        return new InvoiceFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invoice;
    }


    @Override
    protected void initViews() {
        // With no arguments the type defaults to None and the title is absent, so a fresh form
        // starts with the header group hidden.
        invoiceType = getIntArgument("KEY_INVOICE_TYPE", InvoiceType.None.ordinal());
        invoiceTitle = getStringArgument("KEY_INVOICE_TITLE");
        refreshInvoiceType();
        int[] radioIds = {R.id.rbtn_invoice_none, R.id.rbtn_invoice_personal_header};
        for (int id : radioIds) {
            ((RadioButton)findView(id)).setOnCheckedChangeListener(this);
        }
    }

    /**
     * Example: invoiceType 2 parses to Company. That shows the header group, checks the needed and
     * company buttons, and fills the title field when a title was passed in.
     */
    private void refreshInvoiceType() {
        switch (InvoiceType.parse(invoiceType)) {
            case None:
                UIHelper.hide(rootView, R.id.rg_invoice_header);
                ((RadioButton) findView(R.id.rbtn_invoice_none)).setChecked(true);
                break;
            case Personal:
            case Company:
                UIHelper.show(rootView, R.id.rg_invoice_header);
                ((RadioButton) findView(R.id.rbtn_invoice_needed)).setChecked(true);
                (InvoiceType.parse(invoiceType) == InvoiceType.Personal ? ((RadioButton) findView(R.id.rbtn_invoice_personal_header)) : ((RadioButton) findView(R.id.rbtn_invoice_company_header))).setChecked(true);
                if (!TextUtils.isEmpty(invoiceTitle)) {
                    UIHelper.setText(rootView, R.id.invoice_title_editText, invoiceTitle);
                }
                break;
        }
    }

    @Override
    public int getInvoiceType() {
        return invoiceType;
    }

    @Override
    public String getInvoiceTitle() {
        // Reads the current edit text, so anything the user typed replaces the title passed in as
        // an argument.
        return getInputText(R.id.invoice_title_editText);
    }

    @Override
    public void setPresenter(InvoicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the none and personal buttons carry this listener. For none, being checked means
        // None, while being unchecked means Personal or Company, depending on the personal button.
        // For personal, checked means Personal and unchecked means Company.
        InvoiceType type = null;
        switch (buttonView.getId()) {
            case R.id.rbtn_invoice_none:
                if (isChecked) {
                    type = InvoiceType.None;
                } else if (((RadioButton) findView(R.id.rbtn_invoice_personal_header)).isChecked()){
                    type = InvoiceType.Personal;
                } else {
                    type = InvoiceType.Company;
                }
                break;
            case R.id.rbtn_invoice_personal_header:
                if (isChecked) {
                    type = InvoiceType.Personal;
                } else {
                    type = InvoiceType.Company;
                }
                break;
        }
        // type stays null for any other id, and then the stored type is left as it is.
        if (null != type) {
            invoiceType = type.ordinal();
            refreshInvoiceType();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, not only when the fragment is torn down.
        if (null != presenter) {
            presenter.detach();
        }
    }

    @Override
    public void showMessage(String message) {
        new MaterialDialog.Builder(activity).title(R.string.dialog_title_message).content(message).positiveText(R.string.button_determine).show();
    }

    @Override
    public void returnResult(String invoiceTitle) {
        // The type comes from the field and the title from the value the presenter read. Both are
        // stored under the same keys that initViews reads as arguments.
        Intent i = getActivityIntent();
        i.putExtra("KEY_INVOICE_TYPE", invoiceType);
        i.putExtra("KEY_INVOICE_TITLE", invoiceTitle);
        activity.setResult(Activity.RESULT_OK, i);
        finishActivity();
    }
}
