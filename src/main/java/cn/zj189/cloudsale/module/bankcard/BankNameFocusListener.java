/*
 * When the card number field loses focus, fills the bank name label from the number. A nonempty
 * number that passes BankCardUtils.checkBankCard gets its bank name; anything else gets the
 * invalid-card text.
 */
package cn.zj189.cloudsale.module.bankcard;

import android.text.TextUtils;
import android.view.View;

import cn.zj189.cloudsale.util.BankCardUtils;

/**
 * 根据卡号更新银行名
 */
class BankNameFocusListener implements View.OnFocusChangeListener {

    final BindBankcardFragment fragment;

    BankNameFocusListener(BindBankcardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus does nothing; only leaving the field updates the label.
        if (!hasFocus) {
            String cardNumber = fragment.cardNumberEdit.getText().toString();
            if (!TextUtils.isEmpty(cardNumber) && BankCardUtils.checkBankCard(cardNumber)) {
                fragment.bankNameText.setText(BankCardUtils.getBankName(cardNumber));
            } else {
                fragment.bankNameText.setText("无效银行卡");
            }
        }
    }
}
