package cn.zj189.cloudsale.module.networkregister;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.api.iden.Iden;
import cn.zj189.cloudsale.api.iden.IdenParams;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.model.ConfirmPaymentBean;
import cn.zj189.cloudsale.model.ConfirmPaymentTempBean;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.rxjava.RxSchedulers;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.FileUtils;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.PhotoUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The classic identity screen: certificate type, the holder's data and, for an ID card, the
 * portrait side, emblem side and hand-held photo. It runs in three modes:
 * <ul>
 * <li>order (no mode extra): fills the payment data. The enabled checks (Yzwh count, then the
 * identity check) run before the data is written back and "des" = "已上传" is returned;</li>
 * <li>KEY_ISNEED_PHOTO: only the three photos, preset from the KEY_PATH JSON list (portrait,
 * emblem, hand-held), returned as KEY_REGISTER_PHOTO_FRONT/REVERSE/HAND;</li>
 * <li>KEY_ISNEED_IDINFO: only name and ID number, preset from and returned as KEY_REGISTER_NAME
 * and KEY_REGISTER_ID_CARD.</li>
 * </ul>
 * The *Path fields hold the uploaded image addresses, the *TempPath fields the local images shown.
 */
public class NetworkRegisterActivity extends BaseActivity {

    private final static int SELECT_PHOTO = 1112;
    private final static int CAMERA_REQUEST_CODE = 1111;

