/*
 * Drives the Alipay account screen: it loads the user's Alipay accounts, remembers whether one is
 * bound, and uses that to decide what the single action button does. Binding checks both inputs
 * and asks for confirmation first. The confirmed bind or unbind is sent as a request whose result
 * subscriber reloads the list on success. Each list reply is cached in the application's user
 * profile, a profile update broadcast is sent, and the form is refreshed.
 */
package cn.zj189.cloudsale.module.alipay;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.api.bankcard.Bankcard;
import cn.zj189.cloudsale.api.bankcard.BankcardParams;
import cn.zj189.cloudsale.model.BankcardModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定支付宝账号
 */

public class BindAlipayAccountPresenter implements AlipayAccountPresenter {

    /**
     * Package-visible so BankcardListSubscriber can reach the screen.
     */
    AlipayAccountView view;
    /**
     * True when the last loaded list had at least one entry; false until a list arrives.
     */
    private boolean bound;

    public BindAlipayAccountPresenter(AlipayAccountView view) {
        this.view = view;

        // Registering with the view here makes the presenter usable as soon as it is constructed.
        view.setPresenter(this);
    }

    @Override
    public void onActionClick() {
        // With an account bound the button means unbind, so the inputs are not checked.
        if (bound) {
            view.showUnbindConfirmDialog();
        } else {
            String name = view.getNameInput().getText().toString();
            String account = view.getAccountInput().getText().toString();

            if (name.isEmpty()) {
                UIHelper.showToast("真实姓名不能为空");
                return;
            }

            if (account.isEmpty()) {
                UIHelper.showToast("支付宝账户不能为空");
                return;
            }

            // The request itself is sent only from the dialog's positive button.
            view.showBindConfirmDialog();
        }
    }

    @Override
    public void bindAccount() {
        String name = view.getNameInput().getText().toString();
        String account = view.getAccountInput().getText().toString();

        RxManager.getInstance().subscribe(view,
                NetManager.create(Bankcard.class).bindAlipay(BankcardParams.Companion.createBindAlipay(name, account)),
                new ModeResultSubscriber(Mode.BIND));
    }

    @Override
    public void unbindAccount() {
        // The account comes from the input that updateView filled with the bound account and then
        // disabled.
        String account = view.getAccountInput().getText().toString();

        RxManager.getInstance().subscribe(view,
                NetManager.create(Bankcard.class).unBind(BankcardParams.Companion.createUnbind(BankcardParams.Type.ALIPAY, account)),
                new ModeResultSubscriber(Mode.UNBIND));
    }

    @Override
    public void loadAlipayAccounts() {
        RxManager.getInstance().subscribe(view,
                NetManager.create(Bankcard.class).list(BankcardParams.Companion.createListParams(BankcardParams.Type.ALIPAY)),
                new BankcardListSubscriber(this, true, false));
    }

    /**
     * Only the first entry is shown. For a null or empty list the form is cleared and reopened for
     * binding.
     */
    final void updateView(List<BankcardModel> result) {
        bound = result != null && !result.isEmpty();

        if (bound) {
            view.getActionButton().setText(R.string.dismiss);

            BankcardModel first = result.get(0);

            view.getNameInput().setText(first.getUserName());
            view.getAccountInput().setText(first.getAccount());

            view.disableInputs();
        } else {
            view.getActionButton().setText(R.string.bind_alipay);

            view.getNameInput().setText("");
            view.getAccountInput().setText("");

            view.enableInputs();
        }
    }


    final void cacheBankcards(List<BankcardModel> result) {
        // A null list leaves the cache untouched, though updateView still runs afterwards.
        if (result == null) return;

        UserModel userModel = SKApplication.getUserModel();
        UserModel.UserBean userModelUser = userModel.getUser();
        List<BankcardModel> bankCardList = userModelUser.getBankCard();

        // A missing cached list starts empty so the fresh entries can still be stored.
        if (bankCardList == null) {
            bankCardList = new ArrayList<>();
        }

        // replace the cached Alipay entries (type 2) with the fresh list
        for (int i = bankCardList.size() - 1; i >= 0; i -= 1) {
            BankcardModel bankCard = bankCardList.get(i);

            if (bankCard.getType() == 2) {
                // Iterating backwards means each removal shifts only entries already checked; for
                // example, removing index 3 of 5 leaves index 2 in place.
                bankCardList.remove(i);
            }
        }

        bankCardList.addAll(result);

        userModelUser.setBankCard(bankCardList);

        SKApplication.setUserModel(userModel);

        CommonsUtils.sendBroadCast(view.getFragment().getActivity(), "BROADCAST_PROFILE_UPDATE");
    }

    /**
     * Labels the action in the success toast and the failure dialog; for example, BIND produces
     * the toast 绑定成功.
     */
    private enum Mode {
        BIND("绑定"), UNBIND("解除绑定");

        String desc;

        Mode(String desc) {
            this.desc = desc;
        }
    }

    /**
     * Shared result handler for bind and unbind; as an inner class it reaches the view and
     * loadAlipayAccounts.
     */
    private class ModeResultSubscriber extends RxSubscriber<Response<String>> {

        private Mode mode;

        ModeResultSubscriber(Mode mode) {
            super(true, false);
            this.mode = mode;
        }

        @Override
        protected void showLoading() {
            view.showLoading();
        }

        @Override
        protected void hideLoading() {
            view.hideLoading();
        }

        @Override
        protected void _onNext(Response<String> response) {
            if (response.getStatus() == 0) {
                UIHelper.showToast(mode.desc + "成功");

                // Reloading updates the bound flag, button label and cache to match the server.
                loadAlipayAccounts();
            } else {
                view.showMessageDialog("抱歉，支付宝账户" + mode.desc + "失败，请稍后再试。");
            }
        }

        @Override
        protected void _onError() {
            view.showMessageDialog("抱歉，支付宝账户" + mode.desc + "失败，请稍后再试。");
        }
    }
}
