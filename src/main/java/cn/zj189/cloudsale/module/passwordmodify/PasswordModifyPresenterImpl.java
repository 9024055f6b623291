/*
 * Presenter for the password change. It binds to the view when constructed and fills the phone
 * field from the logged-in user held by SKApplication. On submit, which simply calls start, it
 * sends the change request, and PasswordModifySubscriber reports back through the package-private
 * view field.
 */
package cn.zj189.cloudsale.module.passwordmodify;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.api.pwdmodify.ModifyParams;
import cn.zj189.cloudsale.api.pwdmodify.PasswordModify;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

public class PasswordModifyPresenterImpl implements PasswordModifyPresenter{

    PasswordModifyView view;
    public PasswordModifyPresenterImpl(PasswordModifyView view){
        this.view = view;
        view.setPresenter(this);
    }


    @Override
    public void loadPhoneNumber() {
        view.showPhoneNumber(SKApplication.getUserModel().getUser().getPhone());
    }

    @Override
    public void onPause() {

    }

    @Override
    public void start() {
        String oldPassword = view.getOldPassword();
        // The text of the confirm field is sent as the new password. The fragment only makes
        // submit clickable when this text equals the new password field.
        String newPassword = view.getConfirmPassword();
        PasswordModify pwdModify = NetManager.create(PasswordModify.class);
        RxManager.getInstance().subscribe(view, pwdModify.modify(ModifyParams.Companion.createModify(oldPassword, newPassword)), new PasswordModifySubscriber(this, true,true));

    }

    @Override
    public void submit() {
        start();
    }
}