    String frontPath;
    String reversePath;
    String handPath;
    String frontTempPath;
    String reverseTempPath;
    String handTempPath;
    /**
     * 0 portrait side, 1 emblem side, 2 hand-held. It must keep the slot being captured until the
     * photo has been uploaded.
     */
    int photoType = 0;
    /**
     * A working copy of the shared payment data; it replaces the shared one only on success.
     */
    ConfirmPaymentTempBean paymentBean;
    /**
     * The identity check's message when it passes with a notice (status 20210).
     */
    String resultMessage;
    private boolean photoOnly;
    private boolean idInfoOnly;
    private MaterialDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_network_register;
    }

    @Override
    protected void initViews() {
        toolBar.setTitleRes(R.string.network_register_title);
        paymentBean = JSON.parseObject(JSON.toJSONString(ConfirmPaymentBean.getInstance()), ConfirmPaymentTempBean.class);
        photoOnly = getIntent().getBooleanExtra("KEY_ISNEED_PHOTO", false);
        idInfoOnly = getIntent().getBooleanExtra("KEY_ISNEED_IDINFO", false);
        setOnClickListeners(this, R.id.rl_card_type, R.id.upload_front, R.id.upload_reverse, R.id.upload_hand, R.id.btn_submit);
        if (photoOnly) {
            List<String> paths = JSON.parseArray(getIntent().getStringExtra("KEY_PATH"), String.class);
            if (paths != null && paths.size() >= 3) {
                frontPath = frontTempPath = paths.get(0);
                reversePath = reverseTempPath = paths.get(1);
                handPath = handTempPath = paths.get(2);
            }
            paymentBean.setType(CardType.IDCARD.getType());
        } else if (idInfoOnly) {
            getNameInput().setText(getIntent().getStringExtra("KEY_REGISTER_NAME"));
            getIdInput().setText(getIntent().getStringExtra("KEY_REGISTER_ID_CARD"));
            paymentBean.setType(CardType.IDCARD.getType());
        } else {
            restoreForm();
        }
        findView(R.id.rl_card_type).setVisibility(photoOnly || idInfoOnly ? View.GONE : View.VISIBLE);
        validateInput();
    }

    /**
     * Brings the form in line with the chosen certificate type: the type label, the name fields
     * the type needs, and the photo rows, which only an ID card has. Called again whenever the
     * type changes.
     */
    final void validateInput() {
        String type = paymentBean.getType();
        boolean typeChosen = !TextUtils.isEmpty(type);
        getTypeInput().setText(typeChosen ? CardType.getDesc(type) : "");
        boolean showInfo = !photoOnly && (idInfoOnly || paymentBean.isNeedId() || !paymentBean.isNeedPhoto());
        boolean showPhotos = !idInfoOnly && typeChosen && type.equals(CardType.IDCARD.getType())
                && (photoOnly || paymentBean.isNeedPhoto());
        findView(R.id.ll_id_info).setVisibility(showInfo ? View.VISIBLE : View.GONE);
        findView(R.id.ll_passport_name).setVisibility(showInfo && CardType.PASSPORT.getType().equals(type) ? View.VISIBLE : View.GONE);
        findView(R.id.ll_enterprise).setVisibility(showInfo && CardType.ENTERPRISE.getType().equals(type) ? View.VISIBLE : View.GONE);
        findView(R.id.ll_id_photo).setVisibility(showPhotos ? View.VISIBLE : View.GONE);
        loadImage(R.id.upload_front, frontTempPath);
        loadImage(R.id.upload_reverse, reverseTempPath);
        loadImage(R.id.upload_hand, handTempPath);
    }

    private void loadImage(int viewId, String path) {
        if (!TextUtils.isEmpty(path)) {
            ImageLoader.loadNoFormat(this, path, (ImageView) findView(viewId));
        }
    }

    /**
     * Refills the form from the payment data of an earlier visit. The paths list is in the order
     * IdenCheckSubscriber writes it: hand-held, portrait, emblem.
     */
    private void restoreForm() {
        getNameInput().setText(paymentBean.getName());
        getIdInput().setText(paymentBean.getId());
        getFirstNameInput().setText(paymentBean.getFirstName());
        getLastNameInput().setText(paymentBean.getLastName());
        getEnterpriseInput().setText(paymentBean.getEnterprise());
        frontPath = paymentBean.getFront();
        reversePath = paymentBean.getReverse();
        handPath = paymentBean.getHand();
        List<String> paths = paymentBean.getPaths();
        if (paths != null && paths.size() >= 3) {
            handTempPath = paths.get(0);
            frontTempPath = paths.get(1);
            reverseTempPath = paths.get(2);
        }
    }

    final TextView getTypeInput() {
        return findView(R.id.tv_card_type);
    }

    final EditText getNameInput() {
        return findView(R.id.edt_name);
    }

    final EditText getIdInput() {
        return findView(R.id.edt_id);
    }

    private EditText getFirstNameInput() {
        return findView(R.id.edt_first_name);
    }

    private EditText getLastNameInput() {
        return findView(R.id.edt_last_name);
    }

    private EditText getEnterpriseInput() {
        return findView(R.id.edt_enterprise);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_card_type:
                showCardTypeDialog();
                break;
            case R.id.upload_front:
                showPhotoSourceDialog(0);
                break;
            case R.id.upload_reverse:
                showPhotoSourceDialog(1);
                break;
            case R.id.upload_hand:
                showPhotoSourceDialog(2);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void showCardTypeDialog() {
        CardType[] types = CardType.values();
        List<String> items = new ArrayList<>();
        int selected = -1;
        for (int i = 0; i < types.length; i++) {
            items.add(types[i].getDesc());
            if (types[i].getType().equals(paymentBean.getType())) {
                selected = i;
            }
        }
        // Item order must match the positions CardTypeSelectListener switches on.
        new MaterialDialog.Builder(this)
                .title("请选择证件类型")
                .items(items)
                .itemsCallbackSingleChoice(selected, new CardTypeSelectListener(this))
                .show();
    }

    private void showPhotoSourceDialog(int type) {
        new MaterialDialog.Builder(this)
                .title(R.string.upload_mothod)
                .items(R.array.photo_wall)
                .itemsCallback(new PhotoSourceDialogCallback(this, type))
                .show();
    }

    /**
     * Checks what the visible rows ask for, in order; only the first missing item is reported.
     */
    private void submit() {
        boolean photosShown = findView(R.id.ll_id_photo).getVisibility() == View.VISIBLE;
        boolean infoShown = findView(R.id.ll_id_info).getVisibility() == View.VISIBLE;
        String type = paymentBean.getType();
        if (TextUtils.isEmpty(type)) {
            UIHelper.showToast("请选择证件类型");
        } else if (photosShown && TextUtils.isEmpty(frontPath)) {
            UIHelper.showToast("请先上传身份证人像面");
        } else if (photosShown && TextUtils.isEmpty(reversePath)) {
            UIHelper.showToast("请先上传身份证国徽面");
        } else if (photosShown && TextUtils.isEmpty(handPath)) {
            UIHelper.showToast("请先上传免冠照");
        } else if (infoShown && TextUtils.isEmpty(UIHelper.getString(getNameInput()))) {
            UIHelper.showToast("请输入证件姓名");
        } else if (infoShown && TextUtils.isEmpty(UIHelper.getString(getIdInput()))) {
            UIHelper.showToast("请输入证件号码");
        } else if (infoShown && type.equals(CardType.PASSPORT.getType())
                && (TextUtils.isEmpty(UIHelper.getString(getFirstNameInput())) || TextUtils.isEmpty(UIHelper.getString(getLastNameInput())))) {
            UIHelper.showToast("请输入护照上的姓和名");
        } else if (infoShown && type.equals(CardType.ENTERPRISE.getType())
                && TextUtils.isEmpty(UIHelper.getString(getEnterpriseInput()))) {
            UIHelper.showToast("请输入企业名称");
        } else if (photoOnly) {
            Intent data = new Intent();
            data.putExtra("KEY_REGISTER_PHOTO_FRONT", frontPath);
            data.putExtra("KEY_REGISTER_PHOTO_REVERSE", reversePath);
            data.putExtra("KEY_REGISTER_PHOTO_HAND", handPath);
            setResult(RESULT_OK, data);
            finish();
        } else if (idInfoOnly) {
            Intent data = new Intent();
            data.putExtra("KEY_REGISTER_NAME", UIHelper.getString(getNameInput()));
            data.putExtra("KEY_REGISTER_ID_CARD", UIHelper.getString(getIdInput()));
            setResult(RESULT_OK, data);
            finish();
        } else if (infoShown && paymentBean.isOpenYzwh() && type.equals(CardType.IDCARD.getType())) {
            // YzwhCheckSubscriber goes on to applyForRegistration when the count allows it.
            RxManager.getInstance().subscribe(this, NetManager.create(Iden.class).yzwhCheck(
                    new IdenParams.Yzwh(getTypeInput().getText().toString(), UIHelper.getString(getIdInput()))),
                    new YzwhCheckSubscriber(this, true, false));
        } else {
            applyForRegistration();
        }
    }

    /**
     * Runs the identity check for an ID card when it is enabled; IdenCheckSubscriber then writes
     * the data back. Otherwise the data is written back here at once.
     */
    final void applyForRegistration() {
        boolean infoShown = findView(R.id.ll_id_info).getVisibility() == View.VISIBLE;
        if (infoShown && paymentBean.isOpenGzt() && CardType.IDCARD.getType().equals(paymentBean.getType())) {
            RxManager.getInstance().subscribe(this, NetManager.create(Iden.class).check(
                    new IdenParams(UIHelper.getString(getIdInput()), UIHelper.getString(getNameInput()), paymentBean.getClassModel())),
                    new IdenCheckSubscriber(this, true, true));
        } else {
            submitResult();
        }
    }

    /**
     * Same write-back as IdenCheckSubscriber: photos only for an ID card, paths in the order
     * hand-held, portrait, emblem.
     */
    private void submitResult() {
        paymentBean.setName(UIHelper.getString(getNameInput()));
        paymentBean.setId(UIHelper.getString(getIdInput()));
        paymentBean.setFirstName(UIHelper.getString(getFirstNameInput()));
        paymentBean.setLastName(UIHelper.getString(getLastNameInput()));
        paymentBean.setEnterprise(UIHelper.getString(getEnterpriseInput()));
        if (paymentBean.getType().equals(CardType.IDCARD.getType())) {
            paymentBean.setFront(frontPath);
            paymentBean.setReverse(reversePath);
            paymentBean.setHand(handPath);
            List<String> pathList = new ArrayList<>();
            pathList.add(handTempPath);
            pathList.add(frontTempPath);
            pathList.add(reverseTempPath);
            paymentBean.setPaths(pathList);
        }
        ConfirmPaymentBean.setInstance(paymentBean);
        Intent intent = new Intent();
        intent.putExtra("des", "已上传");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The photo is scaled to at most 3 MB and uploaded; PictureUploadSubscriber2 stores both
     * paths.
     */
    final void processPhoto(File photo) {
        io.reactivex.Observable.just(photo)
                .map(new ScaleFileFunction(this))
                .flatMap(new PictureUploadFunction2(this))
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindToLifecycle(this))
                .subscribe(new PictureUploadSubscriber2(this, true, false, photo));
    }

    /**
     * Stores the photo in the slot photoType names and shows the local image.
     */
    final void setPhotoPath(String tempPath, String path) {
        switch (photoType) {
            case 0:
                frontTempPath = tempPath;
                frontPath = path;
                break;
            case 1:
                reverseTempPath = tempPath;
                reversePath = path;
                break;
            case 2:
                handTempPath = tempPath;
                handPath = path;
                break;
        }
        validateInput();
        hideLoading();
    }

    /**
     * One fixed file per slot, for example "register_image_2.jpg" for the hand-held photo.
     */
    public String getPhotoPath() {
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        return FilesPath.PHOTO_DIR + "register_image_" + photoType + ".jpg";
    }

    public String getTempPhotoPath() {
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        return FilesPath.PHOTO_DIR + "register_image_temp_" + photoType + ".jpg";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PhotoUtils.onActivityResult(requestCode, resultCode, data, this, getPhotoPath(), getTempPhotoPath(), new CropResultCallback2(this));
    }

    final void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is handled in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            PhotoUtils.takePhoto(this, getPhotoPath(), CAMERA_REQUEST_CODE);
        }
    }

    final void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 2 is handled in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
        } else {
            PhotoUtils.openAlbum(this, SELECT_PHOTO);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        switch (requestCode) {
            case 1:
                if (granted) {
                    PhotoUtils.takePhoto(this, getPhotoPath(), CAMERA_REQUEST_CODE);
                } else {
                    UIHelper.showToast("您已取消授权拍照功能");
                }
                break;
            case 2:
                if (granted) {
                    PhotoUtils.openAlbum(this, SELECT_PHOTO);
                } else {
                    UIHelper.showToast("您已取消授权相关功能");
                }
                break;
        }
    }

    final void showLoading() {
        if (null == loadingDialog) {
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(this);
        }
        loadingDialog.show();
    }

    final void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
