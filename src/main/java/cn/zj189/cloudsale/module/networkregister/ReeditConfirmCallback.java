/*
 * On confirming a re-edit, resets NetworkRegisterActivity2 to an empty form. The shared
 * ConfirmPaymentBean is cleared and fetched again, then copied into a ConfirmPaymentTempBean by a
 * JSON round trip. The temp bean's type is then set to ID card.
 */
package cn.zj189.cloudsale.module.networkregister;

import android.support.annotation.NonNull;

import cn.zj189.cloudsale.model.ConfirmPaymentBean;
import cn.zj189.cloudsale.model.ConfirmPaymentTempBean;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

class ReeditConfirmCallback implements MaterialDialog.SingleButtonCallback {
    final ReeditMenuListener owner;
    ReeditConfirmCallback(ReeditMenuListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        owner.activity.incomplete = true;
        ConfirmPaymentBean.clear();
        owner.activity.paymentBean = ConfirmPaymentBean.getInstance();
        owner.activity.tempPaymentBean = JSON.parseObject(JSON.toJSONString(owner.activity.paymentBean), ConfirmPaymentTempBean.class);
        owner.activity.tempPaymentBean.setType(CardType.IDCARD.getType());
        // incomplete was set true above, so this call makes the form editable again, after both
        // beans are fresh.
        owner.activity.setEditable(owner.activity.incomplete);
    }
}
