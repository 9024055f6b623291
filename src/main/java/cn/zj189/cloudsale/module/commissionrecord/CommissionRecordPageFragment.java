/*
 * A page that lists commission records in a RecyclerView and shows an empty placeholder when there
 * are none. The list comes from a static field set by newInstance, not from arguments, so every
 * page reads whatever list the latest newInstance call stored. A click on a row that has an sn
 * opens the order detail for that record.
 */
package cn.zj189.cloudsale.module.commissionrecord;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewPagerFragment;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.CommissionMonthRecordModel;
import cn.zj189.cloudsale.util.CommonsUtils;

import java.util.ArrayList;
import java.util.List;

public class CommissionRecordPageFragment extends BaseViewPagerFragment implements CommonAdapter.OnItemClickListener {

    // Shared by all instances; replaced on each newInstance call with a non-null list
    private static List<CommissionMonthRecordModel.ListBean> records;
    private CommissionRecordAdapter adapter;

    static {
        records = new ArrayList<>();
    }

    public static CommissionRecordPageFragment newInstance(List<CommissionMonthRecordModel.ListBean> data) {
        if (data != null) {
            CommissionRecordPageFragment.records = data;
        }
        // The instance carries no state of its own; it takes the list from the static field when
        // its views are built.
        return new CommissionRecordPageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commission_record_page;
    }

    @Override
    protected void initViews() {
        RecyclerView recyclerView = findView(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CommissionRecordAdapter();
        // The adapter gets the same list that onItemClick indexes, so click positions line up with
        // the records.
        adapter.setData(records);
        // An adapter is attached only if the RecyclerView has none yet; the click listener and
        // empty state below are set either way.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        }
        adapter.setOnItemClickListener(this);

        // An empty list shows the placeholder image and text; otherwise the placeholder is hidden.
        if (records.size() == 0) {
            showEmptyView(R.id.rl_list, true, R.drawable.empty_commission, "暂无佣金");
        } else {
            showEmptyView(R.id.rl_list, false, "");
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(View v, int position) {
        // The adapter only fires this for rows with a non-zero sn, so the sn sent to the order
        // detail is never 0.
        CommonsUtils.toOrderDetail(this, String.valueOf(records.get(position).getSn()));
    }
}
