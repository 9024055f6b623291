/*
 * Shows, in a two-column grid, the products linked to the customer phone ids carried in the
 * hosting activity's intent. It is the view for the presenter: initViews reads the ids, wires up
 * the adapter and asks the presenter to load, and the presenter's subscriber then calls
 * showLoading, showProducts, showError and hideLoading. Tapping a product opens its detail page
 * for the logged-in user's company.
 */
package cn.zj189.cloudsale.module.customerintention;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.CustomerIntentionProductModel;
import cn.zj189.cloudsale.util.CommonsUtils;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class CustomerIntentionListFragment extends BaseFragment implements CustomerIntentionView, CommonAdapter.OnItemClickListener {

    /**
     * Set from outside through setPresenter; initViews calls loadProducts on it without a null
     * check, so it must be set before then.
     */
    private CustomerIntentionPresenter presenter;

    private CustomerIntentionListAdapter adapter;
    /**
     * This is the same list given to the adapter through setData; showProducts refills it in
     * place, and onItemClick indexes it by adapter position.
     */
    private List<CustomerIntentionProductModel> products = new ArrayList<>();
    /**
     * Created on the first showLoading call and reused for every later call.
     */
    private MaterialDialog loadingDialog;
    private List<String> phoneIds;

    public static CustomerIntentionListFragment newInstance() {
        return new CustomerIntentionListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_intention_list;
    }

    @Override
    protected void initViews() {
        // If the id list is missing or empty, the host activity is closed and all setup is
        // skipped, so no request is sent.
        phoneIds = getActivityIntent().getStringArrayListExtra("KEY_CUSTOMER_PHONE_IDS");
        if (phoneIds == null || phoneIds.isEmpty()) {
            finishActivity();
            return;
        }
        RecyclerView list = findView(R.id.customer_product_list);
        list.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new CustomerIntentionListAdapter();
        adapter.setData(products);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        presenter.loadProducts();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public List<String> getPhoneIds() {
        return phoneIds;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        CustomerIntentionProductModel item = products.get(position);
        // Passes the product id, the current user's company id, whether getIsTransboundary()
        // equals 1, and the product's class model.
        CommonsUtils.toProduct(context, item.getId(), SKApplication.getUserModel().getUser().getCompanyId(), item.getIsTransboundary() == 1, item.getClassModel());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            // Hides any open loading dialog when the screen pauses; presenter is checked because
            // it is only assigned from outside.
            presenter.dismissLoading();
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(context);
        }
        loadingDialog.show();
    }

    @Override
    public void showProducts(List<CustomerIntentionProductModel> productModels) {
        // Clears and refills the list instead of reassigning the field, so the list instance
        // handed to the adapter stays in use.
        products.clear();
        products.addAll(productModels);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(CustomerIntentionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String error) {
        // Builds a new dialog on every call; dialogs that are already showing are left as they
        // are.
        new MaterialDialog.Builder(context).title(R.string.text_tips).content(error).positiveText(R.string.text_confirm).show();
    }
}
