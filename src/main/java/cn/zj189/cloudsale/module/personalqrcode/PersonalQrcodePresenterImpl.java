/*
 * Keeps the view it is given and registers itself on that view in the constructor; detach does
 * nothing.
 */
package cn.zj189.cloudsale.module.personalqrcode;

/**
 * 个人二维码管理
 */

public class PersonalQrcodePresenterImpl implements PersonalQrcodePresenter {

    private PersonalQrcodeView view;

    public PersonalQrcodePresenterImpl(PersonalQrcodeView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void detach() {

    }
}
