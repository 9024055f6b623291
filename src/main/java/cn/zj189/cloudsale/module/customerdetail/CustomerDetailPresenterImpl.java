/*
 * Drives the customer detail screen: refresh fetches the detail for the view's customer id, and
 * adding or deleting a remark sends its request and refreshes again on success. Each request goes
 * through RxManager with a subscriber that writes back into this presenter, so the customer field
 * is filled only when a detail response arrives; getPhone, getPurposes and the toolbar menu all
 * read it.
 */
package cn.zj189.cloudsale.module.customerdetail;

import android.text.TextUtils;
import android.view.View;

import cn.zj189.cloudsale.api.customer.Customer;
import cn.zj189.cloudsale.api.customer.CustomerParams;
import cn.zj189.cloudsale.model.CustomerDetailModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.view.CommonToolBar;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

public class CustomerDetailPresenterImpl implements CustomerDetailPresenter, CommonToolBar.MenuClickListener {

    /**
     * Assigned by CustomerDetailSubscriber; null before the first successful detail load.
     */
    CustomerDetailModel.CustomerBean customer;
    CustomerDetailView view;

    public CustomerDetailPresenterImpl(CustomerDetailView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void release() {
    }


    @Override
    public void addRemark2(String remark) {
        // An empty remark is rejected locally, without a request.
        if (TextUtils.isEmpty(remark)) {
            view.showError("输入的备注不能为空！");
        } else {
            RxManager.getInstance().subscribe(view,
                NetManager.create(Customer.class).addRemark(CustomerParams.Companion.createAddRemark(view.getCustomerId(), remark)),
                new AddRemarkSubscriber(this, false, false));
        }
    }

    @Override
    public String getPhone() {
        // Needs a loaded customer; the fragment calls it only when its own copy, set from the same
        // response, is non-null.
        return customer.getPhone();
    }

    @Override
    public ArrayList<String> getPurposes() {
        ArrayList<String> purposes = null;
        try {
            // Any failure, including a purpose that is not a JSON array or no customer yet, gives
            // an empty list; ["3","7"] yields two items.
            purposes = new ArrayList<>(JSON.parseArray(customer.getPurpose(), String.class));
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
            purposes = new ArrayList<>();
        }
        return purposes;
    }

    @Override
    public void onMenuClick(View v) {
        view.navigateToModify(customer);
    }

    @Override
    public void deleteRemark2(String id) {
        RxManager.getInstance().subscribe(view,
            NetManager.create(Customer.class).deleteRemark(CustomerParams.Companion.createDeleteRemark(view.getCustomerId(), id)),
            new DeleteRemarkSubscriber(this, true, false));
    }

    @Override
    public void refresh() {
        RxManager.getInstance().subscribe(view,
            NetManager.create(Customer.class).detail(CustomerParams.Companion.createDetail(view.getCustomerId())),
            new CustomerDetailSubscriber(this, true, false));
    }
}
