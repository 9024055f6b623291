/*
 * Shows one mission's details and lets the user accept it. The hosting activity creates a
 * presenter, which registers itself through setPresenter. If the presenter is set when initViews
 * runs, initViews builds the customer, contact and product lists and calls subscribe, which
 * fetches the detail and later calls showDetail. The root view stays invisible until hideLoading
 * runs. The accept button goes through the presenter, and its success callback closes the activity
 * and sends a refresh broadcast.
 */
package cn.zj189.cloudsale.module.task.taskdetail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.ParamModel;
import cn.zj189.cloudsale.model.TaskDetailModel;
import cn.zj189.cloudsale.module.task.taskaccuratedetail.ContactInformationAdapter;
import cn.zj189.cloudsale.module.task.taskaccuratedetail.CustomerInformationAdapter;
import cn.zj189.cloudsale.module.task.taskaccuratedetail.RelationProductAdapter;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailFragment extends BaseFragment implements TaskDetailView{
    private TaskDetailPresenter presenter;
    private CustomerInformationAdapter customerAdapter;
    private ContactInformationAdapter contactAdapter;
    /**
     * Created lazily on the first showLoading and reused for every later request.
     */
    private MaterialDialog loadingDialog;
    /**
     * Package-private so ProductClickListener can read the tapped row's data.
     */
    RelationProductAdapter productAdapter;

    public static TaskDetailFragment newInstance(String missionId) {
        TaskDetailFragment fragment = new TaskDetailFragment();
        Bundle args = new Bundle();
        args.putString("missionId", missionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_detail;
    }

    @Override
    protected void initViews() {
        // Kept invisible until hideLoading runs, so the unfilled layout is not shown before the
        // detail request finishes.
        rootView.setVisibility(View.INVISIBLE);
        getCustomerList().setLayoutManager(new LinearLayoutManager(context));
        customerAdapter = new CustomerInformationAdapter();
        getCustomerList().setAdapter(customerAdapter);
        getContactList().setLayoutManager(new LinearLayoutManager(context));
        contactAdapter = new ContactInformationAdapter();
        getContactList().setAdapter(contactAdapter);
        getProductList().setLayoutManager(new LinearLayoutManager(context));
        productAdapter = new RelationProductAdapter();
        getProductList().setAdapter(productAdapter);
        // Product taps are handled outside the fragment and read productAdapter directly.
        productAdapter.setOnItemClickListener(new ProductClickListener(this));
        setOnClickListeners(this, R.id.btn_right);
        // Starts the detail request; if no presenter has been set yet, nothing is loaded.
        if (presenter != null) presenter.subscribe();
    }

    public RecyclerView getCustomerList() {
        return findView(R
                .id.list_customer);
    }

    public RecyclerView getContactList() {
        return findView(R.id.list_contact);
    }

    public TextView getCatalogView() {
        return findView(R.id.tv_catalog_name);
    }

    public TextView getContentView() {
        return findView(R.id.tv_m_content);
    }

    public TextView getProductLabel() {
        return findView(R.id.label_product);
    }

    public RecyclerView getProductList() {
        return findView(R.id.list_product);
    }

    @Override
    public String getMissionId() {
        // Reads the id that newInstance stored under "missionId".
        return getArguments().getString("missionId");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The button only calls the presenter; the outcome arrives later through
            // AcceptSubscriber and onAcceptSuccess.
            case R
                    .id.btn_right:
                if (presenter != null) presenter.acceptMission();
                break;
        }
    }

    @Override
    public void showLoading() {
        if(loadingDialog == null){
            loadingDialog = UIHelper.createLoadingDialog(context, "请耐心等待...");
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if(loadingDialog != null) UIHelper.safeDismissDialog(loadingDialog);
        // Also makes the root view visible, so the content first appears once the detail request
        // stops loading.
        rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(TaskDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDetail(TaskDetailModel.ResultBean bean) {

        // The accept button is shown only for a mission status of 1 and is removed from the layout
        // for any other status.
        findView(R.id.btn_right).setVisibility(bean.getStatus() == 1 ? View.VISIBLE :
                View.GONE);

        getCatalogView().setText(bean.getCatalogName());

        int inputType = bean.getInputType();
        // inputType 0 shows the plain content text; any other value hides it and shows the field
        // list instead.
        if (inputType == 0) {
            getContentView().setVisibility(View.VISIBLE);
            getCustomerList().setVisibility(View.GONE);
            getContentView().setText(bean.getContent());
        } else {
            getContentView().setVisibility(View.GONE);
            getCustomerList().setVisibility(View.VISIBLE);

            List<ParamModel> paramGroup = bean.getMasterFieldinfos();

            // With a null or empty field list, both adapters keep whatever data they already had.
            if (paramGroup != null && paramGroup.size() > 0) {
                List<ParamModel> cusPairs = new ArrayList<>();
                List<ParamModel> conPairs = new ArrayList<>();

                for (ParamModel param : paramGroup) {
                    // Keeps fields with a non-empty value whose type is not "phone", ignoring
                    // case. For example, fields name="A", phone="123" and note="" leave only name.
                    if (!TextUtils.isEmpty(param.getParamValue()) && !"phone"
                            .equalsIgnoreCase(param.getParamType())) {
                        cusPairs.add(param);
                    }
                }

                customerAdapter.setData(cusPairs);
                contactAdapter.setData(conPairs);
            }
        }

        // The product label shows only when at least one product exists; with none, the label is
        // hidden and setData is not called.
        if (bean.getProducts() != null && bean.getProducts().size() > 0) {

            getProductLabel().setVisibility(View.VISIBLE);
            productAdapter.setData(bean.getProducts());
        } else {
            getProductLabel().setVisibility(View.GONE);
        }
    }

    @Override
    public void onAcceptSuccess() {
        UIHelper.showToast("请前往我的任务进行查看");
        // The activity is closed before the broadcast is sent, and the broadcast lets receivers
        // registered for that action reload.
        finishActivity();
        CommonsUtils.sendBroadCast(context, "BROADCAST_MY_MISSION_REFRESH");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Notifies the presenter once the fragment is destroyed.
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }
}
