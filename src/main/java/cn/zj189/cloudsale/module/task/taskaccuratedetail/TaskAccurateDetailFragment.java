/*
 * Renders one mission's detail and its progress entries, and hosts the actions on them. initViews
 * wires four non-scrolling lists and hides the root view. Through the AccurateDetailView methods
 * the presenter drives the loading dialog and fills the screen; hideLoading is what first reveals
 * it. showDetail uses the distribute flag and the mission status to decide whether progress can be
 * added or removed and which operation buttons show. Reloads go back through presenter.loadDetail,
 * both from refreshMissions and from a successful result with request code 22.
 */
package cn.zj189.cloudsale.module.task.taskaccuratedetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.HeaderAndFooterWrapper;
import cn.zj189.cloudsale.model.ParamModel;
import cn.zj189.cloudsale.model.TaskDetailModel;
import cn.zj189.cloudsale.model.TaskProgressModel;
import cn.zj189.cloudsale.module.task.taskpartner.TaskPartnerActivity;
import cn.zj189.cloudsale.module.task.taskprogress.TaskProgressAdapter;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class TaskAccurateDetailFragment extends BaseFragment
        implements AccurateDetailView
{
    /**
     * Null until setPresenter; every use in this fragment and in MissionRemoveDialogCallback
     * checks for null first.
     */
    AccurateDetailPresenter presenter;
    private CustomerInformationAdapter customerAdapter;
    private ContactInformationAdapter contactAdapter;
    /**
     * Package-visible so ProductItemClickListener can look up the tapped product.
     */
    RelationProductAdapter productAdapter;
    private TaskProgressAdapter progressAdapter;

    /**
     * Wraps progressAdapter so a footer for adding progress can be appended. The progress list is
     * bound to this wrapper, not to progressAdapter directly.
     */
    private HeaderAndFooterWrapper progressWrapper;

    private MaterialDialog loadingDialog;

    /**
     * The last bean given to showDetail. The complete button reads its required progress count, so
     * it is null until the first showDetail.
     */
    private TaskDetailModel.ResultBean detail;

    /**
     * Inflated once in initViews and added to the wrapper at most once.
     */
    private View footerView;

    @Override protected int getLayoutId()
    {
        return R.layout.layout_task_accurate_detail_wrapper;
    }

    /**
     * Stores every launch value in the arguments so the getters below can read them back by key
     * after the fragment is recreated.
     */
    public static TaskAccurateDetailFragment newInstance(boolean distribute,
            String masterId, String missionId, int status)
    {
        TaskAccurateDetailFragment fragment = new TaskAccurateDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDistribute", distribute);
        bundle.putString("masterId", masterId);
        bundle.putString("missionId", missionId);
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * When true, showDetail hides the operation buttons whatever the status.
     */
    public boolean isDistribute()
    {
        return getArguments().getBoolean("isDistribute");
    }

    @Override protected void initViews()
    {
        // Hidden until hideLoading, so the empty layout is not shown before data arrives.
        rootView.setVisibility(View.INVISIBLE);
        getCustomerList().setLayoutManager(
                new CustomerLayoutManager(this, context));
        customerAdapter = new CustomerInformationAdapter();
        getCustomerList().setAdapter(customerAdapter);

        getContactList().setLayoutManager(
                new ContactLayoutManager(this, context));
        contactAdapter = new ContactInformationAdapter();
        getContactList().setAdapter(contactAdapter);

        getProductList().setLayoutManager(
                new ProductLayoutManager(this, context));
        productAdapter = new RelationProductAdapter();
        getProductList().setAdapter(productAdapter);
        productAdapter
                .setOnItemClickListener(new ProductItemClickListener(this));

        // The progress list gets its layout manager now but its adapter only in showDetail, after
        // the footer decision.
        getProgressList().setLayoutManager(
                new ProgressLayoutManager(this, context));

        footerView = inflateView(R.layout.task_progress_footer);
        footerView.setOnClickListener(new MissionAddClickListener(this));
        progressAdapter = new TaskProgressAdapter();
        progressAdapter
                .setOnRemoveListener(new ProgressDeleteListener(this));
        progressWrapper = new HeaderAndFooterWrapper(progressAdapter);
        setOnClickListeners(this, R.id.complete, R.id.cancel);
        // Loads only if a presenter was set before the views were built; otherwise nothing loads
        // here.
        if (presenter != null)
        {
            presenter.loadDetail();
        }
    }

    public TextView getBatchView()
    {
        return findView(R.id.batch);
    }

    @Override public void setPresenter(AccurateDetailPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override public String getMissionId()
    {
        return getArguments().getString("missionId");
    }

    public String getMasterId()
    {
        return getArguments().getString("masterId");
    }

    @Override public void showDetail(TaskDetailModel.ResultBean bean)
    {
        detail = bean;
        // In distribute mode the operation buttons are always hidden. There, status 1 only hides
        // the remove buttons, and any other status offers the add-progress footer.
        if (isDistribute())
        {
            findView(R.id.operation_layout).setVisibility(View.GONE);
            if (1 == bean.getStatus())
            {
                progressAdapter.hideRemoveButtons();
            }
            else
            {
                // The footer-count check stops repeated showDetail calls, such as one after every
                // reload, from adding the footer twice.
                if (progressWrapper.getFootersCount() <= 0)
                    progressWrapper.addFooterView(footerView);
            }
        }
        else
        {
            // In normal mode, status 1 hides both the remove buttons and the operation buttons.
            // Any other status adds the footer and shows the operations.
            if (1 == bean.getStatus())
            {
                progressAdapter.hideRemoveButtons();
                findView(R.id.operation_layout).setVisibility(View.GONE);
            }
            else
            {
                if (progressWrapper.getFootersCount() <= 0)
                    progressWrapper.addFooterView(footerView);
                findView(R.id.operation_layout).setVisibility(View.VISIBLE);
                // For example, status 3 for a user who is not level second shows cancel. Status 2,
                // or any level-second user, hides it.
                findView(R.id.cancel).setVisibility(
                        (2 != bean.getStatus() && !SKApplication.getInstance().getUserInfo()
                                .isLevelSecond())
                                ? View.VISIBLE
                                : View.GONE);
            }
        }
        // Bound again on every call to the same wrapper instance, so the list shows the footer
        // state decided above.
        getProgressList().setAdapter(progressWrapper);
        // Null and empty product lists are treated alike. Complete shows only when there are no
        // related products; with products, complete is hidden and the product section appears.
        if (bean.getProducts() != null && bean.getProducts().size() > 0)
        {
            getProductTitleView().setVisibility(View.VISIBLE);
            productAdapter.setData(bean.getProducts());
            findView(R.id.complete).setVisibility(View.GONE);
        }
        else
        {
            getProductTitleView().setVisibility(View.GONE);
            findView(R.id.complete).setVisibility(View.VISIBLE);
        }
        getCatalogView().setText(bean.getCatalogName());
        getBatchView().setText(String.format("批次：%1$s", bean.getBatchName()));
        // With inputType 0 the plain content text is shown; any other value shows the field lists
        // instead.
        if (bean.getInputType() == 0)
        {
            getContentView().setVisibility(View.VISIBLE);
            getCustomerList().setVisibility(View.GONE);
            getContentView().setText(bean.getContent());
        }
        else
        {
            getContentView().setVisibility(View.GONE);
            getCustomerList().setVisibility(View.VISIBLE);
            List<ParamModel> paramModels = bean.getMasterFieldinfos();
            // With no fields, both adapters keep whatever data they already had.
            if (paramModels != null && paramModels.size() > 0)
            {
                List<ParamModel> customers = new ArrayList<>();
                List<ParamModel> contacts = new ArrayList<>();
                // Example: fields of a text field with a value, a phone field with a value, a
                // phone field coded salesPhone, and a text field with an empty value give one
                // customer row and one contact row.
                for (ParamModel paramModel : paramModels)
                {
                    if (TextUtils.isEmpty(
                            paramModel.getParamValue())) continue;
                    if (TextUtils.equals("phone", paramModel.getParamType()))
                    {
                        // The sales phone is not listed at all
                        if (!TextUtils.equals("salesPhone",
                                paramModel.getParamCode()))
                            contacts.add(paramModel);
                    }
                    else
                    {
                        customers.add(paramModel);
                    }
                }
                customerAdapter.setData(customers);
                contactAdapter.setData(contacts);
                // On every load that has fields, a new ContactActionListener bound to this bean
                // replaces the earlier one.
                contactAdapter.setOnContactListener(
                        new ContactActionListener(this, bean));
            }
        }
    }

    /**
     * Data goes into progressAdapter, but the notification goes to the wrapper because the wrapper
     * is the list's adapter. The null check covers a call made before initViews.
     */
    @Override public void showProgress(List<TaskProgressModel.ResultBean> list)
    {
        progressAdapter.setData(list);
        if (progressWrapper != null)
            progressWrapper.notifyDataSetChanged();
    }

    /**
     * Reloads this screen and also broadcasts the refresh action for any registered receiver.
     */
    @Override public void refreshMissions()
    {
        if (presenter != null)
            presenter.loadDetail();
        CommonsUtils.sendBroadCast(context, "BROADCAST_MY_MISSION_REFRESH");
    }

    @Override public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.cancel:
            // The cancel button opens the partner screen for this mission; no cancellation happens
            // here.
            TaskPartnerActivity.start(this, getMissionId());
            break;
        case R.id.complete:
            // Example: with getRequireMissions at 3 and two progress entries, the toast asks for
            // at least 3 and submit is skipped. Three or more entries go on to submit.
            if (progressAdapter.getData()
                    .size() < detail.getRequireMissions())
            {
                UIHelper.showToast(String
                        .format("至少需要添加%1$s个任务进度！", detail.getRequireMissions()));
                return;
            }
            if (presenter != null)
                presenter.submit();
            break;
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode,
            Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 22 reloads the detail; other results go to the
        // superclass alone.
        if (resultCode == Activity.RESULT_OK && requestCode == 22)
        {
            if (presenter != null)
                presenter.loadDetail();
        }
    }

    @Override public void onDestroy()
    {
        super.onDestroy();
        if (presenter != null)
            presenter.detach();
    }

    @Override public void showLoading()
    {
        // The dialog is created on first use and reused for later loads.
        if (loadingDialog == null)
            loadingDialog = UIHelper.createLoadingDialog(context, "请耐心等待...");
        loadingDialog.show();
    }

    @Override public void hideLoading()
    {
        UIHelper.safeDismissDialog(loadingDialog);
        // Reveals the root view that initViews hid; later calls leave it visible.
        rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Each of these getters looks its view up by id on every call, with nothing cached.
     */
    public TextView getProductTitleView()
    {
        return findView(R.id.relationProductTitle);
    }

    public RecyclerView getProductList()
    {
        return findView(R.id.relationProductList);
    }

    public TextView getCatalogView()
    {
        return findView(R.id.catalog);
    }

    public RecyclerView getContactList()
    {
        return findView(R.id.contactInformationList);
    }

    public RecyclerView getCustomerList()
    {
        return findView(R.id.customerInformationList);
    }

    public TextView getContentView()
    {
        return findView(R.id.missionContent);
    }

    public RecyclerView getProgressList()
    {
        return findView(R.id.progressList);
    }
}
