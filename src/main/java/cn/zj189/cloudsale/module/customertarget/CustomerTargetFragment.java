/*
 * Shows the customer's tags in a RecyclerView and acts as the view for the tag presenter. The
 * presenter must be injected through setPresenter before initViews, which calls presenter.start()
 * to load the list. The subscribers then call back showLoading, hideLoading, showTargets or
 * showError. Tapping a row's delete icon opens a confirm dialog whose callback calls
 * deleteTarget2. The add-tag input dialog calls createTarget2, and both operations reload the list
 * on success.
 */
package cn.zj189.cloudsale.module.customertarget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.TargetModel;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class CustomerTargetFragment extends BaseFragment implements CustomerTargetView, CommonAdapter.OnItemClickListener {

    /**
     * Package-visible so the dialog callbacks in this package can reach the presenter directly.
     */
    CustomerTargetPresenter presenter;

    public static CustomerTargetFragment newInstance(){
        return new CustomerTargetFragment();
    }

    private CustomerTargetAdapter adapter;
    /**
     * 标签数据源
     */
    private List<TargetModel.ResultBean> targets = new ArrayList<>();

    /**
     * Created on the first showLoading call and reused by later calls.
     */
    private MaterialDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_target;
    }

    @Override
    protected void initViews() {
        RecyclerView targetRecyclerView = findView(R.id.targetRv);
        targetRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CustomerTargetAdapter();
        adapter.setData(targets);
        targetRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // There is no null check here, unlike onPause, so setPresenter must already have run.
        presenter.start();
    }

    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The id is read when the dialog opens, so the confirm callback deletes the tag the user
        // tapped, even if the list is refreshed while the dialog is showing.
        final String targetId = targets.get(position).getId();
        new MaterialDialog.Builder(context)
                .title("删除标签")
                .content("确定删除该标签？")
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new DeleteConfirmCallback(this, targetId))
                .show();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void setPresenter(CustomerTargetPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showAddTargetDialog() {
        new MaterialDialog.Builder(context)
                .title("添加标签")
                .input("请输入标签内容", null, new TargetInputCallback(this))
                .show();
    }

    @Override
    public void showError(String errorMsg) {
        new MaterialDialog.Builder(context)
                .title(R.string.prompt)
                .content(errorMsg)
                .positiveText(R.string.confirm)
                .show();
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(context);
        }
        loadingDialog.show();
    }

    @Override
    public void showTargets(List<TargetModel.ResultBean> targets) {
        // Refills the same list object in place instead of replacing it, then tells the adapter
        // that everything changed.
        this.targets.clear();
        this.targets.addAll(targets);
        adapter.notifyDataSetChanged();
    }


}
