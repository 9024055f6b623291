/*
 * Drives an installment order form whose body stays hidden until loading finishes. initViews
 * requests company details, and the calculate button checks the price, the credit limit and a
 * chosen period count before asking the server for a mix recommendation. Submitting reruns those
 * checks, adds the customer and product fields, and needs calcIndex to hold a finished calculation
 * before the settle request goes out. Scan, crop and address results come back through
 * onActivityResult. Methods such as hideLoading, setupInstallmentGrid, resetResultText,
 * showQrCodeDialog and uploadImage are package-visible, so the helper callbacks built with this
 * activity in the same package can reach them.
 */
package cn.zj189.cloudsale.module.huabei;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.api.order.Order;
import cn.zj189.cloudsale.api.order.OrderParams;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.module.qrcode.CaptureActivity;
import cn.zj189.cloudsale.module.qrcode.QrCodeEncoder;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.rxjava.RxSchedulers;
import cn.zj189.cloudsale.util.FileUtils;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.PhotoUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.WriterException;

import java.io.File;
import java.util.List;

/**
 * 确认订单
 */
public class ConfirmOrderActivity extends BaseActivity {

  private int currentPosition;
  private ConfirmParamsAdapter paramsAdapter;

  private MaterialDialog loadingDialog;
  private MaterialDialog errorDialog;

  /**
   * Period counts offered in the grid. The entry at installmentAdapter's selected index is the
   * value sent in requestMixRecommend, so the list must be filled before setupInstallmentGrid
   * hands it to the adapter.
   */
  List<String> installmentNums;
  MixAdapter installmentAdapter;

  /**
   * Result index of the last calculation, where -1 means none is valid. checkInput refuses to
   * submit while it is -1, resetResultText puts it back to -1, and submitSettle sends it as the
   * first InstallmentInfo argument.
   */
  int calcIndex = -1;

  /**
   * Pending messages for CalculateHandlerCallback are dropped when calculate is pressed and when
   * the activity is destroyed, so a queued message cannot act after either point.
   */
  Handler mHandler = new Handler(new CalculateHandlerCallback(this));

  @Override
  protected int getLayoutId() {
    return R.layout.activity_confirm_order;
  }

