/*
 * Timer consumer from delayThen that ignores the emitted value and tells the launch view to open
 * login.
 */
package cn.zj189.cloudsale.module.launch;

class ToLoginObserver implements io.reactivex.functions.Consumer {
    final LaunchPresenterImpl presenter;

    ToLoginObserver(LaunchPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        presenter.view.goToLogin();
    }
}
