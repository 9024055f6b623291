/*
 * Screen contract the bank card presenter drives. It reads the bind form fields, shows or clears
 * the bind dialog, shows the card list, the loading dialog and messages, and exposes its fragment
 * so the presenter can reach the activity.
 */
package cn.zj189.cloudsale.module.bankcard;

import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.BankcardModel;

import java.util.List;

public interface BankcardView extends BaseView<BankcardPresenter> {

    void showLoading();

    void showBankName(String tipText);

    void showBindDialog();

    String getBranchName();

    void dismissBindDialog();

    String getUserName();

    void showBankcards(List<BankcardModel> bankCard);

    String getCardNumber();

    void hideLoading();

    BaseFragment getFragment();

    void showMessage(String msg);
}
