/*
 * Ranking page behind SalesTalentView: the presenter loads a ranking for the current rankType and
 * calls back showRank, showLoading and hideLoading. showRank puts the first three entries in fixed
 * podium views and hands the rest to the adapter of a non-scrolling list. Swipe-to-refresh and tab
 * changes both reach presenter.start through onRefresh. The tab listener sets rankType first, so
 * the presenter reads the new type.
 */
package cn.zj189.cloudsale.module.salestalent;

import cn.zj189.cloudsale.R;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.SalesTalentModel;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.MyTextUtils;
import cn.zj189.cloudsale.util.NumberUtils;
import cn.zj189.cloudsale.view.CircleImageView;

import java.util.List;

public class SalesTalentPageFragment extends BaseFragment implements SalesTalentView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Null until setPresenter is called; every use checks for null, so a load requested before
     * then does nothing.
     */
    private SalesTalentPresenter presenter;

    private SwipeRefreshLayout refreshLayout;

    private View contentView;

    private View firstItem;
    private CircleImageView firstAvatar;
    private TextView firstName;
    private TextView firstSum;

    private View secondItem;
    private CircleImageView secondAvatar;
    private TextView secondName;
    private TextView secondSum;

    private View thirdItem;
    private CircleImageView thirdAvatar;
    private TextView thirdName;
    private TextView thirdSum;
    
    /**
     * Index of the selected tab. The presenter maps 0, 1 and 2 to yesterday, weekly and monthly,
     * and skips the request for any other value.
     */
    private int rankType = 0;

    private SalesTalentPageAdapter adapter;

    public static SalesTalentPageFragment newInstance() {
        return new SalesTalentPageFragment();
    }


    @Override
    public int getRankType() {
        return rankType;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sales_talent_page;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.sales_talent_refresh);
        refreshLayout.setColorSchemeResources(R.color.refresh_scheme);
        refreshLayout.setOnRefreshListener(this);

        contentView = findView(R.id.sales_talent_content);

        firstItem = findView(R.id.sales_talent_first_item);
        firstAvatar = findView(R.id.sales_talent_first_avatar);
        firstName = findView(R.id.sales_talent_first_name);
        firstSum = findView(R.id.sales_talent_first_sum);

        secondItem = findView(R.id.sales_talent_second_item);
        secondAvatar = findView(R.id.sales_talent_second_avatar);
        secondName = findView(R.id.sales_talent_second_name);
        secondSum = findView(R.id.sales_talent_second_sum);

        thirdItem = findView(R.id.sales_talent_third_item);
        thirdAvatar = findView(R.id.sales_talent_third_avatar);
        thirdName = findView(R.id.sales_talent_third_name);
        thirdSum = findView(R.id.sales_talent_third_sum);

        RecyclerView recyclerView = findView(R.id.sales_talent_list);
        recyclerView.setLayoutManager(new NoScrollLayoutManager(this, context));
        adapter = new SalesTalentPageAdapter();
        recyclerView.setAdapter(adapter);

        // Starts the first load only now that the views showRank writes into exist.
        if (presenter != null) presenter.start();
    }

    @Override
    public void setPresenter(SalesTalentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showRank(SalesTalentModel rank) {
        // size is 0 for a null list; a null or empty result hides the whole content view and
        // leaves the earlier entries untouched behind it.
        List<SalesTalentModel.ResultBean> list = rank.getResult();
        int size = list == null ? 0 : list.size();
        if (list == null || size <= 0) {
            contentView.setVisibility(View.GONE);
            return;
        }
        // Places a shorter ranking does not fill are cleared, so another period's names do not stay.
        secondItem.setVisibility(View.GONE);
        thirdItem.setVisibility(View.GONE);
        // List rows are cleared as well and set again only when there are more than three entries.
        adapter.setData(null);
        if (size > 0) {
            SalesTalentModel.ResultBean item = list.get(0);
            firstItem.setVisibility(View.VISIBLE);
            ImageLoader.load(context, item.getPortrait(), firstAvatar);
            firstName.setText(MyTextUtils.phoneToText(item.getName()));
            firstSum.setText("业绩：￥" + NumberUtils.formatNumber(item.getSumMoney()));
        }
        // Each podium slot is filled only if that rank exists. For example, size 2 fills first and
        // second and leaves third hidden.
        if (size > 1) {
            SalesTalentModel.ResultBean item = list.get(1);
            secondItem.setVisibility(View.VISIBLE);
            ImageLoader.load(context, item.getPortrait(), secondAvatar);
            secondName.setText(MyTextUtils.phoneToText(item.getName()));
            secondSum.setText("业绩：￥" + NumberUtils.formatNumber(item.getSumMoney()));
        }

        if (size > 2) {
            SalesTalentModel.ResultBean item = list.get(2);
            thirdItem.setVisibility(View.VISIBLE);
            ImageLoader.load(context, item.getPortrait(), thirdAvatar);
            thirdName.setText(MyTextUtils.phoneToText(item.getName()));
            thirdSum.setText("业绩：￥" + NumberUtils.formatNumber(item.getSumMoney()));
        }

        if (size > 3) {
            // subList is a view over the response's list starting at the fourth entry; with 5
            // entries it holds indexes 3 and 4, shown as ranks 4 and 5.
            List<SalesTalentModel.ResultBean> talents = list.subList(3, size);
            adapter.setData(talents);
        }

        // Shown only after every slot is filled, so a content view hidden by an earlier empty
        // result comes back with the new data.
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // Also called by the tab listener right after it sets rankType, so the reload uses the
        // selected tab's type.
        if (presenter != null) presenter.start();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void showLoading() {
        // Null checks cover loading calls that arrive before initViews has found the refresh
        // layout.
        if (refreshLayout != null) refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
    }

}
