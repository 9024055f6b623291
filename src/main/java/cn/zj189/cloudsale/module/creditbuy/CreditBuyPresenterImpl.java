/*
 * Credit-buy presenter: on construction it registers itself with its view, and refresh delegates
 * to loadData.
 */
package cn.zj189.cloudsale.module.creditbuy;

public class CreditBuyPresenterImpl implements CreditBuyPresenter{

    private CreditBuyView view;

    public CreditBuyPresenterImpl(CreditBuyView view){
        this.view = view;
        this.view.setPresenter(this);
    }

    public void loadData(){
    }
    @Override
    public void refresh() {
        loadData();
    }
}
