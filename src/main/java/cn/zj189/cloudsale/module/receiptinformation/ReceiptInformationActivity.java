package cn.zj189.cloudsale.module.receiptinformation;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.module.customermanager.CustomerManagerActivity;
import cn.zj189.cloudsale.util.UIHelper;

/**
 * Edits the receipt name, phone and address of an order. It opens with the values in
 * KEY_RECEIPT_NAME, KEY_RECEIPT_PHONE and KEY_RECEIPT_ADDRESS, can fill them from a picked
 * customer, and returns them as RESULT_OK under the same keys plus KEY_RECEIPT_PROVINCE, which is
 * never null so the caller can join it with the address.
 */
public class ReceiptInformationActivity extends BaseActivity {

    /**
     * Request code of the customer picker, whose result carries the KEY_CUSTOMER_SELECT_* extras.
     */
    private static final int REQUEST_CUSTOMER = 11;

    private EditText nameInput;
    private EditText phoneInput;
    private EditText provinceInput;
    private EditText addressInput;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receipt_information;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle("收货信息").build();
        nameInput = findView(R.id.et_receipt_name);
        phoneInput = findView(R.id.et_receipt_phone);
        provinceInput = findView(R.id.et_receipt_province);
        addressInput = findView(R.id.et_receipt_address);
        Intent intent = getIntent();
        nameInput.setText(intent.getStringExtra("KEY_RECEIPT_NAME"));
        phoneInput.setText(intent.getStringExtra("KEY_RECEIPT_PHONE"));
        addressInput.setText(intent.getStringExtra("KEY_RECEIPT_ADDRESS"));
        setOnClickListeners(this, R.id.tv_receipt_customer, R.id.btn_receipt_save);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_receipt_customer:
                Intent intent = new Intent(this, CustomerManagerActivity.class);
                intent.putExtra("KEY_CUSTOMER_SELECT_MODE", true);
                startActivityForResult(intent, REQUEST_CUSTOMER);
                break;
            case R.id.btn_receipt_save:
                save();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked customer's address is a whole address, so the province field is cleared.
        if (requestCode == REQUEST_CUSTOMER && resultCode == Activity.RESULT_OK && data != null) {
            nameInput.setText(data.getStringExtra("KEY_CUSTOMER_SELECT_NAME"));
            phoneInput.setText(data.getStringExtra("KEY_CUSTOMER_SELECT_PHONE"));
            provinceInput.setText("");
            addressInput.setText(data.getStringExtra("KEY_CUSTOMER_SELECT_ADDRESS"));
        }
    }

    /**
     * Name, phone and address are required; only the first missing one is reported.
     */
    private void save() {
        String name = nameInput.getText().toString().trim();
        String phone = phoneInput.getText().toString().trim();
        String province = provinceInput.getText().toString().trim();
        String address = addressInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            UIHelper.showToast("请填写收货人");
        } else if (TextUtils.isEmpty(phone)) {
            UIHelper.showToast("请填写联系电话");
        } else if (TextUtils.isEmpty(address)) {
            UIHelper.showToast("请填写收货地址");
        } else {
            Intent data = new Intent();
            data.putExtra("KEY_RECEIPT_NAME", name);
            data.putExtra("KEY_RECEIPT_PHONE", phone);
            data.putExtra("KEY_RECEIPT_PROVINCE", province);
            data.putExtra("KEY_RECEIPT_ADDRESS", address);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
