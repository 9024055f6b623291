/*
 * Shows the credit-buy product list with pull-to-refresh and acts as the view side of the
 * credit-buy presenter, which it receives through setPresenter. On setup it wires the refresh
 * layout, displays the empty view for the recycler view, and asks the presenter to refresh if one
 * is already set; each pull asks again.
 */
package cn.zj189.cloudsale.module.creditbuy;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ProductModel;

import java.util.List;

public class CreditBuyFragment extends BaseFragment implements
        CreditBuyView,
        SwipeRefreshLayout.OnRefreshListener,
        CommonAdapter.OnItemClickListener{

    /**
     * Null until setPresenter runs, so both refresh calls check it first.
     */
    private CreditBuyPresenter presenter;
    private SwipeRefreshLayout refreshLayout;
    public static CreditBuyFragment newInstance(){
        return new CreditBuyFragment();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_creditbuy;
    }

    @Override
    protected void initViews() {

        refreshLayout = findView(R.id.creditbuy_refresh_layout);
        // The spinner uses the same colour as a selected tab.
        refreshLayout.setColorSchemeResources(R.color.colorTabSelected);
        refreshLayout.setOnRefreshListener(this);
        loadData();
        showProducts(null);
        //开始加载数据
        if(presenter != null){
            presenter.refresh();
        }
    }

    public void loadData(){
    }

    /**
     * 显示信用购
     * @param products
     */
    public void showProducts(List<ProductModel.ResultBeanX.ResultBean> products) {
        refreshLayout.setRefreshing(false);
        showEmptyView(R.id.creditbuy_recycler_view,true,"");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    @Override
    public void onRefresh() {
        if(presenter != null){
            presenter.refresh();
        }
        // The spinner is cleared right after the request, without waiting for any result.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemClick(View view, int pos) {

    }

    @Override
    public void setPresenter(CreditBuyPresenter presenter) {
        this.presenter = presenter;
    }
}
