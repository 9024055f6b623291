/*
 * Collects photos of a bank card's front and, when the shared payment data asks for it, its back,
 * then writes the results back into that shared payment object. Tapping a card area sets
 * photoTarget and opens a photo-source dialog whose choice goes to NetworkBankChoiceListener. The
 * permission checks start the camera or the album, either at once or after
 * onRequestPermissionsResult, and onActivityResult hands the result to PhotoUtils with a
 * CropResultCallback. uploadImage scales and uploads a file through an Rx chain, and
 * setPickedImage stores a path and URL for the side photoTarget names. Because file names and
 * setPickedImage both read photoTarget, it must still hold the chosen side until the image is
 * stored.
 */
package cn.zj189.cloudsale.module.networkregister;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.model.ConfirmPaymentBean;
import cn.zj189.cloudsale.model.ConfirmPaymentTempBean;
import cn.zj189.cloudsale.rxjava.RxSchedulers;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.FileUtils;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.PhotoUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NetworkBankActivity extends BaseActivity {

    private ImageView bankFrontImage;
    private ImageView bankBackImage;

    private TextView frontLabel;
    private TextView optionalHint;

    // 0 = front side of the card, 1 = back side
    private int photoTarget = 0;
    /**
     * Created on the first showLoading call and reused after that, so repeated uploads share one
     * dialog.
     */
    private MaterialDialog loadingDialog;
    /**
     * Upload result strings for each side; an empty string means that side has no uploaded image
     * yet.
     */
    private String frontUrl = "";
    private String backUrl = "";
    /**
     * Local file paths shown in the image views, kept apart from the URLs so they can be reloaded
     * on the next visit.
     */
    private String frontPath = "";
    private String backPath = "";
    private boolean needBankBack;
    private ConfirmPaymentBean paymentBean;
    private ConfirmPaymentTempBean paymentTempBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_network_bank;
    }

    /**
     * Any exception from dismissing is logged and swallowed, so a failed dismiss never breaks the
     * caller.
     */
    final void hideLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    /**
     * Request code 2 is matched in onRequestPermissionsResult, which opens the album once
     * permission is granted.
     */
    final void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    2);
        } else {
            openAlbum();
        }
    }

    /**
     * Request code 1 is matched in onRequestPermissionsResult, which starts the camera once
     * permission is granted.
     */
    final void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    1);
        } else {
            takePhoto();
        }
    }

    private void openAlbum() {
        // The request code 1112 comes back through onActivityResult, where PhotoUtils handles it.
        PhotoUtils.openAlbum(this, 1112);
    }

    private void showPhotoSourceDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.change_photo)
                .items(R.array.change_photo_options)
                .itemsCallback(new NetworkBankChoiceListener(this))
                .show();
    }

    private void takePhoto() {
        // The target file depends on photoTarget, so with photoTarget 1 the camera writes
        // bank_image_1.jpg and each side keeps its own file.
        PhotoUtils.takePhoto(this, getImagePath(), 1111);
    }

    final void showLoading() {
        try {
            if (loadingDialog == null) {
                loadingDialog = CommonsUtils.getDefaultLoadingDialog(this);
            }
            loadingDialog.show();
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    protected void initViews() {
        toolBar.setTitle(R.string.network_register_bank).build();
        bankFrontImage = findView(R.id.iv_bank_front);
        bankBackImage = findView(R.id.iv_bank_back);
        frontLabel = findView(R.id.tv_bank_front_label);
        optionalHint = findView(R.id.tv_bank_optional_hint);
        paymentBean = ConfirmPaymentBean.getInstance();
        // The JSON round trip gives a separate object, so edits here stay off the shared instance
        // until submitBankInfo passes it to setInstance.
        paymentTempBean = JSON.parseObject(JSON.toJSONString(paymentBean), ConfirmPaymentTempBean.class);
        // Decides whether the back-side area, the hint and the optional label are shown.
        needBankBack = paymentTempBean.isNeedBankBack();
        List<String> paths2 = paymentTempBean.getPaths2();
        // Index 0 of paths2 is the front and index 1 is the back, so a list of size 1 restores
        // only the front.
        if (paths2 != null && paths2.size() > 0) {
            frontUrl = paymentTempBean.getBankFront();
            frontPath = paths2.get(0);
            ImageLoader.loadNoCache(this, frontPath, bankFrontImage);
        }
        if (paths2 != null && paths2.size() > 1) {
            backUrl = paymentTempBean.getBankBack();
            backPath = paths2.get(1);
            ImageLoader.loadNoCache(this, backPath, bankBackImage);
        }
        // When the back is not needed its tap area is hidden, so photoTarget can then only become
        // 0.
        findView(R.id.rl_bg_bank_back_wrap).setVisibility(needBankBack ? View.VISIBLE : View.GONE);
        optionalHint.setVisibility(needBankBack ? View.VISIBLE : View.GONE);
        // The front label text depends on needBankBack, giving one label when a back is expected
        // and another when it is not.
        if (needBankBack) {
            frontLabel.setText("\u94f6\u884c\u5361\u6b63\u9762(\u9009\u586b)");
        } else {
            frontLabel.setText("\u94f6\u884c\u5361\u6b63\u9762(\u5fc5\u586b)");
        }
        setOnClickListeners(this, new int[]{R.id.rl_bg_bank_front_wrap, R.id.rl_bg_bank_back_wrap,
                R.id.btn_bank_confirm});
    }

    public String getCropImagePath() {
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        // Kept per side like getImagePath, so cropping the back cannot overwrite the front's crop.
        return FilesPath.PHOTO_DIR + "bank_crop_image_" + photoTarget + ".jpg";
    }

    public String getImagePath() {
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        return FilesPath.PHOTO_DIR + "bank_image_" + photoTarget + ".jpg";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both paths are built from the current photoTarget, so they match the files used when the
        // capture started.
        PhotoUtils.onActivityResult(requestCode, resultCode, data, this,
                getImagePath(), getCropImagePath(), new CropResultCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_bg_bank_front_wrap:
                // Set before the dialog opens, because the later capture, crop and store steps all
                // read it.
                photoTarget = 0;
                showPhotoSourceDialog();
                break;
            case R.id.rl_bg_bank_back_wrap:
                photoTarget = 1;
                showPhotoSourceDialog();
                break;
            case R.id.btn_bank_confirm:
                submitBankInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty grantResults array is handled like a denial and shows a toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    UIHelper.showToast("\u60a8\u5df2\u53d6\u6d88\u6388\u6743\u62cd\u7167\u529f\u80fd");
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    UIHelper.showToast("\u60a8\u5df2\u53d6\u6d88\u6388\u6743\u76f8\u5173\u529f\u80fd");
                }
                break;
            default:
                break;
        }
    }

    private void submitBankInfo() {
        // Only the front URL is checked here; backUrl may still be empty even when needBankBack is
        // true.
        if (TextUtils.isEmpty(frontUrl)) {
            UIHelper.showToast("\u8bf7\u4e0a\u4f20\u94f6\u884c\u5361\u6b63\u9762");
            return;
        }
        paymentTempBean.setBankFront(frontUrl);
        paymentTempBean.setBankBack(backUrl);
        // Always two entries, possibly empty strings, so index 0 stays the front and index 1 stays
        // the back for the next initViews.
        List<String> list = new ArrayList<>();
        list.add(frontPath);
        list.add(backPath);
        paymentTempBean.setPaths2(list);
        // Copies the edited temp bean into the shared instance; leaving without this step discards
        // every change.
        ConfirmPaymentBean.setInstance(paymentTempBean);
        Intent intent = getIntent();
        // The launching intent is returned with the front URL under token1.
        intent.putExtra("token1", frontUrl);
        setResult(RESULT_OK, intent);
        finish();
    }

    void uploadImage(File file) {
        // The file is scaled first, then uploaded; the subscriber also receives the original file,
        // and the stream is bound to this activity's lifecycle through RxSchedulers.
        io.reactivex.Observable.just(file)
                .map(new PhotoScaleMapper(this))
                .flatMap(new PictureUploadMapper(this))
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindToLifecycle(this))
                .subscribe(new BankPhotoUploadSubscriber(this, true, false, file));
    }

    /**
     * path is the local image and temp the upload result; photoTarget 0 fills the front fields,
     * and any other value fills the back fields.
     */
    void setPickedImage(String path, String temp) {
        if (photoTarget == 0) {
            frontUrl = temp;
            frontPath = path;
            ImageLoader.loadNoCache(this, path, bankFrontImage);
        } else {
            backUrl = temp;
            backPath = path;
            ImageLoader.loadNoCache(this, path, bankBackImage);
        }
    }
}
