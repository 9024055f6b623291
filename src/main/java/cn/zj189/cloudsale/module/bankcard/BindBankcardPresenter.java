/*
 * Handles listing, binding and unbinding bank cards for a BankcardView. Each action subscribes a
 * network call through RxManager and passes the view along. Bind and unbind share
 * BankcardSubscriber. On success it toasts, closes the bind dialog and reloads the list; on
 * failure it shows a message naming the action. submitBind checks the form before binding.
 * saveBankcards merges a fresh card list into the stored user model and broadcasts a profile
 * update.
 */
package cn.zj189.cloudsale.module.bankcard;

import android.text.TextUtils;
import android.view.View;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.api.bankcard.Bankcard;
import cn.zj189.cloudsale.api.bankcard.BankcardParams;
import cn.zj189.cloudsale.model.BankcardModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.BankCardUtils;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.view.CommonToolBar;

import java.util.ArrayList;
import java.util.List;

public class BindBankcardPresenter implements BankcardPresenter, CommonToolBar.MenuClickListener {

    /**
     * Set once in the constructor, which also registers this presenter on the view.
     */
    BankcardView view;

    public BindBankcardPresenter(BankcardView bindBankcardFragment) {
        this.view = bindBankcardFragment;
        view.setPresenter(this);
    }

    @Override
    public void stop() {

    }

    @Override
    public void submitBind() {
        String bankcardNumber = view.getCardNumber();
        // The card number is checked first; an empty or invalid number only puts the invalid-card
        // text in the bank name label and leaves the dialog open. Then the holder name and the
        // branch name must each be nonempty, and each failure has its own toast.
        if (!bankcardNumber.isEmpty() && BankCardUtils.checkBankCard(bankcardNumber)) {
            String userName = view.getUserName();
            String branchName = view.getBranchName();
            if (userName.isEmpty()) {
                UIHelper.showToast("请输入持卡人姓名");
            } else if (TextUtils.isEmpty(branchName)) {
                UIHelper.showToast("请输入支行名称");
            } else {
                // The bank code is sent as an empty string.
                bindBankcard2(userName, "", bankcardNumber, branchName);
            }
        } else {
            view.showBankName("无效银行卡");
        }
    }

    @Override
    public void loadBankcards() {
        // Queries the card-type list; the result goes to BankcardListSubscriber with showProgress
        // true and canCancel false.
        RxManager.getInstance().subscribe(view,
                NetManager.create(Bankcard.class)
                        .list(BankcardParams.Companion.createListParams(BankcardParams.Type.BANK_CARD)),
                new BankcardListSubscriber(this, true, false));
    }

    @Override
    public void onMenuClick(View v) {
        view.showBindDialog();
    }

    @Override
    public void unbindBankcard(String cardNumber) {
        RxManager.getInstance().subscribe(view,
                NetManager.create(Bankcard.class)
                        .unBind(
                                BankcardParams.Companion.createUnbind(BankcardParams.Type.BANK_CARD, cardNumber)),
                new BankcardSubscriber(Mode.UNBIND));
    }

    /**
     * Replaces every stored card of type 1 with the given list and keeps cards of other types. For
     * stored types [1, 2, 1] and two new cards, the loop leaves [2] and the result is [2, new,
     * new]. A null argument changes nothing, and a null stored list starts empty. The model is
     * saved back and BROADCAST_PROFILE_UPDATE is sent from the view's activity.
     */
    final void saveBankcards(List<BankcardModel> bankcardModels) {
        if (bankcardModels != null) {
            UserModel userModel = SKApplication.getUserModel();
            UserModel.UserBean userBean = userModel.getUser();
            List<BankcardModel> savedBankcards = userBean.getBankCard();
            if (savedBankcards == null) {
                savedBankcards = new ArrayList<>();
            }
            // Walks backwards so that removing index i does not shift the entries still to be
            // checked.
            for (int i = savedBankcards.size() - 1; i >= 0; i--) {
                BankcardModel bankcard = savedBankcards.get(i);
                if (bankcard.getType() == 1) {
                    savedBankcards.remove(i);
                }
            }
            savedBankcards.addAll(bankcardModels);
            userBean.setBankCard(savedBankcards);
            SKApplication.setUserModel(userModel);
            CommonsUtils.sendBroadCast(view.getFragment().getActivity(), "BROADCAST_PROFILE_UPDATE");
        }
    }

    private void bindBankcard2(String userName, String bankCode, String cardNumber, String branchName) {
        RxManager.getInstance().subscribe(view,
                NetManager.create(Bankcard.class)
                        .bindBankcard(
                                BankcardParams.Companion.createBindBankcard(
                                        userName, bankCode, cardNumber, branchName)),
                new BankcardSubscriber(Mode.BIND));
    }

    /**
     * desc holds the action's display text, which goes into both the success toast and the failure
     * message.
     */
    private enum  Mode {
        BIND("绑定"),
        UNBIND("解除绑定");

        String desc;

        Mode(String desc) {
            this.desc = desc;
        }
    }

    /**
     * Built with showProgress true and canCancel false; its loading hooks drive the view's loading
     * dialog while one bind or unbind request runs.
     */
    private class BankcardSubscriber extends RxSubscriber<Response<String>> {

        private Mode mode;

        BankcardSubscriber(Mode mode) {
            super(true, false);
            this.mode = mode;
        }

        @Override
        protected void _onError() {
            view.showMessage("抱歉，银行卡" + mode.desc + "失败，请稍后再试。");
        }

        @Override
        protected void hideLoading() {
            view.hideLoading();
        }

        @Override
        protected void showLoading() {
            view.showLoading();
        }

        @Override
        protected void _onNext(Response<String> response) {
            // Status 0 counts as success: the bind dialog is closed and cleared and the list is
            // reloaded. Any other status shows the same message as an error.
            if (response.getStatus() == 0) {
                UIHelper.showToast(mode.desc + "成功");
                view.dismissBindDialog();
                loadBankcards();
            } else {
                view.showMessage("抱歉，银行卡" + mode.desc + "失败，请稍后再试。");
            }
        }
    }
}
