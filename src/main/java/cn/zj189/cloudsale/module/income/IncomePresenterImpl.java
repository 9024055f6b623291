/*
 * Works out which account types the cached user has bound and pushes the result to the view as tip
 * visibility. The constructor links itself into the view through setPresenter.
 */
package cn.zj189.cloudsale.module.income;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.model.BankcardModel;

import java.util.List;

public class IncomePresenterImpl implements IncomePresenter {

    private IncomeView view;

    public IncomePresenterImpl(IncomeView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void detach() {

    }

    @Override
    public void loadBindStatus() {
        // Both flags start false, so a null or empty list shows both tips. Duplicate entries
        // change nothing, and types other than 1 and 2 are ignored. Example: types [1, 1, 5] hide
        // only the bank card tip.
        boolean bankcardBound = false;
        boolean alipayBound = false;
        List<BankcardModel> bankcardList = SKApplication.getInstance().getUserInfo().getBankCard();
        if (null != bankcardList) {
            for (BankcardModel model : bankcardList) {
                // type 1: bank card, type 2: Alipay account
                if (model.getType() == 1) {
                    bankcardBound = true;
                } else if (model.getType() == 2) {
                    alipayBound = true;
                }
            }
        }
        view.setBankcardTipHidden(bankcardBound);
        view.setAlipayTipHidden(alipayBound);
    }
}