  @Override
  protected void initViews() {
    toolBar.setTitle("花呗分期").build();
    // Hides the form content, the root layout's second child, until hideLoading shows it again.
    rootLayout.getChildAt(1).setVisibility(View.INVISIBLE);
    loadCompanyDetail();
    // One watcher instance serves both the price field and the credit-limit field, so an edit to
    // either gets the same handling.
    PriceTextWatcher textWatcher = new PriceTextWatcher(this);
    getPriceEdit().addTextChangedListener(textWatcher);
    getInstallmentEdit().addTextChangedListener(textWatcher);
    setOnClickListeners(this, new int[]{R.id.btn_calculate, R.id.btn_confirm,
        R.id.btn_scan});
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result, whatever its request code or result code, goes to PhotoUtils first. It
    // receives the same getImagePath used by takePhoto, plus the crop path, and CropResultCallback
    // takes the cropped output.
    PhotoUtils.onActivityResult(requestCode, resultCode, data, this,
        getImagePath(), getCropImagePath(),
        new CropResultCallback(this));
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        // Address result: the extra under DETAIL_ADDRESS is a JSON string written into the
        // parameter row at currentPosition.
        case 21:
          String addressJson = data.getStringExtra("DETAIL_ADDRESS");
          if (paramsAdapter != null) {
            paramsAdapter.updateAddressParam(currentPosition, addressJson);
          }
          break;
        // 14 is the request code the scan button uses to start CaptureActivity. The scanned text
        // under "result" fills the code field.
        case 14:
          Bundle bundle = data.getExtras();
          String result = bundle.getString("result");
          if (getScanEdit() != null) {
            getScanEdit().setText(result);
          }
          break;
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    UIHelper.safeDismissDialog(errorDialog);
    // Removing queued messages keeps the handler callback from running against a destroyed
    // activity.
    if (mHandler != null) {
      mHandler.removeCallbacksAndMessages(null);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    getPriceEdit().clearFocus();
    getRemarkEdit().clearFocus();
    getCustomerNameEdit().clearFocus();
    getPhoneEdit().clearFocus();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_confirm:
        checkInput();
        break;
      case R.id.btn_scan:
        startActivityForResult(new Intent(this, CaptureActivity.class), 14);
        break;
      case R.id.btn_calculate:
        // Drops any pending handler message, so only this explicit request runs.
        mHandler.removeCallbacksAndMessages(null);
        String price = getPriceEdit().getText().toString();
        String installmentText = getInstallmentEdit().getText().toString();
        if (TextUtils.isEmpty(price)) {
          UIHelper.showToast("请先输入价格");
          getPriceEdit().requestFocus();
        } else if (".".equals(price) || Double.parseDouble(price) <= 0) {
          UIHelper.showToast("输入价格需要大于0元");
          getPriceEdit().requestFocus();
        } else if (TextUtils.isEmpty(installmentText)) {
          UIHelper.showToast("请先输入花呗分期额度");
          getInstallmentEdit().requestFocus();
        } else if (".".equals(installmentText) || Double.parseDouble(installmentText) <= 0) {
          UIHelper.showToast("输入价格需要大于0元");
          getInstallmentEdit().requestFocus();
        } else if (installmentAdapter.getSelectedIndex() == -1) {
          UIHelper.showToast("请先选择分期期数");
        } else {
          requestMixRecommend(true);
        }
        break;
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
      @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      // Code 1 resumes takePhoto and code 2 resumes openAlbum, but only when the first permission
      // was granted. An empty grantResults counts as a refusal.
      case 1:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          takePhoto();
        } else {
          UIHelper.showToast("您已取消授权拍照功能");
        }
        break;
      case 2:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          openAlbum();
        } else {
          UIHelper.showToast("您已取消授权相关功能");
        }
        break;
    }
  }

  /**
   * The loading dialog is created once, on first use, and reused for later requests.
   */
  final void showLoading() {
    if (loadingDialog == null) {
      loadingDialog = UIHelper.createLoadingDialog(this, "请耐心等待");
    }
    loadingDialog.show();
  }

  /**
   * Closing the dialog also reveals the form body hidden in initViews, so any finished load leaves
   * the form visible.
   */
  final void hideLoading() {
    UIHelper.safeDismissDialog(loadingDialog);
    rootLayout.getChildAt(1).setVisibility(View.VISIBLE);
  }

  /**
   * Both image path builders first make sure the photo directory exists, then put currentPosition
   * into the file name. That way the capture file and the crop file are told apart per row
   * position.
   */
  public String getCropImagePath() {
    FileUtils.createDir(FilesPath.PHOTO_DIR);
    return FilesPath.PHOTO_DIR + "confirm_params_image_crop" + currentPosition + ".jpg";
  }

  public String getImagePath() {
    FileUtils.createDir(FilesPath.PHOTO_DIR);
    return FilesPath.PHOTO_DIR + "confirm_params_image_" + currentPosition + ".jpg";
  }

  /**
   * These view getters call findView on every use and do not cache the result.
   */
  private EditText getCustomerNameEdit() {
    return findView(R.id.edt_customer_name);
  }

  private EditText getPhoneEdit() {
    return findView(R.id.edt_phone);
  }

  private EditText getProductModelEdit() {
    return findView(R.id.edt_product_model);
  }

  private EditText getProductNameEdit() {
    return findView(R.id.edt_product_name);
  }

  final EditText getInstallmentEdit() {
    return findView(R.id.edt_installment);
  }

  final EditText getPriceEdit() {
    return findView(R.id.edt_price);
  }

  private EditText getRemarkEdit() {
    return findView(R.id.edt_remark);
  }

  private EditText getScanEdit() {
    return findView(R.id.edt_scan);
  }

  final TextView getResultPhoneText() {
    return findView(R.id.result_phone_text);
  }

  final TextView getResultMsText() {
    return findView(R.id.result_ms_text);
  }

  final TextView getResultMText() {
    return findView(R.id.result_m_text);
  }

  final TextView getResultDText() {
    return findView(R.id.result_d_text);
  }

  final TextView getResultUText() {
    return findView(R.id.result_u_text);
  }

  final TextView getResultMiText() {
    return findView(R.id.result_mi_text);
  }

  /**
   * Call this only after installmentNums is filled; the grid then shows four columns.
   * installmentAdapter stays null until this runs, and both validation paths read its selection.
   */
  final void setupInstallmentGrid() {
    RecyclerView gridView = findView(R.id.grid_view_installment);
    gridView.setLayoutManager(new GridLayoutManager(this, 4));
    installmentAdapter = new MixAdapter();
    installmentAdapter.setData(installmentNums);
    installmentAdapter.setOnItemClickListener(new InstallmentItemClickListener(this));
    gridView.setAdapter(installmentAdapter);
  }

  /**
   * Checks the fields in form order and stops at the first failure, showing a toast and focusing
   * that field. The phone number must be exactly 11 characters, so "1381234567", which has 10,
   * fails. Submission also needs a completed calculation.
   */
  private void checkInput() {
    String price = getPriceEdit().getText().toString();
    String installmentText = getInstallmentEdit().getText().toString();
    if (TextUtils.isEmpty(getCustomerNameEdit().getText().toString())) {
      UIHelper.showToast("请输入客户姓名");
      getCustomerNameEdit().requestFocus();
    } else if (TextUtils.isEmpty(getPhoneEdit().getText().toString())) {
      UIHelper.showToast("请输入手机号码");
      getPhoneEdit().requestFocus();
    } else if (getPhoneEdit().getText().toString().length() != 11) {
      UIHelper.showToast("请输入正确的手机号码");
      getPhoneEdit().requestFocus();
    } else if (TextUtils.isEmpty(getProductNameEdit().getText().toString())) {
      UIHelper.showToast("请输入购买的商品名称");
      getProductNameEdit().requestFocus();
    } else if (TextUtils.isEmpty(getProductModelEdit().getText().toString())) {
      UIHelper.showToast("请输入购买的商品型号");
      getProductModelEdit().requestFocus();
    } else if (TextUtils.isEmpty(getScanEdit().getText().toString())) {
      UIHelper.showToast("请输入编码");
      getScanEdit().requestFocus();
    } else if (TextUtils.isEmpty(price)) {
      UIHelper.showToast("请输入商品价格");
      getPriceEdit().requestFocus();
    } else if (".".equals(price) || Double.parseDouble(price) <= 0) {
      UIHelper.showToast("输入价格需要大于0元");
      getPriceEdit().requestFocus();
    } else if (TextUtils.isEmpty(installmentText)) {
      UIHelper.showToast("请输入花呗额度");
      getInstallmentEdit().requestFocus();
    } else if (".".equals(installmentText) || Double.parseDouble(installmentText) <= 0) {
      UIHelper.showToast("输入价格需要大于0元");
      getInstallmentEdit().requestFocus();
    } else if (installmentAdapter.getSelectedIndex() == -1) {
      UIHelper.showToast("请先选择分期期数");
    } else if (calcIndex == -1) {
      UIHelper.showToast("请先进行计算");
    } else {
      submitSettle();
    }
  }

  private void loadCompanyDetail() {
    RxManager.getInstance().subscribe(this,
        NetManager.create(Order.class).getHuabei(new OrderParams.CompanyDetail()),
        new CompanyDetailSubscriber(this, true, false));
  }

  /**
   * Writes the same message into all six result fields and invalidates the last calculation, so
   * the next submit needs a fresh calculate.
   */
  void resetResultText(String message) {
    calcIndex = -1;
    getResultDText().setText(message);
    getResultUText().setText(message);
    getResultMText().setText(message);
    getResultMsText().setText(message);
    getResultPhoneText().setText(message);
    getResultMiText().setText(message);
  }

  /**
   * Launch helper that carries the product id in the "productId" extra.
   */
  public static void start(Context context, String productId) {
    Intent intent = new Intent(context, ConfirmOrderActivity.class);
    intent.putExtra("productId", productId);
    context.startActivity(intent);
  }

  /**
   * Parses both fields straight from the EditTexts, so callers must validate them first, as the
   * calculate button does. The period sent is the grid entry at the selected index: for example,
   * index 2 in ["3","6","12"] sends "12".
   */
  void requestMixRecommend(boolean needLoading) {
    RxManager.getInstance().subscribe(this, NetManager.create(Order.class).mixRecommend(
        new OrderParams.Mix(Double.parseDouble(getInstallmentEdit().getText().toString()),
            Double.parseDouble(getPriceEdit().getText().toString()),
            installmentNums.get(installmentAdapter.getSelectedIndex()))),
        new MixRecommendSubscriber(this, needLoading, false));
  }

  /**
   * Encodes the link as a QR bitmap sized to height_content2 and shows it in a dialog that back
   * presses and outside taps cannot cancel. Only the submit button, wired to
   * OrderDetailClickListener with the dialog and the verify code, moves on. If encoding fails, the
   * error is logged and no dialog appears.
   */
  void showQrCodeDialog(String verifyCode, String link) {
    try {
      Bitmap qrCode = QrCodeEncoder.encode(link,
          UIHelper.getPixel(R.dimen.height_content2), false);
      View rootView = View.inflate(this, R.layout.dialog_paymenet_qrcode, null);
      ((ImageView) findChildView(rootView, R.id.src_qr_image)).setImageBitmap(qrCode);
      TextView submitButton = findChildView(rootView, R.id.tv_submit);
      MaterialDialog qrCodeDialog = new MaterialDialog.Builder(this)
          .customView(rootView, false)
          .cancelable(false)
          .build();
      submitButton.setOnClickListener(new OrderDetailClickListener(this, qrCodeDialog, verifyCode));
      qrCodeDialog.show();
    } catch (WriterException e) {
      LogUtils.e("Exception:%s", e);
    }
  }

  /**
   * Reached only from checkInput once every field passes. It builds the settle request from the
   * current field text and calcIndex, passing "" and "mix" as fixed arguments to createHuabei.
   */
  private void submitSettle() {
    OrderParams.Settle.InstallmentInfo period = new OrderParams.Settle.InstallmentInfo(calcIndex,
        Double.parseDouble(getPriceEdit().getText().toString()), true,
        Double.parseDouble(getInstallmentEdit().getText().toString()));
    RxManager.getInstance().subscribe(this, NetManager.create(Order.class)
        .huabeiSettle(OrderParams.Companion.createHuabei(getProductNameEdit().getText().toString(),
            getProductModelEdit().getText().toString(),
            getCustomerNameEdit().getText().toString(),
            getPhoneEdit().getText().toString(), "",
            getScanEdit().getText().toString(), "mix", period,
            getRemarkEdit().getText().toString())),
        new HuabeiSettleSubscriber(this, true, false));
  }

  /**
   * Scales the file with ImageScaleFunction, uploads the result through PictureUploadFunction,
   * runs on the shared schedulers and is tied to this activity's lifecycle.
   * PictureUploadSubscriber also gets the original file.
   */
  void uploadImage(File file) {
    io.reactivex.Observable.just(file).map(new ImageScaleFunction(this))
        .flatMap(new PictureUploadFunction(this))
        .compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.bindToLifecycle(this))
        .subscribe(new PictureUploadSubscriber(this, true, false, file));
  }

  /**
   * 拉起相册
   */
  private void openAlbum() {
    PhotoUtils.openAlbum(this, 1112);
  }

  /**
   * 拍照
   */
  private void takePhoto() {
    PhotoUtils.takePhoto(this, getImagePath(), 1111);
  }

  void updateAddress(String path, String compressPath) {
//    更新上传图片路径
    if (paramsAdapter != null) {
      paramsAdapter.updateImageParam(currentPosition, path, compressPath);
    }
  }
}
