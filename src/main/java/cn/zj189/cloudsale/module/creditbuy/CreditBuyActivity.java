/*
 * Hosts the credit-buy screen: it titles the toolbar, puts a CreditBuyFragment into the content
 * frame, and builds a CreditBuyPresenterImpl that registers itself with that fragment through
 * setPresenter.
 */
package cn.zj189.cloudsale.module.creditbuy;

import android.content.Context;
import android.content.Intent;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class CreditBuyActivity extends BaseActivity{

    /**
     * 外部调用此Activity的入口
     * @param packageContext
     */
    public static void start(Context packageContext){
        Intent intent = new Intent(packageContext,CreditBuyActivity.class);
        packageContext.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_buy;
    }

    @Override
    protected void initViews() {

        toolBar.setTitle("信用购").build();
        // A new fragment is created only when findFragment returns none for the frame.
        CreditBuyFragment creditBuyFragment = findFragment(R.id.creditbuy_content_frame);
        if(creditBuyFragment == null){
            creditBuyFragment = CreditBuyFragment.newInstance();
        }
        addFragment(R.id.creditbuy_content_frame,creditBuyFragment);
        // The instance is not kept here; its constructor hands it to the fragment, which holds the
        // reference.
        new CreditBuyPresenterImpl(creditBuyFragment);
    }
}
