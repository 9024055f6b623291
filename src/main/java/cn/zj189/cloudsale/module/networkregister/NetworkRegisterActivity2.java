/*
 * Drives an ID-card registration form: the user uploads a front, a reverse and a hand-held photo
 * and enters a name and ID number. The entries then pass through optional identity checks before
 * they are stored in the shared ConfirmPaymentBean. Capture goes from showPhotoSourceDialog to a
 * permission check, then to the camera or album, and back through onActivityResult into PhotoUtils
 * with a CropTypeCallback. Submission runs validateInput, checkIdentity, verifyInfo and
 * submitResult, and each check is skipped when its flag in tempPaymentBean is off. photoType
 * selects the side that the path helpers and setPhotoPath work on.
 */
package cn.zj189.cloudsale.module.networkregister;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.api.iden.Iden;
import cn.zj189.cloudsale.api.iden.IdenParams;
import cn.zj189.cloudsale.api.zjauth.ZjAuth;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.model.ConfirmDataHolder;
import cn.zj189.cloudsale.model.ConfirmPaymentBean;
import cn.zj189.cloudsale.model.ConfirmPaymentTempBean;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.rxjava.RxSchedulers;
import cn.zj189.cloudsale.util.Base64Util;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.FileUtils;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.PhotoUtils;
import cn.zj189.cloudsale.util.PostTest;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NetworkRegisterActivity2 extends BaseActivity {
    /**
     * Paths without Temp are what submitResult stores as front, reverse and hand. The Temp paths
     * go into the bean's path list and are the ones shown in the image views.
     */
    private String frontPath;
    private String reversePath;
    private String handPath;
    private String frontTempPath;
    private String reverseTempPath;
    private String handTempPath;
    /**
     * getPhotoPath, getTempPhotoPath and setPhotoPath all read this field, so it must name the
     * side in progress when a capture returns. For example, 2 gives id_image_2.jpg and stores the
     * result as the hand photo.
     */
    int photoType = 0;// 0.正面 1.反面 2.手持
    ConfirmPaymentBean paymentBean;
    ConfirmPaymentTempBean tempPaymentBean;
    private MaterialDialog loadingDialog;
    /**
     * Sent with every upload and recognition request and returned to the caller on submit.
     * resetForm clears it before a new application is requested.
     */
    String bizNo;

    /**
     * Copied into the bean only when non-empty, so a null leaves the bean's earlier message in
     * place.
     */
    String showMessage;
    /**
     * True when the bean had no name or ID on entry. It selects edit mode and makes the back key
     * ask before leaving.
     */
    boolean incomplete;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request codes 1 and 2 are the ones checkCameraPermission and checkStoragePermission use.
        // An empty grantResults, as for a dismissed request, counts as a refusal.
        switch (requestCode) {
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_network_register3;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.upload_front:
                showPhotoSourceDialog(0);
                break;
            case R.id.upload_reverse:
                // The reverse and hand-held photos both require a front photo first. Picking a new
                // front photo also clears the hand photo in setPhotoPath.
                if (TextUtils.isEmpty(frontPath)) {
                    UIHelper.showToast("请先上传身份证人像面");
                    return;
                }
                showPhotoSourceDialog(1);
                break;
            case R.id.upload_hand:
                if (TextUtils.isEmpty(frontPath)) {
                    UIHelper.showToast("请先上传身份证人像面");
                    return;
                }
                showPhotoSourceDialog(2);
                break;
            case R.id.btn_submit:
                validateInput();
                break;
        }
    }

    private void validateInput() {
        String name = UIHelper.getString(getNameInput());
        String id = UIHelper.getString(getIdInput());

        // Checks run in a fixed order, and only the first missing item is reported. The network
        // checks start only when all five items are present.
        if (TextUtils.isEmpty(frontPath)) {
            UIHelper.showToast("请先上传身份证人像面");
        } else if (TextUtils.isEmpty(reversePath)) {
            UIHelper.showToast("请先上传身份证国徽面");
        } else if (TextUtils.isEmpty(handPath)) {
            UIHelper.showToast("请先上传免冠照");
        } else if (TextUtils.isEmpty(name)) {
            UIHelper.showToast("请输入身份证姓名");
        } else if (TextUtils.isEmpty(id)) {
            UIHelper.showToast("请输入证件号码");
        } else {
            checkIdentity();
        }
    }

    final EditText getNameInput() {
        return findView(R.id.edt_name);
    }

    final EditText getIdInput() {
        return findView(R.id.edt_id);
    }

    private TextView getSubmitButton() {
        return findView(R.id.btn_submit);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so it goes through confirmExit instead of closing directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initViews() {
        paymentBean = ConfirmPaymentBean.getInstance();
        // The JSON round trip gives a separate working copy, so edits reach the shared bean only
        // when submitResult calls setInstance. The type is always forced to ID card here.
        tempPaymentBean = JSON.parseObject(JSON.toJSONString(paymentBean), ConfirmPaymentTempBean.class);
        tempPaymentBean.setType(CardType.IDCARD.getType());
        // 编辑还是重新申请判断
        if (TextUtils.isEmpty(tempPaymentBean.getName())
                || TextUtils.isEmpty(tempPaymentBean.getId())) {
            // A missing name or ID means a new application: one is requested and the form becomes
            // editable. Otherwise the stored entries are shown read-only with an edit menu.
            incomplete = true;
            toolBar.setTitle(R.string.network_register_title)
                    .setNavigationClickListener(new ToolBarBackListener2(this))
                    .build();
            try {
                applyForRegistration();
            } catch (Exception e) {
                LogUtils.e("Exception:%s", e);
            }
        } else {
            incomplete = false;
            toolBar.setTitle(R.string.network_register_title)
                    .setMenuText("编辑")
                    .setMenuClickListener(new ReeditMenuListener(this))
                    .setNavigationClickListener(new ToolBarBackListener(this))
                    .build();
        }
        setEditable(incomplete);
    }

    void processPhoto(File photo) {
        // Scales the picture, uploads it through PictureUploadFunction and delivers the reply to
        // PictureUploadSubscriber on the schedulers from applySchedulers. Binding to the lifecycle
        // ties the request to this activity.
        io.reactivex.Observable.just(photo)
                .map(new ScaleFileFunction2(this))
                .flatMap(new PictureUploadFunction(this))
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindToLifecycle(this))
                .subscribe(new PictureUploadSubscriber(NetworkRegisterActivity2.this,
                        true, false, photo));
    }

    private void openAlbum() {
        PhotoUtils.openAlbum(this, SELECT_PHOTO);
    }

    private void takePhoto() {
        PhotoUtils.takePhoto(this, getPhotoPath(), CAMERA_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both paths are derived from photoType when the result arrives, so photoType must still
        // match the side the user chose.
        PhotoUtils.onActivityResult(requestCode, resultCode, data, this, getPhotoPath(), getTempPhotoPath(), new CropTypeCallback(this));
    }

    /**
     * Request codes handed to PhotoUtils for the album and camera intents. onActivityResult
     * forwards every request code back to PhotoUtils.
     */
    private final static int SELECT_PHOTO = 1112;
    private final static int CAMERA_REQUEST_CODE = 1111;

    private void showPhotoSourceDialog(int type) {
        // The type is handed to PhotoSourceDialogCallback2 along with the dialog; this method does
        // not change photoType itself.
        new MaterialDialog.Builder(this)
                .title(R.string.upload_mothod)
                .items(R.array.photo_wall)
                .itemsCallback(new PhotoSourceDialogCallback2(this, type))
                .show();
    }

    public String getPhotoPath() {
        // Creates the photo directory on each call so that it exists before a file is written
        // there. The file name carries photoType, so each side keeps its own file; for example,
        // type 1 gives id_image_1.jpg.
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        return FilesPath.PHOTO_DIR + "id_image_" + photoType + ".jpg";
    }

    public String getTempPhotoPath() {
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        // Each side also gets its own temporary file, for example id_image_temp_1.jpg for the
        // reverse.
        return FilesPath.PHOTO_DIR + "id_image_temp_" + photoType + ".jpg";
    }

    void showAlert(String msg) {
        new MaterialDialog.Builder(NetworkRegisterActivity2.this)
                .title("提醒")
                .content(msg)
                .positiveText("确定")
                .show();
    }

    private void applyForRegistration() {
        // Name and ID are read from the inputs, which are empty when this is called from
        // resetForm. The phone comes from the user info held by SKApplication, and
        // ZjAuthApplyObserver handles the reply.
        String name = UIHelper.getString(getNameInput());
        String id = UIHelper.getString(getIdInput());
        String phone = SKApplication.getInstance().getUserInfo().getPhone();
        NetManager.create(ZjAuth.class)
                .apply(PostTest.applyData(name, id, phone))
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindToLifecycle(this))
                .subscribe(new ZjAuthApplyObserver(this));
    }

    private void checkIdentity() {
        // With isOpenYzwh on, a count check on the ID number runs and CountCheckSubscriber handles
        // the reply. Otherwise the flow goes straight to verifyInfo.
        if (tempPaymentBean.isOpenYzwh()) {
            RxManager.getInstance().subscribe(this, NetManager.create(Iden.class).yzwhCheck(new IdenParams.Yzwh("身份证", getIdInput().getText().toString())),
                    new CountCheckSubscriber(this, true, false));
        } else {
            verifyInfo();
        }
    }


    final void verifyInfo() {
        // With isOpenGzt on, the ID, the name and the buy model's class model are sent for
        // checking, and IdenCheckSubscriber2 takes the reply. Otherwise the result is submitted at
        // once.
        if (tempPaymentBean.isOpenGzt()) {
            String name = UIHelper.getString(getNameInput());
            String id = UIHelper.getString(getIdInput());
            String classModel = ConfirmDataHolder.getInstance().getBuyModel().getClassModel();
            RxManager.getInstance().subscribe(this, NetManager.create(Iden.class).check(new IdenParams(id, name, classModel)),
                    new IdenCheckSubscriber2(this, true, true));
        } else {
            submitResult();
        }
    }

    final void submitResult() {
        // Inputs and server paths go into the working copy first. setInstance then replaces the
        // shared bean, so nothing is published if the activity closes before this point.
        tempPaymentBean.setName(getNameInput().getText().toString());
        tempPaymentBean.setId(getIdInput().getText().toString());
        tempPaymentBean.setFront(frontPath);
        tempPaymentBean.setReverse(reversePath);
        tempPaymentBean.setHand(handPath);
        if (!TextUtils.isEmpty(showMessage)) {
            tempPaymentBean.setShowMessage(showMessage);
        }
        // The order front, reverse, hand matters because loadImages reads indices 0, 1 and 2 back
        // into the same three views.
        List<String> paths = new ArrayList<>();
        paths.add(frontTempPath);
        paths.add(reverseTempPath);
        paths.add(handTempPath);
        tempPaymentBean.setPaths(paths);
        ConfirmPaymentBean.setInstance(tempPaymentBean);
        // The caller receives RESULT_OK with a status text under des and the current bizNo.
        Intent data = new Intent();
        data.putExtra("des", "已上传");
        data.putExtra("bizNo", bizNo);
        this.setResult(RESULT_OK, data);
        this.finish();
    }

    final void confirmExit() {
        // Only an incomplete form asks for confirmation, with UploadCancelCallback handling the
        // confirm button. A complete form closes at once.
        if (incomplete) {
            new MaterialDialog.Builder(this)
                    .content("资料未填写完成，是否退出？")
                    .positiveText(R.string.confirm)
                    .negativeText(R.string.cancel)
                    .onPositive(new UploadCancelCallback(this))
                    .show();
        } else {
            finish();
        }
    }

    final void hideLoading() {
        // The dialog is created lazily in showLoading, so it can still be null here, for example
        // when setPhotoPath runs before any loading dialog was shown.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    final void showLoading() {
        // A single dialog is built on first use and reused afterwards.
        if (null == loadingDialog) {
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(this);
        }
        loadingDialog.show();
    }

    private void restoreForm() {
        getNameInput().setText(tempPaymentBean.getName());
        getIdInput().setText(tempPaymentBean.getId());
    }

    private void resetForm() {
        // Starting over drops the previous bizNo, empties both inputs and restores the placeholder
        // images, then requests a new application.
        bizNo = null;
        getNameInput().setText(null);
        getIdInput().setText(null);
        ((ImageView) findView(R.id.upload_front)).setImageResource(R.drawable.ic_id_front_selector);
        ((ImageView) findView(R.id.upload_reverse)).setImageResource(R.drawable.ic_id_reverse_selector);
        ((ImageView) findView(R.id.upload_hand)).setImageResource(R.drawable.ic_id_hand_selector);
        try {
            applyForRegistration();
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    private void loadImages() {
        List<String> paths = tempPaymentBean.getPaths();
        // Without three stored paths nothing is loaded, and the views keep their layout images.
        if (null == paths || paths.size() < 3) {
        } else {
            ImageLoader.loadNoFormat(this, paths.get(0), ((ImageView) findView(R.id.upload_front)));
            ImageLoader.loadNoFormat(this, paths.get(1), ((ImageView) findView(R.id.upload_reverse)));
            ImageLoader.loadNoFormat(this, paths.get(2), ((ImageView) findView(R.id.upload_hand)));
        }
    }

    void setEditable(boolean edit) {
        // Edit mode enables the inputs, shows the submit button, attaches click handlers and
        // restarts the application through resetForm. Read-only mode disables the inputs, hides
        // the button and fills the form and images from the bean. This method attaches click
        // handlers only in edit mode.
        if (edit) {
            getNameInput().setCursorVisible(true); // 显示光标
            getNameInput().setFocusable(true);
            getNameInput().setFocusableInTouchMode(true);
            getIdInput().setCursorVisible(true); // 显示光标
            getIdInput().setFocusable(true);
            getIdInput().setFocusableInTouchMode(true);
            getSubmitButton().setVisibility(View.VISIBLE);
            getSubmitButton().setText("提交信息");
            setOnClickListeners(this, new int[]{R.id.upload_front, R.id.upload_reverse, R.id.upload_hand, R.id.btn_submit});
            resetForm();
        } else {
            getNameInput().setCursorVisible(false); // 隐藏光标
            getNameInput().setFocusable(false);
            getNameInput().setFocusableInTouchMode(false);
            getIdInput().setCursorVisible(false); // 隐藏光标
            getIdInput().setFocusable(false);
            getIdInput().setFocusableInTouchMode(false);
            getSubmitButton().setVisibility(View.GONE);
            getSubmitButton().setText("提交信息");
            restoreForm();
            loadImages();
        }
    }

    final void checkCameraPermission() {
        // Request code 1 is matched in onRequestPermissionsResult, which takes the photo once
        // permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            takePhoto();
        }
    }

    final void checkStoragePermission() {
        // Request code 2 is matched in onRequestPermissionsResult, which opens the album once
        // permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
        } else {
            openAlbum();
        }
    }

    void setPhotoPath(String tempPath, String path) {
        Integer viewId = null;
        // photoType chooses the slot. Any other value leaves viewId null, so no preview is loaded,
        // but the loading dialog is still hidden.
        switch (photoType) {
            case 0:
                // A new front photo clears the hand-held photo and resets its preview, so that
                // photo has to be taken again; the reverse photo is kept.
                frontTempPath = tempPath;
                frontPath = path;
                viewId = R.id.upload_front;
                handTempPath = null;
                handPath = null;
                ((ImageView) findView(R.id.upload_hand)).setImageResource(R.drawable.ic_id_hand_selector);

                break;
            case 1:
                reverseTempPath = tempPath;
                reversePath = path;
                viewId = R.id.upload_reverse;
                break;
            case 2:
                handTempPath = tempPath;
                handPath = path;
                viewId = R.id.upload_hand;
                break;
        }
        if (null != viewId) {
            // The preview shows the local temp path, while path is the value submitResult stores.
            ImageLoader.loadNoFormat(this, tempPath, ((ImageView) findView(viewId)));
        }
        hideLoading();
    }

    void uploadImage(File photo) {
        // The scaled file replaces photo, so the Base64 text and the observer both use the smaller
        // image. The last bound, 300 * 1024, is 307200.
        photo = PhotoUtils.scale(photo, 800, 800, 300 * 1024);
        String url = Base64Util.imageToBase64(photo.getAbsolutePath());
        // The upload reply passes through ZjAuthUploadCompareFunction before
        // ZjAuthIdCompareObserver sees it, and bizNo ties the image to the current application.
        NetManager.create(ZjAuth.class)
                .upload(PostTest.uploadData(bizNo, url))
                .flatMap(new ZjAuthUploadCompareFunction(this))
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindToLifecycle(this))
                .subscribe(new ZjAuthIdCompareObserver(this, photo));
    }

    void recognizeIdCard(String side, File photo) {
        // Uses bounds of 1080 instead of the 800 in uploadImage. The side value is forwarded
        // unchanged to the recognition request.
        photo = PhotoUtils.scale(photo, 1080, 1080, 300 * 1024);
        String url = Base64Util.imageToBase64(photo.getAbsolutePath());
        NetManager.create(ZjAuth.class)
                .idCardRec(PostTest.idCardRecData(side, url, bizNo))
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindToLifecycle(this))
                .subscribe(new IdCardRecognizeObserver(NetworkRegisterActivity2.this, photo));
    }
}
