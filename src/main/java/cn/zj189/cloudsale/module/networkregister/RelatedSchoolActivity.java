/*
 * Lets the user pick a province and city, search schools there and return the chosen school name
 * to the caller. Tapping the province view requests addresses under the fixed parent id 1005, and
 * CitiesObserver takes the reply. showCityPicker lists the city names, with CitySelectCallback
 * handling the choice. The search view queries schools by provinceId and cityCode, and
 * SchoolListObserver handles that reply. The OK button puts schoolName in the result and closes
 * the activity.
 */
package cn.zj189.cloudsale.module.networkregister;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.api.address.Address2;
import cn.zj189.cloudsale.api.dev.Dev;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.model.Address2Model;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.rxjava.RxSchedulers;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class RelatedSchoolActivity extends BaseActivity {
    private MaterialDialog loadingDialog;
    /**
     * The defaults are 0 and null, and a search or OK sends them as they are if no selection has
     * filled them.
     */
    int provinceId;
    String cityCode;
    String schoolName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_network_school;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle("关联学校").build();
        setOnClickListeners(this, new int[]{R.id.tv_province, R.id.tv_search, R.id.btn_ok});
    }

    private void requestAddresses(int parentId) {
        RxManager.getInstance().subscribe(this, NetManager.create(Address2.class).getAddress(parentId),new CitiesObserver(this));
    }

    void showCityPicker(List<Address2Model.ResultBean.CitysBean> list) {
        List<String> items = new ArrayList<>();
        // Names are added in list order, so the index chosen in the dialog maps back to the same
        // bean in list, which CitySelectCallback receives.
        for (Address2Model.ResultBean.CitysBean bean : list) {
            items.add(bean.getName());
        }
        new MaterialDialog.Builder(this)
                .title("请选择")
                .items(items)
                .itemsCallback(new CitySelectCallback(this, list))
                .show();
    }

    private void requestSchools() {
        NetManager.create(Dev.class)
                .getSchool(provinceId, cityCode)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindToLifecycle(this))
                .subscribe(new SchoolListObserver(this));
    }

    final TextView getProvinceView() {
        return findView(R.id.tv_province);
    }

    final TextView getSearchButton() {
        return findView(R.id.tv_search);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                requestSchools();
                break;
            case R.id.tv_province:
                requestAddresses(1005);
                break;
            case R.id.btn_ok:
                // schoolName may still be null here; it is returned as it is.
                Intent data = new Intent();
                data.putExtra("schoolName", schoolName);
                this.setResult(RESULT_OK, data);
                this.finish();
                break;
        }
    }

    final void showLoading() {
        // The dialog is built once and reused on later calls.
        if (null == loadingDialog) {
            loadingDialog = UIHelper.createLoadingDialog(this, "请耐心等候...");
        }
        loadingDialog.show();
    }

    final void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }


}
