/*
 * Manages a partner's photo grid for upload. The initial photos arrive as a JSON array in the
 * arguments, and an empty string is appended as the add button's slot. Tapping the add button
 * leads to a source dialog, then a permission check, then the camera or album through PhotoUtils,
 * and the cropped file goes to the presenter. Deleting goes through selectedIndex, which the
 * listeners set, then a confirm dialog, then the presenter, and finally removeSelectedPhoto.
 */
package cn.zj189.cloudsale.module.partner.partnerupload;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.util.FileUtils;
import cn.zj189.cloudsale.util.PhotoUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class PartnerUploadFragment extends BaseFragment implements PartnerUploadView {
    PartnerUploadPresenter presenter;
    PartnerUploadAdapter adapter;
    /**
     * Path of the photo last confirmed for deletion; it starts empty and is set by
     * ConfirmDeleteCallback.
     */
    String selectedPhoto = "";
    /**
     * Grid index of the item last tapped or the delete button last clicked; ConfirmDeleteCallback
     * and removeSelectedPhoto both read it.
     */
    int selectedIndex;
    /**
     * Photo paths kept with one trailing empty entry that stands for the add button.
     */
    private List<String> photos;
    private MaterialDialog progressDialog;

    public PartnerUploadFragment() {
    }

    public static PartnerUploadFragment newInstance(String partnerId, String json) {
        PartnerUploadFragment fragment = new PartnerUploadFragment();
        Bundle args = new Bundle();
        args.putString("id", partnerId);
        args.putString("json", json);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_partner_upload;
    }

    @Override
    protected void initViews() {
        RecyclerView list = findView(R.id.upload_list);
        list.setHasFixedSize(true);
        list.setLayoutManager(new GridLayoutManager(activity, 4));
        adapter = new PartnerUploadAdapter();
        list.setAdapter(adapter);
        photos = new ArrayList<>();
        // When parsing gives null, only the placeholder is added.
        List<String> photosJson = JSON.parseArray(getJsonArg(), String.class);
        if (photosJson != null) {
            photos.addAll(photosJson);
        }
        // placeholder for the "add photo" button
        photos.add("");
        adapter.setData(photos);
        adapter.setOnItemClickListener(new PhotoItemClickListener(this));
        adapter.setOnDeleteListener(new PhotoDeleteListener(this));
    }

    @Override
    public String getPartnerId() {
        return getArguments().getString("id");
    }

    public String getJsonArg() {
        return getArguments().getString("json");
    }

    @Override
    public void showLoading() {
        if (progressDialog == null) {
            // Built once on first use and then reused. It cannot be cancelled, so it stays up
            // until hideLoading dismisses it.
            progressDialog = new MaterialDialog.Builder(activity)
                    .content("正在处理图片，请耐心等待")
                    .cancelable(false)
                    .progress(true, 0)
                    .build();
        }
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(progressDialog);
    }

    public void showSourceDialog() {
        new MaterialDialog.Builder(activity)
                .title(R.string.text_image_source_select)
                .items(R.array.select_photo_source)
                .itemsCallback(new SourceSelectCallback(this))
                .show();
    }

    public void showDeleteConfirm() {
        new MaterialDialog.Builder(activity)
                .content("确定删除这张图片？")
                .positiveText(R.string.text_confirm)
                .negativeText(R.string.text_dialog_hint_cancel)
                .onPositive(new ConfirmDeleteCallback(this))
                .show();
    }

    final void checkCameraPermission() {
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        if (result != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is matched in onRequestPermissionsResult, which takes the photo once
            // access is granted.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            takePhoto();
        }
    }

    final void checkStoragePermission() {
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (result != PackageManager.PERMISSION_GRANTED) {
            // Request code 2 leads to openAlbum once access is granted.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
        } else {
            openAlbum();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty result array, as when the request is interrupted, counts as a denial.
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


    private void takePhoto() {
        // 1111 and 1112 are the request codes PhotoUtils gets here and gets again in
        // onActivityResult.
        PhotoUtils.takePhoto(activity, getImagePath(), 1111);
    }

    private void openAlbum() {
        PhotoUtils.openAlbum(activity, 1112);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the same fixed image paths that were used when the photo was taken, so PhotoUtils
        // works on the same files; the crop result ends up in CropResultCallback.
        PhotoUtils.onActivityResult(requestCode,
                resultCode,
                data,
                activity,
                getImagePath(),
                getTempImagePath(),
                new CropResultCallback(this));
    }

    public String getImagePath() {
        // The directory is created before each use, and because the file name is fixed, each new
        // capture overwrites the previous one.
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        return FilesPath.PHOTO_DIR + "upload_image.jpg";
    }

    public String getTempImagePath() {
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        return FilesPath.PHOTO_DIR + "upload_temp_image.jpg";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter may still be null if the activity never attached one.
        if (presenter != null) presenter.destroy();
    }

    @Override
    public void setPresenter(PartnerUploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void showPhotos(List<String> photos) {
        this.photos.clear();
        this.photos.addAll(photos);
        // Re-adds the placeholder after the presenter's list so that the add button stays last.
        this.photos.add("");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void removeSelectedPhoto() {
        // Relies on selectedIndex still pointing at the photo that was confirmed for deletion.
        adapter.removeItem(selectedIndex);
    }
}
