/*
 * Lets the user fill in a name, a phone number and a province, city, area, street and detail
 * address, and returns them as JSON under DETAIL_ADDRESS. The isJustAddress argument hides the
 * name and phone rows, and isJustInfo hides the region and detail rows. A passed address pre-fills
 * the form; without one, a one-shot location fix fills province, city and area. A tap on a region
 * field sets regionLevel and asks the presenter for the children of the level above. The reply
 * comes back through showRegionChoices, and CityChoiceCallback applies the pick.
 */
package cn.zj189.cloudsale.module.address;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.AddressBean;
import cn.zj189.cloudsale.module.customermanager.CustomerManagerActivity;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class AddressFragment extends BaseFragment implements AddressView, AMapLocationListener {
    private AddressPresenter presenter;
    private MaterialDialog loadingDialog;
    private AMapLocationClient locationClient;
    /**
     * Which region field is being picked: 0 province, 1 city, 2 area, 3 street. onClick sets it
     * before requesting data. showRegionChoices, hideLowerRegions, showLowerRegions and
     * CityChoiceCallback all read it later, so it must not change between the request and the
     * choice.
     */
    int regionLevel = 0;

    public static AddressFragment newInstance(boolean isJustAddress, boolean isJustInfo, String detailJson) {
        Bundle args = new Bundle();
        args.putBoolean("isJustAddress", isJustAddress);
        args.putBoolean("isJustInfo", isJustInfo);
        args.putString("DETAIL_ADDRESS", detailJson);
        AddressFragment fragment = new AddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_address;
    }

    @Override
    protected void initData() {
        String detailJson = getArguments().getString("DETAIL_ADDRESS");
        // When no bean is parsed, the form starts empty and the else branch below tries to locate
        // the device.
        AddressBean bean = JSON.parseObject(detailJson, AddressBean.class);

        // Initial visibility follows the mode; the street row keeps the visibility the layout
        // declares.
        findView(R.id.llAddressInputName).setVisibility(isJustAddress() ? View.GONE : View.VISIBLE);
        findView(R.id.llAddressInputPhone).setVisibility(isJustAddress() ? View.GONE : View.VISIBLE);
        getProvinceView().setVisibility(isJustInfo() ? View.GONE : View.VISIBLE);
        getCityView().setVisibility(isJustInfo() ? View.GONE : View.VISIBLE);
        getAreaView().setVisibility(isJustInfo() ? View.GONE : View.VISIBLE);
        getDetailView().setVisibility(isJustInfo() ? View.GONE : View.VISIBLE);

        if (bean != null) {
            String name = bean.getName();
            String phone = bean.getPhone();
            String province = bean.getProvince();
            String city = bean.getCity();
            String area = bean.getArea();
            String street = bean.getStreet();
            String detail = bean.getDetail();

            getNameView().setText(name);
            getPhoneView().setText(phone);

            // Region fields are refilled only when the bean has a non-empty detail address. Each
            // level is shown with its text when present and hidden when empty, so an address
            // lacking an area ends up with the area row gone. The street row is only ever shown
            // here, never hidden.
            if (!isJustInfo() && !TextUtils.isEmpty(bean.getDetailAddress())) {
                if (!TextUtils.isEmpty(province) && !isJustInfo()) {
                    getProvinceView().setVisibility(View.VISIBLE);
                    getProvinceView().setText(province);
                } else {
                    getProvinceView().setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(city)) {
                    getCityView().setVisibility(View.VISIBLE);
                    getCityView().setText(city);
                } else {
                    getCityView().setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(area)) {
                    getAreaView().setVisibility(View.VISIBLE);
                    getAreaView().setText(area);
                } else {
                    getAreaView().setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(street)) {
                    getStreetView().setVisibility(View.VISIBLE);
                    getStreetView().setText(street);
                }

                getDetailView().setText(detail);
            }
        } else {    // 详细地址是空的时候, 进行定位
            // Request code 2 is matched in onRequestPermissionsResult. Because the request goes
            // through the activity, AddressActivity forwards the answer here. If permission is
            // already granted, location starts at once.
            if (!isJustInfo())
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 2);
                } else {
                    startLocation();
                }
        }
        setOnClickListeners(this, R.id.etAddressProvince, R.id.etAddressCity, R.id.etAddressArea, R.id.etAddressStreet, R.id.btnAddAddress);
    }

    /**
     * Request code 11 ties the picker's answer to the branch in onActivityResult.
     */
    public void openCustomerPicker() {
        Intent intent = new Intent(activity, CustomerManagerActivity.class);
        intent.putExtra("KEY_CUSTOMER_SELECT_MODE", true);
        startActivityForResult(intent, 11);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A customer's address arrives as one string, so it goes into the detail field and the
        // four region rows are emptied and hidden. submitAddress skips hidden rows, so the form
        // can then be submitted without picking regions.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {    // 选定的为客户时的数据回传
            String name = data.getStringExtra("KEY_CUSTOMER_SELECT_NAME");
            String phone = data.getStringExtra("KEY_CUSTOMER_SELECT_PHONE");
            String detailAddress = data.getStringExtra("KEY_CUSTOMER_SELECT_ADDRESS");
            getNameView().setText(name);
            getPhoneView().setText(phone);
            getDetailView().setText(detailAddress);
            getProvinceView().setText("");
            getCityView().setText("");
            getAreaView().setText("");
            getStreetView().setText("");
            getProvinceView().setVisibility(View.GONE);
            getCityView().setVisibility(View.GONE);
            getAreaView().setVisibility(View.GONE);
            getStreetView().setVisibility(View.GONE);
        }
    }

    /**
     * Hides every row below the current level, for when the chosen region has no children. For
     * example, after a city pick (level 1) the area and street rows disappear. At level 3 there is
     * nothing below, so nothing changes.
     */
    public void hideLowerRegions() {
        switch (regionLevel) {
            case 0:
                getCityView().setVisibility(View.GONE);
                getAreaView().setVisibility(View.GONE);
                getStreetView().setVisibility(View.GONE);
                break;
            case 1:
                getAreaView().setVisibility(View.GONE);
                getStreetView().setVisibility(View.GONE);
                break;
            case 2:
                getStreetView().setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Reveals rows below the current level once the chosen region has children: a province pick
     * shows the city row, and a city pick shows the city and area rows. At level 2 no row changes,
     * so the street row keeps whatever visibility it had.
     */
    public void showLowerRegions() {
        switch (regionLevel) {
            case 0:
                getCityView().setVisibility(View.VISIBLE);
                break;
            case 1:
                getCityView().setVisibility(View.VISIBLE);
                getAreaView().setVisibility(View.VISIBLE);
                break;
            case 2:
                break;
        }
    }

    /**
     * Both flags are read from the arguments on every call, which relies on the fragment having
     * been built through newInstance.
     */
    public boolean isJustAddress() {
        return getArguments().getBoolean("isJustAddress");
    }

    public boolean isJustInfo() {
        return getArguments().getBoolean("isJustInfo");
    }

    /**
     * Each view getter looks its view up again on every call rather than caching it.
     */
    public EditText getNameView() {
        return findView(R.id.etAddressName);
    }

    public EditText getPhoneView() {
        return findView(R.id.etAddressPhone);
    }

    public TextView getProvinceView() {
        return findView(R.id.etAddressProvince);
    }

    public TextView getCityView() {
        return findView(R.id.etAddressCity);
    }

    public TextView getAreaView() {
        return findView(R.id.etAddressArea);
    }

    public TextView getStreetView() {
        return findView(R.id.etAddressStreet);
    }

    public EditText getDetailView() {
        return findView(R.id.etAddressDetail);
    }

    @Override
    public void setPresenter(AddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused for later loads.
        if (loadingDialog == null)
            loadingDialog = UIHelper.createLoadingDialog(activity, "正在加载...");
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public void showRegionChoices(LinkedHashMap<String, Boolean> regions) {
        // The choices keep the map's insertion order, which AddressObserver fills in the order the
        // response lists the regions.
        List<String> items = new ArrayList<>(regions.keySet());
        int current = -1;
        TextView defaultView = null;
        // The field at the current level supplies the preselected entry: if it shows the third
        // item, current is 2. An empty or unknown text gives -1, so nothing is preselected.
        switch (regionLevel) {
            case 0:
                defaultView = getProvinceView();
                break;
            case 1:
                defaultView = getCityView();
                break;
            case 2:
                defaultView = getAreaView();
                break;
            case 3:
                defaultView = getStreetView();
                break;
        }

        if (defaultView != null)
            current = items.indexOf(defaultView.getText().toString());

        new MaterialDialog.Builder(activity)
                .title("请选择")
                .items(items)
                .itemsCallbackSingleChoice(current, new CityChoiceCallback(this, regions))
                .show();
    }

    @Override
    public void onClick(View v) {
        // Each region tap loads the children of the level above, using that field's text as the
        // parent name; the province tap passes an empty name for the top level. regionLevel is
        // updated even when a missing parent stops the request with a toast.
        switch (v.getId()) {
            case R.id.etAddressProvince:
                regionLevel = 0;
                presenter.loadDistricts("");
                break;
            case R.id.etAddressCity:
                regionLevel = 1;
                if (!TextUtils.isEmpty(getProvinceView().getText().toString()))
                    presenter.loadDistricts(getProvinceView().getText().toString());
                else
                    UIHelper.showToast("请先选择省");
                break;
            case R.id.etAddressArea:
                regionLevel = 2;
                if (!TextUtils.isEmpty(getCityView().getText().toString()))
                    presenter.loadDistricts(getCityView().getText().toString());
                else
                    UIHelper.showToast("请先选择市");
                break;
            case R.id.etAddressStreet:
                regionLevel = 3;
                if (!TextUtils.isEmpty(getAreaView().getText().toString()))
                    presenter.loadDistricts(getAreaView().getText().toString());
                else
                    UIHelper.showToast("请先选择区");
                break;
            case R.id.btnAddAddress:
                submitAddress();
                break;
        }
    }

    private void submitAddress() {
        // Checks run top to bottom and stop at the first visible empty field with a toast; hidden
        // rows are never required. For example, in address-only mode the name and phone rows are
        // gone, so a blank name does not block submission.
        if (findView(R.id.llAddressInputName).getVisibility() == View.VISIBLE && TextUtils.isEmpty(getNameView().getText().toString())) {
            UIHelper.showToast("请输入姓名");
        } else if (findView(R.id.llAddressInputPhone).getVisibility() == View.VISIBLE && TextUtils.isEmpty(getPhoneView().getText().toString())) {
            UIHelper.showToast("请输入电话");
        } else if (getProvinceView().getVisibility() == View.VISIBLE && TextUtils.isEmpty(getProvinceView().getText().toString())) {
            UIHelper.showToast("请选择省");
        } else if (getCityView().getVisibility() == View.VISIBLE && TextUtils.isEmpty(getCityView().getText().toString())) {
            UIHelper.showToast("请选择市");
        } else if (getAreaView().getVisibility() == View.VISIBLE && TextUtils.isEmpty(getAreaView().getText().toString())) {
            UIHelper.showToast("请选择区");
        } else if (getStreetView().getVisibility() == View.VISIBLE && TextUtils.isEmpty(getStreetView().getText().toString())) {
            UIHelper.showToast("请选择街道");
        } else if (getDetailView().getVisibility() == View.VISIBLE && TextUtils.isEmpty(getDetailView().getText().toString())) {
            UIHelper.showToast("请填写详细地址");
        } else {
            // Every field is copied, hidden ones included, so hidden rows still contribute their
            // current text, which may be empty.
            AddressBean bean = new AddressBean();
            bean.setName(getNameView().getText().toString());
            bean.setPhone(getPhoneView().getText().toString());
            bean.setProvince(getProvinceView().getText().toString());
            bean.setCity(getCityView().getText().toString());
            bean.setArea(getAreaView().getText().toString());
            bean.setStreet(getStreetView().getText().toString());
            bean.setDetail(getDetailView().getText().toString());

            Intent intent = getResultIntent();
            intent.putExtra("DETAIL_ADDRESS", JSON.toJSONString(bean));
            // The result is set on the hosting activity before it finishes, so the launcher
            // receives the JSON under DETAIL_ADDRESS.
            activity.setResult(Activity.RESULT_OK, intent);
            finishActivity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter, and stops and destroys the location client if startLocation ever
        // ran.
        if (presenter != null) presenter.detach();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 2) {
            // an interrupted permission request delivers an empty result array
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocation();
            } else {
                UIHelper.showToast("由于您取消授权，我们将无法进行定位");
            }
        } else {
            // Any other request code that reaches here shows the same denial message.
            UIHelper.showToast("由于您取消授权，我们将无法进行定位");
        }
    }

    /**
     * Builds a new client on each call, replacing the field, and asks for a single high-accuracy
     * fix that includes address details. The answer arrives in onLocationChanged.
     */
    public void startLocation() {
        locationClient = new AMapLocationClient(activity);
        locationClient.setLocationListener(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // An error code of 0 means success. The province is written as given, while the city
            // and area rows are shown only when their text is non-empty. A null location is
            // ignored without any message.
            if (aMapLocation.getErrorCode() == 0) {
                getProvinceView().setText(aMapLocation.getProvince());
                String city = aMapLocation.getCity();
                String area = aMapLocation.getDistrict();

                if (!TextUtils.isEmpty(city)) {
                    getCityView().setVisibility(View.VISIBLE);
                    getCityView().setText(city);
                } else {
                    getCityView().setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(area)) {
                    getAreaView().setVisibility(View.VISIBLE);
                    getAreaView().setText(area);
                } else {
                    getAreaView().setVisibility(View.GONE);
                }
            } else {
                UIHelper.showToast("定位失败，请手动选择省市区");
            }
        }
    }
}
