/*
 * Screen for creating a live room: the user picks a cover image, enters a title, picks an end time
 * and submits. The image comes from the camera or album, is cropped by PhotoUtils and uploaded by
 * the presenter, and its URL is stored once showImage is called. The end time is chosen in a
 * reused date-time dialog and kept as the time field's text. On success, showCreateResult opens
 * the training screen and finishes this one.
 */
package cn.zj189.cloudsale.module.live.livecreate;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.model.LiveCreateModel;
import cn.zj189.cloudsale.module.live.livetrain.LiveTrainActivity;
import cn.zj189.cloudsale.util.FileUtils;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.PhotoUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

public class LiveCreateFragment extends BaseFragment implements LiveCreateView {
    /**
     * Created on the first showLoading and reused for later requests.
     */
    private MaterialDialog loadingDialog;
    /**
     * Set by setPresenter from LiveCreatePresenterImpl's constructor; it is package-visible so the
     * crop callback can reach it.
     */
    LiveCreatePresenter presenter;
    /**
     * Server URL of the uploaded cover. It stays null until an upload succeeds, and submit refuses
     * to proceed while it is empty.
     */
    private String imageUrl;

    public static LiveCreateFragment newInstance() {
        return new LiveCreateFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_create;
    }

    @Override
    protected void initViews() {
        getNameText().setText(SKApplication.getInstance().getUserInfo().getName());

        setOnClickListeners(this, new int[]{R.id.ll_live_image, R.id.tv_live_time, R.id.btn_commit});
    }

    /**
     * Inflated once and kept, so a reopened dialog shows the last chosen date and time;
     * DateTimeConfirmCallback reads the pickers from it.
     */
    View pickerView;

    private void showDateTimePicker() {
        if (pickerView == null) {
            pickerView = View.inflate(activity, R.layout.layout_date_time_picker, null);
            TimePicker timePicker = findChildView(pickerView, R.id.time_picker_create_live);
            timePicker.setIs24HourView(true);
        }

        new MaterialDialog.Builder(activity)
                .customView(pickerView, false)
                .positiveText(R.string.confirm)
                .onPositive(new DateTimeConfirmCallback(this))
                .negativeText(R.string.cancel)
                .cancelable(false)
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_live_image:
                new MaterialDialog.Builder(activity).title(R.string.pick_image_source)
                        .items(R.array.image_source_list)
                        .itemsCallback(new ImageSourceDialogCallback(this)).show();
                break;
            case R.id.tv_live_time:
                showDateTimePicker();
                break;
            case R.id.btn_commit:
                submit();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: missing cover URL, empty title, then a
     * title over 20 characters. The end time text is sent as shown, with no check here.
     */
    private void submit() {
        if (TextUtils.isEmpty(imageUrl)) {
            UIHelper.showToast("请选择直播头像");
        } else if (TextUtils.isEmpty(getTitleEdit().getText().toString())) {
            UIHelper.showToast("请输入主题名称");
        } else if (getTitleEdit().getText().toString().length() > 20) {
            UIHelper.showToast("主题名称不能超过20字");
        } else {
            presenter.createRoom2(imageUrl, getTitleEdit().getText().toString(), getTimeText().getText().toString());
        }
    }

    final void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is matched in onRequestPermissionsResult, which takes the photo once
            // permission is granted.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            takePhoto();
        }
    }

    final void checkAlbumPermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 2 works the same way for the album.
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
        } else {
            openAlbum();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied or cancelled request only shows a toast, so the user has to tap again to retry.
        switch (requestCode) {
            case 1:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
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
     * Request codes 1111 and 1112 come back through onActivityResult, which the hosting activity
     * forwards here.
     */
    private void openAlbum() {
        PhotoUtils.openAlbum(activity, 1112);
    }

    private void takePhoto() {
        PhotoUtils.takePhoto(activity, getPhotoPath(), 1111);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes a 1:1 aspect ratio to PhotoUtils; the cropped file reaches uploadImage through
        // CropResultCallback.
        int aspectX = 1;
        int aspectY = aspectX;

        PhotoUtils.onActivityResult(requestCode, resultCode
                , data
                , activity
                , getPhotoPath()
                , aspectX
                , aspectY
                , new CropResultCallback(this));
    }

    public ImageView getImageView() {
        return findView(R.id.iv_live_image);
    }

    public EditText getTitleEdit() {
        return findView(R.id.et_title);
    }

    public TextView getNameText() {
        return findView(R.id.tv_dob_name);
    }

    public TextView getTimeText() {
        return findView(R.id.tv_live_time);
    }

    /**
     * Creates the photo directory if needed on each call and returns one fixed file name, so every
     * capture targets the same file.
     */
    public String getPhotoPath() {
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        return FilesPath.PHOTO_DIR + "live_create_image.jpg";
    }

    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = UIHelper.createLoadingDialog(activity, "请耐心等待");
        }
        loadingDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public void setPresenter(LiveCreatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showImage(String path, String url) {
        // The remote URL is kept for submit, while the preview loads from the local file path.
        imageUrl = url;
        ImageLoader.loadNoFormat(activity, path, getImageView());
    }

    @Override
    public void showCreateResult(LiveCreateModel model) {
        LiveCreateModel.ResultBean result = model.getResult();
        // The result bean is passed to LiveTrainActivity as a JSON string, and then this screen is
        // finished.
        LiveTrainActivity.start(activity, JSON.toJSONString(result));

        finishActivity();
    }
}
