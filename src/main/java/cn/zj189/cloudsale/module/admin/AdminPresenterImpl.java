/*
 * Admin menu presenter that only links itself to its view on construction; detach does nothing.
 */
package cn.zj189.cloudsale.module.admin;

public class AdminPresenterImpl implements AdminPresenter{
    private AdminView view;
    public AdminPresenterImpl(AdminView view){
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void detach() {

    }
}
