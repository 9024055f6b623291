/*
 * Maps the index picked in a single-choice dialog to a CardType, stores that type on the
 * activity's paymentBean and then revalidates the form.
 */
package cn.zj189.cloudsale.module.networkregister;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class CardTypeSelectListener implements MaterialDialog.ListCallbackSingleChoice {
    final NetworkRegisterActivity activity;

    CardTypeSelectListener(NetworkRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

        // Indices must follow the dialog's item order, 0 to 6. Any other index leaves the stored
        // type unchanged, and the form is still revalidated.
        switch (which) {
            case 0:
                activity.paymentBean.setType(CardType.IDCARD.getType());
                break;
            case 1:
                activity.paymentBean.setType(CardType.PASSPORT.getType());
                break;
            case 2:
                activity.paymentBean.setType(CardType.HUKOU.getType());
                break;
            case 3:
                activity.paymentBean.setType(CardType.TPPASSPORT.getType());
                break;
            case 4:
                activity.paymentBean.setType(CardType.HMPASSPORT.getType());
                break;
            case 5:
                activity.paymentBean.setType(CardType.FOREIGNER.getType());
                break;
            case 6:
                activity.paymentBean.setType(CardType.ENTERPRISE.getType());
                break;
        }
        activity.validateInput();
        // Returning true lets the dialog accept the selection.
        return true;
    }
}
