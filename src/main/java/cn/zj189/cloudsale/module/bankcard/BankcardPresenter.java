/*
 * Bank card screen actions: list cards, open the bind dialog, submit a bind, and unbind a card by
 * number.
 */
package cn.zj189.cloudsale.module.bankcard;

import android.view.View;

import cn.zj189.cloudsale.base.BasePresenter;

public interface BankcardPresenter extends BasePresenter {
    void submitBind();

    void loadBankcards();

    void onMenuClick(View v);

    void unbindBankcard(String cardNumber);
}
