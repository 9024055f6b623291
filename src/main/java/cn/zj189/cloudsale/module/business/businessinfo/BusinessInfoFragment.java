/*
 * Shows and edits one business lead parsed from the JSON argument: its status, customer name,
 * phone, intended product and remark. When levelSecond is false, status, product and remark are
 * editable and a submit button appears; when it is true, the screen is read-only apart from
 * calling the customer. Edits are held in the status and productId fields and in the remark view
 * until submit. The presenter then reads them back through the BusinessInfoView getters and sends
 * the update. On success, onUpdateSuccess passes a result intent to the launching activity and
 * closes it.
 */
package cn.zj189.cloudsale.module.business.businessinfo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.BusinessCollectionModel;
import cn.zj189.cloudsale.module.productpicker.ProductPickerActivity;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class BusinessInfoFragment extends BaseFragment
        implements BusinessInfoView {

    /**
     * Set by the BusinessInfoPresenterImpl constructor through setPresenter; the null checks in
     * onClick and onDestroy cover the time before that.
     */
    private BusinessInfoPresenter presenter;
    /**
     * Created lazily on the first showLoading and reused by later submits.
     */
    private MaterialDialog loadingDialog;
    /**
     * Status chooser, built once by showStatusDialog and shown again on later taps.
     */
    private Dialog dialog;
    /**
     * Chosen product id. It starts from the model and is replaced by the picker result; an empty
     * string means no product is chosen.
     */
    private String productId;
    /**
     * Status code: 0, 1 or 2 as set by the dialog rows in onClick, the same codes getStatusText
     * turns into labels.
     */
    private int status;

    /**
     * Both values go into the arguments bundle, so isLevelSecond and getJson can still read them
     * after the system recreates the fragment.
     */
    public static BusinessInfoFragment newInstance(String json, boolean levelSecond) {
        Bundle args = new Bundle();
        args.putString("json", json);
        args.putBoolean("levelSecond", levelSecond);
        BusinessInfoFragment fragment = new BusinessInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business_info;
    }

    @Override
    protected void initViews() {
        // getResult parses the JSON argument again. Here it seeds status and productId, which
        // later edits overwrite.
        BusinessCollectionModel result = getResult();
        status = result.getStatus();
        productId = result.getProductId();
        getStatusView().setText(getStatusText(result.getStatus()));
        getCustomerNameView().setText(result.getCustomerName());
        getPhoneView().setText(result.getCustomerPhone());
        getRemarkView().setText(result.getRemark());
        // The call button's text is drawn in a font loaded from the app assets.
        UIHelper.setFontType((TextView) findView(R.id.im_call), "fonts/personal_customer.ttf");

        // Editable mode shows the product and remark icons and the submit button, and registers
        // the status, product, submit and call views with onClick.
        if (!isLevelSecond()) {
            getProductIcon().setVisibility(View.VISIBLE);
            getRemarkIcon().setVisibility(View.VISIBLE);
            findView(R.id.btn_edit).setVisibility(View.VISIBLE);
            // An empty product name shows a placeholder instead, since the product row can be
            // tapped here to pick one.
            getProductView().setText(
                    TextUtils.isEmpty(result.getProductName())
                            ? "请选择意向商品"
                            : result.getProductName());
            getRemarkView().setHint(UIHelper.getString(R.string.hint_manage_collection_edit_remark));
            setOnClickListeners(this, new int[]{
                    R.id.status_layout,
                    R.id.product_layout,
                    R.id.btn_edit,
                    R.id.im_call,
            });
        } else {
            // Read-only mode hides the edit controls and disables the remark field so it takes no
            // focus or input; only the call button gets a click listener.
            getProductIcon().setVisibility(View.GONE);
            getRemarkIcon().setVisibility(View.GONE);
            findView(R.id.btn_edit).setVisibility(View.GONE);
            getRemarkView().setFocusable(false);
            getRemarkView().setFocusableInTouchMode(false);
            getRemarkView().setEnabled(false);
            // This mode uses a different placeholder for an empty product, since the row cannot be
            // tapped.
            getProductView().setText(
                    TextUtils.isEmpty(result.getProductName())
                            ? "未选择意向商品"
                            : result.getProductName());
            getRemarkView().setHint(UIHelper.getString(R.string.hint_manage_collection_remark));
            setOnClickListeners(this, new int[]{
                    R.id.im_call,
            });
        }
    }

    @Override
    public void showLoading() {
        // The dialog is built with a fixed message on first use and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = UIHelper.createLoadingDialog(activity, "正在修改");
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // hideLoading can run before any showLoading has built the dialog, hence the null check.
        if (loadingDialog != null) {
            UIHelper.safeDismissDialog(loadingDialog);
        }
    }

    @Override
    public void setPresenter(BusinessInfoPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Maps a status code to its label: 1 gives the close label and 2 the archive label. Every
     * other value, 0 included, falls to the no-interest label; for example, status 5 shows
     * no-interest.
     */
    private String getStatusText(int status) {
        String text;
        switch (status) {
            case 1:
                text = UIHelper.getString(R.string.label_status_close);
                break;
            case 2:
                text = UIHelper.getString(R.string.label_status_archive);
                break;
            default:
                text = UIHelper.getString(R.string.label_status_no_interest);
                break;
        }
        return text;
    }

    private void callCustomerPhone() {
        // Without the CALL_PHONE permission this requests it with code 1, and the call is placed
        // in onRequestPermissionsResult. With the permission, it dials the text in the phone view
        // right away.
        int phonePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);
        if (phonePermission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            Uri phoneUri = Uri.parse("tel:" + getPhoneView().getText());
            UIHelper.callPhone(activity, phoneUri);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 21 with RESULT_OK is handled. The
        // selection arrives as JSON arrays of ids and names.
        if (requestCode == 21 && resultCode == Activity.RESULT_OK) {
            String jsonId = data.getStringExtra("selected_id_json");
            String jsonName = data.getStringExtra("selected_name_json");
            // Both extras are JSON arrays of strings. Only the first id and the first name are
            // kept, so productId holds at most one product.
            List<String> listId = JSON.parseArray(jsonId, String.class);
            List<String> listName = JSON.parseArray(jsonName, String.class);
            // A null or empty id list clears the choice: productId becomes empty and the
            // placeholder comes back, so the next picker launch sends an empty array.
            if (listId == null || listId.size() == 0) {
                productId = "";
                getProductView().setText("请选择意向商品");
            } else {
                productId = listId.get(0);
                // The name at index 0 is taken to match the id at index 0.
                getProductView().setText(listName.get(0));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.status_layout:
                showStatusDialog();
                break;
            case R.id.product_layout:
                // Builds the current choice as a JSON array, holding one id or none, and hands it
                // to the product picker.
                List<String> selectedId = new ArrayList<>();
                if (!TextUtils.isEmpty(productId)) {
                    selectedId.add(productId);
                }
                ProductPickerActivity.startFromFragment(this,
                        2,
                        JSON.toJSONString(selectedId),
                        1,
                        "");
                break;
            case R.id.btn_edit:
                // Before a presenter is registered, a tap on submit does nothing.
                if (presenter != null) {
                    presenter.submit();
                }
                break;
            case R.id.im_call:
                callCustomerPhone();
                break;
            // Each of the three status dialog rows sets the code, updates the label and closes the
            // dialog. Nothing is sent until submit.
            case R.id.text_no_interest:
                status = 0;
                getStatusView().setText(R.string.label_status_no_interest);
                dismissDialog();
                break;
            case R.id.text_close:
                status = 1;
                getStatusView().setText(R.string.label_status_close);
                dismissDialog();
                break;
            case R.id.text_archive:
                status = 2;
                getStatusView().setText(R.string.label_status_archive);
                dismissDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter release what it holds once the fragment is destroyed.
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Code 1 matches the request made in callCustomerPhone. A granted first result dials the
        // number shown; a denial or an empty result array shows a toast instead.
        if (requestCode == 1) {
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Uri phoneUri = Uri.parse("tel:" + getPhoneView().getText());
                UIHelper.callPhone(activity, phoneUri);
            } else {
                UIHelper.showToast("请前往设置中心授权！");
            }
        }
    }

    /**
     * The status chooser: its three rows come back to onClick, which sets the status and closes it.
     */
    private void showStatusDialog() {
        // The dialog and its inflated view are built once, and the row listeners point back to
        // this fragment's onClick.
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.MyDialogStyleBottom);
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_business_status, null);
            view.findViewById(R.id.text_no_interest).setOnClickListener(this);
            view.findViewById(R.id.text_close).setOnClickListener(this);
            view.findViewById(R.id.text_archive).setOnClickListener(this);
            dialog.setContentView(view);
        }
        dialog.show();
    }

    private void dismissDialog() {
        UIHelper.safeDismissDialog(dialog);
    }

    @Override
    public void onUpdateSuccess() {
        // Sets RESULT_OK with the intent from getResultIntent on the host activity, then closes
        // it.
        Intent intent = getResultIntent();
        activity.setResult(Activity.RESULT_OK, intent);
        finishActivity();
    }

    /**
     * Reads the flag stored by newInstance; true selects read-only mode.
     */
    public boolean isLevelSecond() {
        return getArguments().getBoolean("levelSecond");
    }

    public String getJson() {
        return getArguments().getString("json");
    }

    /**
     * These getters look the view up by id on each call rather than keeping a reference.
     */
    public ImageView getProductIcon() {
        return findView(R.id.product_icon);
    }

    public ImageView getRemarkIcon() {
        return findView(R.id.remark_icon);
    }

    public TextView getProductView() {
        return findView(R.id.product_view);
    }

    public TextView getStatusView() {
        return findView(R.id.status_view);
    }

    public TextView getCustomerNameView() {
        return findView(R.id.customer_name);
    }

    public TextView getPhoneView() {
        return findView(R.id.phone_number);
    }

    /**
     * The BusinessInfoView getters from here down are what the presenter reads during submit.
     */
    @Override
    public EditText getRemarkView() {
        return findView(R.id.remark_view);
    }

    @Override
    public BusinessCollectionModel getResult() {
        // Parses a new model from the JSON argument on every call, so it holds the original
        // values, not the edits made on screen.
        return JSON.parseObject(getJson(), BusinessCollectionModel.class);
    }

    @Override
    public String getProductId() {
        // Either the picker result or, if the user picked nothing, the id taken from the model in
        // initViews.
        return productId;
    }

    @Override
    public int getStatus() {
        // Either the last code chosen in the status dialog or the model's own status.
        return status;
    }
}
